package com.elvoro.iVMS.entity.channel;

import com.elvoro.iVMS.entity.LocalDevice;
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx;
import com.hikvision.hikconnect.sdk.camera.ChannelAbility;
import com.mobile.streamconfig.StreamConfig;
import com.mobile.streamconfig.StreamPara;

import unnamed.CameraItem;

/**
 * A channel of a device added on the local network: its type (1 analog, 2 IP, 3 the channel-zero
 * view of all channels) and number, whether the device has it enabled, and its stream settings.
 */
public class LocalChannel extends BaseChannel implements CameraItem {
    /** The channel type of the channel-zero view. */
    public static final int TYPE_CHANNEL_ZERO = 3;

    /** The stream parameters last read from the device, and whether that read succeeded. */
    public static class StreamParaInfo {
        public StreamPara streamPara = new StreamPara();
        public volatile boolean fetched;

        /** Keeps the parameters read from the device; they are sent back as they are when applied. */
        public void update(StreamPara streamPara, ChannelAbility ability) {
            this.streamPara = streamPara;
        }
    }

    private final LocalDevice device;
    private final int channelType;
    private final int channelNo;
    public boolean enabled = true;
    public final ChannelAbility channelAbility = new ChannelAbility();
    public final StreamParaInfo streamParaInfo = new StreamParaInfo();
    /** The device's stream configuration of the channel, made on first use and shared by its users. */
    public StreamConfig streamConfig;
    public int streamConfigRefCount;

    public LocalChannel(LocalDevice device, int channelType, int channelNo) {
        this.device = device;
        this.channelType = channelType;
        this.channelNo = channelNo;
    }

    public LocalDevice getDevice() {
        return device;
    }

    /** The database id of the channel's device. */
    public long getLocalDeviceId() {
        return device.getDbId();
    }

    @Override
    public String getCameraName() {
        return name;
    }

    @Override
    public int getChannelNo() {
        return channelNo;
    }

    @Override
    public int getChannelType() {
        return channelType;
    }

    @Override
    public String getDeviceId() {
        return device.getDeviceID();
    }

    @Override
    public String getDeviceSerial() {
        return device.getDeviceSerial();
    }

    /** 0: a device logged in to directly. */
    @Override
    public int getDeviceType() {
        return 0;
    }

    /** Local devices report no battery. */
    @Override
    public int getPowerPrecent() {
        return 0;
    }

    /** The user logged in to the device may play back all of its channels. */
    @Override
    public int getRemotePlayPermission() {
        return 1;
    }

    @Override
    public boolean hasChannelZero() {
        return channelType == TYPE_CHANNEL_ZERO;
    }

    /** An enabled channel plays whenever its device does. */
    @Override
    public boolean isOnline() {
        return enabled;
    }

    @Override
    public boolean isSharing() {
        return false;
    }

    /** The channel as a camera of the device that {@link LocalDevice#toDeviceInfoEx()} gives. */
    public CameraInfoEx getCameraInfoEx() {
        CameraInfoEx camera = new CameraInfoEx();
        camera.setLocal(true);
        camera.setDeviceID(device.getDeviceSerial());
        camera.setChannelNo(channelNo);
        camera.setChannelType(channelType);
        camera.setCameraName(name);
        camera.setAdded(enabled);
        camera.setStatus(isOnline() ? 1 : 2);
        // video level 2 plays the main stream, 1 the sub stream
        camera.setVideoLevel(streamType == 0 ? 2 : 1);
        return camera;
    }
}
