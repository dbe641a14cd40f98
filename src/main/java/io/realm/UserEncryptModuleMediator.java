/*
 * Routes Realm's per-class operations for eight model types to each type's generated RealmProxy
 * class: GrayConfig, PlayToken, SiteInfo, CasDeviceInfo, NoiseCancellingInfo, TicketInfo,
 * LocalDeviceMapInfo and DeviceSiteInfo. Every method resolves a model class, compares it with the
 * eight in the same fixed order using equals, and delegates to the matching proxy's static method.
 * A class outside the eight reaches throw d(cls). For object arguments, a RealmObjectProxy is
 * first mapped back to its superclass, so managed proxies and plain model objects dispatch alike.
 * The only shared state is the static modelClasses set, so adding a model means extending that
 * set, the schema map and every dispatch chain together.
 */
package io.realm;

import com.hikvision.hikconnect.sdk.pre.model.camera.TicketInfo;
import com.hikvision.hikconnect.sdk.pre.model.config.GrayConfig;
import com.hikvision.hikconnect.sdk.pre.model.config.PlayToken;
import com.hikvision.hikconnect.sdk.pre.model.device.CasDeviceInfo;
import com.hikvision.hikconnect.sdk.pre.model.device.LocalDeviceMapInfo;
import com.hikvision.hikconnect.sdk.pre.model.device.NoiseCancellingInfo;
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DeviceSiteInfo;
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SiteInfo;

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
class UserEncryptModuleMediator extends RealmProxyMediator {
    /**
     * Built once in the static initializer and wrapped as unmodifiable, so getModelClasses hands
     * out the same set every time and no caller can add or remove classes through it.
     */
    private static final Set<Class<? extends RealmModel>> modelClasses;

    static {
        // Capacity 8 with the default 0.75 load factor gives a resize threshold of 6, so the
        // seventh add grows the table to 16; the set still ends up with exactly eight entries.
        Set set = new HashSet<>(8);
        set.add(GrayConfig.class);
        set.add(PlayToken.class);
        set.add(SiteInfo.class);
        set.add(CasDeviceInfo.class);
        set.add(NoiseCancellingInfo.class);
        set.add(TicketInfo.class);
        set.add(LocalDeviceMapInfo.class);
        set.add(DeviceSiteInfo.class);
        modelClasses = Collections.unmodifiableSet(set);
    }

