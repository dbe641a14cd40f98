package com.hikvision.hikconnect.sdk.data.db;

import com.ys.ezdatasource.db.RealmComponent;

/** The signed-in user's database. */
public class UserEncryptDbComponent implements RealmComponent {
    @Override
    public Object realmModule() {
        return new UserEncryptModule();
    }

    /** The in-memory Realm stand-in keeps no file to encrypt. */
    @Override
    public String encryptionKey() {
        return null;
    }

    @Override
    public String dbName() {
        return RealmManager.getDbName(false, "user");
    }
}
