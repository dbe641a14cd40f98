/*
 * Holds one site's id, source, name, description, owner, creator and a comma-separated device-name
 * string as a Realm model keyed by id. getDeviceNames splits that string once and caches the array
 * in a transient field. setDeviceName clears the cache so the next call splits the new value.
 * Public getters and setters go through realmGet$ and realmSet$, so a Realm proxy can supply the
 * stored values.
 */
package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import unnamed.SiteInfoRealmProxyInterface;

@RealmClass
public class SiteInfo implements SiteInfoRealmProxyInterface, RealmModel {
    @PrimaryKey
    String id;
    String source;
    String reGName;
    String reGDes;
    String deviceName;
    String reGOwner;
    String reGCreater;

    public SiteInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Kept in memory only; null means the string has not been split yet. Only setDeviceName resets
     * it, so a write through realmSet$deviceName alone leaves the old array cached.
     */
    private transient String[] deviceNames;


    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getReGName() {
        return realmGet$reGName();
    }

    public void setReGName(String reGName) {
        realmSet$reGName(reGName);
    }

    public String getReGDes() {
        return realmGet$reGDes();
    }

    public void setReGDes(String reGDes) {
        realmSet$reGDes(reGDes);
    }

    public String getReGOwner() {
        return realmGet$reGOwner();
    }

    public void setReGOwner(String reGOwner) {
        realmSet$reGOwner(reGOwner);
    }

    public String getReGCreater() {
        return realmGet$reGCreater();
    }

    public void setReGCreater(String reGCreater) {
        realmSet$reGCreater(reGCreater);
    }

    public String getSource() {
        return realmGet$source();
    }

    public void setSource(String source) {
        realmSet$source(source);
    }


    public String getDeviceName() {
        return realmGet$deviceName();
    }

    public void setDeviceName(String deviceName) {
        realmSet$deviceName(deviceName);
        deviceNames = null;
    }


    /**
     * Splits on commas: "a,b" gives ["a", "b"] and a null string gives an empty array.
     * String.split drops trailing empty pieces, so "a,b," also gives two names. The same array
     * instance is returned on every call until the cache is cleared, so changes a caller makes to
     * it show up in later results.
     */
    public String[] getDeviceNames() {
        if (deviceNames == null) {
            deviceNames = realmGet$deviceName() == null ? new String[]{} : realmGet$deviceName().split(",");
        }
        return deviceNames;
    }

    @Override
    public String realmGet$deviceName() {
        return deviceName;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$reGCreater() {
        return reGCreater;
    }

    @Override
    public String realmGet$reGDes() {
        return reGDes;
    }

    @Override
    public String realmGet$reGName() {
        return reGName;
    }

    @Override
    public String realmGet$reGOwner() {
        return reGOwner;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public void realmSet$deviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$reGCreater(String reGCreater) {
        this.reGCreater = reGCreater;
    }

    @Override
    public void realmSet$reGDes(String reGDes) {
        this.reGDes = reGDes;
    }

    @Override
    public void realmSet$reGName(String reGName) {
        this.reGName = reGName;
    }

    @Override
    public void realmSet$reGOwner(String reGOwner) {
        this.reGOwner = reGOwner;
    }

    @Override
    public void realmSet$source(String source) {
        this.source = source;
    }
}
