/*
 * Declares the news-list layout's five views as final public fields, plus a protected viewModel
 * that a subclass's setViewModel() fills. The constructor assigns each view once, in parameter
 * order.
 */
package com.brarano.driver.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarano.driver.ui.listNews.ListNewsViewModel;

public abstract class ListNewsBinding extends ViewDataBinding {
    /**
     * Written only by a subclass; nothing in this class reads it.
     */
    protected ListNewsViewModel viewModel;
    public final RelativeLayout listLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView titleText;
    public final TextView resultText;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observed slots. Views of
     * the same type, such as titleText and resultText, must be passed in order, because a swap
     * still compiles.
     */
    protected ListNewsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout listLayout
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        , TextView titleText
        , TextView resultText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
        this.resultText = resultText;
    }

}
