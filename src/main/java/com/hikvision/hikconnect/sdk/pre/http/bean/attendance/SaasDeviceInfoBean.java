/*
 * Holds a list of devices, each with a serial, a name, an online flag and two remote-access flags,
 * behind getters and setters.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.attendance;

import java.util.ArrayList;
import java.util.List;

public class SaasDeviceInfoBean {
    /**
     * Starts as an empty list, so a fresh instance returns an empty list rather than null;
     * setDeviceList stores the given list itself, null included.
     */
    List<Bean> deviceList = new ArrayList<>();

    public List<Bean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<Bean> deviceList) {
        this.deviceList = deviceList;
    }


    /**
     * Bean is an inner class, not a static one, so each instance belongs to an enclosing
     * SaasDeviceInfoBean; code outside this class must create it with outer.new Bean().
     */
    public class Bean {
        String deviceSerial = "";
        /**
         * The int flags default to 0 and the strings to empty text until set.
         */
        int online = 0;
        String deviceName = "";
        int openDoorRemote = 0;
        int previewRemote = 0;

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public void setDeviceSerial(String deviceSerial) {
            this.deviceSerial = deviceSerial;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public int getOpenDoorRemote() {
            return openDoorRemote;
        }

        public void setOpenDoorRemote(int openDoorRemote) {
            this.openDoorRemote = openDoorRemote;
        }

        public int getPreviewRemote() {
            return previewRemote;
        }

        public void setPreviewRemote(int previewRemote) {
            this.previewRemote = previewRemote;
        }
    }
}
