/*
 * Parcelable wrapper around a single url string, carried as NotificationOther's data.
 */
package com.brarano.driver.data.model.api.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class OthersData implements Parcelable{
    protected String url;

    public OthersData(String url) {
        this.url = url;
    }

    /**
     * Reads the one string writeToParcel writes; a null url round-trips as null, since writeString
     * and readString keep null.
     */
    public OthersData(Parcel parcel){
        url = parcel.readString();
    }

    @Override
    public int describeContents() {
        return hashCode();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
    }

    /**
     * Used when NotificationOther calls readParcelable with this class's loader.
     */
    public static final Parcelable.Creator<OthersData> CREATOR = new Parcelable.Creator<OthersData>() {

        @Override
        public OthersData createFromParcel(Parcel in) {
            return new OthersData(in);
        }

        @Override
        public OthersData[] newArray(int size) {
            return new OthersData[size];
        }
    };
}
