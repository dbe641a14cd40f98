package com.hikvision.hikconnect.openplayer.data.db;

import com.ys.ezdatasource.db.RealmComponent;

/** The open-API player's database: stream tokens and CAS device info of open devices. */
public class OpenPlayerUserEncryptDbComponent implements RealmComponent {
    @Override
    public Object realmModule() {
        return new OpenPlayUserEncryptModule();
    }

    /** The in-memory Realm stand-in keeps no file to encrypt. */
    @Override
    public String encryptionKey() {
        return null;
    }

    @Override
    public String dbName() {
        return "openplayer.realm";
    }
}
