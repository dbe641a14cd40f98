/*
 * Holds a status and a validDays count for one device channel as a Realm object whose primary key
 * is key. The key is a separate string field: nothing here derives it from deviceSerial and
 * channelNo, so a caller sets all three itself. Each property checks for Realm's proxy subclass,
 * then either calls the overridden realmGet$/realmSet$ or uses the backing field, while the
 * realmGet$/realmSet$ bodies here lead back through the properties.
 */
package com.ys.devicemgr.model.filter

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.internal.RealmObjectProxy
import unnamed.CloudInfoRealmProxyInterface

/**
 * Realm model CloudInfo; its fields are those its generated proxy com_ys_devicemgr_model_filter_CloudInfoRealmProxy stores.
 */
@RealmClass
open class CloudInfo : CloudInfoRealmProxyInterface, RealmModel {
    /**
     * Unlike CameraInfo's key, no constructor builds this from serial and channel; a fresh object
     * has a null key until one is set.
     */
    @PrimaryKey
    var key: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$key`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$key`(value) else field = value
        }

    var deviceSerial: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$deviceSerial`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$deviceSerial`(value) else field = value
        }

    var channelNo: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$channelNo`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$channelNo`(value) else field = value
        }

    var status: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$status`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$status`(value) else field = value
        }

    var validDays: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$validDays`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$validDays`(value) else field = value
        }

    /**
     * Runs after the property initializers have set the backing fields to null and 0; a proxy
     * instance then injects its object context.
     */
    init {
        if (this is RealmObjectProxy) {
            (this as RealmObjectProxy).`realm$injectObjectContext`()
        }
    }

    override fun `realmGet$key`(): String? = key

    override fun `realmSet$key`(value: String?) {
        key = value
    }

    override fun `realmGet$deviceSerial`(): String? = deviceSerial

    override fun `realmSet$deviceSerial`(value: String?) {
        deviceSerial = value
    }

    override fun `realmGet$channelNo`(): Int = channelNo

    override fun `realmSet$channelNo`(value: Int) {
        channelNo = value
    }

    override fun `realmGet$status`(): Int = status

    override fun `realmSet$status`(value: Int) {
        status = value
    }

    override fun `realmGet$validDays`(): Int = validDays

    override fun `realmSet$validDays`(value: Int) {
        validDays = value
    }
}
