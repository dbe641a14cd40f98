/*
 * Holds how to reach one device on the network as a Realm object keyed by deviceSerial: local and
 * net IPs, a WAN IP, local and net ports for RTSP, command, stream and HTTP, a net type and an
 * isUpnp value. Every property getter and setter first checks whether this is Realm's proxy
 * subclass; if so, it calls the realmGet$/realmSet$ method the proxy overrides, otherwise it uses
 * the Kotlin backing field. The realmGet$/realmSet$ bodies in this class lead back through the
 * properties, so on a plain object a read or write ends at the backing field. Ports and types are
 * plain Ints with no range check, 0 until set.
 */
package com.ys.devicemgr.model.filter

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.internal.RealmObjectProxy
import unnamed.DeviceConnectionInfoAccessor

/**
 * Realm model DeviceConnectionInfo; its fields are those its generated proxy com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy stores.
 */
@RealmClass
open class DeviceConnectionInfo : DeviceConnectionInfoAccessor, RealmModel {
    /**
     * Starts null on a plain object, and nothing in this class fills it in.
     */
    @PrimaryKey
    var deviceSerial: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$deviceSerial`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$deviceSerial`(value) else field = value
        }

    var localIp: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$localIp`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$localIp`(value) else field = value
        }

    var netIp: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$netIp`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$netIp`(value) else field = value
        }

    /**
     * Each port comes as a local and a net pair; neither side defaults to the other, so a 0 on one
     * side stays 0 even when the other is set.
     */
    var localRtspPort: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$localRtspPort`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$localRtspPort`(value) else field = value
        }

    var netRtspPort: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$netRtspPort`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$netRtspPort`(value) else field = value
        }

    var localCmdPort: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$localCmdPort`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$localCmdPort`(value) else field = value
        }

    var netCmdPort: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$netCmdPort`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$netCmdPort`(value) else field = value
        }

    var localStreamPort: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$localStreamPort`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$localStreamPort`(value) else field = value
        }

    var netStreamPort: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$netStreamPort`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$netStreamPort`(value) else field = value
        }

    var localHttpPort: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$localHttpPort`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$localHttpPort`(value) else field = value
        }

    var netHttpPort: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$netHttpPort`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$netHttpPort`(value) else field = value
        }

    var netType: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$netType`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$netType`(value) else field = value
        }

    var wanIp: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$wanIp`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$wanIp`(value) else field = value
        }

    /**
     * On its own, a Kotlin property named isUpnp would get the JVM methods isUpnp() and setUpnp();
     * these JvmName annotations make them getIsUpnp() and setIsUpnp(), matching the get/set names
     * of the other properties.
     */
    @get:JvmName("getIsUpnp")
    @set:JvmName("setIsUpnp")
    var isUpnp: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$isUpnp`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$isUpnp`(value) else field = value
        }

    /**
     * By this point the initializers above have written null and 0 straight into the backing
     * fields without going through the setters; a proxy instance then injects its object context.
     */
    init {
        if (this is RealmObjectProxy) {
            (this as RealmObjectProxy).`realm$injectObjectContext`()
        }
    }

    /**
     * Realm's proxy subclass overrides this, so the body here runs for a plain object, where it
     * reads the property, whose getter falls back to the backing field.
     */
    override fun `realmGet$deviceSerial`(): String? = deviceSerial

    override fun `realmSet$deviceSerial`(value: String?) {
        deviceSerial = value
    }

    override fun `realmGet$localIp`(): String? = localIp

    override fun `realmSet$localIp`(value: String?) {
        localIp = value
    }

    override fun `realmGet$netIp`(): String? = netIp

    override fun `realmSet$netIp`(value: String?) {
        netIp = value
    }

    override fun `realmGet$localRtspPort`(): Int = localRtspPort

    override fun `realmSet$localRtspPort`(value: Int) {
        localRtspPort = value
    }

    override fun `realmGet$netRtspPort`(): Int = netRtspPort

    override fun `realmSet$netRtspPort`(value: Int) {
        netRtspPort = value
    }

    override fun `realmGet$localCmdPort`(): Int = localCmdPort

    override fun `realmSet$localCmdPort`(value: Int) {
        localCmdPort = value
    }

    override fun `realmGet$netCmdPort`(): Int = netCmdPort

    override fun `realmSet$netCmdPort`(value: Int) {
        netCmdPort = value
    }

    override fun `realmGet$localStreamPort`(): Int = localStreamPort

    override fun `realmSet$localStreamPort`(value: Int) {
        localStreamPort = value
    }

    override fun `realmGet$netStreamPort`(): Int = netStreamPort

    override fun `realmSet$netStreamPort`(value: Int) {
        netStreamPort = value
    }

    override fun `realmGet$localHttpPort`(): Int = localHttpPort

    override fun `realmSet$localHttpPort`(value: Int) {
        localHttpPort = value
    }

    override fun `realmGet$netHttpPort`(): Int = netHttpPort

    override fun `realmSet$netHttpPort`(value: Int) {
        netHttpPort = value
    }

    override fun `realmGet$netType`(): Int = netType

    override fun `realmSet$netType`(value: Int) {
        netType = value
    }

    override fun `realmGet$wanIp`(): String? = wanIp

    override fun `realmSet$wanIp`(value: String?) {
        wanIp = value
    }

    override fun `realmGet$isUpnp`(): Int = isUpnp

    override fun `realmSet$isUpnp`(value: Int) {
        isUpnp = value
    }
}
