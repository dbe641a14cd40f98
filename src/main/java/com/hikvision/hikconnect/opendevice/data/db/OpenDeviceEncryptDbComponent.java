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

    // SHA-256 of two stored preference values, used as the Realm encryption key
    private static final String encryptionKeyHash = EncryptUtils.SHA256.hash(PreferenceKeys.userId.get() + PreferenceKeys.appUuid.get());

    /**
     * Returns the hash worked out once when the class loaded, so later changes to the two
     * preference values do not change this key.
     */
    @Override
    public String encryptionKey() {
        return encryptionKeyHash;
    }
}
