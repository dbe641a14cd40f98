/*
 * Dispatches schema, naming, instantiation, copy, insert and detach requests for four model
 * classes, ServerInfo, P2PConfigInfo, P2PSecret and UserInfo, to their generated proxy classes.
 * Every dispatch method tests the classes in that same order with exact equality and forwards to
 * the matching proxy's static method or constructor, ending in the missing-proxy exception when
 * none matches. The immutable MODEL_CLASSES set is the only shared state. Instantiation fills the
 * object context from BaseRealm before constructing a proxy and always clears it, and
 * instance-based methods map a proxy back to its model class through getSuperclass before choosing
 * a branch.
 */
package io.realm;

import com.hikvision.hikconnect.sdk.pre.model.config.P2PConfigInfo;
import com.hikvision.hikconnect.sdk.pre.model.config.P2PSecret;
import com.hikvision.hikconnect.sdk.pre.model.config.ServerInfo;
import com.hikvision.hikconnect.sdk.pre.model.user.UserInfo;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

/**
 * Routes Realm operations on this module's model classes to their generated proxies.
 */
@RealmModule
class SystemEncryptModuleMediator extends RealmProxyMediator {

    /**
     * Contains exactly the four model classes; built once in the static block and wrapped
     * unmodifiable, so b() returns one shared instance that callers cannot modify through that
     * reference.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 4 equals the number of classes added; a new model class has to be added here,
        // to the schema map and to each if-else chain, or the places that omit it will throw the
        // missing-proxy exception for it.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(4);
        
        modelClasses.add(ServerInfo.class);
        modelClasses.add(P2PConfigInfo.class);
        modelClasses.add(P2PSecret.class);
        modelClasses.add(UserInfo.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> a() {
        // Each call builds a fresh map of four entries, one per model class, each taken from the
        // proxy's expected schema description, so callers may change the returned map without
        // affecting later calls.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(4);
        map.put(ServerInfo.class, com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(P2PConfigInfo.class, com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(P2PSecret.class, com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserInfo.class, com_hikvision_hikconnect_sdk_pre_model_user_UserInfoRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public final ColumnInfo a(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass is called first for every argument; the equals chain then matches only the
        // four exact classes, so a proxy class or any other subclass falls through to the throw
        // unless checkClass rejects it earlier.
        checkClass(clazz);

        if (clazz.equals(ServerInfo.class)) {
            return com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(P2PConfigInfo.class)) {
            return com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(P2PSecret.class)) {
            return com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserInfo.class)) {
            return com_hikvision_hikconnect_sdk_pre_model_user_UserInfoRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final String a(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Each literal equals the simple name of its class, so P2PSecret.class yields "P2PSecret"
        // and UserInfo.class yields "UserInfo"; a renamed class needs its literal updated here as
        // well.
        if (clazz.equals(ServerInfo.class)) {
            return "ServerInfo";
        } else if (clazz.equals(P2PConfigInfo.class)) {
            return "P2PConfigInfo";
        } else if (clazz.equals(P2PSecret.class)) {
            return "P2PSecret";
        } else if (clazz.equals(UserInfo.class)) {
            return "UserInfo";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final <E extends RealmModel> E a(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is set before checkClass and before the proxy constructor, and the finally
        // block clears it on normal return and on any exception, such as a failed cast of
        // baseRealm to BaseRealm or an unknown class.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            // Each branch constructs the proxy with no arguments and returns it cast to the
            // requested class; the proxy's row and column info are not passed in directly but
            // placed in the object context set above.
            if (clazz.equals(ServerInfo.class)) {
                return clazz.cast(new com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy());
            } else if (clazz.equals(P2PConfigInfo.class)) {
                return clazz.cast(new com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy());
            } else if (clazz.equals(P2PSecret.class)) {
                return clazz.cast(new com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy());
            } else if (clazz.equals(UserInfo.class)) {
                return clazz.cast(new com_hikvision_hikconnect_sdk_pre_model_user_UserInfoRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public final Set<Class<? extends RealmModel>> b() {
        return MODEL_CLASSES;
    }

    @Override
    public final <E extends RealmModel> E a(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The class is resolved before any branch: a proxy yields its superclass, a plain object
        // its own class, so both a managed and an unmanaged ServerInfo take the first branch; no
        // checkClass call is made, and the value from realm.g.c is cast to the matching
        // column-info type.
        if (clazz.equals(ServerInfo.class)) {
            return clazz.cast(com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy.ServerInfoColumnInfo) realm.g.c(ServerInfo.class), (ServerInfo) obj, update, cache, flags));
        } else if (clazz.equals(P2PConfigInfo.class)) {
            return clazz.cast(com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy.P2PConfigInfoColumnInfo) realm.g.c(P2PConfigInfo.class), (P2PConfigInfo) obj, update, cache, flags));
        } else if (clazz.equals(P2PSecret.class)) {
            return clazz.cast(com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.P2PSecretColumnInfo) realm.g.c(P2PSecret.class), (P2PSecret) obj, update, cache, flags));
        } else if (clazz.equals(UserInfo.class)) {
            return clazz.cast(com_hikvision_hikconnect_sdk_pre_model_user_UserInfoRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_sdk_pre_model_user_UserInfoRealmProxy.UserInfoColumnInfo) realm.g.c(UserInfo.class), (UserInfo) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final void a(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The object is cast to its model type and handed to that proxy's insertOrUpdate together
        // with the caller's cache map, which is passed by reference so entries added there stay
        // visible to the caller.
        if (clazz.equals(ServerInfo.class)) {
            com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy.insertOrUpdate(realm, (ServerInfo) object, cache);
        } else if (clazz.equals(P2PConfigInfo.class)) {
            com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy.insertOrUpdate(realm, (P2PConfigInfo) object, cache);
        } else if (clazz.equals(P2PSecret.class)) {
            com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.insertOrUpdate(realm, (P2PSecret) object, cache);
        } else if (clazz.equals(UserInfo.class)) {
            com_hikvision_hikconnect_sdk_pre_model_user_UserInfoRealmProxy.insertOrUpdate(realm, (UserInfo) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final void a(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The cache is sized to the collection and shared by both calls below; an empty collection
        // skips the block, so no proxy method is called and nothing is written.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            RealmModel object = iterator.next();

            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is written alone and decides clazz; for a list of two
            // P2PConfigInfo objects, the first goes through this chain and the iterator, now at
            // the second, goes to the P2PConfigInfo iterator overload below.
            if (clazz.equals(ServerInfo.class)) {
                com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy.insertOrUpdate(realm, (ServerInfo) object, cache);
            } else if (clazz.equals(P2PConfigInfo.class)) {
                com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy.insertOrUpdate(realm, (P2PConfigInfo) object, cache);
            } else if (clazz.equals(P2PSecret.class)) {
                com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.insertOrUpdate(realm, (P2PSecret) object, cache);
            } else if (clazz.equals(UserInfo.class)) {
                com_hikvision_hikconnect_sdk_pre_model_user_UserInfoRealmProxy.insertOrUpdate(realm, (UserInfo) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The remaining objects are taken to be of the first object's class
            if (iterator.hasNext()) {
                // Only the iterator is passed on, already past the first element, so the proxy's
                // iterator overload writes only what remains.
                if (clazz.equals(ServerInfo.class)) {
                    com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(P2PConfigInfo.class)) {
                    com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(P2PSecret.class)) {
                    com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserInfo.class)) {
                    com_hikvision_hikconnect_sdk_pre_model_user_UserInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public final <E extends RealmModel> E a(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        // realmObject is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> superclass = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike the methods above, the class is always taken from getSuperclass, with no
        // instanceof test; the copy starts at depth 0, is limited by maxDepth, and the cache is
        // passed to the proxy unchanged.
        if (superclass.equals(ServerInfo.class)) {
            return superclass.cast(com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy.createDetachedCopy((ServerInfo) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(P2PConfigInfo.class)) {
            return superclass.cast(com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy.createDetachedCopy((P2PConfigInfo) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(P2PSecret.class)) {
            return superclass.cast(com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.createDetachedCopy((P2PSecret) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(UserInfo.class)) {
            return superclass.cast(com_hikvision_hikconnect_sdk_pre_model_user_UserInfoRealmProxy.createDetachedCopy((UserInfo) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(superclass);
        }
    }

    @Override
    public final boolean c() {
        return true;
    }
}
