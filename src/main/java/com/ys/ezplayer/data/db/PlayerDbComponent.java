package com.ys.ezplayer.data.db;

import com.ys.ezdatasource.db.RealmComponent;

/** The player's cache database. */
public class PlayerDbComponent implements RealmComponent {
    @Override
    public Object realmModule() {
        return new PlayerModule();
    }

    /** The in-memory Realm stand-in keeps no file to encrypt. */
    @Override
    public String encryptionKey() {
        return null;
    }

    @Override
    public String dbName() {
        return "player.realm";
    }
}
