/*
 * Keeps a secretKey string and an Int version for one device as a Realm row keyed by deviceSerial.
 * Each property uses its backing field on a plain instance and routes through realmGet$/realmSet$
 * on a RealmObjectProxy.
 */
package com.ys.devicemgr.model.filter

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.internal.RealmObjectProxy
import unnamed.com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface

/**
 * Realm model KmsInfo; its fields are those its generated proxy com_ys_devicemgr_model_filter_KmsInfoRealmProxy stores.
 */
@RealmClass
open class KmsInfo : com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface, RealmModel {
    /**
     * Primary key: Realm keeps at most one stored KmsInfo per serial value.
     */
    @PrimaryKey
    var deviceSerial: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$deviceSerial`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$deviceSerial`(value) else field = value
        }

    /**
     * secretKey defaults to null and version to 0 on a new instance; neither setter checks its
     * value.
     */
    var secretKey: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$secretKey`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$secretKey`(value) else field = value
        }

    var version: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$version`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$version`(value) else field = value
        }

    /**
     * Runs realm$injectObjectContext only when the instance is a RealmObjectProxy.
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

    override fun `realmGet$secretKey`(): String? = secretKey

    override fun `realmSet$secretKey`(value: String?) {
        secretKey = value
    }

    override fun `realmGet$version`(): Int = version

    override fun `realmSet$version`(value: Int) {
        version = value
    }
}
