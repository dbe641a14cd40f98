/*
 * Dispatches Realm schema and object operations for a module of three model classes,
 * OpenCameraInfo, OpenDeviceInfo and VideoQualityInfosEntity, to each class's proxy. Each
 * dispatching method first settles which model class it is dealing with. That class comes from its
 * class argument or, for an object, from the proxy subclass's superclass. The method then tests it
 * against the three classes in a fixed order and calls the same-role static method on that proxy.
 * A class outside the set ends in the exception from getMissingProxyClassException. Apart from the
 * static class set, the only shared state touched is the per-thread object context, which
 * newInstance fills and clears in a finally block.
 */
package io.realm;

import com.hikvision.hikconnect.opendevice.OpenCameraInfo;
import com.hikvision.hikconnect.opendevice.OpenDeviceInfo;
import com.hikvision.hikconnect.opendevice.VideoQualityInfosEntity;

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

@RealmModule
class OpenDeviceEncryptModuleMediator extends RealmProxyMediator {

    /**
     * The module's fixed membership. getModelClasses returns this one instance, and the
     * unmodifiable wrapper keeps callers from adding or removing classes.
     */
    private static final Set<Class<? extends RealmModel>> modelClasses;

    static {
        Set set = new HashSet(3);
        set.add(OpenCameraInfo.class);
        set.add(OpenDeviceInfo.class);
        set.add(VideoQualityInfosEntity.class);
        modelClasses = Collections.unmodifiableSet(set);
    }

