package com.ys.ezplayer.data.db;

import com.hikvision.hikconnect.sdk.data.db.RealmManager;
import com.hikvision.hikconnect.sdk.util.EncryptUtils;
import com.ys.ezdatasource.db.RealmComponent;

import unnamed.PreferenceKeys;

/** The player's cache database. */
public class PlayerDbComponent implements RealmComponent {
    @Override
    public Object realmModule() {
        return new PlayerModule();
    }

    /** Hashed from the signed-in user's id plus the app UUID each time, as the database's name follows that user. */
    @Override
    public String encryptionKey() {
        return EncryptUtils.SHA256.digest(PreferenceKeys.userId.get() + PreferenceKeys.appUuid.get());
    }

    @Override
    public String dbName() {
        return RealmManager.getDbName(false, "player");
    }
}
