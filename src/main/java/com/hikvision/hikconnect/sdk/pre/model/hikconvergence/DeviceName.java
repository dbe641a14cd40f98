/*
 * Carries a device serial and its display name between Android components as a Parcelable; the
 * Parcel constructor and writeToParcel must handle the two strings in the same order, serial
 * first, then name.
 */
package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device of a passenger-flow group: its serial, and its name once looked up.
 */
public class DeviceName implements Parcelable {
    private String deviceSerial;
    private String deviceName;

    public DeviceName() {
    }

    /**
     * Called by CREATOR; it reads the serial before the name to match writeToParcel, and a string
     * written as null reads back as null.
     */
    protected DeviceName(Parcel in) {
        deviceSerial = in.readString();
        deviceName = in.readString();
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceSerial);
        dest.writeString(deviceName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * FlowGroupInfo rebuilds its device list through this creator with createTypedArrayList;
     * Android finds it only by this exact public static name.
     */
    public static final Creator<DeviceName> CREATOR = new Creator<DeviceName>() {
        @Override
        public DeviceName createFromParcel(Parcel in) {
            return new DeviceName(in);
        }

        @Override
        public DeviceName[] newArray(int size) {
            return new DeviceName[size];
        }
    };
}
