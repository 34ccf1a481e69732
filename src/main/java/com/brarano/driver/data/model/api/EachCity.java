/*
 * Holds one entry with integer keys id and fence_id and a string title, all read by Gson.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EachCity {

    /**
     * Integer is used rather than int, so an absent key yields null, and unboxing that null throws
     * NullPointerException.
     */
    public Integer getFenceId() {
        return fenceId;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setFenceId(Integer fenceId) {
        this.fenceId = fenceId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The JSON key fence_id differs from the field name fenceId, so this annotation is what links
     * them.
     */
    @SerializedName("fence_id")
    @Expose
    private Integer fenceId;
    @SerializedName("title")
    @Expose
    private String title;

}
