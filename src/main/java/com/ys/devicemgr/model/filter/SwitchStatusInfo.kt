/*
 * Stores whether one switch of a device channel is on, together with its switch type, under a
 * string key. Each property reads its backing field on a plain instance and defers to its
 * realmGet$/realmSet$ method on a RealmObjectProxy, and those methods in turn go through the
 * properties. Gson maps the flag to the JSON name "enable".
 */
package com.ys.devicemgr.model.filter

import com.google.gson.annotations.SerializedName
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.internal.RealmObjectProxy
import unnamed.SwitchStatusInfoAccessor

/**
 * Realm model SwitchStatusInfo; its fields are those its generated proxy com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy stores.
 */
@RealmClass
open class SwitchStatusInfo : SwitchStatusInfoAccessor, RealmModel {
    /**
     * Primary key. Nothing in this class derives it from deviceSerial, channelNo or type, so it
     * holds only what a caller sets.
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

    /**
     * An Int rather than a nullable type, so a new instance reads 0 here until it is set; the same
     * holds for type.
     */
    var channelNo: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$channelNo`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$channelNo`(value) else field = value
        }

    var type: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$type`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$type`(value) else field = value
        }

    /**
     * JSON names the flag "enable" and the Realm accessors are realmGet$enable/realmSet$enable,
     * while the Kotlin property is isEnable.
     */
    @SerializedName("enable")
    var isEnable: Boolean = false
        get() = if (this is RealmObjectProxy) `realmGet$enable`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$enable`(value) else field = value
        }

    /**
     * Runs during construction, so a proxy has its object context before any accessor is used.
     */
    init {
        if (this is RealmObjectProxy) {
            (this as RealmObjectProxy).`realm$injectObjectContext`()
        }
    }

    /**
     * These overrides and the properties above reach the same value on a plain instance, so either
     * may be used there.
     */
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

    override fun `realmGet$type`(): Int = type

    override fun `realmSet$type`(value: Int) {
        type = value
    }

    override fun `realmGet$enable`(): Boolean = isEnable

    override fun `realmSet$enable`(value: Boolean) {
        isEnable = value
    }
}
