/*
 * Holds a device's HiDDNS port settings as a Realm row keyed by deviceSerial: a mapping mode plus
 * HTTP and command ports, each with plain, local and mapping variants. On a plain instance each
 * property reads and writes its own backing field. When the object is a RealmObjectProxy, each
 * property hands off to the matching realmGet$/realmSet$ method, so the same class serves both
 * cases. currentModeCmdPort picks one of two command ports from the mode. For example, mode 1 with
 * mappingHiddnsCmdPort 8000 and hiddnsCmdPort 9010 gives 8000, and any other mode gives 9010.
 */
package com.ys.devicemgr.model.filter

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.internal.RealmObjectProxy
import unnamed.DeviceHiddnsInfoRealmProxyInterface

/**
 * Realm model DeviceHiddnsInfo; its fields are those its generated proxy com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy stores.
 */
@RealmClass
open class DeviceHiddnsInfo : DeviceHiddnsInfoRealmProxyInterface, RealmModel {
    /**
     * deviceSerial is the primary key, so Realm keeps at most one stored object per serial value;
     * it starts null on a new instance.
     */
    @PrimaryKey
    var deviceSerial: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$deviceSerial`() else field
        set(value) {
            // On a proxy the setter relies on realmSet$deviceSerial being overridden there. The
            // version in this class assigns the property again, so without an override the two
            // would call each other without end. The same holds for every property below.
            if (this is RealmObjectProxy) `realmSet$deviceSerial`(value) else field = value
        }

    /**
     * Int properties start at 0, so an unset mode reads as 0 and currentModeCmdPort then falls to
     * hiddnsCmdPort.
     */
    var upnpMappingMode: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$upnpMappingMode`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$upnpMappingMode`(value) else field = value
        }

    var hiddnsHttpPort: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$hiddnsHttpPort`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$hiddnsHttpPort`(value) else field = value
        }

    var localHiddnsHttpPort: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$localHiddnsHttpPort`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$localHiddnsHttpPort`(value) else field = value
        }

    var mappingHiddnsHttpPort: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$mappingHiddnsHttpPort`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$mappingHiddnsHttpPort`(value) else field = value
        }

    var hiddnsCmdPort: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$hiddnsCmdPort`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$hiddnsCmdPort`(value) else field = value
        }

    var localHiddnsCmdPort: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$localHiddnsCmdPort`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$localHiddnsCmdPort`(value) else field = value
        }

    var mappingHiddnsCmdPort: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$mappingHiddnsCmdPort`() else field
        set(value) {
            if (this is RealmObjectProxy) `realmSet$mappingHiddnsCmdPort`(value) else field = value
        }

    /**
     * Only a RealmObjectProxy instance runs realm$injectObjectContext; an instance made with the
     * plain constructor skips it and keeps its values in its own fields.
     */
    init {
        if (this is RealmObjectProxy) {
            (this as RealmObjectProxy).`realm$injectObjectContext`()
        }
    }

    /** The HiDDNS command port of the device's port mapping mode: the manual one (1) or the automatic one. */
    val currentModeCmdPort: Int
        get() = if (`realmGet$upnpMappingMode`() == 1) `realmGet$mappingHiddnsCmdPort`() else `realmGet$hiddnsCmdPort`()

    /**
     * On a plain instance each realmGet$/realmSet$ pair here just reads or writes the property,
     * which lands on the backing field. currentModeCmdPort calls these methods directly and so
     * sees the same values as the properties.
     */
    override fun `realmGet$deviceSerial`(): String? = deviceSerial

    override fun `realmSet$deviceSerial`(value: String?) {
        deviceSerial = value
    }

    override fun `realmGet$upnpMappingMode`(): Int = upnpMappingMode

    /**
     * upnpMappingMode accepts any Int with no range check; only the value 1 changes what
     * currentModeCmdPort returns.
     */
    override fun `realmSet$upnpMappingMode`(value: Int) {
        upnpMappingMode = value
    }

    override fun `realmGet$hiddnsHttpPort`(): Int = hiddnsHttpPort

    override fun `realmSet$hiddnsHttpPort`(value: Int) {
        hiddnsHttpPort = value
    }

    override fun `realmGet$localHiddnsHttpPort`(): Int = localHiddnsHttpPort

    override fun `realmSet$localHiddnsHttpPort`(value: Int) {
        localHiddnsHttpPort = value
    }

    override fun `realmGet$mappingHiddnsHttpPort`(): Int = mappingHiddnsHttpPort

    override fun `realmSet$mappingHiddnsHttpPort`(value: Int) {
        mappingHiddnsHttpPort = value
    }

    override fun `realmGet$hiddnsCmdPort`(): Int = hiddnsCmdPort

    override fun `realmSet$hiddnsCmdPort`(value: Int) {
        hiddnsCmdPort = value
    }

    override fun `realmGet$localHiddnsCmdPort`(): Int = localHiddnsCmdPort

    override fun `realmSet$localHiddnsCmdPort`(value: Int) {
        localHiddnsCmdPort = value
    }

    /**
     * currentModeCmdPort reads mappingHiddnsCmdPort through this method only when upnpMappingMode
     * is exactly 1; otherwise this value is not consulted.
     */
    override fun `realmGet$mappingHiddnsCmdPort`(): Int = mappingHiddnsCmdPort

    override fun `realmSet$mappingHiddnsCmdPort`(value: Int) {
        mappingHiddnsCmdPort = value
    }
}
