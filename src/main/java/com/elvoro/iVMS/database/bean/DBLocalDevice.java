/*
 * One stored local device. The id, name, serial and login name sit behind getters and setters;
 * every other field is public and read or written directly.
 */
package com.elvoro.iVMS.database.bean;

/**
 * The stored form of a device added on the local network: one row of the local device store.
 */
public class DBLocalDevice {
    /**
     * -1 until an id is set, unlike BaseDevice.dbId, which starts at 0, so code that copies
     * between the two must map one convention onto the other.
     */
    private long id = -1;
    private String name;
    private String fullSerial;
    private String loginName;
    public String loginPassword;
    /** The device's verification code. */
    public String password;
    public String ipAddress;
    public int port;
    public int dbPort;
    public int httpPort;
    public int regMode;
    public String address;
    public String domain;
    public int serverPort;
    public long localId;
    public int reservedValue;
    public int channelNum;
    public int startChannel;
    public int ipChannelNum;
    public int startDigitalChannel;
    public int channelMode;
    public int extraFlag;
    public int deviceNum;
    public String extraInfo;
    public int ptzSpeed;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullSerial() {
        return fullSerial;
    }

    public void setFullSerial(String fullSerial) {
        this.fullSerial = fullSerial;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
