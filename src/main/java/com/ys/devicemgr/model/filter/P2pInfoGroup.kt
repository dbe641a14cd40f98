/*
 * Holds one device's list of P2pInfo records under the device serial. Each property reads and
 * writes its backing field on a plain instance, and defers to its realmGet$/realmSet$ method when
 * the instance is a RealmObjectProxy. In this class those methods route back through the property,
 * so on a plain instance both paths reach the same field.
 */
package com.ys.devicemgr.model.filter

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.internal.RealmObjectProxy
import unnamed.P2pInfoGroupRealmInterface

/**
 * Realm model P2pInfoGroup; its fields are those its generated proxy com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy stores.
 */
@RealmClass
open class P2pInfoGroup : P2pInfoGroupRealmInterface, RealmModel {
    /**
     * Primary key, so one stored group per device serial, and storing another group with the same
     * serial through the DAO replaces it.
     */
    @PrimaryKey
    var deviceSerial: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$deviceSerial`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$deviceSerial`(value) else field = value
        }

    var p2pInfos: RealmList<P2pInfo>? = null
        get() = if (this is RealmObjectProxy) `realmGet$p2pInfos`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$p2pInfos`(value) else field = value
        }

    /**
     * Runs during construction, so a proxy instance gets its object context before any property is
     * read.
     */
    init {
        if (this is RealmObjectProxy) {
            (this as RealmObjectProxy).`realm$injectObjectContext`()
        }
    }

    override fun `realmGet$deviceSerial`(): String? = deviceSerial

    override fun `realmSet$deviceSerial`(value: String?) {
        deviceSerial = value
    }

    override fun `realmGet$p2pInfos`(): RealmList<P2pInfo>? = p2pInfos

    override fun `realmSet$p2pInfos`(value: RealmList<P2pInfo>?) {
        p2pInfos = value
    }
}
