/*
 * Stand-in for Realm's io.realm.internal.RealmObjectProxy (realm-java 5.x): implemented by each
 * generated proxy of the in-memory Realm stand-in. Its nested cache entry of detached copies carries
 * the obfuscated name "a" that the generated proxies and mediators use.
 */
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {
    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();

    /** A detached copy and the smallest depth it was filled at. */
    class a<E> {
        public int a;
        public E b;

        public a(int minDepth, E object) {
            this.a = minDepth;
            this.b = object;
        }
    }
}
