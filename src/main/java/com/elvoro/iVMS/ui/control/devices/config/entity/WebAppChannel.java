package com.elvoro.iVMS.ui.control.devices.config.entity;

/**
 * A channel of a local device as the device's web configuration page lists it.
 */
public class WebAppChannel {
    private int channelNo;
    private String name;
    private boolean enable;

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
