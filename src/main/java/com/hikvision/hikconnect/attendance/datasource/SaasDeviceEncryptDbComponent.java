package com.hikvision.hikconnect.attendance.datasource;

import com.hikvision.hikconnect.sdk.data.db.RealmManager;
import com.hikvision.hikconnect.sdk.util.EncryptUtils;
import com.ys.ezdatasource.db.RealmComponent;

import unnamed.PreferenceKeys;

public class SaasDeviceEncryptDbComponent implements RealmComponent {
    /**
     * Hashed once at class load from user id plus app UUID; later changes to either preference
     * leave this key unchanged.
     */
    private static final String derivedKey = EncryptUtils.SHA256.digest(PreferenceKeys.userId.get() + PreferenceKeys.appUuid.get());

    @Override
    public Object realmModule() {
        return new SaasDeviceEncryptModule();
    }

    @Override
    public String encryptionKey() {
        return derivedKey;
    }

    @Override
    public String dbName() {
        return RealmManager.getDbName(false, "saas_device");
    }
}
