/*
 * Callback through which the news view model hands a fetched list to its screen. ListNewsViewModel
 * always passes a non-null list, which may be empty.
 */
package com.brarano.driver.ui.listNews;

import com.brarano.driver.data.model.api.MyNewsResponse;

import java.util.List;

public interface ListNewsView {
    void showNews(List<MyNewsResponse> rides);
}
