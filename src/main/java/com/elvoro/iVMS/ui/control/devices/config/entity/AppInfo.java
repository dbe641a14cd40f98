/*
 * Carries the values the web configuration page is started with, each set through its own setter;
 * the class itself never reads them back. Any field left unset stays at its default: null for the
 * texts, list and map, 0 for the port and counts.
 */
package com.elvoro.iVMS.ui.control.devices.config.entity;

import java.util.List;
import java.util.Map;

/**
 * What the device's web configuration page is started with: the app's language and colour, the
 * device's address and login, its channels and the settings the page may show.
 */
public class AppInfo {
    private String language;
    private String skin;
    private String hostName;
    private int devicePort;
    private String userName;
    private String password;
    private int analogChannelNum;
    private int analogAlarmInputNum;
    /**
     * Stores the list passed in rather than a copy, so later changes to that list show through.
     */
    private List<WebAppChannel> channelList;
    /**
     * Also stores the reference rather than a copy, so the caller's map and this field are the
     * same object.
     */
    private Map<String, Boolean> capabilities;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setDevicePort(int devicePort) {
        this.devicePort = devicePort;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAnalogChannelNum(int analogChannelNum) {
        this.analogChannelNum = analogChannelNum;
    }

    public void setAnalogAlarmInputNum(int analogAlarmInputNum) {
        this.analogAlarmInputNum = analogAlarmInputNum;
    }

    public void setChannelList(List<WebAppChannel> channelList) {
        this.channelList = channelList;
    }

    public void setCapabilities(Map<String, Boolean> capabilities) {
        this.capabilities = capabilities;
    }
}
