package com.elvoro.iVMS.entity;

/**
 * A device the app logs in to itself: its database ids, its name, the user and password it is
 * logged in with, and whether it is connected now.
 */
public abstract class BaseDevice {
    /** Row id in the local device store; 0 until stored (the add page takes 0 for a new device). */
    protected long dbId;
    /** The device's own id in the local store, as the store hands it out. */
    protected long dbLocalId = -1;
    protected String fullSerial = "";
    protected String loginName = "";
    private String name = "";
    private String loginPassword = "";
    /** Where the device is kept: 1 for a device that must be deleted through its login manager. */
    public int storageType;
    private volatile boolean connected;

    public long getDbId() {
        return dbId;
    }

    public abstract void setDbId(long dbId);

    public abstract String getFullSerialValue();

    public abstract void setFullSerialValue(String fullSerial);

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /** The user name the device is logged in with. */
    public String getUserName() {
        return getLoginName();
    }

    public void setUserName(String userName) {
        setLoginName(userName);
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    /** Whether the device is logged in now. */
    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
