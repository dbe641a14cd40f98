/*
 * Dispatches schema, naming, instantiation, copy, insert and detach requests for two model
 * classes, SaasBAccountInfo and SaasDeviceInfo, to their generated proxy classes. Each method
 * works out a model class, compares it by exact equality against the two known classes, and
 * forwards to the matching proxy's static method or constructor; any other class ends in the
 * missing-proxy exception. The only shared state is the immutable MODEL_CLASSES set. Instantiation
 * also fills the object context taken from BaseRealm before building a proxy and clears it
 * afterwards, while methods that receive an instance first map a proxy back to its model class
 * through getSuperclass.
 */
package io.realm;

import com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo;
import com.hikvision.hikconnect.attendance.datasource.dao.SaasDeviceInfo;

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
class SaasDeviceEncryptModuleMediator extends RealmProxyMediator {

    /**
     * Holds exactly the two model classes; it is filled once in the static block and wrapped
     * unmodifiable, so b() can return the same instance to every caller and no caller can change
     * it through that reference.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 2 matches the classes added below; adding a model class means
        // adding it here, to the schema map and to every dispatch chain in this class.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(2);
        
        modelClasses.add(SaasBAccountInfo.class);
        modelClasses.add(SaasDeviceInfo.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> a() {
        // A new map is built on each call, keyed by model class, with each value taken from that
        // proxy's expected schema description; it lists the same two classes as MODEL_CLASSES.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(2);
        map.put(SaasBAccountInfo.class, com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SaasDeviceInfo.class, com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public final ColumnInfo a(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so its checks cover every class passed in;
        // because the branches use equals, only the exact model classes match, and anything else,
        // a subclass included, reaches the final throw unless checkClass has already thrown.
        checkClass(clazz);

        if (clazz.equals(SaasBAccountInfo.class)) {
            return com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaasDeviceInfo.class)) {
            return com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final String a(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // The names are literals equal to the simple class names, so SaasDeviceInfo.class gives
        // "SaasDeviceInfo"; renaming a model class without changing its literal would put the two
        // out of step.
        if (clazz.equals(SaasBAccountInfo.class)) {
            return "SaasBAccountInfo";
        } else if (clazz.equals(SaasDeviceInfo.class)) {
            return "SaasDeviceInfo";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final <E extends RealmModel> E a(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is filled before the proxy is constructed, and the finally block clears it
        // on every exit, including a failed cast of baseRealm to BaseRealm, a checkClass failure
        // or the missing-proxy throw, so no row or column info stays in it afterwards.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(SaasBAccountInfo.class)) {
                return clazz.cast(new com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy());
            } else if (clazz.equals(SaasDeviceInfo.class)) {
                return clazz.cast(new com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy());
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

        // A managed SaasDeviceInfo proxy and a plain new SaasDeviceInfo both resolve to
        // SaasDeviceInfo.class and take the second branch; the value from realm.g.c for that class
        // is cast to the proxy's own column-info type, and update, cache and flags pass through
        // unchanged.
        if (clazz.equals(SaasBAccountInfo.class)) {
            return clazz.cast(com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy.SaasBAccountInfoColumnInfo) realm.g.c(SaasBAccountInfo.class), (SaasBAccountInfo) obj, update, cache, flags));
        } else if (clazz.equals(SaasDeviceInfo.class)) {
            return clazz.cast(com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy.SaasDeviceInfoColumnInfo) realm.g.c(SaasDeviceInfo.class), (SaasDeviceInfo) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final void a(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // No checkClass call is made here; the cache map is passed by reference, so any entries
        // the proxy adds remain visible to the caller.
        if (clazz.equals(SaasBAccountInfo.class)) {
            com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy.insertOrUpdate(realm, (SaasBAccountInfo) object, cache);
        } else if (clazz.equals(SaasDeviceInfo.class)) {
            com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy.insertOrUpdate(realm, (SaasDeviceInfo) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final void a(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache, sized to the collection, is shared by the single-object call and the iterator
        // call below; an empty collection skips the whole block and writes nothing.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            RealmModel object = iterator.next();

            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element goes through the single-object overload and fixes clazz, leaving
            // the iterator at the second element; for three SaasDeviceInfo objects, the first is
            // written here and the other two by the iterator overload below.
            if (clazz.equals(SaasBAccountInfo.class)) {
                com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy.insertOrUpdate(realm, (SaasBAccountInfo) object, cache);
            } else if (clazz.equals(SaasDeviceInfo.class)) {
                com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy.insertOrUpdate(realm, (SaasDeviceInfo) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The remaining objects are taken to be of the first object's class
            if (iterator.hasNext()) {
                if (clazz.equals(SaasBAccountInfo.class)) {
                    com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SaasDeviceInfo.class)) {
                    com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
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

        // The copy starts at depth 0 with maxDepth as its limit, and the cache is handed to the
        // proxy unchanged.
        if (superclass.equals(SaasBAccountInfo.class)) {
            return superclass.cast(com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy.createDetachedCopy((SaasBAccountInfo) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(SaasDeviceInfo.class)) {
            return superclass.cast(com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy.createDetachedCopy((SaasDeviceInfo) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(superclass);
        }
    }

    @Override
    public final boolean c() {
        return true;
    }
}
