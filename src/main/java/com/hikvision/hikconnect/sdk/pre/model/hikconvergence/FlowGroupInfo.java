/*
 * Parcels a passenger-flow group with its name, its on/off flag and its device list, the list
 * relying on DeviceName's own parceling for each element.
 */
package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The passenger-flow group that a SaaS message turns on or off: its name, whether it is on, and
 * its devices.
 */
public class FlowGroupInfo implements Parcelable {
    private String groupName;
    private boolean enable;
    private List<DeviceName> devices;

    public FlowGroupInfo() {
    }

    protected FlowGroupInfo(Parcel in) {
        groupName = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        enable = in.readByte() != 0;
        // Needs DeviceName.CREATOR to build each element; a list written as null comes back null,
        // and an empty list comes back empty.
        devices = in.createTypedArrayList(DeviceName.CREATOR);
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isEnable() {
        return enable;
    }

    public List<DeviceName> getDevices() {
        return devices;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupName);
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeTypedList(devices);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlowGroupInfo> CREATOR = new Creator<FlowGroupInfo>() {
        @Override
        public FlowGroupInfo createFromParcel(Parcel in) {
            return new FlowGroupInfo(in);
        }

        @Override
        public FlowGroupInfo[] newArray(int size) {
            return new FlowGroupInfo[size];
        }
    };
}
