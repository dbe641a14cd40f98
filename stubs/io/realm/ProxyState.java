/*
 * Stand-in for Realm's io.realm.ProxyState (realm-java 5.x): the Realm, row and construction flags of
 * one managed proxy, for the in-memory Realm stand-in. The fields carry the obfuscated names that the
 * generated proxies read (b underConstruction, c row, e realm, f acceptDefaultValue, g excludeFields);
 * the methods carry Realm's names.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.List;

public final class ProxyState<E extends RealmModel> {
    private E model;
    public boolean b = true;
    public Row c;
    public BaseRealm e;
    public boolean f;
    public List<String> g;

    public ProxyState() {
    }

    public ProxyState(E model) {
        this.model = model;
    }

    public BaseRealm getRealm$realm() {
        return e;
    }

    public void setRealm$realm(BaseRealm realm) {
        this.e = realm;
    }

    public Row getRow$realm() {
        return c;
    }

    public void setRow$realm(Row row) {
        this.c = row;
    }

    public boolean getAcceptDefaultValue$realm() {
        return f;
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        this.f = acceptDefaultValue;
    }

    public List<String> getExcludeFields$realm() {
        return g;
    }

    public void setExcludeFields$realm(List<String> excludeFields) {
        this.g = excludeFields;
    }

    public boolean isUnderConstruction() {
        return b;
    }

    public void setConstructionFinished() {
        b = false;
        g = null;
    }

    /** Obfuscated name of {@link #setConstructionFinished()}. */
    public void a() {
        setConstructionFinished();
    }

    /** A value linked from this object must be managed by the same Realm. */
    public void checkValidObject(RealmModel value) {
        if (!(value instanceof RealmObjectProxy) || ((RealmObjectProxy) value).realmGet$proxyState().e == null) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().e != e) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }

    /** Obfuscated name of {@link #checkValidObject(RealmModel)}. */
    public void a(RealmModel value) {
        checkValidObject(value);
    }

    public boolean isLoaded() {
        return true;
    }
}
