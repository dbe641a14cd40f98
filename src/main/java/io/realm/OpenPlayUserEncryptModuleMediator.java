/*
 * Routes Realm schema and object work for a two-class module, OpenPlayTokenInfo and
 * OpenCasDeviceInfo, to the static methods of the matching proxy classes. Each dispatching method
 * resolves the model class, either from its argument or from a proxy object's superclass. It tests
 * OpenPlayTokenInfo before OpenCasDeviceInfo and throws the exception from
 * getMissingProxyClassException when neither matches. State is limited to the static class set and
 * the per-thread object context that newInstance sets and clears.
 */
package io.realm;

import com.hikvision.hikconnect.openplayer.data.OpenCasDeviceInfo;
import com.hikvision.hikconnect.openplayer.data.OpenPlayTokenInfo;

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
class OpenPlayUserEncryptModuleMediator extends RealmProxyMediator {

    /**
     * Returned as-is by getModelClasses. Because it is unmodifiable, it cannot drift from the two
     * classes added in the static block.
     */
    private static final Set<Class<? extends RealmModel>> modelClasses;

    static {
        Set set = new HashSet(2);
        set.add(OpenPlayTokenInfo.class);
        set.add(OpenCasDeviceInfo.class);
        modelClasses = Collections.unmodifiableSet(set);
    }

    @Override
    public final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Rebuilt on every call with one expected schema per model class. The keys must stay the
        // same two classes as modelClasses.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> hashMap = new HashMap(2);
        hashMap.put(OpenPlayTokenInfo.class, com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy.getExpectedObjectSchemaInfo());
        hashMap.put(OpenCasDeviceInfo.class, com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy.getExpectedObjectSchemaInfo());
        return hashMap;
    }

    /**
     * Column info for either class is produced by its proxy from osSchemaInfo; any other class
     * throws.
     */
    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> cls, OsSchemaInfo osSchemaInfo) {
        checkClass(cls);
        if (cls.equals(OpenPlayTokenInfo.class)) {
            return com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy.createColumnInfo(osSchemaInfo);
        }
        if (cls.equals(OpenCasDeviceInfo.class)) {
            return com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy.createColumnInfo(osSchemaInfo);
        }
        throw getMissingProxyClassException(cls);
    }

    /**
     * Returns the stored name string for each class, here the same as its simple name, so
     * OpenCasDeviceInfo.class gives OpenCasDeviceInfo.
     */
    @Override
    public final String a(Class<? extends RealmModel> cls) {
        checkClass(cls);
        if (cls.equals(OpenPlayTokenInfo.class)) {
            return "OpenPlayTokenInfo";
        }
        if (cls.equals(OpenCasDeviceInfo.class)) {
            return "OpenCasDeviceInfo";
        }
        throw getMissingProxyClassException(cls);
    }

    @Override
    public final <E extends RealmModel> E newInstance(Class<E> cls, Object obj, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> list) {
        // The context belongs to the current thread, so filling it here does not touch other
        // threads. It is set before the proxy is constructed and cleared in finally, even when cls
        // is unknown and the method throws.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            context.set((BaseRealm) obj, row, columnInfo, acceptDefaultValue, list);
            checkClass(cls);
            if (cls.equals(OpenPlayTokenInfo.class)) {
                return cls.cast(new com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy());
            }
            if (cls.equals(OpenCasDeviceInfo.class)) {
                return cls.cast(new com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy());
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
        // A proxy object is a subclass of its model class, so getSuperclass recovers
        // OpenPlayTokenInfo or OpenCasDeviceInfo, while an unmanaged instance is checked by its
        // own class. Example: an unmanaged OpenCasDeviceInfo fails the first test and takes the
        // second branch.
        if (model instanceof RealmObjectProxy) {
            cls = model.getClass().getSuperclass();
        } else {
            cls = model.getClass();
        }
        if (cls.equals(OpenPlayTokenInfo.class)) {
            // The proxy receives the realm and the class's column info from realm.g.c, cast to the
            // proxy's own column-info type. It also receives the model and the caller's update
            // flag, map and flag set, all unchanged.
            return (E) cls.cast(com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy.OpenPlayTokenInfoColumnInfo) realm.g.c(OpenPlayTokenInfo.class), (OpenPlayTokenInfo) model, update, map, set));
        }
        if (cls.equals(OpenCasDeviceInfo.class)) {
            return (E) cls.cast(com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy.OpenCasDeviceInfoColumnInfo) realm.g.c(OpenCasDeviceInfo.class), (OpenCasDeviceInfo) model, update, map, set));
        }
        throw getMissingProxyClassException(cls);
    }

    /**
     * Writes one object through its proxy with the caller's map and returns nothing. An unknown
     * class throws before this method writes anything.
     */
    @Override
    public final void insertOrUpdate(Realm realm, RealmModel realmModel, Map<RealmModel, Long> map) {
        Class cls;
        if (realmModel instanceof RealmObjectProxy) {
            cls = realmModel.getClass().getSuperclass();
        } else {
            cls = realmModel.getClass();
        }
        if (cls.equals(OpenPlayTokenInfo.class)) {
            com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy.insertOrUpdate(realm, (OpenPlayTokenInfo) realmModel, map);
        } else if (cls.equals(OpenCasDeviceInfo.class)) {
            com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy.insertOrUpdate(realm, (OpenCasDeviceInfo) realmModel, map);
        } else {
            throw getMissingProxyClassException(cls);
        }
    }

    /**
     * Empty input does nothing. The first element alone decides the proxy and is written first.
     * The rest follow through the same iterator and one shared map sized to the collection, so a
     * collection of one makes a single proxy call.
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
            if (cls.equals(OpenPlayTokenInfo.class)) {
                com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy.insertOrUpdate(realm, (OpenPlayTokenInfo) realmModel, hashMap);
            } else if (cls.equals(OpenCasDeviceInfo.class)) {
                com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy.insertOrUpdate(realm, (OpenCasDeviceInfo) realmModel, hashMap);
            } else {
                throw getMissingProxyClassException(cls);
            }
            // The remaining objects are handled by the proxy of the first object's class
            if (it.hasNext()) {
                if (cls.equals(OpenPlayTokenInfo.class)) {
                    com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy.insertOrUpdate(realm, it, hashMap);
                } else if (cls.equals(OpenCasDeviceInfo.class)) {
                    com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy.insertOrUpdate(realm, it, hashMap);
                } else {
                    throw getMissingProxyClassException(cls);
                }
            }
        }
    }

    @Override
    public final <E extends RealmModel> E createDetachedCopy(E model, int i, Map<RealmModel, RealmObjectProxy.a<RealmModel>> map) {
        // Reads the superclass directly, so model should be a managed proxy. Copying starts at
        // depth 0, with i passed as the depth limit and map handed through.
        Class superclass = model.getClass().getSuperclass();
        if (superclass.equals(OpenPlayTokenInfo.class)) {
            return (E) superclass.cast(com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy.createDetachedCopy((OpenPlayTokenInfo) model, 0, i, map));
        }
        if (superclass.equals(OpenCasDeviceInfo.class)) {
            return (E) superclass.cast(com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy.createDetachedCopy((OpenCasDeviceInfo) model, 0, i, map));
        }
        throw getMissingProxyClassException(superclass);
    }

    /**
     * Constant true for every call.
     */
    @Override
    public final boolean transformerApplied() {
        return true;
    }
}
