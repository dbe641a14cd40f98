/*
 * Binds the TimePlanInfo model to a Realm table and moves its data between unmanaged objects, JSON
 * and stored rows. The table has a string key column "key", a nullable string deviceSerial, three
 * int columns and a list of links to WeekPlan. TimePlanInfoColumnInfo resolves the column indices
 * once per schema. Each proxy instance takes its realm, row and column info from the shared
 * BaseRealm.f context in realm$injectObjectContext, and its realmGet$/realmSet$ accessors then
 * read and write that row. The static copyOrUpdate, copy and update methods turn unmanaged graphs
 * into managed ones through OsObjectBuilder, while insert and insertOrUpdate write rows straight
 * through Table native calls; both families share a cache so that a source object reached twice
 * maps to one row. createDetachedCopy works the other way, building unmanaged copies down to a
 * depth limit, and every WeekPlan link is handed to the matching WeekPlan proxy method.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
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
import io.realm.internal.Row;
import unnamed.com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface;

/**
 * Each instance stands for one stored row: the realmGet$/realmSet$ overrides replace the model's
 * plain field access with reads and writes on that row.
 */
@SuppressWarnings("all")
public class com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy extends com.ys.devicemgr.model.filter.timeplan.TimePlanInfo
    implements RealmObjectProxy, com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface {

    /**
     * Holds the native column index of each TimePlanInfo field, looked up by column name in the
     * given schema, so accessors and builders address columns by number instead of by name.
     */
    static final class TimePlanInfoColumnInfo extends ColumnInfo {
        /**
         * Highest column index reported by the native schema; copy and update pass it to
         * OsObjectBuilder to size the builder for this table.
         */
        long maxColumnIndexValue;
        long keyIndex;
        long weekPlansIndex;
        long deviceSerialIndex;
        long channelNoIndex;
        long typeIndex;
        long enableIndex;

        /**
         * The 6 passed to super matches the six addColumnDetails calls below; each call registers
         * a field name against the column of the same name and returns that column's index.
         */
        TimePlanInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TimePlanInfo");
            this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.channelNoIndex = addColumnDetails("channelNo", "channelNo", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.enableIndex = addColumnDetails("enable", "enable", objectSchemaInfo);
            this.weekPlansIndex = addColumnDetails("weekPlans", "weekPlans", objectSchemaInfo);
            // Read only after all columns are registered, from the native handle
            // objectSchemaInfo.a.
            this.maxColumnIndexValue = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Copies all seven index fields, so an existing column info takes on the other's indices;
         * both arguments must be TimePlanInfoColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final TimePlanInfoColumnInfo srcInfo = (TimePlanInfoColumnInfo) src;
            final TimePlanInfoColumnInfo dstInfo = (TimePlanInfoColumnInfo) dst;
            dstInfo.keyIndex = srcInfo.keyIndex;
            dstInfo.deviceSerialIndex = srcInfo.deviceSerialIndex;
            dstInfo.channelNoIndex = srcInfo.channelNoIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.enableIndex = srcInfo.enableIndex;
            dstInfo.weekPlansIndex = srcInfo.weekPlansIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads, from the column list in createExpectedObjectSchemaInfo, and
     * returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by realm$injectObjectContext; every accessor reads its column indices from here, so
     * accessors can't work before injection has run.
     */
    private TimePlanInfoColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; its e, c, b, f and g fields supply the realm, the
     * row and the flags that decide which branch each setter takes.
     */
    private ProxyState<com.ys.devicemgr.model.filter.timeplan.TimePlanInfo> proxyState;
    /**
     * Created on the first realmGet$weekPlans call and reused afterwards, so repeated calls return
     * the same RealmList instance.
     */
    private RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> weekPlansRealmList;

    /**
     * Package-private; the static factories below create instances only after filling the shared
     * object context that realm$injectObjectContext copies from.
     */
    com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy() {
        proxyState.a();
    }

    /**
     * Runs at most once per instance: the null check on proxyState turns any later call into a
     * no-op, so the context captured first stays in force.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Takes the realm, row, column info and flags from the shared BaseRealm.f context. Callers
        // such as newProxyInstance fill that context just before construction and reset it
        // afterwards, so it must already be filled when this runs.
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (TimePlanInfoColumnInfo) context.c;

        this.proxyState = new ProxyState<com.ys.devicemgr.model.filter.timeplan.TimePlanInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Calls proxyState.e.e() before reading, as every getter here does, then reads the key string
     * straight from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$key() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.keyIndex);
    }

    /**
     * The key can't be written through a proxy. When proxyState.b is set the value is ignored;
     * otherwise a RealmException is thrown after proxyState.e.e(). Keys are set only when a row is
     * created, as through createRowWithPrimaryKey or realm.a with a key argument.
     */
    public void realmSet$key(String value) {
        if (proxyState.b) {
            return;
        } else {
            proxyState.e.e();
            throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.deviceSerialIndex);
    }

    /**
     * Two write paths: when proxyState.b is set, the value goes through the row's table and is
     * dropped entirely if proxyState.f is false; otherwise it is written on the row itself. In
     * both paths null becomes a stored null instead of being rejected.
     */
    public void realmSet$deviceSerial(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // Separate table calls handle null and non-null; the null form takes only the column
            // and row index.
            if (value == null) {
                row.getTable().a(columnInfo.deviceSerialIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.deviceSerialIndex, row.getIndex(), value);
            }
            return;
        }

        // In the path without proxyState.b, proxyState.e.e() runs first, as in the getters, and
        // the value then goes straight onto the row.
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.deviceSerialIndex);
        } else {
            proxyState.c.setString(columnInfo.deviceSerialIndex, value);
        }
    }

    /**
     * The column holds a long and the (int) cast keeps only its low 32 bits, so a stored
     * 4294967297 would read back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$channelNo() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.channelNoIndex);
    }

    /**
     * Same two-path write as realmSet$deviceSerial, with no null case because the parameter is a
     * primitive int, widened to long for storage.
     */
    public void realmSet$channelNo(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.channelNoIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.channelNoIndex, (long) value);
    }

    /**
     * Read like realmGet$channelNo, with the same narrowing of the stored long to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$type() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.typeIndex);
    }

    /**
     * Mirrors realmSet$channelNo for the type column, including the silent return when
     * proxyState.b is set and proxyState.f is false.
     */
    public void realmSet$type(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.typeIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.typeIndex, (long) value);
    }

    /**
     * Read like realmGet$channelNo; the value is whatever int was stored, with no check on its
     * range.
     */
    @SuppressWarnings("cast")
    public int realmGet$enable() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.enableIndex);
    }

    /**
     * Mirrors realmSet$channelNo for the enable column.
     */
    public void realmSet$enable(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.enableIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.enableIndex, (long) value);
    }

    /**
     * The first call wraps the row's link list at weekPlansIndex in a RealmList bound to this
     * realm; later calls skip the native lookup and return the cached wrapper.
     */
    public RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> realmGet$weekPlans() {
        proxyState.e.e();
        if (weekPlansRealmList != null) {
            return weekPlansRealmList;
        } else {
            // Fetched from the row only on the first call, after proxyState.e.e() has run.
            OsList osList = proxyState.c.getModelList(columnInfo.weekPlansIndex);
            weekPlansRealmList = new RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan>(com.ys.devicemgr.model.filter.timeplan.WeekPlan.class, osList, proxyState.e);
            return weekPlansRealmList;
        }
    }

    /**
     * Replaces the stored links with the given list. When proxyState.b and proxyState.f are both
     * set, the call does nothing if "weekPlans" is in proxyState.g; otherwise unmanaged items are
     * first run through realm.a, so only managed objects reach the link list.
     */
    public void realmSet$weekPlans(RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("weekPlans")) {
                return;
            } else {
                // A fresh RealmList is built only when value.b() is false; null items and managed
                // items are carried over unchanged, and every other item is replaced by the result
                // of realm.a.
                if (value != null && !value.b()) {
                    final Realm realm = (Realm) proxyState.e;
                    RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> original = value;
                    value = new RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan>();
                    for (com.ys.devicemgr.model.filter.timeplan.WeekPlan item: original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.a(item, new ImportFlag[]{}));
                        }
                    }
                }
            }
        }

        proxyState.e.e();
        // Both paths meet here; the list is fetched fresh from the row rather than from the
        // weekPlansRealmList cache.
        OsList osList = proxyState.c.getModelList(columnInfo.weekPlansIndex);

        // Lists of equal length are overwritten element by element; otherwise the list is rebuilt.
        if (value != null && value.size() == OsList.nativeSize(osList.a)) {
            // Example: the stored list holds 3 links and value holds 3 items, so positions 0 to 2
            // are overwritten in place; with 2 or 4 items, the else branch empties the list and
            // appends each item in order.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.ys.devicemgr.model.filter.timeplan.WeekPlan linkedObject = value.get(i);
                // Each item passes through proxyState.a before its row index is read, and the cast
                // to RealmObjectProxy requires every item to be a proxy at this point.
                proxyState.a(linkedObject);
                osList.a((long) i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getIndex());
            }
        } else {
            // The list is emptied before the null check, so passing null leaves an empty link list
            // rather than the old contents.
            OsList.nativeRemoveAll(osList.a);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.ys.devicemgr.model.filter.timeplan.WeekPlan linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.a(((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getIndex());
            }
        }
    }

    /**
     * Declares six columns with the same names that TimePlanInfoColumnInfo resolves; the weekPlans
     * entry links to the WeekPlan table, so that class must be in the same schema.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("TimePlanInfo", 6);
        builder.a("key", RealmFieldType.STRING, true, true, false);
        builder.a("deviceSerial", RealmFieldType.STRING, false, false, false);
        builder.a("channelNo", RealmFieldType.INTEGER, false, false, true);
        builder.a("type", RealmFieldType.INTEGER, false, false, true);
        builder.a("enable", RealmFieldType.INTEGER, false, false, true);
        builder.a("weekPlans", RealmFieldType.LIST, "WeekPlan");
        return builder.a();
    }

    /**
     * Returns the one instance built when the class loaded; every caller shares it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column info on each call, resolving indices against the given schema, which
     * must contain the TimePlanInfo table.
     */
    public static TimePlanInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TimePlanInfoColumnInfo(schemaInfo);
    }

    /**
     * Fills a TimePlanInfo from a JSONObject. With update true, an existing row whose key matches
     * the JSON "key" is reused; otherwise a new row is created with that key. Only fields present
     * in the JSON are written, so absent fields keep their stored or default values.
     */
    public static com.ys.devicemgr.model.filter.timeplan.TimePlanInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1, because weekPlans is the only field that can be excluded when the row is
        // created.
        final List<String> excludeFields = new ArrayList<String>(1);
        com.ys.devicemgr.model.filter.timeplan.TimePlanInfo obj = null;
        if (update) {
            Table table = realm.b(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class);
            // The key column index comes from the column info cached in realm.g.c for
            // TimePlanInfo, cast to this class's column info type.
            long pkColumnIndex = ((TimePlanInfoColumnInfo) realm.g.c(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class)).keyIndex;
            long rowIndex = -1L;
            // A JSON null key is looked up with table.g and a string key with table.a; -1 means no
            // row matched, which leaves obj null and leads to creation below.
            if (json.isNull("key")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("key"));
            }
            if (rowIndex != -1L) {
                // The context is filled before the proxy is constructed and reset in finally, so a
                // failure during construction can't leave it filled for the next proxy.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or when no row with the key was found.
        if (obj == null) {
            // weekPlans is excluded at creation because it is filled from the JSON array further
            // down.
            if (json.has("weekPlans")) {
                excludeFields.add("weekPlans");
            }
            // A key that is present but null creates the row with a null key; a missing key is
            // rejected, since the key is needed to create the row.
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = (io.realm.com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy) realm.a(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class, null, excludeFields);
                } else {
                    obj = (io.realm.com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy) realm.a(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class, json.getString("key"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        final com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface objProxy = (com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) obj;
        if (json.has("deviceSerial")) {
            if (json.isNull("deviceSerial")) {
                objProxy.realmSet$deviceSerial(null);
            } else {
                objProxy.realmSet$deviceSerial((String) json.getString("deviceSerial"));
            }
        }
        // The three int fields reject an explicit JSON null but leave the field untouched when the
        // name is absent. Example: {"key":"a","channelNo":null} throws IllegalArgumentException
        // after the row for "a" has already been found or created.
        if (json.has("channelNo")) {
            if (json.isNull("channelNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
            } else {
                objProxy.realmSet$channelNo((int) json.getInt("channelNo"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("enable")) {
            if (json.isNull("enable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enable' to null.");
            } else {
                objProxy.realmSet$enable((int) json.getInt("enable"));
            }
        }
        // A JSON null sets the list to null, which realmSet$weekPlans turns into an empty link
        // list. An array replaces the current links: the list is cleared, then each element is
        // created or updated as a WeekPlan with the same update flag and appended in array order.
        if (json.has("weekPlans")) {
            if (json.isNull("weekPlans")) {
                objProxy.realmSet$weekPlans(null);
            } else {
                objProxy.realmGet$weekPlans().clear();
                JSONArray array = json.getJSONArray("weekPlans");
                for (int i = 0; i < array.length(); i++) {
                    com.ys.devicemgr.model.filter.timeplan.WeekPlan item = com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$weekPlans().add(item);
                }
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.ys.devicemgr.model.filter.timeplan.TimePlanInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final com.ys.devicemgr.model.filter.timeplan.TimePlanInfo obj = new com.ys.devicemgr.model.filter.timeplan.TimePlanInfo();
        final com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface objProxy = (com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) obj;
        reader.beginObject();
        // Set when the "key" name appears, even with a null value; only a missing name makes the
        // check after the loop throw.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    // These setters run on the plain TimePlanInfo created above, not on this proxy
                    // class, so the proxy's refusal to change a key doesn't apply here.
                    objProxy.realmSet$key((String) reader.nextString());
                } else {
                    // The null token must be consumed with skipValue, or the reader would still
                    // sit on it at the next nextName call.
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
            } else if (name.equals("channelNo")) {
                // A null for any int field is consumed and then rejected with
                // IllegalArgumentException, which stops the parse partway through the object.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$channelNo((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                }
            } else if (name.equals("enable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$enable((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'enable' to null.");
                }
            } else if (name.equals("weekPlans")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$weekPlans(null);
                } else {
                    // An empty list is attached first so that realmGet$weekPlans returns it for
                    // the adds in the loop; each nested object is read by the WeekPlan proxy from
                    // the current reader position.
                    objProxy.realmSet$weekPlans(new RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.ys.devicemgr.model.filter.timeplan.WeekPlan item = com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$weekPlans().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names have their whole value skipped, including nested objects or
                // arrays, so parsing stays aligned.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the whole object has been consumed even when the key is
        // missing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        // The object returned by realm.a is what the caller receives, not the unmanaged obj that
        // was filled above.
        return realm.a(obj, new ImportFlag[]{});
    }

    /**
     * Fills the shared context with the given row and the TimePlanInfo column info, constructs the
     * proxy so that it picks them up, then resets the context.
     */
    private static com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class), false, Collections.<String> emptyList());
        io.realm.com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy obj = new io.realm.com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns a managed TimePlanInfo for object. An object already managed by this realm is
     * returned as is, and one already handled in the same call chain comes from the cache. With
     * update true and a stored row matching its key, that row is overwritten through update; in
     * every other case a new row is made through copy.
     */
    public static com.ys.devicemgr.model.filter.timeplan.TimePlanInfo copyOrUpdate(Realm realm, TimePlanInfoColumnInfo columnInfo, com.ys.devicemgr.model.filter.timeplan.TimePlanInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().e;
                // Objects from a realm whose c differs are refused, as the error message about
                // threads states; an object with the same c but a different g() falls through and
                // is copied.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    // An object already managed by this realm is returned without touching the
                    // cache or the row.
                    return object;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache maps source objects to the managed objects made for them earlier in the same
        // copy, so shared or circular references resolve to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ys.devicemgr.model.filter.timeplan.TimePlanInfo) cachedRealmObject;
        }

        com.ys.devicemgr.model.filter.timeplan.TimePlanInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class);
            long pkColumnIndex = columnInfo.keyIndex;
            long rowIndex = -1L;
            // Example: with update true and key "k1" already stored, a row index is found and
            // update overwrites that row; key "k2" gives -1, canUpdate turns false, and copy
            // creates a new row.
            String value = ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$key();
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy();
                    // Cached before update runs, so references back to this source object met
                    // during update resolve to this proxy instead of being copied again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // The original update flag, not canUpdate, is passed to copy, so linked WeekPlans still
        // receive update true when this object itself is new.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's scalar fields, then links its weekPlans. The cache is
     * checked first, so a source object reached twice in one copy yields a single row.
     */
    public static com.ys.devicemgr.model.filter.timeplan.TimePlanInfo copy(Realm realm, TimePlanInfoColumnInfo columnInfo, com.ys.devicemgr.model.filter.timeplan.TimePlanInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.ys.devicemgr.model.filter.timeplan.TimePlanInfo) cachedRealmObject;
        }

        com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface realmObjectSource = (com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) newObject;
        Table table = realm.b(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class);
        // Sized by maxColumnIndexValue, so columnInfo must come from the same schema as realm's
        // table.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.keyIndex, realmObjectSource.realmGet$key());
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.channelNoIndex, Integer.valueOf(realmObjectSource.realmGet$channelNo()));
        builder.a(columnInfo.typeIndex, Integer.valueOf(realmObjectSource.realmGet$type()));
        builder.a(columnInfo.enableIndex, Integer.valueOf(realmObjectSource.realmGet$enable()));

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> weekPlansList = realmObjectSource.realmGet$weekPlans();
        // A null source list leaves the new row's list as it was created; otherwise the list is
        // cleared and filled in source order.
        if (weekPlansList != null) {
            RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> weekPlansRealmList = realmObjectCopy.realmGet$weekPlans();
            weekPlansRealmList.clear();
            for (int i = 0; i < weekPlansList.size(); i++) {
                com.ys.devicemgr.model.filter.timeplan.WeekPlan weekPlansItem = weekPlansList.get(i);
                // Items already copied in this run are reused; the rest go through the WeekPlan
                // copyOrUpdate with the caller's update flag and the same cache.
                com.ys.devicemgr.model.filter.timeplan.WeekPlan cacheweekPlans = (com.ys.devicemgr.model.filter.timeplan.WeekPlan) cache.get(weekPlansItem);
                if (cacheweekPlans != null) {
                    weekPlansRealmList.add(cacheweekPlans);
                } else {
                    weekPlansRealmList.add(com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.WeekPlanColumnInfo) realm.g.c(com.ys.devicemgr.model.filter.timeplan.WeekPlan.class), weekPlansItem, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes object to the table through native calls without building proxies and returns its row
     * index. The cache maps each written model to its row index, so WeekPlan items shared by
     * several objects are inserted once.
     */
    public static long insert(Realm realm, com.ys.devicemgr.model.filter.timeplan.TimePlanInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            // A proxy of this realm already has a row, so its index is returned and nothing is
            // written.
            if (objProxy.realmGet$proxyState().e != null && objProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return objProxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class);
        long tableNativePtr = table.getNativePtr();
        TimePlanInfoColumnInfo columnInfo = (TimePlanInfoColumnInfo) realm.g.c(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class);
        long pkColumnIndex = columnInfo.keyIndex;
        String primaryKeyValue = ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$key();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // With no row holding the key, a new row is created carrying it; when a row exists,
            // Table.a is called with the key instead of creating a row.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // Cached before the list is walked, so a path that leads back to this object finds its row
        // index instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$deviceSerial = ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$deviceSerial();
        // A null deviceSerial is not written, so the column keeps whatever the row already holds;
        // insertOrUpdate writes the null explicitly.
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$channelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.enableIndex, rowIndex, ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$enable(), false);

        RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> weekPlansList = ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$weekPlans();
        // Items are only appended, each resolved to a row index from the cache or by inserting it
        // through the WeekPlan proxy; a null list writes no links.
        if (weekPlansList != null) {
            OsList weekPlansOsList = new OsList(table.d(rowIndex), columnInfo.weekPlansIndex);
            for (com.ys.devicemgr.model.filter.timeplan.WeekPlan weekPlansItem : weekPlansList) {
                Long cacheItemIndexweekPlans = cache.get(weekPlansItem);
                if (cacheItemIndexweekPlans == null) {
                    cacheItemIndexweekPlans = com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.insert(realm, weekPlansItem, cache);
                }
                weekPlansOsList.a(cacheItemIndexweekPlans.longValue());
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert for one table: the table, its native pointer and the column info are
     * fetched once for all objects. Objects already in the cache, such as repeats in the iterator,
     * are skipped, and managed objects of this realm only record their existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class);
        long tableNativePtr = table.getNativePtr();
        TimePlanInfoColumnInfo columnInfo = (TimePlanInfoColumnInfo) realm.g.c(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class);
        long pkColumnIndex = columnInfo.keyIndex;
        com.ys.devicemgr.model.filter.timeplan.TimePlanInfo object = null;
        while (objects.hasNext()) {
            object = (com.ys.devicemgr.model.filter.timeplan.TimePlanInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().e != null && objProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                        cache.put(object, objProxy.realmGet$proxyState().c.getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$key();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$deviceSerial = ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$channelNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.enableIndex, rowIndex, ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$enable(), false);

                RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> weekPlansList = ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$weekPlans();
                if (weekPlansList != null) {
                    // Opened on the row at rowIndex and only appended to, never cleared first.
                    OsList weekPlansOsList = new OsList(table.d(rowIndex), columnInfo.weekPlansIndex);
                    for (com.ys.devicemgr.model.filter.timeplan.WeekPlan weekPlansItem : weekPlansList) {
                        Long cacheItemIndexweekPlans = cache.get(weekPlansItem);
                        if (cacheItemIndexweekPlans == null) {
                            cacheItemIndexweekPlans = com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.insert(realm, weekPlansItem, cache);
                        }
                        weekPlansOsList.a(cacheItemIndexweekPlans.longValue());
                    }
                }

            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is overwritten instead of being
     * passed to Table.a, a null deviceSerial is stored as null, and the weekPlans links are
     * replaced instead of appended to.
     */
    public static long insertOrUpdate(Realm realm, com.ys.devicemgr.model.filter.timeplan.TimePlanInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().e != null && objProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return objProxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class);
        long tableNativePtr = table.getNativePtr();
        TimePlanInfoColumnInfo columnInfo = (TimePlanInfoColumnInfo) realm.g.c(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class);
        long pkColumnIndex = columnInfo.keyIndex;
        String primaryKeyValue = ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$key();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // A missing key creates the row; an existing row is reused as is, and every column
            // below overwrites it.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$deviceSerial = ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$channelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.enableIndex, rowIndex, ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$enable(), false);

        // Opened even when the source list is null, so that case still clears the stored links in
        // the else branch.
        OsList weekPlansOsList = new OsList(table.d(rowIndex), columnInfo.weekPlansIndex);
        RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> weekPlansList = ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$weekPlans();
        // Example: a stored list of 2 links and a source list of 2 items overwrites positions 0
        // and 1; a source of 3 items removes all links and appends three new ones, and a null
        // source removes all links and appends none.
        if (weekPlansList != null && weekPlansList.size() == OsList.nativeSize(weekPlansOsList.a)) {
            // Same length: overwrite each row in place.
            int objects = weekPlansList.size();
            for (int i = 0; i < objects; i++) {
                com.ys.devicemgr.model.filter.timeplan.WeekPlan weekPlansItem = weekPlansList.get(i);
                Long cacheItemIndexweekPlans = cache.get(weekPlansItem);
                if (cacheItemIndexweekPlans == null) {
                    // Items not yet in the cache are written through the WeekPlan insertOrUpdate,
                    // matching this method rather than insert.
                    cacheItemIndexweekPlans = com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.insertOrUpdate(realm, weekPlansItem, cache);
                }
                weekPlansOsList.a(i, cacheItemIndexweekPlans.longValue());
            }
        } else {
            // Otherwise clear the list and add every row again.
            OsList.nativeRemoveAll(weekPlansOsList.a);
            if (weekPlansList != null) {
                for (com.ys.devicemgr.model.filter.timeplan.WeekPlan weekPlansItem : weekPlansList) {
                    Long cacheItemIndexweekPlans = cache.get(weekPlansItem);
                    if (cacheItemIndexweekPlans == null) {
                        cacheItemIndexweekPlans = com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.insertOrUpdate(realm, weekPlansItem, cache);
                    }
                    weekPlansOsList.a(cacheItemIndexweekPlans.longValue());
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table, its native pointer and the column info are fetched
     * once, and objects already in the cache, such as repeats in the iterator, are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class);
        long tableNativePtr = table.getNativePtr();
        TimePlanInfoColumnInfo columnInfo = (TimePlanInfoColumnInfo) realm.g.c(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class);
        long pkColumnIndex = columnInfo.keyIndex;
        com.ys.devicemgr.model.filter.timeplan.TimePlanInfo object = null;
        while (objects.hasNext()) {
            object = (com.ys.devicemgr.model.filter.timeplan.TimePlanInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    // Managed objects of this realm are recorded with their row index and
                    // otherwise left unchanged.
                    if (objProxy.realmGet$proxyState().e != null && objProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                        cache.put(object, objProxy.realmGet$proxyState().c.getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$key();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // As in the single-object form, an existing row with the key is reused and
                    // overwritten column by column.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$deviceSerial = ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$channelNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.enableIndex, rowIndex, ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$enable(), false);

                OsList weekPlansOsList = new OsList(table.d(rowIndex), columnInfo.weekPlansIndex);
                RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> weekPlansList = ((com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) object).realmGet$weekPlans();
                if (weekPlansList != null && weekPlansList.size() == OsList.nativeSize(weekPlansOsList.a)) {
                    // Same length: overwrite each row in place.
                    int objectsCount = weekPlansList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        com.ys.devicemgr.model.filter.timeplan.WeekPlan weekPlansItem = weekPlansList.get(i);
                        Long cacheItemIndexweekPlans = cache.get(weekPlansItem);
                        if (cacheItemIndexweekPlans == null) {
                            cacheItemIndexweekPlans = com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.insertOrUpdate(realm, weekPlansItem, cache);
                        }
                        weekPlansOsList.a(i, cacheItemIndexweekPlans.longValue());
                    }
                } else {
                    // Otherwise clear the list and add every row again.
                    OsList.nativeRemoveAll(weekPlansOsList.a);
                    if (weekPlansList != null) {
                        for (com.ys.devicemgr.model.filter.timeplan.WeekPlan weekPlansItem : weekPlansList) {
                            Long cacheItemIndexweekPlans = cache.get(weekPlansItem);
                            if (cacheItemIndexweekPlans == null) {
                                cacheItemIndexweekPlans = com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.insertOrUpdate(realm, weekPlansItem, cache);
                            }
                            weekPlansOsList.a(cacheItemIndexweekPlans.longValue());
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following weekPlans links down to maxDepth, and
     * returns null when realmObject is null or currentDepth is past maxDepth. The cache maps each
     * managed object to its copy and the shallowest depth at which it was copied, so an object
     * reached twice shares one copy.
     */
    public static com.ys.devicemgr.model.filter.timeplan.TimePlanInfo createDetachedCopy(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Example: an object first copied at depth 2 and reached again at depth 1 fails the check
        // below, so its copy is refilled at depth 1 and its links are followed one level further;
        // reached again at depth 3, the cached copy is returned as is.
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        com.ys.devicemgr.model.filter.timeplan.TimePlanInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.ys.devicemgr.model.filter.timeplan.TimePlanInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // The cached copy is reused unchanged when it was made at this depth or a shallower
            // one, since it already holds at least as many levels of links.
            if (currentDepth >= cachedObject.a) {
                return (com.ys.devicemgr.model.filter.timeplan.TimePlanInfo) cachedObject.b;
            }
            unmanagedObject = (com.ys.devicemgr.model.filter.timeplan.TimePlanInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface unmanagedCopy = (com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) unmanagedObject;
        com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface realmSource = (com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$channelNo(realmSource.realmGet$channelNo());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$enable(realmSource.realmGet$enable());

        // Deep copy of weekPlans
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$weekPlans(null);
        } else {
            RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> managedweekPlansList = realmSource.realmGet$weekPlans();
            RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> unmanagedweekPlansList = new RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan>();
            unmanagedCopy.realmSet$weekPlans(unmanagedweekPlansList);
            // Below the limit, a new list is attached before it is filled, and each WeekPlan is
            // copied one level deeper through the shared cache.
            int nextDepth = currentDepth + 1;
            int size = managedweekPlansList.size();
            for (int i = 0; i < size; i++) {
                com.ys.devicemgr.model.filter.timeplan.WeekPlan item = com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.createDetachedCopy(managedweekPlansList.get(i), nextDepth, maxDepth, cache);
                unmanagedweekPlansList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, weekPlans included,
     * through one OsObjectBuilder, and returns realmObject itself rather than a new proxy.
     */
    static com.ys.devicemgr.model.filter.timeplan.TimePlanInfo update(Realm realm, TimePlanInfoColumnInfo columnInfo, com.ys.devicemgr.model.filter.timeplan.TimePlanInfo realmObject, com.ys.devicemgr.model.filter.timeplan.TimePlanInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface realmObjectSource = (com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface) newObject;
        Table table = realm.b(com.ys.devicemgr.model.filter.timeplan.TimePlanInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.a(columnInfo.keyIndex, realmObjectSource.realmGet$key());
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.channelNoIndex, Integer.valueOf(realmObjectSource.realmGet$channelNo()));
        builder.a(columnInfo.typeIndex, Integer.valueOf(realmObjectSource.realmGet$type()));
        builder.a(columnInfo.enableIndex, Integer.valueOf(realmObjectSource.realmGet$enable()));

        // Each linked WeekPlan is reused from the cache or made managed by copyOrUpdate with
        // update forced to true, whatever flag the original copyOrUpdate caller passed.
        RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> weekPlansList = realmObjectSource.realmGet$weekPlans();
        if (weekPlansList != null) {
            RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> weekPlansManagedCopy = new RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan>();
            for (int i = 0; i < weekPlansList.size(); i++) {
                com.ys.devicemgr.model.filter.timeplan.WeekPlan weekPlansItem = weekPlansList.get(i);
                com.ys.devicemgr.model.filter.timeplan.WeekPlan cachedweekPlans = (com.ys.devicemgr.model.filter.timeplan.WeekPlan) cache.get(weekPlansItem);
                if (cachedweekPlans != null) {
                    weekPlansManagedCopy.add(cachedweekPlans);
                } else {
                    weekPlansManagedCopy.add(com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy.WeekPlanColumnInfo) realm.g.c(com.ys.devicemgr.model.filter.timeplan.WeekPlan.class), weekPlansItem, true, cache, flags));
                }
            }
            builder.a(columnInfo.weekPlansIndex, weekPlansManagedCopy);
        } else {
            // A null source list is stored as an empty list, which clears the existing links.
            builder.a(columnInfo.weekPlansIndex, new RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan>());
        }

        // Called only after every column, the list included, has been staged on the builder.
        builder.a();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false; otherwise lists each field, with
     * null strings shown as "null" and weekPlans shown by size only. Example: TimePlanInfo =
     * proxy[{key:k1},{deviceSerial:null},{channelNo:1},{type:0},{enable:1},{weekPlans:RealmList<WeekPlan>[2]}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TimePlanInfo = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelNo:");
        stringBuilder.append(realmGet$channelNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enable:");
        stringBuilder.append(realmGet$enable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weekPlans:");
        // Goes through realmGet$weekPlans, so toString creates and caches the list wrapper if it
        // doesn't exist yet.
        stringBuilder.append("RealmList<WeekPlan>[").append(realmGet$weekPlans().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Null before realm$injectObjectContext has run; copyOrUpdate, insert and insertOrUpdate
        // read the e and c fields of other proxies through this method.
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares (the string from proxyState.e.g(), the
     * table name and the row index), so equal proxies get equal hashes; field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int: row 5 gives 5, while row 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, whose int cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another proxy of this exact class that points at the same row index, in a
     * table of the same name, within a realm with the same g() string. Field values are never
     * compared, so two proxies of one row are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy aTimePlanInfo = (com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aTimePlanInfo.proxyState.e.g();
        // A null-safe comparison: two null strings count as equal, and a null and a non-null
        // string as unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aTimePlanInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aTimePlanInfo.proxyState.c.getIndex()) return false;

        return true;
    }

    /**
     * Returns "TimePlanInfo", the same name used in the schema and column lookups above.
     */
    public static String getSimpleClassName() {
        return "TimePlanInfo";
    }

    public static final class ClassNameHelper {
    }
}
