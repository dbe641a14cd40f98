package com.hikvision.hikconnect.sdk.data.db;

import io.realm.annotations.RealmModule;

/**
 * The Realm module of the app's system data (the cloud's server info, ...), shared by the
 * accounts; its generated mediator is io.realm.SystemEncryptModuleMediator.
 */
@RealmModule(library = true, allClasses = true)
public class SystemEncryptModule {
}
