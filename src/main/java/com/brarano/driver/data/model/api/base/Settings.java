/*
 * Paging and status metadata stored as strings, with helpers that interpret the success code and
 * the page size.
 */
package com.brarano.driver.data.model.api.base;

import java.util.ArrayList;
import java.util.List;

public class Settings {

    private List<String> fields = new ArrayList<>();
    private String pageSize;
    private String success;
    private String message;


    public List<String> getFields() {
        return fields;
    }

    public String getMessage() {
        return message;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * True only when pageSize parses to exactly 10: "10" gives true, "7" false and null false; a
     * non-numeric string makes parseInt throw NumberFormatException.
     */
    public boolean hasNextPage() {
        return (pageSize != null && Integer.parseInt(pageSize) == 10);
    }

    /**
     * Narrower than isSuccess: only code "1" counts, so "2" passes isSuccess but fails here.
     */
    public boolean isRequestSuccess() {
        return ((success != null && success.equalsIgnoreCase("1")));
    }

    /**
     * Accepts codes "1", "2" and "3"; null or any other value gives false.
     */
    public boolean isSuccess() {
        return ((success != null && success.equalsIgnoreCase("1")) || (success != null && success.equalsIgnoreCase("2"))
                || (success != null && success.equalsIgnoreCase("3")));
    }

    public void setFields(List<String> fields) {
        this.fields = fields;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
