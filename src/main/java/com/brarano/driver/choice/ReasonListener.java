/*
 * Single callback through which each list adapter reports a tapped row.
 */
package com.brarano.driver.choice;

public interface ReasonListener {
    void onItemSelected(String reason, String text, String id);
}
