/*
 * Declares the splash layout's single GifImageView as a final public field and a protected
 * viewModel for a subclass. The constructor passes localFieldCount up and stores the view.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brarano.driver.ui.splash.SplashViewModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class SplashBinding extends ViewDataBinding {
    protected SplashViewModel viewModel;
    public final GifImageView gifView;

    protected SplashBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , GifImageView gifView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.gifView = gifView;
    }

}
