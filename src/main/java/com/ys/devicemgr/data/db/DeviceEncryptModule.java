package com.ys.devicemgr.data.db;

import io.realm.annotations.RealmModule;

/**
 * The Realm module of the device models; its generated mediator is io.realm.DeviceEncryptModuleMediator.
 */
@RealmModule(library = true, allClasses = true)
public class DeviceEncryptModule {
}
