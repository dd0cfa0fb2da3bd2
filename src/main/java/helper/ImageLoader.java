/*
 * Wraps a Glide request manager bound to one context, whose lifecycle Glide follows for the
 * requests made through it. load hands the picture to the view directly, while loadWithCallback
 * uses its own target so that success or failure can be reported through a ResultCallback.
 */
package helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.weltatra.ztdh.app.base.ResultCallback;

/**
 * Loads pictures into image views through Glide.
 */
public final class ImageLoader {
    /**
     * These are the outcome codes passed as the second argument of ResultCallback.onResult.
     */
    public static final int STATE_LOADED = 0;
    public static final int STATE_FAILED = -1;

    private final RequestManager glide;

    private ImageLoader(RequestManager glide) {
        this.glide = glide;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public void load(ImageView view, String url) {
        glide.load(url).into(view);
    }

    /**
     * The callback hears once the picture is shown (Boolean.TRUE, STATE_LOADED) or has failed
     * (Boolean.FALSE, STATE_FAILED).
     */
    public void loadWithCallback(ImageView view, String url, ResultCallback callback) {
        // A DrawableImageViewTarget replaces into(view) so the outcome can be heard, and the super
        // calls keep Glide's normal display of the picture or the error drawable.
        glide.load(url).into(new DrawableImageViewTarget(view) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                // This runs after super has set the drawable, so the view already shows the
                // picture when the callback fires.
                callback.onResult(Boolean.TRUE, STATE_LOADED);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // This also runs after super, so any error drawable is already in place.
                callback.onResult(Boolean.FALSE, STATE_FAILED);
            }
        });
    }
}