    @Override
    public final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on each call, so a caller that changes it does not affect later
        // calls. Its three keys match the classes in modelClasses.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> hashMap = new HashMap(3);
        hashMap.put(OpenCameraInfo.class, com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy.getExpectedObjectSchemaInfo());
        hashMap.put(OpenDeviceInfo.class, com_hikvision_hikconnect_opendevice_OpenDeviceInfoRealmProxy.getExpectedObjectSchemaInfo());
        hashMap.put(VideoQualityInfosEntity.class, com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.getExpectedObjectSchemaInfo());
        return hashMap;
    }

    /**
     * Returns the column lookup for one model class, built by that class's proxy from
     * osSchemaInfo. For example, OpenDeviceInfo.class fails the first test and is served by the
     * OpenDeviceInfo proxy.
     */
    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> cls, OsSchemaInfo osSchemaInfo) {
        checkClass(cls);
        if (cls.equals(OpenCameraInfo.class)) {
            return com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy.createColumnInfo(osSchemaInfo);
        }
        if (cls.equals(OpenDeviceInfo.class)) {
            return com_hikvision_hikconnect_opendevice_OpenDeviceInfoRealmProxy.createColumnInfo(osSchemaInfo);
        }
        if (cls.equals(VideoQualityInfosEntity.class)) {
            return com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.createColumnInfo(osSchemaInfo);
        }
        throw getMissingProxyClassException(cls);
    }

    /**
     * Maps each of the three classes to a fixed string equal to its simple name, so
     * VideoQualityInfosEntity.class gives VideoQualityInfosEntity. There is no fallback name for
     * other classes.
     */
    @Override
    public final String a(Class<? extends RealmModel> cls) {
        checkClass(cls);
        if (cls.equals(OpenCameraInfo.class)) {
            return "OpenCameraInfo";
        }
        if (cls.equals(OpenDeviceInfo.class)) {
            return "OpenDeviceInfo";
        }
        if (cls.equals(VideoQualityInfosEntity.class)) {
            return "VideoQualityInfosEntity";
        }
        throw getMissingProxyClassException(cls);
    }

    /**
     * Returns an empty proxy tied to an existing row. The realm, row, column info, default-value
     * flag and list go into the current thread's object context before the proxy constructor runs.
     * The finally block clears that context whether a proxy is returned or an exception is thrown.
     */
    @Override
    public final <E extends RealmModel> E newInstance(Class<E> cls, Object obj, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> list) {
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            // obj is cast to BaseRealm here, so an argument of another type fails with
            // ClassCastException before checkClass is reached.
            context.set((BaseRealm) obj, row, columnInfo, acceptDefaultValue, list);
            checkClass(cls);
            if (cls.equals(OpenCameraInfo.class)) {
                return cls.cast(new com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy());
            }
            if (cls.equals(OpenDeviceInfo.class)) {
                return cls.cast(new com_hikvision_hikconnect_opendevice_OpenDeviceInfoRealmProxy());
            }
            if (cls.equals(VideoQualityInfosEntity.class)) {
                return cls.cast(new com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy());
            }
            throw getMissingProxyClassException(cls);
        } finally {
            context.clear();
        }
    }

    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }

    @Override
    public final <E extends RealmModel> E copyOrUpdate(Realm realm, E model, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        Class cls;
        // A managed object is an instance of a proxy subclass, so its superclass gives the model
        // class, while an unmanaged object already is the model class. Example: a managed
        // OpenCameraInfo is an OpenCameraInfo proxy, getSuperclass yields OpenCameraInfo.class,
        // and the first branch runs.
        if (model instanceof RealmObjectProxy) {
            cls = model.getClass().getSuperclass();
        } else {
            cls = model.getClass();
        }
        if (cls.equals(OpenCameraInfo.class)) {
            // The column info comes from realm.g.c for the model class and is cast to the proxy's
            // own column-info type. update, map and set pass through to the proxy unchanged, and
            // its result is cast back to the caller's type.
            return (E) cls.cast(com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy.OpenCameraInfoColumnInfo) realm.g.c(OpenCameraInfo.class), (OpenCameraInfo) model, update, map, set));
        }
        if (cls.equals(OpenDeviceInfo.class)) {
            return (E) cls.cast(com_hikvision_hikconnect_opendevice_OpenDeviceInfoRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_opendevice_OpenDeviceInfoRealmProxy.OpenDeviceInfoColumnInfo) realm.g.c(OpenDeviceInfo.class), (OpenDeviceInfo) model, update, map, set));
        }
        if (cls.equals(VideoQualityInfosEntity.class)) {
            return (E) cls.cast(com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.VideoQualityInfosEntityColumnInfo) realm.g.c(VideoQualityInfosEntity.class), (VideoQualityInfosEntity) model, update, map, set));
        }
        throw getMissingProxyClassException(cls);
    }

    /**
     * Uses the same class resolution as copyOrUpdate, but nothing is returned: the proxy writes
     * the object and the caller's map is passed along unchanged.
     */
    @Override
    public final void insertOrUpdate(Realm realm, RealmModel realmModel, Map<RealmModel, Long> map) {
        Class cls;
        if (realmModel instanceof RealmObjectProxy) {
            cls = realmModel.getClass().getSuperclass();
        } else {
            cls = realmModel.getClass();
        }
        if (cls.equals(OpenCameraInfo.class)) {
            com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy.insertOrUpdate(realm, (OpenCameraInfo) realmModel, map);
        } else if (cls.equals(OpenDeviceInfo.class)) {
            com_hikvision_hikconnect_opendevice_OpenDeviceInfoRealmProxy.insertOrUpdate(realm, (OpenDeviceInfo) realmModel, map);
        } else if (cls.equals(VideoQualityInfosEntity.class)) {
            com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.insertOrUpdate(realm, (VideoQualityInfosEntity) realmModel, map);
        } else {
            throw getMissingProxyClassException(cls);
        }
    }

    /**
     * An empty collection leaves the realm untouched. Otherwise the first element chooses the
     * proxy and is written alone. The iterator, already past that element, then carries the rest,
     * and both steps use the one map created here, sized to the collection. With a single element
     * the second hasNext is false and only the first call runs.
     */
    @Override
    public final void insertOrUpdate(Realm realm, Collection<? extends RealmModel> collection) {
        Class cls;
        Iterator it = collection.iterator();
        Map hashMap = new HashMap(collection.size());
        if (it.hasNext()) {
            RealmModel realmModel = (RealmModel) it.next();
            if (realmModel instanceof RealmObjectProxy) {
                cls = realmModel.getClass().getSuperclass();
            } else {
                cls = realmModel.getClass();
            }
            if (cls.equals(OpenCameraInfo.class)) {
                com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy.insertOrUpdate(realm, (OpenCameraInfo) realmModel, hashMap);
            } else if (cls.equals(OpenDeviceInfo.class)) {
                com_hikvision_hikconnect_opendevice_OpenDeviceInfoRealmProxy.insertOrUpdate(realm, (OpenDeviceInfo) realmModel, hashMap);
            } else if (cls.equals(VideoQualityInfosEntity.class)) {
                com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.insertOrUpdate(realm, (VideoQualityInfosEntity) realmModel, hashMap);
            } else {
                throw getMissingProxyClassException(cls);
            }
            // The remaining objects are handled by the proxy of the first object's class
            if (it.hasNext()) {
                if (cls.equals(OpenCameraInfo.class)) {
                    com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy.insertOrUpdate(realm, it, hashMap);
                } else if (cls.equals(OpenDeviceInfo.class)) {
                    com_hikvision_hikconnect_opendevice_OpenDeviceInfoRealmProxy.insertOrUpdate(realm, it, hashMap);
                } else if (cls.equals(VideoQualityInfosEntity.class)) {
                    com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.insertOrUpdate(realm, it, hashMap);
                } else {
                    throw getMissingProxyClassException(cls);
                }
            }
        }
    }

    @Override
    public final <E extends RealmModel> E createDetachedCopy(E model, int i, Map<RealmModel, RealmObjectProxy.a<RealmModel>> map) {
        // The superclass is read without an instanceof check, so model is expected to be a managed
        // proxy. The proxy copies it starting at depth 0 with i as the depth limit, and map is
        // passed through.
        Class superclass = model.getClass().getSuperclass();
        if (superclass.equals(OpenCameraInfo.class)) {
            return (E) superclass.cast(com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy.createDetachedCopy((OpenCameraInfo) model, 0, i, map));
        }
        if (superclass.equals(OpenDeviceInfo.class)) {
            return (E) superclass.cast(com_hikvision_hikconnect_opendevice_OpenDeviceInfoRealmProxy.createDetachedCopy((OpenDeviceInfo) model, 0, i, map));
        }
        if (superclass.equals(VideoQualityInfosEntity.class)) {
            return (E) superclass.cast(com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.createDetachedCopy((VideoQualityInfosEntity) model, 0, i, map));
        }
        throw getMissingProxyClassException(superclass);
    }

    /**
     * Returns a constant true; nothing about the model classes is checked.
     */
    @Override
    public final boolean transformerApplied() {
        return true;
    }
}
