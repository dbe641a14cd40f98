/*
 * Holds a camera's share details as a Realm object nested in CameraInfo: a shared value, a
 * permission value and the name of the inviting user. Accessors route through realmGet$/realmSet$,
 * which use the plain fields on an unmanaged object and the database on Realm's proxy subclass.
 * The permission value is an int that SharePermission can decode as bits, for example 3 giving
 * playback and talk but neither quality nor unlock.
 */
package com.ys.devicemgr.model.camera;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface;

/**
 * Realm model ShareInfo; its fields are those its generated proxy com_ys_devicemgr_model_camera_ShareInfoRealmProxy stores.
 */
@RealmClass
public class ShareInfo implements com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface, RealmModel {
    int isShared;
    /**
     * Bits as SharePermission reads them: 5 is playback (1) plus quality (4), and 0 allows none of
     * the four.
     */
    int permission;
    String inviterName;

    public ShareInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getIsShared() {
        return realmGet$isShared();
    }

    public void setIsShared(int isShared) {
        realmSet$isShared(isShared);
    }

    public int getPermission() {
        return realmGet$permission();
    }

    public void setPermission(int permission) {
        realmSet$permission(permission);
    }

    public String getInviterName() {
        return realmGet$inviterName();
    }

    public void setInviterName(String inviterName) {
        realmSet$inviterName(inviterName);
    }

    @Override
    public int realmGet$isShared() {
        return isShared;
    }

    @Override
    public void realmSet$isShared(int value) {
        this.isShared = value;
    }

    @Override
    public int realmGet$permission() {
        return permission;
    }

    @Override
    public void realmSet$permission(int value) {
        this.permission = value;
    }

    @Override
    public String realmGet$inviterName() {
        return inviterName;
    }

    @Override
    public void realmSet$inviterName(String value) {
        this.inviterName = value;
    }
}
