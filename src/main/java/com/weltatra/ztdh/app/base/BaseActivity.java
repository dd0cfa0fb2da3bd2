/*
 * Makes the activity a Lifecycle owner by driving a LifecycleRegistry from its own callbacks. It
 * builds its content from the binding class given as its type argument and forwards permission
 * results to PermissionManager. onCreate sets the content before it calls the three subclass
 * hooks, so the hooks can use mViewBinding.
 */
package com.weltatra.ztdh.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.viewbinding.ViewBinding;

import com.weltatra.ztdh.app.app.PermissionManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * An activity shown through the view binding VB, which it inflates from VB's static
 * inflate(LayoutInflater). Subclasses fill initHeadView, initView and bodyMethod, called in that
 * order once the content is set.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends Activity implements LifecycleOwner {
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public VB mViewBinding;
    public Activity mActivity;
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ON_CREATE is sent before the binding and the hooks run, so observers added during the
        // hooks are brought up to CREATED at once.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        mActivity = this;
        mContext = this;
        // This must come before setContentView and the hooks, which all read mViewBinding.
        mViewBinding = inflateBinding();
        setContentView(mViewBinding.getRoot());
        initHeadView(savedInstanceState);
        initView();
        bodyMethod();
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding() {
        Type type = getClass().getGenericSuperclass();
        // Walks up the superclasses until one is parameterized. For example, if Foo extends Bar
        // and Bar extends BaseActivity<DialogSharetask3Binding>, Foo's superclass Bar is raw, so
        // the loop moves on to Bar's superclass and reads DialogSharetask3Binding.
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Class<VB> bindingClass = (Class<VB>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            // Calls the binding's static inflate(LayoutInflater) with a null receiver; a binding
            // class without that exact method throws NoSuchMethodException, which is rethrown as
            // IllegalStateException.
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass, e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        // Pause, stop and destroy events are sent before super, the reverse of the create, start
        // and resume events, which are sent after it.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This is the only route from the system's answers to PermissionManager, so activities
        // that request through it must extend this class.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    protected abstract void initHeadView(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void bodyMethod();
}
