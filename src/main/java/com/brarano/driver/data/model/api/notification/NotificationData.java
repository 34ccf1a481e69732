/*
 * Notification with a title, a message, a seen flag, a numeric id and a nested NotificationOther,
 * made Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR is what Android calls to
 * rebuild an instance from a Parcel. The empty constructor is for building one through the
 * setters.
 */
package com.brarano.driver.data.model.api.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationData implements Parcelable
{
    private String title;
    private NotificationOther other;
    private String message;
    /**
     * False for instances built with the empty constructor; the Parcel constructor reassigns it
     * from the stored value.
     */
    private boolean seen = false;
    private int notifiId;

    public String getMessage() {
        return message;
    }

    public int getNotifiId() {
        return notifiId;
    }

    public NotificationOther getOther() {
        return other;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotifiId(int notifiId) {
        this.notifiId = notifiId;
    }

    public void setOther(NotificationOther other) {
        this.other = other;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title, other, message, seen and notifiId in this order. The Parcel constructor must read them
     * back in the same order, or each later field gets the wrong data.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        // writeParcelable records the class name before the contents and writes a null marker when
        // other is null, so a missing nested object comes back as null.
        parcel.writeParcelable(other,i);
        parcel.writeString(message);
        // writeValue stores a type tag with the boxed Boolean, and the matching readValue below
        // returns a Boolean.
        parcel.writeValue(seen);
        parcel.writeInt(notifiId);
    }

    public static final Creator<NotificationData> CREATOR = new Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel in) {
            return new NotificationData(in);
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };

    public NotificationData(Parcel parcel){
        title = parcel.readString();
        other = parcel.readParcelable(NotificationOther.class.getClassLoader());
        message = parcel.readString();
        // Boolean.TRUE.equals turns anything but a true Boolean, including null, into false, so an
        // unexpected value cannot throw on unboxing.
        seen = Boolean.TRUE.equals(parcel.readValue(Boolean.class.getClassLoader()));
        notifiId = parcel.readInt();
    }

    public NotificationData() {

    }

}
