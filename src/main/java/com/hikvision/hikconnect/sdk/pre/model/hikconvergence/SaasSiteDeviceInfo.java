/*
 * Moves a site and its devices between Android components as a Parcelable; the Parcel constructor
 * and writeToParcel keep the same six-step order, and devices is parceled element by element
 * through DevicesEntity.CREATOR. Every field has a getter and setter, so deviceNames holds
 * whatever was set and is never rebuilt from devices.
 */
package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A SaaS site as its messages and the owner transfer show it: its ids, its group and the devices
 * it holds, with their names joined for display.
 */
public class SaasSiteDeviceInfo implements Parcelable {
    private String id;
    private String ezvId;
    private String groupId;
    private String groupName;
    private List<DevicesEntity> devices;
    private String deviceNames;

    public SaasSiteDeviceInfo() {
    }

    /** Reads the fields in the order {@link #writeToParcel} writes them. */
    protected SaasSiteDeviceInfo(Parcel in) {
        id = in.readString();
        ezvId = in.readString();
        groupId = in.readString();
        groupName = in.readString();
        // A devices list written as null comes back null, not empty, so readers of getDevices must
        // allow for both.
        devices = in.createTypedArrayList(DevicesEntity.CREATOR);
        deviceNames = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(ezvId);
        dest.writeString(groupId);
        dest.writeString(groupName);
        // Writes a length that is -1 for a null list, then each DevicesEntity through its own
        // writeToParcel; a field added here needs the matching read at the same place in the
        // constructor.
        dest.writeTypedList(devices);
        dest.writeString(deviceNames);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android creates instances and arrays of them from a parcel through this creator.
     */
    public static final Creator<SaasSiteDeviceInfo> CREATOR = new Creator<SaasSiteDeviceInfo>() {
        @Override
        public SaasSiteDeviceInfo createFromParcel(Parcel in) {
            return new SaasSiteDeviceInfo(in);
        }

        @Override
        public SaasSiteDeviceInfo[] newArray(int size) {
            return new SaasSiteDeviceInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEzvId() {
        return ezvId;
    }

    public void setEzvId(String ezvId) {
        this.ezvId = ezvId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<DevicesEntity> getDevices() {
        return devices;
    }

    public void setDevices(List<DevicesEntity> devices) {
        this.devices = devices;
    }

    public String getDeviceNames() {
        return deviceNames;
    }

    public void setDeviceNames(String deviceNames) {
        this.deviceNames = deviceNames;
    }
}