    /**
     * Builds a fresh map on every call, keyed by model class, with each value taken from that
     * proxy's static getExpectedObjectSchemaInfo. Its keys match the modelClasses set one to one,
     * so a class added to one must be added to the other.
     */
    @Override
    public final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized like the static set: capacity 8, threshold 6, and one resize to 16 at the seventh
        // put.
        HashMap hashMap = new HashMap(8);
        hashMap.put(GrayConfig.class, com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy.getExpectedObjectSchemaInfo());
        hashMap.put(PlayToken.class, com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy.getExpectedObjectSchemaInfo());
        hashMap.put(SiteInfo.class, com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy.getExpectedObjectSchemaInfo());
        hashMap.put(CasDeviceInfo.class, com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy.getExpectedObjectSchemaInfo());
        hashMap.put(NoiseCancellingInfo.class, com_hikvision_hikconnect_sdk_pre_model_device_NoiseCancellingInfoRealmProxy.getExpectedObjectSchemaInfo());
        hashMap.put(TicketInfo.class, com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy.getExpectedObjectSchemaInfo());
        hashMap.put(LocalDeviceMapInfo.class, com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.getExpectedObjectSchemaInfo());
        hashMap.put(DeviceSiteInfo.class, com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy.getExpectedObjectSchemaInfo());
        return hashMap;
    }

    /**
     * cls must be the model class itself, not a proxy subclass: matching is by equals, so passing
     * a proxy class falls through to throw d(cls). osSchemaInfo is passed to the matching proxy
     * unchanged.
     */
    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> cls, OsSchemaInfo osSchemaInfo) {
        c(cls);
        if (cls.equals(GrayConfig.class)) {
            return com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy.createColumnInfo(osSchemaInfo);
        }
        if (cls.equals(PlayToken.class)) {
            return com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy.createColumnInfo(osSchemaInfo);
        }
        if (cls.equals(SiteInfo.class)) {
            return com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy.createColumnInfo(osSchemaInfo);
        }
        if (cls.equals(CasDeviceInfo.class)) {
            return com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy.createColumnInfo(osSchemaInfo);
        }
        if (cls.equals(NoiseCancellingInfo.class)) {
            return com_hikvision_hikconnect_sdk_pre_model_device_NoiseCancellingInfoRealmProxy.createColumnInfo(osSchemaInfo);
        }
        if (cls.equals(TicketInfo.class)) {
            return com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy.createColumnInfo(osSchemaInfo);
        }
        if (cls.equals(LocalDeviceMapInfo.class)) {
            return com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.createColumnInfo(osSchemaInfo);
        }
        if (cls.equals(DeviceSiteInfo.class)) {
            return com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy.createColumnInfo(osSchemaInfo);
        }
        // Reached only when cls equals none of the eight model classes; d(cls) supplies the
        // exception object that is thrown here.
        throw d(cls);
    }

    /**
     * Returns a name string for a model class. Each literal equals the class's simple name, for
     * example GrayConfig.class gives "GrayConfig". The strings are fixed text, so renaming a model
     * class does not change them.
     */
    @Override
    public final String a(Class<? extends RealmModel> cls) {
        c(cls);
        if (cls.equals(GrayConfig.class)) {
            return "GrayConfig";
        }
        if (cls.equals(PlayToken.class)) {
            return "PlayToken";
        }
        if (cls.equals(SiteInfo.class)) {
            return "SiteInfo";
        }
        if (cls.equals(CasDeviceInfo.class)) {
            return "CasDeviceInfo";
        }
        if (cls.equals(NoiseCancellingInfo.class)) {
            return "NoiseCancellingInfo";
        }
        if (cls.equals(TicketInfo.class)) {
            return "TicketInfo";
        }
        if (cls.equals(LocalDeviceMapInfo.class)) {
            return "LocalDeviceMapInfo";
        }
        if (cls.equals(DeviceSiteInfo.class)) {
            return "DeviceSiteInfo";
        }
        throw d(cls);
    }

    /**
     * obj is cast to BaseRealm, and it goes with row, columnInfo, z and list to the object context
     * before the proxy is built with its no-argument constructor. cls.cast succeeds because each
     * proxy built is an instance of the model class it was matched against.
     */
    @Override
    public final <E extends RealmModel> E newInstance(Class<E> cls, Object obj, Row row, ColumnInfo columnInfo, boolean z, List<String> list) {
        // Fetched before the try, so the finally block always calls a() on the same context object
        // that received the arguments.
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        try {
            // Runs before c(cls) and before any class check, so the context has already received
            // the arguments when an unknown class reaches throw d(cls). The finally block still
            // runs in that case.
            realmObjectContext.a((BaseRealm) obj, row, columnInfo, z, list);
            c(cls);
            if (cls.equals(GrayConfig.class)) {
                return (E) cls.cast(new com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy());
            }
            if (cls.equals(PlayToken.class)) {
                return (E) cls.cast(new com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy());
            }
            if (cls.equals(SiteInfo.class)) {
                return (E) cls.cast(new com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy());
            }
            if (cls.equals(CasDeviceInfo.class)) {
                return (E) cls.cast(new com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy());
            }
            if (cls.equals(NoiseCancellingInfo.class)) {
                return (E) cls.cast(new com_hikvision_hikconnect_sdk_pre_model_device_NoiseCancellingInfoRealmProxy());
            }
            if (cls.equals(TicketInfo.class)) {
                return (E) cls.cast(new com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy());
            }
            if (cls.equals(LocalDeviceMapInfo.class)) {
                return (E) cls.cast(new com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy());
            }
            if (cls.equals(DeviceSiteInfo.class)) {
                return (E) cls.cast(new com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy());
            }
            throw d(cls);
        } finally {
            // Runs on every exit from the try, whether by return or by exception, so the call at
            // the start of the try is always paired with this one.
            realmObjectContext.a();
        }
    }

    /**
     * Returns the shared unmodifiable set itself; any attempt to add to it or remove from it
     * throws UnsupportedOperationException.
     */
    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }

    /**
     * After e's class is resolved, the matching proxy's copyOrUpdate receives the realm, the value
     * of realm.g.c for that model class cast to the proxy's column-info type, and e cast to its
     * model type. It also receives z, map and set unchanged, and its result is cast back with
     * cls.cast.
     */
    @Override
    public final <E extends RealmModel> E copyOrUpdate(Realm realm, E e, boolean z, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        Class cls;
        // Managed objects are proxy subclasses of the model class
        if (e instanceof RealmObjectProxy) {
            // Example: a managed GrayConfig arrives as a GrayConfig proxy whose superclass is
            // GrayConfig.class, so it takes the same first branch as a plain new GrayConfig().
            cls = e.getClass().getSuperclass();
        } else {
            cls = e.getClass();
        }
        // Each branch casts realm.g.c(...) to a different type. PlayToken's target is its proxy's
        // nested ColumnInfo, not a PlayTokenColumnInfo, so these casts must be kept per class when
        // editing a branch.
        if (cls.equals(GrayConfig.class)) {
            return (E) cls.cast(com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy.GrayConfigColumnInfo) realm.g.c(GrayConfig.class), (GrayConfig) e, z, map, set));
        }
        if (cls.equals(PlayToken.class)) {
            return (E) cls.cast(com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy.ColumnInfo) realm.g.c(PlayToken.class), (PlayToken) e, z, map, set));
        }
        if (cls.equals(SiteInfo.class)) {
            return (E) cls.cast(com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy.SiteInfoColumnInfo) realm.g.c(SiteInfo.class), (SiteInfo) e, z, map, set));
        }
        if (cls.equals(CasDeviceInfo.class)) {
            return (E) cls.cast(com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy.CasDeviceInfoColumnInfo) realm.g.c(CasDeviceInfo.class), (CasDeviceInfo) e, z, map, set));
        }
        if (cls.equals(NoiseCancellingInfo.class)) {
            return (E) cls.cast(com_hikvision_hikconnect_sdk_pre_model_device_NoiseCancellingInfoRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_sdk_pre_model_device_NoiseCancellingInfoRealmProxy.NoiseCancellingInfoColumnInfo) realm.g.c(NoiseCancellingInfo.class), (NoiseCancellingInfo) e, z, map, set));
        }
        if (cls.equals(TicketInfo.class)) {
            return (E) cls.cast(com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy.TicketInfoColumnInfo) realm.g.c(TicketInfo.class), (TicketInfo) e, z, map, set));
        }
        if (cls.equals(LocalDeviceMapInfo.class)) {
            return (E) cls.cast(com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.LocalDeviceMapInfoColumnInfo) realm.g.c(LocalDeviceMapInfo.class), (LocalDeviceMapInfo) e, z, map, set));
        }
        if (cls.equals(DeviceSiteInfo.class)) {
            return (E) cls.cast(com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy.DeviceSiteInfoColumnInfo) realm.g.c(DeviceSiteInfo.class), (DeviceSiteInfo) e, z, map, set));
        }
        // Reached when the resolved class, which is the superclass for a proxy, matches none of
        // the eight.
        throw d(cls);
    }

    /**
     * Writes a single object through the matching proxy's insertOrUpdate. Unlike copyOrUpdate, it
     * returns nothing and passes no import flags; the caller's map goes through unchanged.
     */
    @Override
    public final void a(Realm realm, RealmModel realmModel, Map<RealmModel, Long> map) {
        Class cls;
        // Uses the same resolution as copyOrUpdate: a proxy instance is mapped to its superclass,
        // so managed and unmanaged objects of one model take the same branch.
        if (realmModel instanceof RealmObjectProxy) {
            cls = realmModel.getClass().getSuperclass();
        } else {
            cls = realmModel.getClass();
        }
        if (cls.equals(GrayConfig.class)) {
            com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy.insertOrUpdate(realm, (GrayConfig) realmModel, map);
        } else if (cls.equals(PlayToken.class)) {
            com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy.insertOrUpdate(realm, (PlayToken) realmModel, map);
        } else if (cls.equals(SiteInfo.class)) {
            com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy.insertOrUpdate(realm, (SiteInfo) realmModel, map);
        } else if (cls.equals(CasDeviceInfo.class)) {
            com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy.insertOrUpdate(realm, (CasDeviceInfo) realmModel, map);
        } else if (cls.equals(NoiseCancellingInfo.class)) {
            com_hikvision_hikconnect_sdk_pre_model_device_NoiseCancellingInfoRealmProxy.insertOrUpdate(realm, (NoiseCancellingInfo) realmModel, map);
        } else if (cls.equals(TicketInfo.class)) {
            com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy.insertOrUpdate(realm, (TicketInfo) realmModel, map);
        } else if (cls.equals(LocalDeviceMapInfo.class)) {
            com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.insertOrUpdate(realm, (LocalDeviceMapInfo) realmModel, map);
        } else if (cls.equals(DeviceSiteInfo.class)) {
            com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy.insertOrUpdate(realm, (DeviceSiteInfo) realmModel, map);
        } else {
            // An unknown class ends here before anything has been delegated to a proxy.
            throw d(cls);
        }
    }

    /**
     * Writes a whole collection. The first element goes to the single-object insertOrUpdate, and
     * the rest go to the proxy's iterator overload as the same live iterator. Both calls share one
     * hashMap.
     */
    @Override
    public final void a(Realm realm, Collection<? extends RealmModel> collection) {
        Class cls;
        Iterator it = collection.iterator();
        // Allocated before the empty check and sized to the collection; for example, 100 elements
        // give a requested capacity of 100, which HashMap rounds up to a table of 128.
        Map hashMap = new HashMap(collection.size());
        // For an empty collection nothing else happens: no proxy is called and no exception is
        // thrown, even though hashMap was already allocated.
        if (it.hasNext()) {
            // The first element decides which proxy handles the whole collection
            RealmModel realmModel = (RealmModel) it.next();
            if (realmModel instanceof RealmObjectProxy) {
                cls = realmModel.getClass().getSuperclass();
            } else {
                cls = realmModel.getClass();
            }
            // The first element goes through the single-object overload, and cls is kept for the
            // second dispatch below.
            if (cls.equals(GrayConfig.class)) {
                com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy.insertOrUpdate(realm, (GrayConfig) realmModel, hashMap);
            } else if (cls.equals(PlayToken.class)) {
                com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy.insertOrUpdate(realm, (PlayToken) realmModel, hashMap);
            } else if (cls.equals(SiteInfo.class)) {
                com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy.insertOrUpdate(realm, (SiteInfo) realmModel, hashMap);
            } else if (cls.equals(CasDeviceInfo.class)) {
                com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy.insertOrUpdate(realm, (CasDeviceInfo) realmModel, hashMap);
            } else if (cls.equals(NoiseCancellingInfo.class)) {
                com_hikvision_hikconnect_sdk_pre_model_device_NoiseCancellingInfoRealmProxy.insertOrUpdate(realm, (NoiseCancellingInfo) realmModel, hashMap);
            } else if (cls.equals(TicketInfo.class)) {
                com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy.insertOrUpdate(realm, (TicketInfo) realmModel, hashMap);
            } else if (cls.equals(LocalDeviceMapInfo.class)) {
                com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.insertOrUpdate(realm, (LocalDeviceMapInfo) realmModel, hashMap);
            } else if (cls.equals(DeviceSiteInfo.class)) {
                com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy.insertOrUpdate(realm, (DeviceSiteInfo) realmModel, hashMap);
            } else {
                throw d(cls);
            }
            // Checked after the first write, so a one-element collection stops here and the
            // iterator overload is never called. With three elements, the first is written above
            // and the iterator, now at the second, carries the other two.
            if (it.hasNext()) {
                // The class is not derived again from later elements. The proxy chosen by the
                // first element receives every remaining element, so the collection must hold a
                // single model class.
                if (cls.equals(GrayConfig.class)) {
                    com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy.insertOrUpdate(realm, it, hashMap);
                } else if (cls.equals(PlayToken.class)) {
                    com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy.insertOrUpdate(realm, it, hashMap);
                } else if (cls.equals(SiteInfo.class)) {
                    com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy.insertOrUpdate(realm, it, hashMap);
                } else if (cls.equals(CasDeviceInfo.class)) {
                    com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy.insertOrUpdate(realm, it, hashMap);
                } else if (cls.equals(NoiseCancellingInfo.class)) {
                    com_hikvision_hikconnect_sdk_pre_model_device_NoiseCancellingInfoRealmProxy.insertOrUpdate(realm, it, hashMap);
                } else if (cls.equals(TicketInfo.class)) {
                    com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy.insertOrUpdate(realm, it, hashMap);
                } else if (cls.equals(LocalDeviceMapInfo.class)) {
                    com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.insertOrUpdate(realm, it, hashMap);
                } else if (cls.equals(DeviceSiteInfo.class)) {
                    com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy.insertOrUpdate(realm, it, hashMap);
                } else {
                    // An unmatched cls has already thrown at the first dispatch above, so this
                    // branch is not reached.
                    throw d(cls);
                }
            }
        }
    }

    /**
     * Takes getSuperclass without the instanceof check used by the other methods, so e must be a
     * proxy instance. An unmanaged model object would be matched by its parent class instead of
     * its own class.
     */
    @Override
    public final <E extends RealmModel> E createDetachedCopy(E e, int i, Map<RealmModel, RealmObjectProxy.a<RealmModel>> map) {
        Class superclass = e.getClass().getSuperclass();
        if (superclass.equals(GrayConfig.class)) {
            // Each proxy's createDetachedCopy gets the fixed 0 followed by the caller's i, and the
            // caller's map is passed through unchanged.
            return (E) superclass.cast(com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy.createDetachedCopy((GrayConfig) e, 0, i, map));
        }
        if (superclass.equals(PlayToken.class)) {
            return (E) superclass.cast(com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy.createDetachedCopy((PlayToken) e, 0, i, map));
        }
        if (superclass.equals(SiteInfo.class)) {
            return (E) superclass.cast(com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy.createDetachedCopy((SiteInfo) e, 0, i, map));
        }
        if (superclass.equals(CasDeviceInfo.class)) {
            return (E) superclass.cast(com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy.createDetachedCopy((CasDeviceInfo) e, 0, i, map));
        }
        if (superclass.equals(NoiseCancellingInfo.class)) {
            return (E) superclass.cast(com_hikvision_hikconnect_sdk_pre_model_device_NoiseCancellingInfoRealmProxy.createDetachedCopy((NoiseCancellingInfo) e, 0, i, map));
        }
        if (superclass.equals(TicketInfo.class)) {
            return (E) superclass.cast(com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy.createDetachedCopy((TicketInfo) e, 0, i, map));
        }
        if (superclass.equals(LocalDeviceMapInfo.class)) {
            return (E) superclass.cast(com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.createDetachedCopy((LocalDeviceMapInfo) e, 0, i, map));
        }
        if (superclass.equals(DeviceSiteInfo.class)) {
            return (E) superclass.cast(com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy.createDetachedCopy((DeviceSiteInfo) e, 0, i, map));
        }
        // The superclass is what d receives here, so for an unexpected object d sees the parent
        // class and not e's own class.
        throw d(superclass);
    }

    /**
     * Returns true unconditionally; no method in this class reads the value.
     */
    @Override
    public final boolean transformerApplied() {
        return true;
    }
}
