/*
 * Gson mapping of a reserve acceptance reply: an int reserve id and a string situation id,
 * read-only after parsing since there are no setters.
 */
package com.brarano.driver.data.model.reserve;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptReserveResponse {
    @SerializedName("reserveId")
    @Expose
    private int reserveId;

    @SerializedName("situationId")
    @Expose
    private String situationId;

    public int getReserveId() {
        return reserveId;
    }

    public String getSituationId() {
        return situationId;
    }
}
