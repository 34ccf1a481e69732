/*
 * Holds the news-detail screen's five views as public final fields, plus a protected view model,
 * as a typed ViewDataBinding base whose subclass supplies each view to the constructor.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarano.driver.ui.detailNews.DetailNewsViewModel;

public abstract class AbstractDetailNewsBinding extends ViewDataBinding {
    public final TextView titleText;
    public final android.widget.ImageView newsImage;
    public final TextView dateText;
    public final RelativeLayout contentLayout;
    public final TextView bodyText;
    /**
     * Nothing in this class assigns it, so it stays null until a subclass sets it.
     */
    protected DetailNewsViewModel viewModel;

    // constructor
    protected AbstractDetailNewsBinding(
            android.databinding.DataBindingComponent _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView titleText,
            android.widget.ImageView newsImage,
            TextView dateText,
            RelativeLayout contentLayout,
            TextView bodyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.newsImage = newsImage;
        this.dateText = dateText;
        this.contentLayout = contentLayout;
        this.bodyText = bodyText;
    }

}
