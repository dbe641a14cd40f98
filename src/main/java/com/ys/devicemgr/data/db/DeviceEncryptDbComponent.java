package com.ys.devicemgr.data.db;

import com.ys.ezdatasource.db.RealmComponent;

/**
 * The device database: devices, their cameras and their status records.
 */
public class DeviceEncryptDbComponent implements RealmComponent {
    @Override
    public Object realmModule() {
        return new DeviceEncryptModule();
    }

    /** The in-memory Realm stand-in keeps no file to encrypt. */
    @Override
    public String encryptionKey() {
        return null;
    }

    @Override
    public String dbName() {
        return "device.realm";
    }
}
