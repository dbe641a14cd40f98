/*
 * Public fields on the outer class sit beside private fields behind getters and setters in the
 * nested SiteDevice and PolicyEntity classes.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas;

import java.util.List;

/**
 * The policies the user accepts on the site's devices, per device.
 */
public class SaasSiteAuthorizeInfo {

    /**
     * Sent alongside devices as a plain string; nothing here sets it.
     */
    public String version;

    /**
     * One entry per device, each listing the PolicyEntity items accepted for it.
     */
    public List<SiteDevice> devices;

    public static class SiteDevice {
        private String deviceSerial;
        private List<PolicyEntity> policys;

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public void setDeviceSerial(String deviceSerial) {
            this.deviceSerial = deviceSerial;
        }

        public List<PolicyEntity> getPolicys() {
            return policys;
        }

        public void setPolicys(List<PolicyEntity> policys) {
            this.policys = policys;
        }
    }

    public static class PolicyEntity {
        /**
         * Both type and timeType are ints and read as 0 until set.
         */
        private int type;
        private int timeType;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTimeType() {
            return timeType;
        }

        public void setTimeType(int timeType) {
            this.timeType = timeType;
        }
    }
}
