/*
 * Stores two Int values for one device, unnormalStatus and upgradeAvailable, as a Realm row keyed
 * by deviceSerial, which DeviceStatusExtInfoDao reads and writes by that key. Each property uses
 * its backing field on a plain instance and the realmGet$/realmSet$ methods when the object is a
 * RealmObjectProxy.
 */
package com.ys.devicemgr.model.filter

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.internal.RealmObjectProxy
import unnamed.com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface

/**
 * Realm model DeviceStatusExtInfo; its fields are those its generated proxy com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy stores.
 */
@RealmClass
open class DeviceStatusExtInfo : com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface, RealmModel {
    /**
     * Primary key: Realm keeps at most one stored object per serial value.
     */
    @PrimaryKey
    var deviceSerial: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$deviceSerial`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$deviceSerial`(value) else field = value
        }

    /**
     * Both Int values default to 0 when never set, and any Int is accepted.
     */
    var unnormalStatus: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$unnormalStatus`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$unnormalStatus`(value) else field = value
        }

    var upgradeAvailable: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$upgradeAvailable`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$upgradeAvailable`(value) else field = value
        }

    /**
     * Runs realm$injectObjectContext only for a proxy instance; plain instances skip it.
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

    override fun `realmGet$unnormalStatus`(): Int = unnormalStatus

    override fun `realmSet$unnormalStatus`(value: Int) {
        unnormalStatus = value
    }

    override fun `realmGet$upgradeAvailable`(): Int = upgradeAvailable

    override fun `realmSet$upgradeAvailable`(value: Int) {
        upgradeAvailable = value
    }
}
