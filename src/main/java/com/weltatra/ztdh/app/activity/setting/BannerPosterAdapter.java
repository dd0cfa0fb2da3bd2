/*
 * Binds a list of posters to the banner's image pages, loading each poster's image into its page.
 */
package com.weltatra.ztdh.app.activity.setting;

import com.weltetor.app.common.net.bean.PosterManage;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import helper.ImageLoader;

/**
 * The banner's pages: each poster's picture.
 */
public class BannerPosterAdapter extends BannerImageAdapter<PosterManage> {
    private final ImageLoader imageLoader;

    public BannerPosterAdapter(Banner banner, List<PosterManage> posters) {
        super(posters);
        // The loader is built once per adapter from the banner's context, not on every bind.
        imageLoader = ImageLoader.with(banner.getContext());
    }

    @Override
    public void onBindView(BannerImageHolder holder, PosterManage poster, int position, int size) {
        // Only posterImg is read; position and size are ignored.
        imageLoader.load(holder.imageView, poster.posterImg);
    }
}
