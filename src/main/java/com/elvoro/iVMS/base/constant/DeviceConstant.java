package com.elvoro.iVMS.base.constant;

/**
 * Constants of the devices added on the local network.
 */
public final class DeviceConstant {
    private DeviceConstant() {
    }

    /** How a local device is reached; the value is what the device database stores. */
    public enum REG_MODE_TYPE_ENUM {
        /** By the device's name on the HiDDNS server. */
        DDNS(0, "HiDDNS"),
        /** By its IP address or domain name. */
        IP_DOMAIN(1, "IP/Domain"),
        /** Through an IP server. */
        IPSERVER(2, "IP Server"),
        /** A Pyronix panel. */
        PRYNOX(3, "Pyronix");

        private final int modeValue;
        private final String modeStr;

        REG_MODE_TYPE_ENUM(int modeValue, String modeStr) {
            this.modeValue = modeValue;
            this.modeStr = modeStr;
        }

        public int getModeValue() {
            return modeValue;
        }

        /** The name the add screen shows. */
        public String getModeStr() {
            return modeStr;
        }

        /** The mode stored under the value; IP_DOMAIN for an unknown one. */
        public static REG_MODE_TYPE_ENUM getMode(int modeValue) {
            for (REG_MODE_TYPE_ENUM mode : values()) {
                if (mode.modeValue == modeValue) {
                    return mode;
                }
            }
            return IP_DOMAIN;
        }
    }

    /** What the DDNS lookup found of a device reached through it. */
    public enum DDNS_DEVICE_SERVER_STATUS {
        NORMAL,
        /** The DDNS service knows no device of that name. */
        UN_EXIST,
        /** The device is registered with the DDNS service of another area. */
        NOT_IN_CURRENT_AREA
    }
}
