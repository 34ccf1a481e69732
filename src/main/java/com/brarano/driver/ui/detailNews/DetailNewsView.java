/*
 * Callbacks the news-detail view model uses to show an image or close the screen.
 */
package com.brarano.driver.ui.detailNews;

public interface DetailNewsView {
    void closeScreen();

    void showNewsImage(String url);
}
