package com.hikvision.hikconnect.sdk.data.db;

import com.hikvision.hikconnect.sdk.util.EncryptUtils;
import com.ys.ezdatasource.db.RealmComponent;

import unnamed.PreferenceKeys;

/** The system database, which the app keeps across accounts. */
public class SystemEncryptDbComponent implements RealmComponent {
    @Override
    public Object realmModule() {
        return new SystemEncryptModule();
    }

    /** Hashed once at class load from the app UUID: the database is no user's. */
    private static final String derivedKey = EncryptUtils.SHA256.digest(PreferenceKeys.appUuid.get());

    @Override
    public String encryptionKey() {
        return derivedKey;
    }

    @Override
    public String dbName() {
        return RealmManager.getDbName(true, "system");
    }
}
