package com.ys.devicemgr.data.db;

import com.hikvision.hikconnect.sdk.util.EncryptUtils;
import com.ys.ezdatasource.db.RealmComponent;

import unnamed.PreferenceKeys;

/**
 * The device database: devices, their cameras and their status records.
 */
public class DeviceEncryptDbComponent implements RealmComponent {
    @Override
    public Object realmModule() {
        return new DeviceEncryptModule();
    }

    /** Hashed once at class load from user id plus app UUID, as the other encrypted databases do. */
    private static final String derivedKey = EncryptUtils.SHA256.digest(PreferenceKeys.userId.get() + PreferenceKeys.appUuid.get());

    @Override
    public String encryptionKey() {
        return derivedKey;
    }

    @Override
    public String dbName() {
        return "device.realm";
    }
}
