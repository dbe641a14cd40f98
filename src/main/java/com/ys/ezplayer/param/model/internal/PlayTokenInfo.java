/*
 * Deprecated Realm-persisted token record keyed by the token string, with a creation timestamp in
 * milliseconds. Both constructors stamp the current time, and the class has no public setter for
 * it. The time therefore reflects when this object was built, unless it is changed through
 * realmSet$time.
 */
package com.ys.ezplayer.param.model.internal;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import unnamed.PlayTokenInfoRealmProxyInterface;

@RealmClass
@Deprecated
public class PlayTokenInfo implements PlayTokenInfoRealmProxyInterface, RealmModel {
    long time;
    @PrimaryKey
    String token;

    public PlayTokenInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The no-argument constructor also stamps the current wall-clock time, so an object built
        // empty still gets a time.
        realmSet$time(System.currentTimeMillis());
    }

    public PlayTokenInfo(String token) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$time(System.currentTimeMillis());
        realmSet$token(token);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public long getTime() {
        return realmGet$time();
    }

    @Override
    public long realmGet$time() {
        return this.time;
    }

    @Override
    public String realmGet$token() {
        return this.token;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }
}
