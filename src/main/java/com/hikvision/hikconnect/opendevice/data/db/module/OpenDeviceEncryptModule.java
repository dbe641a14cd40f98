package com.hikvision.hikconnect.opendevice.data.db.module;

import io.realm.annotations.RealmModule;

/**
 * The Realm module of the open-API devices and cameras; its generated mediator is
 * io.realm.OpenDeviceEncryptModuleMediator.
 */
@RealmModule(library = true, allClasses = true)
public class OpenDeviceEncryptModule {
}
