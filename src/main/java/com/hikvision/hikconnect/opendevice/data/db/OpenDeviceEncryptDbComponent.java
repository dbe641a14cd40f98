package com.hikvision.hikconnect.opendevice.data.db;

import com.hikvision.hikconnect.opendevice.data.db.module.OpenDeviceEncryptModule;
import com.hikvision.hikconnect.sdk.data.db.RealmManager;
import com.hikvision.hikconnect.sdk.util.EncryptUtils;
import com.ys.ezdatasource.db.RealmComponent;

import unnamed.PreferenceKeys;

public class OpenDeviceEncryptDbComponent implements RealmComponent {
    @Override
    public Object realmModule() {
        return new OpenDeviceEncryptModule();
    }

    @Override
    public String dbName() {
        return RealmManager.getDbName(false, "opendev");
    }

    /**
     * Returns the hash worked out from the current values of the two preferences, so the key
     * follows the user who is logged in now.
     */
    @Override
    public String encryptionKey() {
        return EncryptUtils.SHA256.hash(PreferenceKeys.userId.get() + PreferenceKeys.appUuid.get());
    }
}
