package com.hikvision.hikconnect.axiom2.http.bean;

/** The hub's own state, for the main screen's status panel; null fields are not reported. */
public class HostStatusResp extends BaseResponseStatusResp {
    public HostStatus HostStatus;

    public static class HostStatus {
        /** battery charge, percent */
        public Integer batteryValue;
        /** powered from the mains */
        public Boolean ACPowerSupply;
        /** the enclosure is open */
        public Boolean tamperEvident;
        /** connected or disconnected */
        public String ethernetStatus;
        public String wifiStatus;
        public Integer wifiSignal;
        public String mobileNetStatus;
        public Integer mobileSignal;
        /** inserted or notInserted */
        public String SIMStatus;
        /** mobile data used this month, MB */
        public Integer dataUsage;
        /** wireless noise, dBm */
        public Integer noise;
    }
}
