/*
 * Routes every persistence operation for a fixed set of 21 model classes to the matching per-class
 * RealmProxy type, acting as the Realm mediator for this module. Each override takes a model Class
 * or a model object and resolves its model class. It then walks an equality chain over the same 21
 * classes and delegates to that proxy's static method or constructor. A class that matches no
 * branch ends in the exception from getMissingProxyClassException. The only state kept here is the
 * unmodifiable MODEL_CLASSES set, built once in the static initializer, plus the object context
 * that newInstance sets and clears around each proxy construction.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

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
 * Package-private, so only code in io.realm can name it directly. Every override below repeats the
 * same 21-way class test. Adding or removing a model therefore means editing MODEL_CLASSES, the
 * schema map and every dispatch chain together; any method left without a branch for a class
 * throws for that class.
 */
@io.realm.annotations.RealmModule
class DeviceEncryptModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Registry of every model class this mediator handles. getModelClasses returns it as is, and
     * nothing else in the class writes to it after the static initializer.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // An initial capacity of 21 is rounded up to a table of 32 buckets with a resize threshold
        // of 24 at the default 0.75 load factor, so all 21 adds below fit without rehashing.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(21);
        modelClasses.add(com.ys.devicemgr.model.filter.AlarmNodisturbInfo.class);
        modelClasses.add(com.ys.devicemgr.model.filter.CloudInfo.class);
        modelClasses.add(com.ys.devicemgr.model.filter.DeviceStatusExtInfo.class);
        modelClasses.add(com.ys.devicemgr.model.camera.VtmInfo.class);
        modelClasses.add(com.ys.devicemgr.model.filter.timeplan.TimePlan.class);
        modelClasses.add(com.ys.devicemgr.model.camera.ShareInfo.class);
        modelClasses.add(com.ys.devicemgr.model.DeviceInfo.class);
        modelClasses.add(com.ys.devicemgr.model.filter.DeviceConnectionInfo.class);
        modelClasses.add(com.ys.devicemgr.model.filter.DeviceWifiInfo.class);
        modelClasses.add(com.ys.devicemgr.model.camera.VideoQualityInfo.class);
        modelClasses.add(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class);
        modelClasses.add(com.ys.devicemgr.model.filter.DeviceStatusInfo.class);
        modelClasses.add(com.ys.devicemgr.model.filter.P2pInfoGroup.class);
        modelClasses.add(com.ys.devicemgr.model.filter.DeviceHiddnsInfo.class);
        modelClasses.add(com.ys.devicemgr.model.filter.P2pInfo.class);
        modelClasses.add(com.ys.devicemgr.model.filter.timeplan.WeekPlan.class);
        modelClasses.add(com.ys.devicemgr.model.camera.CameraInfo.class);
        modelClasses.add(com.ys.devicemgr.model.filter.KmsInfo.class);
        modelClasses.add(com.ys.devicemgr.model.filter.DeviceStatusOptionals.class);
        modelClasses.add(com.ys.devicemgr.model.camera.ChannelInfo.class);
        modelClasses.add(com.ys.devicemgr.model.filter.SwitchStatusInfo.class);
        // Callers of getModelClasses get UnsupportedOperationException on add, remove or clear.
        // The backing HashSet is referenced only by this local variable, so the contents cannot
        // change after class initialization. Iteration order follows hashing, not the order of the
        // adds above.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, pairing each model class with the schema its proxy expects.
     * A caller may therefore change the returned map without affecting later calls or
     * MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized the same way as MODEL_CLASSES: the 21 entries stay under the resize threshold of
        // 24, so the map never grows while being filled.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(21);
        // Each value comes from the proxy's static getExpectedObjectSchemaInfo, which is called
        // again every time this method runs, not cached by the mediator.
        infoMap.put(com.ys.devicemgr.model.filter.AlarmNodisturbInfo.class, com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.filter.CloudInfo.class, com_ys_devicemgr_model_filter_CloudInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.filter.DeviceStatusExtInfo.class, com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.camera.VtmInfo.class, com_ys_devicemgr_model_camera_VtmInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.filter.timeplan.TimePlan.class, com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.camera.ShareInfo.class, com_ys_devicemgr_model_camera_ShareInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.DeviceInfo.class, com_ys_devicemgr_model_DeviceInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.filter.DeviceConnectionInfo.class, com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.filter.DeviceWifiInfo.class, com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.camera.VideoQualityInfo.class, com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class, com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.filter.DeviceStatusInfo.class, com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.filter.P2pInfoGroup.class, com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.filter.DeviceHiddnsInfo.class, com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.filter.P2pInfo.class, com_ys_devicemgr_model_filter_P2pInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.filter.timeplan.WeekPlan.class, com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.camera.CameraInfo.class, com_ys_devicemgr_model_camera_CameraInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.filter.KmsInfo.class, com_ys_devicemgr_model_filter_KmsInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.filter.DeviceStatusOptionals.class, com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.camera.ChannelInfo.class, com_ys_devicemgr_model_camera_ChannelInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ys.devicemgr.model.filter.SwitchStatusInfo.class, com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy.getExpectedObjectSchemaInfo());
        // The keys are the same 21 classes that MODEL_CLASSES holds, one entry per class, with no
        // duplicates since each put uses a different Class object.
        return infoMap;
    }

    /**
     * Returns the column info a proxy uses for its table, built by that proxy's static
     * createColumnInfo from the supplied OsSchemaInfo. This method only selects the proxy;
     * schemaInfo is handed over without being read here.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs the base mediator's check on clazz before any dispatch, so whatever that check
        // rejects never reaches a proxy factory.
        checkClass(clazz);

        // Class.equals is identity, so only the exact model class matches. A subclass of a model,
        // including a proxy class, does not match here and falls through to the exception at the
        // end.
        if (clazz.equals(com.ys.devicemgr.model.filter.AlarmNodisturbInfo.class)) {
            return com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.CloudInfo.class)) {
            return com_ys_devicemgr_model_filter_CloudInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusExtInfo.class)) {
            return com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.camera.VtmInfo.class)) {
            return com_ys_devicemgr_model_camera_VtmInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.TimePlan.class)) {
            return com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.camera.ShareInfo.class)) {
            return com_ys_devicemgr_model_camera_ShareInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.DeviceInfo.class)) {
            return com_ys_devicemgr_model_DeviceInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceConnectionInfo.class)) {
            return com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceWifiInfo.class)) {
            return com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.camera.VideoQualityInfo.class)) {
            return com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class)) {
            return com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusInfo.class)) {
            return com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.P2pInfoGroup.class)) {
            return com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceHiddnsInfo.class)) {
            return com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.P2pInfo.class)) {
            return com_ys_devicemgr_model_filter_P2pInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.WeekPlan.class)) {
            return com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.camera.CameraInfo.class)) {
            return com_ys_devicemgr_model_camera_CameraInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.KmsInfo.class)) {
            return com_ys_devicemgr_model_filter_KmsInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusOptionals.class)) {
            return com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.camera.ChannelInfo.class)) {
            return com_ys_devicemgr_model_camera_ChannelInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.SwitchStatusInfo.class)) {
            // Last branch of the chain: SwitchStatusInfo is found only after 21 equality tests,
            // while AlarmNodisturbInfo at the top needs one. Reordering branches changes the
            // number of comparisons, not the result, because no two branches test the same class.
            return com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        else {
            // Reached for any class that is none of the 21 tested above; no column info is created
            // for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a string literal equal to each model's Class.getSimpleName() instead of calling it.
     * Package prefixes are dropped, and the 21 names stay distinct although they come from four
     * packages: model, model.camera, model.filter and model.filter.timeplan.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Plain if statements rather than the else-if used elsewhere; since every branch returns,
        // control never reaches a later test after a match, so the effect is the same.
        if (clazz.equals(com.ys.devicemgr.model.filter.AlarmNodisturbInfo.class)) {
            return "AlarmNodisturbInfo";
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.CloudInfo.class)) {
            return "CloudInfo";
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusExtInfo.class)) {
            return "DeviceStatusExtInfo";
        }
        if (clazz.equals(com.ys.devicemgr.model.camera.VtmInfo.class)) {
            return "VtmInfo";
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.TimePlan.class)) {
            return "TimePlan";
        }
        if (clazz.equals(com.ys.devicemgr.model.camera.ShareInfo.class)) {
            return "ShareInfo";
        }
        if (clazz.equals(com.ys.devicemgr.model.DeviceInfo.class)) {
            return "DeviceInfo";
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.DeviceConnectionInfo.class)) {
            return "DeviceConnectionInfo";
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.DeviceWifiInfo.class)) {
            return "DeviceWifiInfo";
        }
        if (clazz.equals(com.ys.devicemgr.model.camera.VideoQualityInfo.class)) {
            return "VideoQualityInfo";
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class)) {
            return "TimePlanInfo";
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusInfo.class)) {
            return "DeviceStatusInfo";
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.P2pInfoGroup.class)) {
            return "P2pInfoGroup";
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.DeviceHiddnsInfo.class)) {
            return "DeviceHiddnsInfo";
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.P2pInfo.class)) {
            return "P2pInfo";
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.WeekPlan.class)) {
            return "WeekPlan";
        }
        if (clazz.equals(com.ys.devicemgr.model.camera.CameraInfo.class)) {
            return "CameraInfo";
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.KmsInfo.class)) {
            return "KmsInfo";
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusOptionals.class)) {
            return "DeviceStatusOptionals";
        }
        if (clazz.equals(com.ys.devicemgr.model.camera.ChannelInfo.class)) {
            return "ChannelInfo";
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.SwitchStatusInfo.class)) {
            return "SwitchStatusInfo";
        }
        // Matching is by Class object, not by name, so renaming a model class leaves this method
        // returning the old literal until the string is edited too.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates a proxy object for clazz bound to the given realm, row and column info. The proxy
     * constructors take no arguments, so the object context set below is the only place this
     * method hands those values over. The cast suppression covers the clazz.cast calls in each
     * branch.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Taken outside the try so that the finally block has the context to clear even when the
        // set call or the class check throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here; anything else raises
            // ClassCastException, and the finally block still runs. acceptDefaultValue and
            // excludeFields are stored in the context with the rest, not interpreted by this
            // method.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Done after the context is set and inside the try, so a rejected class still leaves
            // the context cleared on the way out.
            checkClass(clazz);

            // clazz.cast narrows the new proxy to E and throws ClassCastException if the proxy is
            // not a subtype of clazz; the proxy is constructed only after the context above is in
            // place.
            if (clazz.equals(com.ys.devicemgr.model.filter.AlarmNodisturbInfo.class)) {
                return clazz.cast(new com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.filter.CloudInfo.class)) {
                return clazz.cast(new com_ys_devicemgr_model_filter_CloudInfoRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusExtInfo.class)) {
                return clazz.cast(new com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.camera.VtmInfo.class)) {
                return clazz.cast(new com_ys_devicemgr_model_camera_VtmInfoRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.TimePlan.class)) {
                return clazz.cast(new com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.camera.ShareInfo.class)) {
                return clazz.cast(new com_ys_devicemgr_model_camera_ShareInfoRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.DeviceInfo.class)) {
                return clazz.cast(new com_ys_devicemgr_model_DeviceInfoRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.filter.DeviceConnectionInfo.class)) {
                return clazz.cast(new com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.filter.DeviceWifiInfo.class)) {
                return clazz.cast(new com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.camera.VideoQualityInfo.class)) {
                return clazz.cast(new com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class)) {
                return clazz.cast(new com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusInfo.class)) {
                return clazz.cast(new com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.filter.P2pInfoGroup.class)) {
                return clazz.cast(new com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.filter.DeviceHiddnsInfo.class)) {
                return clazz.cast(new com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.filter.P2pInfo.class)) {
                return clazz.cast(new com_ys_devicemgr_model_filter_P2pInfoRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.WeekPlan.class)) {
                return clazz.cast(new com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.camera.CameraInfo.class)) {
                return clazz.cast(new com_ys_devicemgr_model_camera_CameraInfoRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.filter.KmsInfo.class)) {
                return clazz.cast(new com_ys_devicemgr_model_filter_KmsInfoRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusOptionals.class)) {
                return clazz.cast(new com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.camera.ChannelInfo.class)) {
                return clazz.cast(new com_ys_devicemgr_model_camera_ChannelInfoRealmProxy());
            }
            if (clazz.equals(com.ys.devicemgr.model.filter.SwitchStatusInfo.class)) {
                // Final branch; like the others it builds the proxy while the context still holds
                // this call's realm, row and column info.
                return clazz.cast(new com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy());
            }
            // Reached when clazz matches none of the 21 branches; the context is cleared by the
            // finally block before the exception leaves.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clears on every exit, normal or exceptional, so a later reader of the same context
            // cannot see this call's realm, row, column info or exclude list.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set instance on every call, not a copy, so callers comparing
     * results by identity see one object.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or updates the existing row when update is true, through the matching
     * proxy's static copyOrUpdate. cache and flags go to the proxy unchanged, and this method
     * keeps no state between calls.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy)
            ? (Class<E>) obj.getClass().getSuperclass()
            : (Class<E>) obj.getClass();

        // The class is resolved before this chain: a managed object is a RealmObjectProxy whose
        // superclass is the model, so a managed DeviceInfo resolves to DeviceInfo, while an
        // unmanaged DeviceInfo matches through its own class.
        if (clazz.equals(com.ys.devicemgr.model.filter.AlarmNodisturbInfo.class)) {
            // Each branch asks realm.schema for the column info registered under the model class
            // and casts it to that proxy's nested column info type; a schema entry of another type
            // would fail here with ClassCastException.
            return clazz.cast(com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy.AlarmNodisturbInfoColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.filter.AlarmNodisturbInfo.class), (com.ys.devicemgr.model.filter.AlarmNodisturbInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.CloudInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_CloudInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_CloudInfoRealmProxy.CloudInfoColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.filter.CloudInfo.class), (com.ys.devicemgr.model.filter.CloudInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusExtInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy.DeviceStatusExtInfoColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.filter.DeviceStatusExtInfo.class), (com.ys.devicemgr.model.filter.DeviceStatusExtInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.camera.VtmInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_camera_VtmInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_camera_VtmInfoRealmProxy.VtmInfoColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.camera.VtmInfo.class), (com.ys.devicemgr.model.camera.VtmInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.TimePlan.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy.TimePlanColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.filter.timeplan.TimePlan.class), (com.ys.devicemgr.model.filter.timeplan.TimePlan) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.camera.ShareInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_camera_ShareInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_camera_ShareInfoRealmProxy.ShareInfoColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.camera.ShareInfo.class), (com.ys.devicemgr.model.camera.ShareInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.DeviceInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.DeviceInfo.class), (com.ys.devicemgr.model.DeviceInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceConnectionInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy.ColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.filter.DeviceConnectionInfo.class), (com.ys.devicemgr.model.filter.DeviceConnectionInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceWifiInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy.DeviceWifiInfoColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.filter.DeviceWifiInfo.class), (com.ys.devicemgr.model.filter.DeviceWifiInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.camera.VideoQualityInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.camera.VideoQualityInfo.class), (com.ys.devicemgr.model.camera.VideoQualityInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy.TimePlanInfoColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class), (com.ys.devicemgr.model.filter.timeplan.TimePlanInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy.DeviceStatusInfoColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.filter.DeviceStatusInfo.class), (com.ys.devicemgr.model.filter.DeviceStatusInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.P2pInfoGroup.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy.P2pInfoGroupColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.filter.P2pInfoGroup.class), (com.ys.devicemgr.model.filter.P2pInfoGroup) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceHiddnsInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.DeviceHiddnsInfoColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.filter.DeviceHiddnsInfo.class), (com.ys.devicemgr.model.filter.DeviceHiddnsInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.P2pInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_P2pInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_P2pInfoRealmProxy.P2pInfoColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.filter.P2pInfo.class), (com.ys.devicemgr.model.filter.P2pInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.WeekPlan.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.WeekPlanColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.filter.timeplan.WeekPlan.class), (com.ys.devicemgr.model.filter.timeplan.WeekPlan) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.camera.CameraInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_camera_CameraInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_camera_CameraInfoRealmProxy.CameraInfoColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.camera.CameraInfo.class), (com.ys.devicemgr.model.camera.CameraInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.KmsInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_KmsInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_KmsInfoRealmProxy.KmsInfoColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.filter.KmsInfo.class), (com.ys.devicemgr.model.filter.KmsInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusOptionals.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.DeviceStatusOptionalsColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.filter.DeviceStatusOptionals.class), (com.ys.devicemgr.model.filter.DeviceStatusOptionals) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.camera.ChannelInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_camera_ChannelInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_camera_ChannelInfoRealmProxy.ChannelInfoColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.camera.ChannelInfo.class), (com.ys.devicemgr.model.camera.ChannelInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.ys.devicemgr.model.filter.SwitchStatusInfo.class)) {
            // The proxy's result is narrowed back to E with clazz.cast, which throws if the
            // returned object is not a subtype of the resolved model class.
            return clazz.cast(com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy.SwitchStatusInfoColumnInfo) realm.schema.getColumnInfo(com.ys.devicemgr.model.filter.SwitchStatusInfo.class), (com.ys.devicemgr.model.filter.SwitchStatusInfo) obj, update, cache, flags));
        }
        else {
            // Also reached for an object whose class extends a model without being a
            // RealmObjectProxy, since only the exact class or a proxy's direct superclass is
            // tested.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes a single object through the proxy's static insertOrUpdate, with cache recording a
     * long for each object written. Unlike copyOrUpdate nothing is returned, so no managed object
     * is handed back to the caller.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy)
            ? (Class<RealmModel>) obj.getClass().getSuperclass()
            : (Class<RealmModel>) obj.getClass();

        // Class resolution matches copyOrUpdate: a proxy instance is routed by its superclass and
        // any other object by its own class.
        if (clazz.equals(com.ys.devicemgr.model.filter.AlarmNodisturbInfo.class)) {
            com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.AlarmNodisturbInfo) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.filter.CloudInfo.class)) {
            com_ys_devicemgr_model_filter_CloudInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.CloudInfo) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusExtInfo.class)) {
            com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.DeviceStatusExtInfo) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.camera.VtmInfo.class)) {
            com_ys_devicemgr_model_camera_VtmInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.camera.VtmInfo) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.TimePlan.class)) {
            com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.timeplan.TimePlan) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.camera.ShareInfo.class)) {
            com_ys_devicemgr_model_camera_ShareInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.camera.ShareInfo) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.DeviceInfo.class)) {
            com_ys_devicemgr_model_DeviceInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.DeviceInfo) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceConnectionInfo.class)) {
            com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.DeviceConnectionInfo) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceWifiInfo.class)) {
            com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.DeviceWifiInfo) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.camera.VideoQualityInfo.class)) {
            com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.camera.VideoQualityInfo) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class)) {
            com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.timeplan.TimePlanInfo) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusInfo.class)) {
            com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.DeviceStatusInfo) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.filter.P2pInfoGroup.class)) {
            com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.P2pInfoGroup) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceHiddnsInfo.class)) {
            com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.DeviceHiddnsInfo) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.filter.P2pInfo.class)) {
            com_ys_devicemgr_model_filter_P2pInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.P2pInfo) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.WeekPlan.class)) {
            com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.timeplan.WeekPlan) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.camera.CameraInfo.class)) {
            com_ys_devicemgr_model_camera_CameraInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.camera.CameraInfo) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.filter.KmsInfo.class)) {
            com_ys_devicemgr_model_filter_KmsInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.KmsInfo) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusOptionals.class)) {
            com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.DeviceStatusOptionals) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.camera.ChannelInfo.class)) {
            com_ys_devicemgr_model_camera_ChannelInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.camera.ChannelInfo) obj, cache);
        } else if (clazz.equals(com.ys.devicemgr.model.filter.SwitchStatusInfo.class)) {
            // The proxy receives the same cache map the caller passed in, so entries it adds
            // remain visible to the caller after return.
            com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.SwitchStatusInfo) obj, cache);
        } else {
            // An object whose resolved class is none of the 21 models ends here before any write
            // to realm.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes a whole collection. Only the first element's class chooses the proxy for every
     * element, so the collection is expected to hold a single model class. The first element goes
     * through the single-object overload and the rest through the proxy's iterator overload.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator is shared by both steps: the first next() consumes element one, and the
        // bulk call further down continues from element two.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized to the collection so each written element can get an entry; for an empty
        // collection the map is created and then left unused.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything, so it causes no class check, no write and no
        // exception.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                ? (Class<RealmModel>) object.getClass().getSuperclass()
                : (Class<RealmModel>) object.getClass();

            // Writes the first element alone, filling cache before the bulk call below sees it; an
            // unknown class throws here before any bulk write starts.
            if (clazz.equals(com.ys.devicemgr.model.filter.AlarmNodisturbInfo.class)) {
                com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.AlarmNodisturbInfo) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.filter.CloudInfo.class)) {
                com_ys_devicemgr_model_filter_CloudInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.CloudInfo) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusExtInfo.class)) {
                com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.DeviceStatusExtInfo) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.camera.VtmInfo.class)) {
                com_ys_devicemgr_model_camera_VtmInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.camera.VtmInfo) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.TimePlan.class)) {
                com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.timeplan.TimePlan) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.camera.ShareInfo.class)) {
                com_ys_devicemgr_model_camera_ShareInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.camera.ShareInfo) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.DeviceInfo.class)) {
                com_ys_devicemgr_model_DeviceInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.DeviceInfo) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceConnectionInfo.class)) {
                com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.DeviceConnectionInfo) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceWifiInfo.class)) {
                com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.DeviceWifiInfo) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.camera.VideoQualityInfo.class)) {
                com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.camera.VideoQualityInfo) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class)) {
                com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.timeplan.TimePlanInfo) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusInfo.class)) {
                com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.DeviceStatusInfo) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.filter.P2pInfoGroup.class)) {
                com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.P2pInfoGroup) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceHiddnsInfo.class)) {
                com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.DeviceHiddnsInfo) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.filter.P2pInfo.class)) {
                com_ys_devicemgr_model_filter_P2pInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.P2pInfo) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.WeekPlan.class)) {
                com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.timeplan.WeekPlan) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.camera.CameraInfo.class)) {
                com_ys_devicemgr_model_camera_CameraInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.camera.CameraInfo) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.filter.KmsInfo.class)) {
                com_ys_devicemgr_model_filter_KmsInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.KmsInfo) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusOptionals.class)) {
                com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.DeviceStatusOptionals) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.camera.ChannelInfo.class)) {
                com_ys_devicemgr_model_camera_ChannelInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.camera.ChannelInfo) object, cache);
            } else if (clazz.equals(com.ys.devicemgr.model.filter.SwitchStatusInfo.class)) {
                // Same single-object call as in the other insertOrUpdate, sharing this method's
                // local cache rather than a caller's map.
                com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy.insertOrUpdate(realm, (com.ys.devicemgr.model.filter.SwitchStatusInfo) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Checked again because a one-element collection is complete after the first write.
            // With three CameraInfo objects, element one goes through the branch above and
            // elements two and three through the iterator call below.
            if (iterator.hasNext()) {
                // The iterator and the same cache are passed on, so the proxy resumes where the
                // first write stopped and can see what it recorded.
                if (clazz.equals(com.ys.devicemgr.model.filter.AlarmNodisturbInfo.class)) {
                    com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.filter.CloudInfo.class)) {
                    com_ys_devicemgr_model_filter_CloudInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusExtInfo.class)) {
                    com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.camera.VtmInfo.class)) {
                    com_ys_devicemgr_model_camera_VtmInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.TimePlan.class)) {
                    com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.camera.ShareInfo.class)) {
                    com_ys_devicemgr_model_camera_ShareInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.DeviceInfo.class)) {
                    com_ys_devicemgr_model_DeviceInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceConnectionInfo.class)) {
                    com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceWifiInfo.class)) {
                    com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.camera.VideoQualityInfo.class)) {
                    com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class)) {
                    com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusInfo.class)) {
                    com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.filter.P2pInfoGroup.class)) {
                    com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceHiddnsInfo.class)) {
                    com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.filter.P2pInfo.class)) {
                    com_ys_devicemgr_model_filter_P2pInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.WeekPlan.class)) {
                    com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.camera.CameraInfo.class)) {
                    com_ys_devicemgr_model_camera_CameraInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.filter.KmsInfo.class)) {
                    com_ys_devicemgr_model_filter_KmsInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusOptionals.class)) {
                    com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.camera.ChannelInfo.class)) {
                    com_ys_devicemgr_model_camera_ChannelInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ys.devicemgr.model.filter.SwitchStatusInfo.class)) {
                    // Final bulk branch; as with the others, every remaining element is handed to
                    // this proxy whatever its own class is.
                    com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject by delegating to the proxy's static
     * createDetachedCopy, with the current depth starting at 0 and maxDepth passed as the limit.
     * cache is passed through without being read here.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // No instanceof test, unlike copyOrUpdate: the class always comes from getSuperclass(), so
        // realmObject must be a proxy instance. An unmanaged model would resolve to the model's
        // parent class, which matches no branch unless that parent is itself one of the 21 models.
        if (clazz.equals(com.ys.devicemgr.model.filter.AlarmNodisturbInfo.class)) {
            // The 0 is the depth of the top-level object; the proxy receives maxDepth separately
            // as the limit it compares against.
            return clazz.cast(com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy.createDetachedCopy((com.ys.devicemgr.model.filter.AlarmNodisturbInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.CloudInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_CloudInfoRealmProxy.createDetachedCopy((com.ys.devicemgr.model.filter.CloudInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusExtInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy.createDetachedCopy((com.ys.devicemgr.model.filter.DeviceStatusExtInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.camera.VtmInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_camera_VtmInfoRealmProxy.createDetachedCopy((com.ys.devicemgr.model.camera.VtmInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.TimePlan.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy.createDetachedCopy((com.ys.devicemgr.model.filter.timeplan.TimePlan) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.camera.ShareInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_camera_ShareInfoRealmProxy.createDetachedCopy((com.ys.devicemgr.model.camera.ShareInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.DeviceInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_DeviceInfoRealmProxy.createDetachedCopy((com.ys.devicemgr.model.DeviceInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.DeviceConnectionInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy.createDetachedCopy((com.ys.devicemgr.model.filter.DeviceConnectionInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.DeviceWifiInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy.createDetachedCopy((com.ys.devicemgr.model.filter.DeviceWifiInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.camera.VideoQualityInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.createDetachedCopy((com.ys.devicemgr.model.camera.VideoQualityInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy.createDetachedCopy((com.ys.devicemgr.model.filter.timeplan.TimePlanInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy.createDetachedCopy((com.ys.devicemgr.model.filter.DeviceStatusInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.P2pInfoGroup.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy.createDetachedCopy((com.ys.devicemgr.model.filter.P2pInfoGroup) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.DeviceHiddnsInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.createDetachedCopy((com.ys.devicemgr.model.filter.DeviceHiddnsInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.P2pInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_P2pInfoRealmProxy.createDetachedCopy((com.ys.devicemgr.model.filter.P2pInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.timeplan.WeekPlan.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.createDetachedCopy((com.ys.devicemgr.model.filter.timeplan.WeekPlan) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.camera.CameraInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_camera_CameraInfoRealmProxy.createDetachedCopy((com.ys.devicemgr.model.camera.CameraInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.KmsInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_KmsInfoRealmProxy.createDetachedCopy((com.ys.devicemgr.model.filter.KmsInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.DeviceStatusOptionals.class)) {
            return clazz.cast(com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.createDetachedCopy((com.ys.devicemgr.model.filter.DeviceStatusOptionals) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.camera.ChannelInfo.class)) {
            return clazz.cast(com_ys_devicemgr_model_camera_ChannelInfoRealmProxy.createDetachedCopy((com.ys.devicemgr.model.camera.ChannelInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.ys.devicemgr.model.filter.SwitchStatusInfo.class)) {
            // The copy returned by the proxy is narrowed back to E with clazz.cast before it
            // reaches the caller.
            return clazz.cast(com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy.createDetachedCopy((com.ys.devicemgr.model.filter.SwitchStatusInfo) realmObject, 0, maxDepth, cache));
        }
        // Reached for any realmObject whose superclass is none of the 21 models, including plain
        // model objects that were never managed.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports true unconditionally; nothing in this class reads the flag or changes its answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
