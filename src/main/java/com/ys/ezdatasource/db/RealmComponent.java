package com.ys.ezdatasource.db;

/**
 * One Realm database: its module of model classes, its file name and its encryption key.
 */
public interface RealmComponent {

    /** The Realm module (a class annotated with io.realm.annotations.RealmModule). */
    Object realmModule();

    String encryptionKey();

    String dbName();
}
