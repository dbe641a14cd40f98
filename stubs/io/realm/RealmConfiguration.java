/*
 * Stand-in for Realm's io.realm.RealmConfiguration (realm-java 5.x), for the in-memory Realm stand-in in
 * stubs/io/realm: a Realm file name and the module whose model classes it holds. As Realm does, the
 * module's generated mediator is found by name: io.realm.<ModuleSimpleName>Mediator. The stand-in
 * keeps its data in memory, so an encryption key is taken and not used.
 */
package io.realm;

import io.realm.internal.RealmProxyMediator;

import java.lang.reflect.Constructor;

public class RealmConfiguration {
    private final String name;
    private final RealmProxyMediator mediator;

    private RealmConfiguration(String name, RealmProxyMediator mediator) {
        this.name = name;
        this.mediator = mediator;
    }

    public String getRealmFileName() {
        return name;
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

        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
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
            return new RealmConfiguration(name, mediatorOf(module));
        }
    }
}
