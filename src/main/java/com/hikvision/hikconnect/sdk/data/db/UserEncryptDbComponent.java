package com.hikvision.hikconnect.sdk.data.db;

import com.hikvision.hikconnect.sdk.util.EncryptUtils;
import com.ys.ezdatasource.db.RealmComponent;

import unnamed.PreferenceKeys;

/** The signed-in user's database. */
public class UserEncryptDbComponent implements RealmComponent {
    @Override
    public Object realmModule() {
        return new UserEncryptModule();
    }

    /** Hashed once at class load from user id plus app UUID, as the other encrypted databases do. */
    private static final String derivedKey = EncryptUtils.SHA256.digest(PreferenceKeys.userId.get() + PreferenceKeys.appUuid.get());

    @Override
    public String encryptionKey() {
        return derivedKey;
    }

    @Override
    public String dbName() {
        return RealmManager.getDbName(false, "user");
    }
}
