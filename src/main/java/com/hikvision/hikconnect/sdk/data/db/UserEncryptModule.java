package com.hikvision.hikconnect.sdk.data.db;

import io.realm.annotations.RealmModule;

/**
 * The Realm module of the user's data (play tokens, sites, CAS device info, ...); its generated
 * mediator is io.realm.UserEncryptModuleMediator.
 */
@RealmModule(library = true, allClasses = true)
public class UserEncryptModule {
}
