/*
 * Callbacks SupportViewModel uses to drive SupportActivity: open the dialer, or show the fetched
 * topics.
 */
package com.brarano.driver.ui.support;

import com.brarano.driver.data.model.api.SupportCabResponse;

import java.util.List;

public interface SupportView {
    void openDialer();

    void showSupportTopics(List<SupportCabResponse> data);
}
