/*
 * Stand-in for Realm's io.realm.RealmConfiguration (realm-java 5.x), for the in-memory Realm stand-in in
 * stubs/io/realm: a Realm file name and the module whose model classes it holds. As Realm does, the
 * module's generated mediator is found by name: io.realm.<ModuleSimpleName>Mediator. The stand-in
 * keeps its data in memory; an encryption key (64 bytes, as Realm takes it) is kept with the file,
 * which then opens only with that key.
 */
package io.realm;

import io.realm.internal.RealmProxyMediator;

import java.lang.reflect.Constructor;

public class RealmConfiguration {
    private final String name;
    private final RealmProxyMediator mediator;
    private final byte[] key;

    private RealmConfiguration(String name, RealmProxyMediator mediator, byte[] key) {
        this.name = name;
        this.mediator = mediator;
        this.key = key;
    }

    /** The encryption key, or null for a file that is not encrypted. */
    public byte[] getEncryptionKey() {
        return key == null ? null : key.clone();
    }

    public String getPath() {
        return name;
    }

    RealmProxyMediator getMediator() {
        return mediator;
    }

    /** The generated mediator of a Realm module: io.realm.<ModuleSimpleName>Mediator. */
    static RealmProxyMediator mediatorOf(Object module) {
        String mediatorName = "io.realm." + module.getClass().getSimpleName() + "Mediator";
        try {
            Constructor<?> constructor = Class.forName(mediatorName).getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmProxyMediator) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not find " + mediatorName
                    + ". Annotation processor may not have been executed.", e);
        }
    }

    public static class Builder {
        private String name = "default.realm";
        private Object module;
        private byte[] key;

        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null) {
                throw new IllegalArgumentException("A non-null key must be provided");
            }
            if (key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes. Yours was: " + key.length);
            }
            this.key = key.clone();
            return this;
        }

        public Builder modules(Object baseModule) {
            this.module = baseModule;
            return this;
        }

        public RealmConfiguration build() {
            if (module == null) {
                throw new IllegalStateException("A Realm module must be given");
            }
            return new RealmConfiguration(name, mediatorOf(module), key);
        }
    }
}
