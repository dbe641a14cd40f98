package com.hikvision.hikconnect.attendance.datasource;

import io.realm.annotations.RealmModule;

/**
 * The Realm module of the attendance (SaaS) door devices and their accounts; its generated mediator
 * is io.realm.SaasDeviceEncryptModuleMediator.
 */
@RealmModule(library = true, allClasses = true)
public class SaasDeviceEncryptModule {
}
