package com.brarano.driver.init;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * An implementation of the {@link RecyclerView.OnScrollListener}
 * abstract class that helps to implement endless scrolling.
 * To implement endless scrolling just add this as a
 * scroll listener on a RecyclerView like this:
 * <code>
 * recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
 *     &#064;Override
 *     public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
 *         // Triggered only when new data needs to be appended to the list
 *         // Add whatever code is needed to append new items to the bottom of the list 
 *         loadNextDataFromApi(page);
 *     }
 * });
 * </code>
 */

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    // current layout manager
    RecyclerView.LayoutManager layoutManager;

    /**
     * Loading starts when fewer than this many items remain past the last visible one. For
     * example, with 20 items and last visible position 16, 16 + 5 > 20 triggers page 1.
     */
    private int visibleThreshold = 5;
    // The current offset index of data you have loaded
    private int currentPage = 0;
    // The total number of items in the dataset after the last updated
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    //The pageIndex your API start from
    private int startingPageIndex = 0;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Staggered grids report one last position per span; the largest is the true last visible
     * item. An empty array yields 0.
     */
    public int getMaxPosition(int[] positions) {
        int maxPosition = 0;
        for (int i = 0; i < positions.length; i++) {
            if (i == 0) {
                maxPosition = positions[i];
            } else if (positions[i] > maxPosition) {
                maxPosition = positions[i];
            }
        }
        return maxPosition;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition = 0;
        int totalItemCount = layoutManager.getItemCount();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).
                    findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getMaxPosition(lastVisibleItemPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // If the total item count dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex;
            previousTotalItemCount = totalItemCount;
            // After the list is emptied, the next non-empty count is treated as a finished load
            // rather than an immediate trigger.
            if (totalItemCount == 0) { this.loading = true; }
        }
        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            // Blocks further requests until the item count grows past previousTotalItemCount.
            loading = true;
        }
    }
}
