package com.hikvision.hikconnect.hcplayer.data.db;

import io.realm.annotations.RealmModule;

/**
 * The Realm module of the player's stream tokens of the user; its generated mediator is
 * io.realm.HcPlayerUserEncryptModuleMediator.
 */
@RealmModule(library = true, allClasses = true)
public class HcPlayerUserEncryptModule {
}
