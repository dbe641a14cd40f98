/*
 * Realm entity, also serializable through Parceler, that maps a device serial to a local device
 * id, with one row per serial. The fields are public, but the code shown here reads and writes
 * them through the realmGet$/realmSet$ accessors, which a Realm proxy subclass overrides to reach
 * the stored row.
 */
package com.hikvision.hikconnect.sdk.pre.model.device;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

import unnamed.LocalDeviceMapInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
@Parcel
public class LocalDeviceMapInfo implements LocalDeviceMapInfoRealmProxyInterface, RealmModel {
    @PrimaryKey
    public String deviceSerial;
    public long localDeviceId;

    public LocalDeviceMapInfo() {
        // Realm proxy subclasses bind their object context before any field is written
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The second argument, named userId, is stored as localDeviceId.
     */
    public LocalDeviceMapInfo(String deviceSerial, long userId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$deviceSerial(deviceSerial);
        realmSet$localDeviceId(userId);
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public long realmGet$localDeviceId() {
        return localDeviceId;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$localDeviceId(long localDeviceId) {
        this.localDeviceId = localDeviceId;
    }
}
