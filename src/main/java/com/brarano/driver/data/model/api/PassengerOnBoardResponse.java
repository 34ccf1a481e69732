/*
 * Maps a result object returned for a passenger-on-board action: counters, an insert id, a status
 * number, a message, a protocol41 flag and extra text. Gson fills it as an element of
 * PassOnBoardContainer's data list. The accessors just read and write fields.
 */
package com.brarano.driver.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassengerOnBoardResponse {
    /**
     * Boxed Integer keeps an absent key distinguishable, as null, from 0. Unboxing, as in int n =
     * getAffectedRows(), throws NullPointerException when the key was missing.
     */
    @SerializedName("fieldCount")
    @Expose
    private Integer fieldCount;
    @SerializedName("affectedRows")
    @Expose
    private Integer affectedRows;
    /**
     * insertId is read as a JSON number. A value beyond Integer range makes Gson throw during
     * parsing rather than wrap around.
     */
    @SerializedName("insertId")
    @Expose
    private Integer insertId;
    @SerializedName("serverStatus")
    @Expose
    private Integer serverStatus;
    @SerializedName("warningCount")
    @Expose
    private Integer warningCount;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Boolean is boxed for the same reason, so if (getProtocol41()) fails with
     * NullPointerException on null.
     */
    @SerializedName("protocol41")
    @Expose
    private Boolean protocol41;
    @SerializedName("changedRows")
    @Expose
    private Integer changedRows;
    /**
     * extraText and message are plain strings kept as sent, with no parsing or trimming.
     */
    @SerializedName("extraText")
    @Expose
    private String extraText;

    public Integer getAffectedRows() {
        return affectedRows;
    }

    public Integer getChangedRows() {
        return changedRows;
    }

    public String getExtraText() {
        return extraText;
    }

    public Integer getFieldCount() {
        return fieldCount;
    }

    public Integer getInsertId() {
        return insertId;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getProtocol41() {
        return protocol41;
    }

    public Integer getServerStatus() {
        return serverStatus;
    }

    public Integer getWarningCount() {
        return warningCount;
    }

    public void setAffectedRows(Integer affectedRows) {
        this.affectedRows = affectedRows;
    }

    public void setChangedRows(Integer changedRows) {
        this.changedRows = changedRows;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setFieldCount(Integer fieldCount) {
        this.fieldCount = fieldCount;
    }

    public void setInsertId(Integer insertId) {
        this.insertId = insertId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProtocol41(Boolean protocol41) {
        this.protocol41 = protocol41;
    }

    public void setServerStatus(Integer serverStatus) {
        this.serverStatus = serverStatus;
    }

    public void setWarningCount(Integer warningCount) {
        this.warningCount = warningCount;
    }
}
