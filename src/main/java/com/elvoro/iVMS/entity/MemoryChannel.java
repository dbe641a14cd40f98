package com.elvoro.iVMS.entity;

/**
 * A channel the user played recently, as the recent list remembers it: a camera of a cloud
 * device by serial and channel number, or a channel of a local device by the device's database
 * id, channel type and number.
 */
public class MemoryChannel {
    /** deviceType of a channel of a local device. */
    public static final int DEVICE_TYPE_LOCAL = 0;
    /** deviceType of a camera of a cloud device. */
    public static final int DEVICE_TYPE_CLOUD = 1;

    private final int deviceType;
    private final String deviceSerialNo;
    private final long deviceDbId;
    private final int channelType;
    private final int channelNo;

    /** A camera of a cloud device. */
    public MemoryChannel(String deviceSerialNo, int channelNo) {
        this(DEVICE_TYPE_CLOUD, deviceSerialNo, -1, 0, channelNo);
    }

    /** A channel of a local device. */
    public MemoryChannel(long deviceDbId, int channelType, int channelNo) {
        this(DEVICE_TYPE_LOCAL, null, deviceDbId, channelType, channelNo);
    }

    private MemoryChannel(int deviceType, String deviceSerialNo, long deviceDbId, int channelType, int channelNo) {
        this.deviceType = deviceType;
        this.deviceSerialNo = deviceSerialNo;
        this.deviceDbId = deviceDbId;
        this.channelType = channelType;
        this.channelNo = channelNo;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public boolean isLocal() {
        return deviceType == DEVICE_TYPE_LOCAL;
    }

    public String getDeviceSerialNo() {
        return deviceSerialNo;
    }

    public long getDeviceDbId() {
        return deviceDbId;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getChannelNo() {
        return channelNo;
    }
}
