package com.ys.ezplayer.data.db;

import com.hikvision.hikconnect.sdk.util.EncryptUtils;
import com.ys.ezdatasource.db.RealmComponent;

import unnamed.PreferenceKeys;

/** The player's cache database. */
public class PlayerDbComponent implements RealmComponent {
    @Override
    public Object realmModule() {
        return new PlayerModule();
    }

    /** Hashed once at class load from user id plus app UUID, as the other encrypted databases do. */
    private static final String derivedKey = EncryptUtils.SHA256.digest(PreferenceKeys.userId.get() + PreferenceKeys.appUuid.get());

    @Override
    public String encryptionKey() {
        return derivedKey;
    }

    @Override
    public String dbName() {
        return "player.realm";
    }
}
