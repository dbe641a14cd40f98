/*
 * Holds per-device alarmEnable and callingEnable ints as a Realm object whose primary key is
 * deviceSerial. Each property getter and setter checks whether this is Realm's proxy subclass: if
 * so, it calls the realmGet$/realmSet$ method that the proxy overrides; otherwise it uses the
 * Kotlin backing field. The realmGet$/realmSet$ bodies here lead back through the properties, so
 * on a plain object they end at the backing field.
 */
package com.ys.devicemgr.model.filter

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.internal.RealmObjectProxy
import unnamed.AlarmNodisturbInfoRealmProxyInterface

/**
 * Realm model AlarmNodisturbInfo; its fields are those its generated proxy com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy stores.
 */
@RealmClass
open class AlarmNodisturbInfo : AlarmNodisturbInfoRealmProxyInterface, RealmModel {
    @PrimaryKey
    var deviceSerial: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$deviceSerial`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$deviceSerial`(value) else field = value
        }

    var alarmEnable: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$alarmEnable`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$alarmEnable`(value) else field = value
        }

    var callingEnable: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$callingEnable`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$callingEnable`(value) else field = value
        }

    /**
     * The property initializers above assign the backing fields directly, not through the setters,
     * so the defaults of null and 0 never reach a proxy; only after that does this block inject a
     * proxy's context.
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

    override fun `realmGet$alarmEnable`(): Int = alarmEnable

    override fun `realmSet$alarmEnable`(value: Int) {
        alarmEnable = value
    }

    override fun `realmGet$callingEnable`(): Int = callingEnable

    override fun `realmSet$callingEnable`(value: Int) {
        callingEnable = value
    }
}
