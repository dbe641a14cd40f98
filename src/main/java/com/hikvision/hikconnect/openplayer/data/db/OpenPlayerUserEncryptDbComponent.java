package com.hikvision.hikconnect.openplayer.data.db;

import com.hikvision.hikconnect.sdk.util.EncryptUtils;
import com.ys.ezdatasource.db.RealmComponent;

import unnamed.PreferenceKeys;

/** The open-API player's database: stream tokens and CAS device info of open devices. */
public class OpenPlayerUserEncryptDbComponent implements RealmComponent {
    @Override
    public Object realmModule() {
        return new OpenPlayUserEncryptModule();
    }

    /** Hashed once at class load from user id plus app UUID, as the other encrypted databases do. */
    private static final String derivedKey = EncryptUtils.SHA256.digest(PreferenceKeys.userId.get() + PreferenceKeys.appUuid.get());

    @Override
    public String encryptionKey() {
        return derivedKey;
    }

    @Override
    public String dbName() {
        return "openplayer.realm";
    }
}
