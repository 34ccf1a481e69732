/*
 * Generic response envelope pairing a Config, a list of T items and a Settings object; the
 * accessors only read and replace those references.
 */
package com.brarano.driver.data.model.api.base;

import java.util.ArrayList;

public class BaseResponse<T> {

    protected Config config;
    /**
     * Starts null, unlike the list in DataConfigObject, until setData or deserialization assigns
     * it.
     */
    protected ArrayList<T> data;
    protected Settings settings;

    public Config getConfig() {
        return config;
    }

    public ArrayList<T> getData() {
        return data;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setConfig(Config config){
        this.config = config;
    }

    public void setData(ArrayList<T> data){
        this.data = data;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }
}
