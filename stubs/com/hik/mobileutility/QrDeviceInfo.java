/*
 * Holds one device's fields, set once by the constructor and read back through getters, with no
 * checks.
 */
package com.hik.mobileutility;

/** Stand-in for the mobile utility library's LAN device entry carried in a device QR code. */
public class QrDeviceInfo {

    private final String deviceName;
    private final int regType;
    private final String address;
    private final int port;
    private final String domainName;
    private final String userName;
    private final String password;

    public QrDeviceInfo(String deviceName, int regType, String address, int port, String domainName,
                        String userName, String password) {
        this.deviceName = deviceName;
        this.regType = regType;
        this.address = address;
        this.port = port;
        this.domainName = domainName;
        this.userName = userName;
        this.password = password;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getRegType() {
        return regType;
    }

    public String getaddress() {
        return address;
    }

    public int getport() {
        return port;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
