/*
 * Routes Realm's per-class work for the four model classes PlayP2pConfigInfo, PlayP2pSecret,
 * PlayNatType and PlayVtduInfo to their proxy classes. The per-class methods test the class
 * against the four in turn and call the matching proxy's static method, or throw the exception
 * from getMissingProxyClassException when none matches. Each proxy is a subclass of its model
 * class, as the casts in newInstance show, so a managed object is classified by its superclass and
 * an unmanaged one by its own class. newInstance fills BaseRealm's shared object context only for
 * the length of one call.
 */
package io.realm;

import com.ys.ezplayer.param.model.PlayP2pConfigInfo;
import com.ys.ezplayer.param.model.PlayP2pSecret;
import com.ys.ezplayer.param.model.internal.PlayNatType;
import com.ys.ezplayer.param.model.internal.PlayVtduInfo;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps the model classes of PlayerModule to their proxy classes, as Realm's annotation processor
 * generates it for a module.
 */
@RealmModule
class PlayerModuleMediator extends RealmProxyMediator {

    /**
     * Built once in the static block and wrapped unmodifiable, so getModelClasses returns the same
     * read-only set to every caller; as a HashSet its iteration order need not follow the order
     * the classes were added.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        Set<Class<? extends RealmModel>> set = new HashSet<>();
        set.add(PlayP2pConfigInfo.class);
        set.add(PlayP2pSecret.class);
        set.add(PlayNatType.class);
        set.add(PlayVtduInfo.class);
        // Adding a fifth model class takes an entry here and a branch in each per-class method
        // below; any method without that branch throws for it.
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }

    @Override
    public final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map on each call with four entries, keyed by the model class, not the proxy class.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>();
        map.put(PlayP2pConfigInfo.class, com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PlayP2pSecret.class, com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PlayNatType.class, com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PlayVtduInfo.class, com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> cls, OsSchemaInfo osSchemaInfo) {
        checkClass(cls);
        // The four classes are distinct, so at most one branch matches and their order does not
        // change the result; any other class falls through to the throw.
        if (cls.equals(PlayP2pConfigInfo.class)) {
            return com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy.createColumnInfo(osSchemaInfo);
        }
        if (cls.equals(PlayP2pSecret.class)) {
            return com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy.createColumnInfo(osSchemaInfo);
        }
        if (cls.equals(PlayNatType.class)) {
            return com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy.createColumnInfo(osSchemaInfo);
        }
        if (cls.equals(PlayVtduInfo.class)) {
            return com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy.createColumnInfo(osSchemaInfo);
        }
        throw getMissingProxyClassException(cls);
    }

    @Override
    public final String getSimpleClassNameImpl(Class<? extends RealmModel> cls) {
        checkClass(cls);
        // Each name is a literal, so renaming a model class leaves its string unchanged; for
        // example PlayNatType.class gives "PlayNatType".
        if (cls.equals(PlayP2pConfigInfo.class)) {
            return "PlayP2pConfigInfo";
        }
        if (cls.equals(PlayP2pSecret.class)) {
            return "PlayP2pSecret";
        }
        if (cls.equals(PlayNatType.class)) {
            return "PlayNatType";
        }
        if (cls.equals(PlayVtduInfo.class)) {
            return "PlayVtduInfo";
        }
        throw getMissingProxyClassException(cls);
    }

    @Override
    public final <E extends RealmModel> E newInstance(Class<E> cls, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            // Filled before any proxy is constructed and cleared in finally, so the context holds
            // these values only during this call, also when no class matches and the method
            // throws.
            context.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(cls);
            if (cls.equals(PlayP2pConfigInfo.class)) {
                return cls.cast(new com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy());
            }
            if (cls.equals(PlayP2pSecret.class)) {
                return cls.cast(new com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy());
            }
            if (cls.equals(PlayNatType.class)) {
                return cls.cast(new com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy());
            }
            if (cls.equals(PlayVtduInfo.class)) {
                return cls.cast(new com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy());
            }
            throw getMissingProxyClassException(cls);
        } finally {
            context.clear();
        }
    }

    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> E copyOrUpdate(Realm realm, E model, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is a proxy instance whose superclass is its model class; an unmanaged
        // one is the model class itself, so both reach the same branch.
        Class<?> cls = model instanceof RealmObjectProxy ? model.getClass().getSuperclass() : model.getClass();
        if (cls.equals(PlayP2pConfigInfo.class)) {
            // Each cast targets the proxy's own nested column info class and throws
            // ClassCastException if the value read from the realm is another type; for
            // PlayP2pConfigInfo that class name carries the package prefix, unlike the other
            // three.
            return (E) cls.cast(com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy.copyOrUpdate(realm, (com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy.com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo) realm.g.c(PlayP2pConfigInfo.class), (PlayP2pConfigInfo) model, update, cache, flags));
        }
        if (cls.equals(PlayP2pSecret.class)) {
            return (E) cls.cast(com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy.copyOrUpdate(realm, (com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy.PlayP2pSecretColumnInfo) realm.g.c(PlayP2pSecret.class), (PlayP2pSecret) model, update, cache, flags));
        }
        if (cls.equals(PlayNatType.class)) {
            return (E) cls.cast(com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy.copyOrUpdate(realm, (com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy.PlayNatTypeColumnInfo) realm.g.c(PlayNatType.class), (PlayNatType) model, update, cache, flags));
        }
        if (cls.equals(PlayVtduInfo.class)) {
            return (E) cls.cast(com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy.copyOrUpdate(realm, (com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy.PlayVtduInfoColumnInfo) realm.g.c(PlayVtduInfo.class), (PlayVtduInfo) model, update, cache, flags));
        }
        throw getMissingProxyClassException((Class<? extends RealmModel>) cls);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void insertOrUpdate(Realm realm, RealmModel model, Map<RealmModel, Long> cache) {
        Class<?> cls = model instanceof RealmObjectProxy ? model.getClass().getSuperclass() : model.getClass();
        // An else-if chain, so an unknown class reaches the throw without any proxy being called.
        if (cls.equals(PlayP2pConfigInfo.class)) {
            com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy.insertOrUpdate(realm, (PlayP2pConfigInfo) model, cache);
        } else if (cls.equals(PlayP2pSecret.class)) {
            com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy.insertOrUpdate(realm, (PlayP2pSecret) model, cache);
        } else if (cls.equals(PlayNatType.class)) {
            com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy.insertOrUpdate(realm, (PlayNatType) model, cache);
        } else if (cls.equals(PlayVtduInfo.class)) {
            com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy.insertOrUpdate(realm, (PlayVtduInfo) model, cache);
        } else {
            throw getMissingProxyClassException((Class<? extends RealmModel>) cls);
        }
    }

    @Override
    public final void insertOrUpdate(Realm realm, Collection<? extends RealmModel> models) {
        Iterator<? extends RealmModel> it = models.iterator();
        // One cache, sized from the collection's count, is shared by every insert in this call.
        Map<RealmModel, Long> cache = new HashMap<>(models.size());
        // An empty collection does nothing. Otherwise the first model goes through the
        // single-object insertOrUpdate, which throws for an unknown class, and that first model's
        // class alone picks the proxy that takes the remaining models from the same iterator.
        if (it.hasNext()) {
            RealmModel model = it.next();
            insertOrUpdate(realm, model, cache);
            Class<?> cls = model instanceof RealmObjectProxy ? model.getClass().getSuperclass() : model.getClass();
            // These are separate ifs, not else-ifs, but the four classes differ, so at most one
            // proxy receives the iterator; the first model is already inserted and is not passed
            // again.
            if (cls.equals(PlayP2pConfigInfo.class)) {
                com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy.insertOrUpdate(realm, it, cache);
            }
            if (cls.equals(PlayP2pSecret.class)) {
                com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy.insertOrUpdate(realm, it, cache);
            }
            if (cls.equals(PlayNatType.class)) {
                com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy.insertOrUpdate(realm, it, cache);
            }
            if (cls.equals(PlayVtduInfo.class)) {
                com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy.insertOrUpdate(realm, it, cache);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> E createDetachedCopy(E model, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        // The superclass is taken without a proxy check, so model must be a proxy instance; for an
        // unmanaged model its superclass is not its own model class and the method throws.
        Class<?> cls = model.getClass().getSuperclass();
        if (cls.equals(PlayP2pConfigInfo.class)) {
            // Only the matching proxy's createDetachedCopy runs, and its result is cast back to
            // the model class before being returned as E.
            return (E) cls.cast(com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy.createDetachedCopy((PlayP2pConfigInfo) model, 0, maxDepth, cache));
        }
        if (cls.equals(PlayP2pSecret.class)) {
            return (E) cls.cast(com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy.createDetachedCopy((PlayP2pSecret) model, 0, maxDepth, cache));
        }
        if (cls.equals(PlayNatType.class)) {
            return (E) cls.cast(com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy.createDetachedCopy((PlayNatType) model, 0, maxDepth, cache));
        }
        if (cls.equals(PlayVtduInfo.class)) {
            return (E) cls.cast(com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy.createDetachedCopy((PlayVtduInfo) model, 0, maxDepth, cache));
        }
        throw getMissingProxyClassException((Class<? extends RealmModel>) cls);
    }

    @Override
    public final boolean transformerApplied() {
        return true;
    }
}
