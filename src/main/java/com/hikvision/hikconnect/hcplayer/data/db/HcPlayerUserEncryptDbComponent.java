package com.hikvision.hikconnect.hcplayer.data.db;

import com.ys.ezdatasource.db.RealmComponent;

/** The user's player database: stream tokens fetched ahead of plays. */
public class HcPlayerUserEncryptDbComponent implements RealmComponent {
    @Override
    public Object realmModule() {
        return new HcPlayerUserEncryptModule();
    }

    /** The in-memory Realm stand-in keeps no file to encrypt. */
    @Override
    public String encryptionKey() {
        return null;
    }

    @Override
    public String dbName() {
        return "hcplayer.realm";
    }
}
