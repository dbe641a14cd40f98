package com.ys.ezplayer.data.db;

import io.realm.annotations.RealmModule;

/**
 * The Realm module of the player's own caches (P2P config, NAT types, VTDU addresses); its
 * generated mediator is io.realm.PlayerModuleMediator.
 */
@RealmModule(library = true, allClasses = true)
public class PlayerModule {
}
