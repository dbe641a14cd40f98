package com.hikvision.hikconnect.sdk.data.db

import unnamed.PreferenceKeys

/**
 * Names the app's Realm databases: a shared one by its name, a user's one by its name and the
 * signed-in user's id, so that each account keeps its own data.
 */
object RealmManager {

    @JvmStatic
    fun getDbName(shared: Boolean, name: String): String {
        if (shared) {
            return "$name.realm"
        }
        val userId = PreferenceKeys.userId.get()
        return if (userId.isNullOrEmpty()) "$name.realm" else "${userId}_$name.realm"
    }
}
