/*
 * Parcelable value that names a camera either by cloud serial and channel, or by local database
 * id, channel and channel type; local tells which set is filled.
 */
package com.hikvision.hikconnect.sdk.pre.model.camera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A camera named by what finds it again: the serial and channel of a cloud device, or the
 * database id, channel and channel type of a device added on the local network.
 */
public class SimpleDeviceCameraPair implements Parcelable {
    private final String deviceSerial;
    private final long deviceDbId;
    private final int channelNo;
    private final int channelType;
    private final boolean local;

    /** A camera of a cloud device. */
    public SimpleDeviceCameraPair(String deviceSerial, int channelNo) {
        // A cloud pair leaves deviceDbId at -1 and channelType at 0, so test isLocal rather than
        // those values.
        this.deviceSerial = deviceSerial;
        this.deviceDbId = -1;
        this.channelNo = channelNo;
        this.channelType = 0;
        this.local = false;
    }

    /** A channel of a local device. */
    public SimpleDeviceCameraPair(long deviceDbId, int channelNo, int channelType) {
        // A local pair has no serial, so getDeviceSerial returns null for it.
        this.deviceSerial = null;
        this.deviceDbId = deviceDbId;
        this.channelNo = channelNo;
        this.channelType = channelType;
        this.local = true;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a change to one must be
     * matched in the other, or every later field is read wrong.
     */
    protected SimpleDeviceCameraPair(Parcel in) {
        deviceSerial = in.readString();
        deviceDbId = in.readLong();
        channelNo = in.readInt();
        channelType = in.readInt();
        local = in.readByte() != 0;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public long getDeviceDbId() {
        return deviceDbId;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public int getChannelType() {
        return channelType;
    }

    public boolean isLocal() {
        return local;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceSerial);
        dest.writeLong(deviceDbId);
        dest.writeInt(channelNo);
        dest.writeInt(channelType);
        // local goes out as one byte, 1 or 0, and reads back as true for any nonzero byte.
        dest.writeByte((byte) (local ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds the pair from a Parcel through this field, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<SimpleDeviceCameraPair> CREATOR = new Creator<SimpleDeviceCameraPair>() {
        @Override
        public SimpleDeviceCameraPair createFromParcel(Parcel in) {
            return new SimpleDeviceCameraPair(in);
        }

        @Override
        public SimpleDeviceCameraPair[] newArray(int size) {
            return new SimpleDeviceCameraPair[size];
        }
    };
}
