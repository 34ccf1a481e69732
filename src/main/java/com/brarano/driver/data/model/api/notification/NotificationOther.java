/*
 * Nested detail of a notification: a ride request id and notification type as strings, an
 * OthersData payload and an int storage value, with Parcelable support so it can travel inside
 * NotificationData. Values are set by the three-argument constructor or by reading a Parcel; there
 * are no setters.
 */
package com.brarano.driver.data.model.api.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationOther implements Parcelable {
    private String iRideRequestId;
    private String eNotificationType;
    private OthersData data;
    /**
     * Not set by the public constructor, so it is 0 there; only the Parcel constructor assigns it.
     */
    private int storage;

    public NotificationOther(String iRideRequestId, String eNotificationType, OthersData data) {
        this.iRideRequestId = iRideRequestId;
        this.eNotificationType = eNotificationType;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return hashCode();
    }

    public OthersData getData() {
        return data;
    }

    public String getNotificationType() {
        return eNotificationType;
    }

    public String getRideRequestId() {
        return iRideRequestId;
    }

    public int getStorage() {
        return storage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(iRideRequestId);
        parcel.writeString(eNotificationType);
        parcel.writeParcelable(data, i);
        parcel.writeInt(storage);
    }

    public static final Creator<NotificationOther> CREATOR = new Creator<NotificationOther>() {
        @Override
        public NotificationOther createFromParcel(Parcel in) {
            return new NotificationOther(in);
        }

        @Override
        public NotificationOther[] newArray(int size) {
            return new NotificationOther[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes: ride request id, type, data, storage. Protected, so
     * code outside the package rebuilds instances through CREATOR.
     */
    protected NotificationOther(Parcel parcel) {
        iRideRequestId = parcel.readString();
        eNotificationType = parcel.readString();
        data = parcel.readParcelable(OthersData.class.getClassLoader());
        storage = parcel.readInt();
    }
}
