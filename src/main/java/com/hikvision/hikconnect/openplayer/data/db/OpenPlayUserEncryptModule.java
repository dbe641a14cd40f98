package com.hikvision.hikconnect.openplayer.data.db;

import io.realm.annotations.RealmModule;

/**
 * The Realm module of the open-API player's tokens and CAS device info; its generated mediator is
 * io.realm.OpenPlayUserEncryptModuleMediator.
 */
@RealmModule(library = true, allClasses = true)
public class OpenPlayUserEncryptModule {
}
