/*
 * Routes Realm's per-class work for a module with one model class, HcPlayTokenInfo, to that
 * class's proxy. The per-class methods compare the class with HcPlayTokenInfo and call the proxy's
 * matching static method, or throw the exception from getMissingProxyClassException for any other
 * class. The proxy is a subclass of HcPlayTokenInfo, as the cast in newInstance shows, so a
 * managed object is classified by its superclass and an unmanaged one by its own class.
 * newInstance fills BaseRealm's shared object context only for the length of one call.
 */
package io.realm;

import com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo;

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
 * Maps the model classes of HcPlayerUserEncryptModule to their proxy classes, as Realm's annotation processor
 * generates it for a module.
 */
@RealmModule
class HcPlayerUserEncryptModuleMediator extends RealmProxyMediator {

    /**
     * Built once in the static block and wrapped unmodifiable, so getModelClasses returns the same
     * read-only set to every caller.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        Set<Class<? extends RealmModel>> set = new HashSet<>();
        set.add(HcPlayTokenInfo.class);
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }

    @Override
    public final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map on each call, keyed by the model class, not the proxy class.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>();
        map.put(HcPlayTokenInfo.class, com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> cls, OsSchemaInfo osSchemaInfo) {
        checkClass(cls);
        if (cls.equals(HcPlayTokenInfo.class)) {
            return com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy.createColumnInfo(osSchemaInfo);
        }
        throw getMissingProxyClassException(cls);
    }

    @Override
    public final String getSimpleClassNameImpl(Class<? extends RealmModel> cls) {
        checkClass(cls);
        if (cls.equals(HcPlayTokenInfo.class)) {
            // The name is a literal, so renaming the model class leaves this string unchanged.
            return "HcPlayTokenInfo";
        }
        throw getMissingProxyClassException(cls);
    }

    @Override
    public final <E extends RealmModel> E newInstance(Class<E> cls, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            // Filled before the proxy is constructed and cleared in finally, so the context holds
            // these values only during this call, also when the class is unknown and the method
            // throws.
            context.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(cls);
            if (cls.equals(HcPlayTokenInfo.class)) {
                return cls.cast(new com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy());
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
        // A managed object is a proxy instance whose superclass is HcPlayTokenInfo; an unmanaged
        // one is HcPlayTokenInfo itself, so both reach the same branch.
        Class<?> cls = model instanceof RealmObjectProxy ? model.getClass().getSuperclass() : model.getClass();
        if (cls.equals(HcPlayTokenInfo.class)) {
            // The value read from the realm must be an HcPlayTokenInfoColumnInfo at run time, or
            // this cast throws ClassCastException.
            return (E) cls.cast(com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy.HcPlayTokenInfoColumnInfo) realm.g.c(HcPlayTokenInfo.class), (HcPlayTokenInfo) model, update, cache, flags));
        }
        throw getMissingProxyClassException((Class<? extends RealmModel>) cls);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void insertOrUpdate(Realm realm, RealmModel model, Map<RealmModel, Long> cache) {
        Class<?> cls = model instanceof RealmObjectProxy ? model.getClass().getSuperclass() : model.getClass();
        if (cls.equals(HcPlayTokenInfo.class)) {
            com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy.insertOrUpdate(realm, (HcPlayTokenInfo) model, cache);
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
        // class alone decides that the proxy takes the remaining models from the same iterator.
        if (it.hasNext()) {
            RealmModel model = it.next();
            insertOrUpdate(realm, model, cache);
            Class<?> cls = model instanceof RealmObjectProxy ? model.getClass().getSuperclass() : model.getClass();
            if (cls.equals(HcPlayTokenInfo.class)) {
                com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy.insertOrUpdate(realm, it, cache);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> E createDetachedCopy(E model, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        // The superclass is taken without a proxy check, so model must be a proxy instance; for an
        // unmanaged HcPlayTokenInfo the superclass is not HcPlayTokenInfo and the method throws.
        Class<?> cls = model.getClass().getSuperclass();
        if (cls.equals(HcPlayTokenInfo.class)) {
            return (E) cls.cast(com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy.createDetachedCopy((HcPlayTokenInfo) model, 0, maxDepth, cache));
        }
        throw getMissingProxyClassException((Class<? extends RealmModel>) cls);
    }

    @Override
    public final boolean transformerApplied() {
        return true;
    }
}
