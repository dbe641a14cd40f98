/*
 * Routes Realm's per-class operations for four model classes (AreaDomain, MulLanInfo,
 * AppMarketEvaluateInfo, IpAddressInfo) to static methods on each class's generated proxy. Every
 * dispatching method compares the incoming class with the four model classes in the same fixed
 * order and throws the exception from getMissingProxyClassException when none matches. For objects
 * passed in, the model class is found first: a proxy instance reports its superclass, a plain
 * instance its own class. The only shared state is the read-only MODEL_CLASSES set built once at
 * class load; the schema map is rebuilt on every call.
 */
package io.realm;

import com.hikvision.hikconnect.sdk.pre.model.config.AreaDomain;
import com.hikvision.hikconnect.sdk.pre.model.config.IpAddressInfo;
import com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo;
import com.hikvision.hikconnect.sdk.pre.model.other.AppMarketEvaluateInfo;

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
 * Adding a model class means extending MODEL_CLASSES, the schema map and every if-chain below
 * together; a class missing from a chain falls through to the missing-proxy exception in that
 * method.
 */
@RealmModule
class SystemModuleMediator extends RealmProxyMediator {

    /**
     * Filled once in the static block below and never reassigned, so every call to getModelClasses
     * sees the same four entries.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(4);
        modelClasses.add(AreaDomain.class);
        modelClasses.add(MulLanInfo.class);
        modelClasses.add(AppMarketEvaluateInfo.class);
        modelClasses.add(IpAddressInfo.class);
        // Wrapping the set read-only lets it be returned directly from getModelClasses without
        // callers being able to add or remove model classes.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on each call, one expected schema entry per model class, each taken
        // from that class's proxy; its keys should stay the same as MODEL_CLASSES.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(4);
        infoMap.put(AreaDomain.class, com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MulLanInfo.class, com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AppMarketEvaluateInfo.class, com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(IpAddressInfo.class, com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The class is checked before any comparison; a class that passes the check but is not one
        // of the four reaches the missing-proxy exception.
        checkClass(clazz);

        if (clazz.equals(AreaDomain.class)) {
            // Each branch hands the same schemaInfo to the matching proxy's static
            // createColumnInfo and returns its result unchanged.
            return com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MulLanInfo.class)) {
            return com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AppMarketEvaluateInfo.class)) {
            return com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IpAddressInfo.class)) {
            return com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final String a(Class<? extends RealmModel> clazz) {
        // Each branch returns a fixed string per model class, here equal to the class's simple
        // name; for example IpAddressInfo.class gives "IpAddressInfo".
        checkClass(clazz);

        if (clazz.equals(AreaDomain.class)) {
            return "AreaDomain";
        } else if (clazz.equals(MulLanInfo.class)) {
            return "MulLanInfo";
        } else if (clazz.equals(AppMarketEvaluateInfo.class)) {
            return "AppMarketEvaluateInfo";
        } else if (clazz.equals(IpAddressInfo.class)) {
            return "IpAddressInfo";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is taken from BaseRealm.f before the try block, so the finally block
        // below always has it to call.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        try {
            // The Object argument is cast to BaseRealm here, so an argument of another type fails
            // with ClassCastException before the class is even checked.
            objectContext.a((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(AreaDomain.class)) {
                // Each proxy is built with no arguments, only after the context call above, and
                // clazz.cast returns it as the requested type E.
                return clazz.cast(new com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy());
            } else if (clazz.equals(MulLanInfo.class)) {
                return clazz.cast(new com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy());
            } else if (clazz.equals(AppMarketEvaluateInfo.class)) {
                return clazz.cast(new com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy());
            } else if (clazz.equals(IpAddressInfo.class)) {
                return clazz.cast(new com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Being in finally, this no-argument call runs whether a proxy is returned or an
            // exception is thrown, including the missing-proxy one.
            objectContext.a();
        }
    }

    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the same read-only set on every call rather than a copy.
        return MODEL_CLASSES;
    }

    @Override
    public final <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Each branch passes the column info that realm.g.c returns for the model class, cast to
        // that proxy's column-info type, with update, cache and flags unchanged. Example: a
        // managed AreaDomain proxy gives clazz AreaDomain through getSuperclass and takes this
        // first branch, while a plain AreaDomain instance gives the same clazz through getClass.
        if (clazz.equals(AreaDomain.class)) {
            return clazz.cast(com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy.AreaDomainColumnInfo) realm.g.c(AreaDomain.class), (AreaDomain) obj, update, cache, flags));
        } else if (clazz.equals(MulLanInfo.class)) {
            return clazz.cast(com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy.MulLanInfoColumnInfo) realm.g.c(MulLanInfo.class), (MulLanInfo) obj, update, cache, flags));
        } else if (clazz.equals(AppMarketEvaluateInfo.class)) {
            return clazz.cast(com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy.AppMarketEvaluateInfoColumnInfo) realm.g.c(AppMarketEvaluateInfo.class), (AppMarketEvaluateInfo) obj, update, cache, flags));
        } else if (clazz.equals(IpAddressInfo.class)) {
            return clazz.cast(com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy.IpAddressInfoColumnInfo) realm.g.c(IpAddressInfo.class), (IpAddressInfo) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();

        if (clazz.equals(AreaDomain.class)) {
            // The caller's cache goes to the proxy unchanged, so calls made with the same cache
            // share whatever entries the proxies put in it.
            com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy.insertOrUpdate(realm, (AreaDomain) obj, cache);
        } else if (clazz.equals(MulLanInfo.class)) {
            com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy.insertOrUpdate(realm, (MulLanInfo) obj, cache);
        } else if (clazz.equals(AppMarketEvaluateInfo.class)) {
            com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy.insertOrUpdate(realm, (AppMarketEvaluateInfo) obj, cache);
        } else if (clazz.equals(IpAddressInfo.class)) {
            com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy.insertOrUpdate(realm, (IpAddressInfo) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache is created for the whole collection, sized to its element count, and shared by
        // both proxy calls below.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no proxy is called and nothing is thrown.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // The first element's class picks the proxy for the whole collection; this element
            // itself goes through the single-object overload.
            if (clazz.equals(AreaDomain.class)) {
                com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy.insertOrUpdate(realm, (AreaDomain) object, cache);
            } else if (clazz.equals(MulLanInfo.class)) {
                com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy.insertOrUpdate(realm, (MulLanInfo) object, cache);
            } else if (clazz.equals(AppMarketEvaluateInfo.class)) {
                com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy.insertOrUpdate(realm, (AppMarketEvaluateInfo) object, cache);
            } else if (clazz.equals(IpAddressInfo.class)) {
                com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy.insertOrUpdate(realm, (IpAddressInfo) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Elements after the first are handed over as the same iterator, already moved past
            // the first element, to the proxy's iterator overload together with the shared cache.
            // Example: for three AreaDomain objects, the first goes through the call above and the
            // remaining two through the call here; a one-element collection never enters this
            // branch.
            if (iterator.hasNext()) {
                if (clazz.equals(AreaDomain.class)) {
                    com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MulLanInfo.class)) {
                    com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AppMarketEvaluateInfo.class)) {
                    com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IpAddressInfo.class)) {
                    com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public final <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        // realmObject is expected to be a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") final Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike copyOrUpdate, the class always comes from getSuperclass, so realmObject is
        // expected to be a generated proxy; a plain model instance would be routed by its
        // superclass instead of its own class. Each proxy call starts at depth 0 with the caller's
        // maxDepth and cache.
        if (clazz.equals(AreaDomain.class)) {
            return clazz.cast(com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy.createDetachedCopy((AreaDomain) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MulLanInfo.class)) {
            return clazz.cast(com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy.createDetachedCopy((MulLanInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AppMarketEvaluateInfo.class)) {
            return clazz.cast(com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy.createDetachedCopy((AppMarketEvaluateInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IpAddressInfo.class)) {
            return clazz.cast(com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy.createDetachedCopy((IpAddressInfo) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final boolean transformerApplied() {
        // Returns true unconditionally; nothing is checked.
        return true;
    }
}
