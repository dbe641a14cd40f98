/*
 * Stores one device's network details as a Realm row keyed by deviceSerial: netName, netType,
 * address, mask, gateway, ssid and an Int signal. Each property uses its backing field on a plain
 * instance and the matching realmGet$/realmSet$ method when the object is a RealmObjectProxy. On a
 * plain instance those methods in turn read and write the property.
 */
package com.ys.devicemgr.model.filter

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.internal.RealmObjectProxy
import unnamed.DeviceWifiInfoRealmInterface

/**
 * Realm model DeviceWifiInfo; its fields are those its generated proxy com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy stores.
 */
@RealmClass
open class DeviceWifiInfo : DeviceWifiInfoRealmInterface, RealmModel {
    /**
     * Primary key: at most one stored DeviceWifiInfo per serial value.
     */
    @PrimaryKey
    var deviceSerial: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$deviceSerial`() else field
        set(value) {
            // The proxy branch relies on realmSet$deviceSerial being overridden in the proxy
            // subclass. The version below assigns the property again and would lead straight back
            // to this setter.
            if (this is RealmObjectProxy) `realmSet$deviceSerial`(value) else field = value
        }

    var netName: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$netName`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$netName`(value) else field = value
        }

    var netType: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$netType`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$netType`(value) else field = value
        }

    /**
     * String properties default to null and are stored as given, with no format check on address,
     * mask or gateway.
     */
    var address: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$address`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$address`(value) else field = value
        }

    var mask: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$mask`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$mask`(value) else field = value
        }

    var gateway: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$gateway`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$gateway`(value) else field = value
        }

    /**
     * signal defaults to 0, so an unset value looks the same as a reading of 0.
     */
    var signal: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$signal`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$signal`(value) else field = value
        }

    var ssid: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$ssid`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$ssid`(value) else field = value
        }

    /**
     * Runs realm$injectObjectContext only for a proxy instance; a plain instance keeps its values
     * in its own fields.
     */
    init {
        if (this is RealmObjectProxy) {
            (this as RealmObjectProxy).`realm$injectObjectContext`()
        }
    }

    /**
     * On a plain instance realmGet$deviceSerial reads the property, whose getter returns the
     * backing field, so both paths give the same value.
     */
    override fun `realmGet$deviceSerial`(): String? = deviceSerial

    override fun `realmSet$deviceSerial`(value: String?) {
        deviceSerial = value
    }

    override fun `realmGet$netName`(): String? = netName

    override fun `realmSet$netName`(value: String?) {
        netName = value
    }

    override fun `realmGet$netType`(): String? = netType

    override fun `realmSet$netType`(value: String?) {
        netType = value
    }

    override fun `realmGet$address`(): String? = address

    override fun `realmSet$address`(value: String?) {
        address = value
    }

    override fun `realmGet$mask`(): String? = mask

    override fun `realmSet$mask`(value: String?) {
        mask = value
    }

    override fun `realmGet$gateway`(): String? = gateway

    override fun `realmSet$gateway`(value: String?) {
        gateway = value
    }

    override fun `realmGet$signal`(): Int = signal

    override fun `realmSet$signal`(value: Int) {
        signal = value
    }

    override fun `realmGet$ssid`(): String? = ssid

    override fun `realmSet$ssid`(value: String?) {
        ssid = value
    }
}
