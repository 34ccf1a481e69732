package com.brarano.driver.data.model.api.base;

/**
 * Item type of a reply whose data items are not read (driver_reject_ride).
 */
public class DataObject {
}
