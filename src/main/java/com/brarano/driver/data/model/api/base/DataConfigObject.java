/*
 * Generic holder of a Config and a list of T items, without the Settings part that BaseResponse
 * carries.
 */
package com.brarano.driver.data.model.api.base;

import java.util.ArrayList;
import java.util.List;

public class DataConfigObject<T> {

    protected Config config;
    /**
     * Starts as an empty list, so getData returns non-null until setData(null) is called.
     */
    protected List<T> data = new ArrayList<>();


    public Config getConfig() {
        return config;
    }

    public List<T> getData() {
        return data;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
