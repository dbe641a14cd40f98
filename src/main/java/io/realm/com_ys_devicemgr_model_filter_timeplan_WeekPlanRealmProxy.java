/*
 * Connects the WeekPlan model to its Realm table: the proxy subclass sends reads and writes of the
 * string column weekDay and the TimePlan link list through a ProxyState, using the column indices
 * held in WeekPlanColumnInfo. Static helpers turn JSON objects, JSON streams, single unmanaged
 * objects or iterators of objects into rows, and hand each nested TimePlan to the TimePlan proxy's
 * matching helper. A shared cache map lets an object met twice map to one row or copy.
 * createDetachedCopy works in the other direction, building unmanaged WeekPlan graphs down to a
 * depth limit. A proxy takes its state from the context object read in realm$injectObjectContext,
 * and newProxyInstance fills that context before constructing one.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.devicemgr.model.filter.timeplan.TimePlan;
import com.ys.devicemgr.model.filter.timeplan.WeekPlan;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.realm.internal.ColumnInfo;
import unnamed.WeekPlanAccessor;
import io.realm.internal.Row;

/**
 * Each instance stands for one WeekPlan row, reached through proxyState; the accessor methods
 * below read or write that row rather than plain Java fields.
 */
public class com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy extends WeekPlan
    implements RealmObjectProxy, WeekPlanAccessor {

  /**
   * Column indices for the "WeekPlan" object schema, looked up by property name; super(2) matches
   * the two properties this schema declares.
   */
  static final class WeekPlanColumnInfo extends ColumnInfo {
    long weekDayIndex;
    long timePlanIndex;
    long maxColumnIndexValue;

    WeekPlanColumnInfo(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("WeekPlan");
      this.weekDayIndex = a("weekDay", "weekDay", objectSchemaInfo);
      this.timePlanIndex = a("timePlan", "timePlan", objectSchemaInfo);
      // copy passes this value to OsObjectBuilder as the column bound when it builds a new row.
      this.maxColumnIndexValue = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
    }

    @Override
    public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments must be WeekPlanColumnInfo instances; any other ColumnInfo subclass makes
      // these casts throw ClassCastException.
      final com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.WeekPlanColumnInfo src = (com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.WeekPlanColumnInfo) rawSrc;
      final com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.WeekPlanColumnInfo dst = (com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.WeekPlanColumnInfo) rawDst;
      dst.weekDayIndex = src.weekDayIndex;
      dst.timePlanIndex = src.timePlanIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once, when the class is loaded, and returned unchanged by getExpectedObjectSchemaInfo on
   * every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private WeekPlanColumnInfo columnInfo;
  private ProxyState<WeekPlan> proxyState;
  /**
   * Filled on the first realmGet$timePlan call and returned on later calls, so every caller on
   * this proxy shares one RealmList over the same OsList.
   */
  private RealmList<TimePlan> timePlanRealmList;

  com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy() {
    // The constructor body reads proxyState, so realm$injectObjectContext must already have set it
    // when this line runs, or the call hits null.
    proxyState.a();
  }

  @Override
  public void realm$injectObjectContext() {
    // The early return means injection runs at most once per instance, and a second call keeps the
    // state from the first.
    if (proxyState != null) {
      return;
    }
    // newProxyInstance fills this same context object before it constructs a proxy; its column
    // info and the realm, row and flag values are copied here into a fresh ProxyState.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
    columnInfo = (WeekPlanColumnInfo) context.c;
    proxyState = new ProxyState<WeekPlan>(this);
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @Override
  public String realmGet$weekDay() {
    // Each read and live write below calls e() on the owning realm before it touches the row.
    proxyState.e.e();
    // A null stored by realmSet$weekDay or by insertOrUpdate is returned here as null.
    return proxyState.c.getString(columnInfo.weekDayIndex);
  }

  @Override
  public void realmSet$weekDay(String value) {
    // While proxyState.b is true, the value is written through the row's Table with an explicit
    // row index instead of through the Row setters.
    if (proxyState.b) {
      // Still under construction: write directly to the row's table if default values are accepted.
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        // The two-argument Table.a form is used for null, and the three-argument form below stores
        // the string.
        row.getTable().a(columnInfo.weekDayIndex, row.getIndex());
        return;
      }
      row.getTable().a(columnInfo.weekDayIndex, row.getIndex(), value);
      return;
    }
    proxyState.e.e();
    if (value == null) {
      proxyState.c.setNull(columnInfo.weekDayIndex);
      return;
    }
    proxyState.c.setString(columnInfo.weekDayIndex, value);
  }

  @Override
  public RealmList<TimePlan> realmGet$timePlan() {
    proxyState.e.e();
    // Reusing the cached wrapper avoids building a new RealmList on each call; it stays valid
    // because the OsList column for this row does not change.
    if (timePlanRealmList != null) {
      return timePlanRealmList;
    } else {
      OsList osList = proxyState.c.getModelList(columnInfo.timePlanIndex);
      timePlanRealmList = new RealmList<TimePlan>(TimePlan.class, osList, proxyState.e);
      return timePlanRealmList;
    }
  }

  @Override
  public void realmSet$timePlan(RealmList<TimePlan> value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      // A property listed in proxyState.g is left untouched during construction, even when a value
      // is given.
      if (proxyState.g.contains("timePlan")) {
        return;
      }
      // When value.b() is false, the list is rebuilt so that null and managed items are kept as
      // they are and each unmanaged item is replaced by realm.a(item), the object that call
      // returns.
      if (value != null && !value.b()) {
        Realm realm = (Realm) proxyState.e;
        RealmList<TimePlan> original = value;
        value = new RealmList<TimePlan>();
        for (TimePlan item: original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            TimePlan realmItem = realm.a(item, new ImportFlag[]{});
            value.add(realmItem);
          }
        }
      }
    }

    // Both paths reach the write below: the construction branch falls through once its checks
    // pass, after rebuilding value if needed.
    proxyState.e.e();
    OsList modelList = proxyState.c.getModelList(columnInfo.timePlanIndex);
    int objects = (value == null) ? 0 : value.size();
    // Two strategies: with equal sizes the links are overwritten by position; otherwise the stored
    // list is emptied and refilled. Example: stored 3 links, value of 2 gives removeAll and then 2
    // appends; stored 3 and value of 3 gives set at positions 0 to 2. A null value leaves an empty
    // list.
    if (value == null || value.size() != OsList.nativeSize( modelList.a ) ) {
      OsList.nativeRemoveAll( modelList.a );
      if (value == null) {
        return;
      }
      objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        // Each element goes through proxyState.a before its row index is read; the cast on the
        // next line needs the element to be a RealmObjectProxy.
        proxyState.a(linkedObject);
        modelList.a(((RealmObjectProxy)linkedObject).realmGet$proxyState().c.getIndex());
      }
    } else {
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.a(linkedObject);
        modelList.a( i, ( (RealmObjectProxy) linkedObject).realmGet$proxyState().c.getIndex());
      }
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Property names and types here must match the names WeekPlanColumnInfo looks up: weekDay as a
    // STRING column, and timePlan as a LIST linking to the TimePlan class.
    OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("WeekPlan", 2);
    builder.a("weekDay", RealmFieldType.STRING, false, false, false);
    builder.a("timePlan", RealmFieldType.LIST, "TimePlan");
    return builder.a();
  }

  /**
   * Returns the expected {@link OsObjectSchemaInfo} for this class.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static WeekPlanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new WeekPlanColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "WeekPlan";
  }

  public static final class ClassNameHelper {}

  public static WeekPlan createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update)
      throws JSONException {
    // timePlan is listed as an excluded field only when the JSON carries that key; the list and
    // the class are passed to realm.a to obtain the object.
    final List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("timePlan")) {
      excludeFields.add("timePlan");
    }
    WeekPlan obj = realm.a(WeekPlan.class, excludeFields);
    final WeekPlanAccessor objProxy = (WeekPlanAccessor) obj;
    // A missing key leaves the field as obtained, an explicit JSON null stores null, and any other
    // value is read as a string.
    if (json.has("weekDay")) {
      if (json.isNull("weekDay")) {
        objProxy.realmSet$weekDay(null);
      } else {
        objProxy.realmSet$weekDay(json.getString("weekDay"));
      }
    }
    if (json.has("timePlan")) {
      if (json.isNull("timePlan")) {
        objProxy.realmSet$timePlan(null);
      } else {
        // The list is cleared and then refilled in array order. Example: "timePlan":[{...},{...}]
        // ends with two items, each built by the TimePlan helper with the same update flag; this
        // flag is used only for those nested items.
        objProxy.realmGet$timePlan().clear();
        JSONArray array = json.getJSONArray("timePlan");
        for (int i = 0; i < array.length(); i++) {
          TimePlan item = com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$timePlan().add(item);
        }
      }
    }
    return obj;
  }

  @TargetApi(11)
  public static WeekPlan createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // The object is assembled field by field as the stream is read; unknown names are skipped, and
    // the finished object goes to realm.a, whose result is returned.
    WeekPlan obj = new WeekPlan();
    final WeekPlanAccessor objProxy = (WeekPlanAccessor) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("weekDay")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$weekDay(null);
        } else {
          objProxy.realmSet$weekDay(reader.nextString());
        }
      } else if (name.equals("timePlan")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$timePlan(null);
        } else {
          // An empty list is installed before the array is read, so the getter in the loop returns
          // a list that items can be appended to.
          objProxy.realmSet$timePlan(new RealmList<TimePlan>());
          reader.beginArray();
          while (reader.hasNext()) {
            TimePlan item = com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$timePlan().add(item);
          }
          reader.endArray();
        }
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    return realm.a(obj, new ImportFlag[0]);
  }

  private static com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
    // The context is filled with the realm, the row, the WeekPlan column info from realm.k().c,
    // false, and an empty list; the constructor then reads these through
    // realm$injectObjectContext, after which objectContext.a() is called.
    objectContext.a(realm, row, realm.k().c(WeekPlan.class), false, Collections.emptyList());
    com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy proxyObject = new com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy();
    objectContext.a();
    return proxyObject;
  }

  public static WeekPlan copyOrUpdate(Realm realm, WeekPlanColumnInfo columnInfo, WeekPlan object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      // A proxy with no realm skips these checks and is copied like an unmanaged object.
      if (cachedRealmObject.realmGet$proxyState().e != null) {
        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().e;
        // When the two realms' c values differ, the copy is refused with the exception below.
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // An object whose realm has the same g() value as the target realm is returned as it is,
        // with no copy.
        if (otherRealm.g().equals(realm.g())) {
          return object;
        }
      }
    }
    BaseRealm.f.get();
    // An object already copied earlier in this operation returns its earlier copy, so shared
    // references keep pointing to one copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (WeekPlan) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  public static WeekPlan copy(Realm realm, WeekPlanColumnInfo columnInfo, WeekPlan newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
    if (cachedRealmObject != null) {
      return (WeekPlan) cachedRealmObject;
    }

    final WeekPlanAccessor realmObjectSource = (WeekPlanAccessor) newObject;

    // Only the scalar weekDay goes into the builder; links can be set only after the row exists.
    Table table = realm.b(WeekPlan.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    // Add all non-"object reference" fields
    builder.a(columnInfo.weekDayIndex, realmObjectSource.realmGet$weekDay());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.b();
    com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    RealmList<TimePlan> timePlanList = realmObjectSource.realmGet$timePlan();
    if (timePlanList != null) {
      RealmList<TimePlan> timePlanRealmList = realmObjectCopy.realmGet$timePlan();
      // The list of a freshly created row is cleared before the source items are appended, one by
      // one, in order.
      timePlanRealmList.clear();
      for (int i = 0; i < timePlanList.size(); i++) {
        TimePlan timePlanItem = timePlanList.get(i);
        // A TimePlan met earlier in this copy reuses its cached copy, and any other goes through
        // TimePlan's copyOrUpdate with the shared cache, so cycles end at cached entries.
        TimePlan cachetimePlan = (TimePlan) cache.get(timePlanItem);
        if (cachetimePlan != null) {
          timePlanRealmList.add(cachetimePlan);
        } else {
          timePlanRealmList.add(com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy.TimePlanColumnInfo) realm.g.c(TimePlan.class), timePlanItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

    public static long insert(Realm realm, WeekPlan object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same g() value is not inserted again; its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(WeekPlan.class);
        long tableNativePtr = table.getNativePtr();
        WeekPlanColumnInfo columnInfo = (WeekPlanColumnInfo) realm.g.c(WeekPlan.class);
        long iD = OsObject.createRow(table);
        // The new row index is cached before the links are written, so a nested insert that
        // reaches this object again reuses this row instead of making another.
        cache.put(object, iD);
        String realmGet$weekDay = ((WeekPlanAccessor) object).realmGet$weekDay();
        // A null weekDay is not written, so the new row keeps whatever the column holds on
        // creation.
        if (realmGet$weekDay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weekDayIndex, iD, realmGet$weekDay, false);
        }

        RealmList<TimePlan> realmGet$timePlan = ((WeekPlanAccessor) object).realmGet$timePlan();
        if (realmGet$timePlan != null) {
            OsList osList = new OsList(table.d(iD), columnInfo.timePlanIndex);
            for (TimePlan timePlanItem : realmGet$timePlan) {
                // Each TimePlan is inserted at most once per cache; items seen before reuse their
                // cached row index.
                Long cacheItemIndextimePlan = cache.get(timePlanItem);
                if (cacheItemIndextimePlan == null) {
                    cacheItemIndextimePlan = com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy.insert(realm, timePlanItem, cache);
                }
                osList.a(cacheItemIndextimePlan.longValue());
            }
        }
        return iD;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer and column info are looked up once and reused for every object in
        // the iterator.
        Table table = realm.b(WeekPlan.class);
        long tableNativePtr = table.getNativePtr();
        WeekPlanColumnInfo columnInfo = (WeekPlanColumnInfo) realm.g.c(WeekPlan.class);
        WeekPlan object = null;
        while (objects.hasNext()) {
            object = (WeekPlan) objects.next();
            // Objects already in the cache, for example ones that a nested insert reached earlier,
            // are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    // Already-managed objects record their existing row index so that later links
                    // to them resolve without inserting them again.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long iD = OsObject.createRow(table);
                cache.put(object, iD);
                String realmGet$weekDay = ((WeekPlanAccessor) object).realmGet$weekDay();
                if (realmGet$weekDay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weekDayIndex, iD, realmGet$weekDay, false);
                }

                RealmList<TimePlan> realmGet$timePlan = ((WeekPlanAccessor) object).realmGet$timePlan();
                if (realmGet$timePlan != null) {
                    OsList osList = new OsList(table.d(iD), columnInfo.timePlanIndex);
                    for (TimePlan timePlanItem : realmGet$timePlan) {
                        Long cacheItemIndextimePlan = cache.get(timePlanItem);
                        if (cacheItemIndextimePlan == null) {
                            cacheItemIndextimePlan = com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy.insert(realm, timePlanItem, cache);
                        }
                        osList.a(cacheItemIndextimePlan.longValue());
                    }
                }

            }
        }
    }

    /**
     * Works like the single-object insert, except that a null weekDay is written as an explicit
     * null and the link list is reconciled rather than only appended to.
     */
    public static long insertOrUpdate(Realm realm, WeekPlan object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(WeekPlan.class);
        long tableNativePtr = table.getNativePtr();
        WeekPlanColumnInfo columnInfo = (WeekPlanColumnInfo) realm.g.c(WeekPlan.class);
        long iD = OsObject.createRow(table);
        cache.put(object, iD);
        String realmGet$weekDay = ((WeekPlanAccessor) object).realmGet$weekDay();
        if (realmGet$weekDay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weekDayIndex, iD, realmGet$weekDay, false);
        } else {
            // Writing null here, rather than skipping the column, makes the stored value match the
            // source even when the source field is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.weekDayIndex, iD, false);
        }

        OsList osList = new OsList(table.d(iD), columnInfo.timePlanIndex);
        RealmList<TimePlan> realmGet$timePlan = ((WeekPlanAccessor) object).realmGet$timePlan();
        // Same rule as realmSet$timePlan: equal sizes overwrite each position, and a different
        // size or a null list empties the stored list first; with null nothing is then appended.
        if (realmGet$timePlan != null && realmGet$timePlan.size() == ( OsList.nativeSize( osList.a) ) ) {
            int objects = realmGet$timePlan.size();
            for (int i = 0; i < objects; i++) {
                TimePlan timePlanItem = realmGet$timePlan.get(i);
                Long cacheItemIndextimePlan = cache.get(timePlanItem);
                if (cacheItemIndextimePlan == null) {
                    // Nested items use TimePlan's insertOrUpdate, so they follow the same update
                    // rules, and the shared cache keeps one row per item.
                    cacheItemIndextimePlan = com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy.insertOrUpdate(realm, timePlanItem, cache);
                }
                osList.a(i, cacheItemIndextimePlan.longValue() );
            }
        } else {
            OsList.nativeRemoveAll( osList.a);
            if (realmGet$timePlan != null) {
                for (TimePlan timePlanItem : realmGet$timePlan) {
                    Long cacheItemIndextimePlan = cache.get(timePlanItem);
                    if (cacheItemIndextimePlan == null) {
                        cacheItemIndextimePlan = com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy.insertOrUpdate(realm, timePlanItem, cache);
                    }
                    osList.a(cacheItemIndextimePlan.longValue());
                }
            }
        }

        return iD;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Batch form of the single-object insertOrUpdate, with the table and column lookups done
        // once for the whole iterator.
        Table table = realm.b(WeekPlan.class);
        long tableNativePtr = table.getNativePtr();
        WeekPlanColumnInfo columnInfo = (WeekPlanColumnInfo) realm.g.c(WeekPlan.class);
        WeekPlan object = null;
        while (objects.hasNext()) {
            object = (WeekPlan) objects.next();
            // Objects already in the cache keep their recorded index and are not processed again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long iD = OsObject.createRow(table);
                cache.put(object, iD);
                String realmGet$weekDay = ((WeekPlanAccessor) object).realmGet$weekDay();
                if (realmGet$weekDay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weekDayIndex, iD, realmGet$weekDay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.weekDayIndex, iD, false);
                }

                OsList osList = new OsList(table.d(iD), columnInfo.timePlanIndex);
                RealmList<TimePlan> realmGet$timePlan = ((WeekPlanAccessor) object).realmGet$timePlan();
                // The list is reconciled per object by the same size-based rule as in the
                // single-object form.
                if (realmGet$timePlan != null && realmGet$timePlan.size() == ( OsList.nativeSize( osList.a) ) ) {
                    int objectCount = realmGet$timePlan.size();
                    for (int i = 0; i < objectCount; i++) {
                        TimePlan timePlanItem = realmGet$timePlan.get(i);
                        Long cacheItemIndextimePlan = cache.get(timePlanItem);
                        if (cacheItemIndextimePlan == null) {
                            cacheItemIndextimePlan = com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy.insertOrUpdate(realm, timePlanItem, cache);
                        }
                        osList.a(i, cacheItemIndextimePlan.longValue() );
                    }
                } else {
                    OsList.nativeRemoveAll( osList.a);
                    if (realmGet$timePlan != null) {
                        for (TimePlan timePlanItem : realmGet$timePlan) {
                            Long cacheItemIndextimePlan = cache.get(timePlanItem);
                            if (cacheItemIndextimePlan == null) {
                                cacheItemIndextimePlan = com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy.insertOrUpdate(realm, timePlanItem, cache);
                            }
                            osList.a(cacheItemIndextimePlan.longValue());
                        }
                    }
                }

            }
        }
    }

  public static WeekPlan createDetachedCopy(WeekPlan realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
    // A depth past maxDepth or a null source gives null; the caller stores that null in place of
    // the object.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Cache entries record the depth at which each copy was made, so that one copy serves every
    // reference to the same source object.
    RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
    WeekPlan unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (WeekPlan) cachedObject.b;
      } else {
        unmanagedObject = (WeekPlan) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    } else {
      unmanagedObject = new WeekPlan();
      cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
    }
    final WeekPlanAccessor unmanagedCopy = (WeekPlanAccessor) unmanagedObject;
    final WeekPlanAccessor realmSource = (WeekPlanAccessor) realmObject;
    unmanagedCopy.realmSet$weekDay(realmSource.realmGet$weekDay());

    // Deep copy of timePlan
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$timePlan(null);
    } else {
      RealmList<TimePlan> managedtimePlanList = realmSource.realmGet$timePlan();
      RealmList<TimePlan> unmanagedtimePlanList = new RealmList<TimePlan>();
      // The new list is attached to the copy before it is filled, and items are appended in source
      // order.
      unmanagedCopy.realmSet$timePlan(unmanagedtimePlanList);
      int nextDepth = currentDepth + 1;
      int size = managedtimePlanList.size();
      for (int i = 0; i < size; i++) {
        TimePlan item = com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy.createDetachedCopy(managedtimePlanList.get(i), nextDepth, maxDepth, cache);
        unmanagedtimePlanList.add(item);
      }
    }

    return unmanagedObject;
  }

  @Override
  public String toString() {
    // Invalid objects return a fixed text, so the fields below are read only while the object is
    // valid.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("WeekPlan = proxy[");
    stringBuilder.append("{weekDay:");
    stringBuilder.append(realmGet$weekDay() != null ? realmGet$weekDay() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timePlan:");
    // Only the list size is shown, not its items. Example: "WeekPlan =
    // proxy[{weekDay:MON},{timePlan:RealmList<TimePlan>[2]}]".
    stringBuilder.append("RealmList<TimePlan>[").append(realmGet$timePlan().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // The hash uses the same three values that equals compares: the realm's g() value, the table's
    // b() value and the row index, so equal proxies give equal hashes.
    String realmName = proxyState.e.g();
    String tableName = proxyState.c.getTable().b();
    long rowIndex = proxyState.c.getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The row index is folded from 64 to 32 bits by XOR-ing its high and low halves; for a small
    // index such as 5 the result is 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Objects of any other class never compare equal, unmanaged WeekPlan instances included.
    if (o == null || getClass() != o.getClass()) return false;

    com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy aWeekPlan = (com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy)o;

    String path = proxyState.e.g();
    String otherPath = aWeekPlan.proxyState.e.g();
    // Both null counts as a match; otherwise the two realms' g() values must be equal strings.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.c.getTable().b();
    String otherTableName = aWeekPlan.proxyState.c.getTable().b();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Two proxies that share a realm and a table are equal only when they point at the same row
    // index.
    if (proxyState.c.getIndex() != aWeekPlan.proxyState.c.getIndex()) return false;

    return true;
    }
}
