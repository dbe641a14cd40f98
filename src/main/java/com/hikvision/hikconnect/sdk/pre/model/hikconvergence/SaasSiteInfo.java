/*
 * Holds one site's identifier, group id, description, device text and cloud site id as a Realm
 * model, storing all five as strings. Each field is reached only through the realmGet$ and
 * realmSet$ methods, which a Realm proxy subclass can override to work on stored data instead of
 * these plain fields.
 */
package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.RealmClass;
import unnamed.SaasSiteInfoRealmProxyInterface;

@RealmClass
public class SaasSiteInfo implements SaasSiteInfoRealmProxyInterface, RealmModel {
    private String id;
    // === 私有化
    //场景id
    private String groupId;
    //描述信息
    private String describe;
    //设备信息
    private String devices;
    //萤石云站点ID
    private String ezvId;

    /**
     * When the instance is a Realm proxy, its object context is injected at construction; a plain
     * instance skips this step.
     */
    public SaasSiteInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$describe() {
        return describe;
    }

    @Override
    public String realmGet$devices() {
        return devices;
    }

    @Override
    public String realmGet$ezvId() {
        return ezvId;
    }

    @Override
    public String realmGet$groupId() {
        return groupId;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$describe(String describe) {
        this.describe = describe;
    }

    @Override
    public void realmSet$devices(String devices) {
        this.devices = devices;
    }

    @Override
    public void realmSet$ezvId(String ezvId) {
        this.ezvId = ezvId;
    }

    @Override
    public void realmSet$groupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }
}
