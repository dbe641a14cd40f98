/*
 * Maps the HCCloudInfo model onto a Realm table of nine columns: a string primary key "key", two
 * further string columns and six integer columns. The proxy subclass is the managed form of the
 * model: its getters and setters read and write the Row held in proxyState, at the column indexes
 * stored in HCCloudInfoColumnInfo. The static helpers build or find rows for plain objects, JSON
 * objects and JSON streams, write fields straight into the native table, or turn a managed object
 * back into a plain HCCloudInfo. Helpers that need a managed proxy fill the per-thread context
 * from BaseRealm.f before calling the no-argument constructor, and realm$injectObjectContext
 * copies that context into columnInfo and proxyState.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.sdk.pre.model.cloud.HCCloudInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.internal.ColumnInfo;
import unnamed.HCCloudInfoRealmInterface;
import io.realm.internal.Row;

/**
 * Managed proxy for HCCloudInfo: each realmGet$/realmSet$ override goes to the bound Row instead
 * of to fields inherited from HCCloudInfo, and equals and hashCode compare rows rather than field
 * values.
 */
public class com_hikvision_hikconnect_sdk_pre_model_cloud_HCCloudInfoRealmProxy extends HCCloudInfo
        implements RealmObjectProxy, HCCloudInfoRealmInterface {

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for this proxy's table, taken from the shared context in
     * realm$injectObjectContext; every accessor reads its column index from here.
     */
    private HCCloudInfoColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; it then holds the realm, Row and flags that every
     * accessor reads.
     */
    private ProxyState<HCCloudInfo> proxyState;

    com_hikvision_hikconnect_sdk_pre_model_cloud_HCCloudInfoRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState is set, so a second call keeps the row and column info it
        // was first given instead of reading the shared context again.
        if (this.proxyState != null) {
            return;
        }
        // The constructor takes no arguments, so the row, realm and column info can only reach a
        // new proxy through this shared context object, which newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill through objectContext.a just before they construct
        // one.
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // context.c must hold column info for HCCloudInfo; column info of any other class fails
        // this cast with a ClassCastException.
        this.columnInfo = (HCCloudInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<HCCloudInfo>(this);
        // proxyState.e is the object each getter calls e() on and whose g() feeds equals and
        // hashCode; proxyState.c is the Row read and written by every accessor; proxyState.f is
        // checked by the setters.
        this.proxyState.e = context.a;
        this.proxyState.c = context.b;
        this.proxyState.f = context.d;
        this.proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$key() {
        // Each read calls e() on the realm in proxyState first and then takes the value directly
        // from the Row at keyColumn; the proxy keeps no copy, so each call reads the row again.
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.keyColumn);
    }

    @Override
    public void realmSet$key(String value) {
        // The primary key cannot be changed through the proxy. When proxyState.b is false the call
        // throws a RealmException; when it is true the value is ignored and nothing is written. To
        // give an object another key, create a new row with that key through copy or insert.
        if (!proxyState.b) {
            proxyState.e.e();
            throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.deviceSerialColumn);
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        // Setter pattern shared by all non-key fields. When proxyState.b is true, the write
        // happens only if proxyState.f is also true and goes through the row's Table, using the
        // column and row index; otherwise it does nothing. When proxyState.b is false, e() is
        // called on the realm and the Row setters are used.
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                // A null string takes the two-argument Table call, with no value, instead of the
                // three-argument call that carries the string.
                if (value == null) {
                    row.getTable().a(columnInfo.deviceSerialColumn, row.getIndex());
                } else {
                    row.getTable().a(columnInfo.deviceSerialColumn, row.getIndex(), value);
                }
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                // setNull is used because the schema allows null for deviceSerial; the integer
                // setters have no null branch, since they take primitive values.
                proxyState.c.setNull(columnInfo.deviceSerialColumn);
            } else {
                proxyState.c.setString(columnInfo.deviceSerialColumn, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$channelNo() {
        proxyState.e.e();
        // The column stores a long and this cast keeps only its low 32 bits. A stored 4294967297
        // (2^32 + 1) therefore reads back as 1, and 2147483648 reads back as -2147483648.
        return (int) proxyState.c.getLong(columnInfo.channelNoColumn);
    }

    @Override
    public void realmSet$channelNo(int value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                // The int argument is widened to long on this call, so any int round-trips
                // unchanged through realmGet$channelNo.
                row.getTable().a(columnInfo.channelNoColumn, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            // Same two-branch write as realmSet$deviceSerial; for integers only the Row setLong
            // path is needed in this branch.
            proxyState.c.setLong(columnInfo.channelNoColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$hostSerial() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.hostSerialColumn);
    }

    @Override
    public void realmSet$hostSerial(String value) {
        // Same structure as realmSet$deviceSerial, aimed at hostSerialColumn, with the same null
        // handling in both branches.
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (value == null) {
                    row.getTable().a(columnInfo.hostSerialColumn, row.getIndex());
                } else {
                    row.getTable().a(columnInfo.hostSerialColumn, row.getIndex(), value);
                }
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.hostSerialColumn);
            } else {
                proxyState.c.setString(columnInfo.hostSerialColumn, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$hostChannelNo() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.hostChannelNoColumn);
    }

    @Override
    public void realmSet$hostChannelNo(int value) {
        // Writes hostChannelNo the same way realmSet$channelNo writes channelNo.
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().a(columnInfo.hostChannelNoColumn, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.hostChannelNoColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.e.e();
        // Same narrowing read as realmGet$channelNo: a stored value outside the int range comes
        // back truncated to its low 32 bits.
        return (int) proxyState.c.getLong(columnInfo.statusColumn);
    }

    @Override
    public void realmSet$status(int value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().a(columnInfo.statusColumn, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.statusColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$validDays() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.validDaysColumn);
    }

    @Override
    public void realmSet$validDays(int value) {
        // Writes validDays with the same two-branch pattern as the other integer setters.
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().a(columnInfo.validDaysColumn, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.validDaysColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$startTime() {
        proxyState.e.e();
        // Read back in full as a long, so startTime and stopTime keep the whole 64-bit range,
        // unlike the four int fields.
        return (long) proxyState.c.getLong(columnInfo.startTimeColumn);
    }

    @Override
    public void realmSet$startTime(long value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().a(columnInfo.startTimeColumn, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.startTimeColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$stopTime() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.stopTimeColumn);
    }

    @Override
    public void realmSet$stopTime(long value) {
        // Writes stopTime with the same pattern as realmSet$startTime.
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().a(columnInfo.stopTimeColumn, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.stopTimeColumn, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 9 matches the nine properties added below and the super(9) in
        // HCCloudInfoColumnInfo; a new field has to be reflected in all three places and in every
        // copy and insert method.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("HCCloudInfo", 9);
        // Only "key" gets true for the first two flags. The last flag is false for the three
        // string properties and true for the six integer ones, the same split the JSON importers
        // follow when they accept null only for string fields.
        builder.a("key", RealmFieldType.STRING, true, true, false);
        builder.a("deviceSerial", RealmFieldType.STRING, false, false, false);
        builder.a("channelNo", RealmFieldType.INTEGER, false, false, true);
        builder.a("hostSerial", RealmFieldType.STRING, false, false, false);
        builder.a("hostChannelNo", RealmFieldType.INTEGER, false, false, true);
        builder.a("status", RealmFieldType.INTEGER, false, false, true);
        builder.a("validDays", RealmFieldType.INTEGER, false, false, true);
        builder.a("startTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("stopTime", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    /**
     * Returns the same instance on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds new column info by looking the class up in the given schema.
     */
    public static HCCloudInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HCCloudInfoColumnInfo(schemaInfo);
    }

    /**
     * Must match the class name passed to the schema builder and looked up in
     * HCCloudInfoColumnInfo.
     */
    public static String getSimpleClassName() {
        return "HCCloudInfo";
    }

    public static HCCloudInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Stays empty; it is passed unchanged to realm.a when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        HCCloudInfo obj = null;
        // With update false, or when no row matches the key, the code falls through to create a
        // new object below.
        if (update) {
            Table table = realm.b(HCCloudInfo.class);
            long pkColumnIndex = ((HCCloudInfoColumnInfo) realm.g.c(HCCloudInfo.class)).keyColumn;
            long rowIndex = -1L;
            // JSONObject.isNull is true both for an explicit null and for a missing "key", so when
            // updating, a JSON object without "key" looks up the row whose key is null.
            if (json.isNull("key")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("key"));
            }
            // -1 means no row has this key. A matching row is wrapped in a fresh proxy through the
            // shared context, and the fields below are then written into that existing row.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(HCCloudInfo.class), false, Collections.<String> emptyList());
                    obj = new com_hikvision_hikconnect_sdk_pre_model_cloud_HCCloudInfoRealmProxy();
                } finally {
                    // This call is in finally, so it runs whether or not the proxy constructor
                    // throws.
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched; unlike the lookup above, a missing "key"
        // here is rejected outright.
        if (obj == null) {
            if (json.has("key")) {
                if (json.isNull("key")) {
                    // An explicit null key is passed on as null rather than rejected; the created
                    // object is cast to this proxy type.
                    obj = (com_hikvision_hikconnect_sdk_pre_model_cloud_HCCloudInfoRealmProxy) realm.a(HCCloudInfo.class, null, excludeFields);
                } else {
                    obj = (com_hikvision_hikconnect_sdk_pre_model_cloud_HCCloudInfoRealmProxy) realm.a(HCCloudInfo.class, json.getString("key"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        final HCCloudInfoRealmInterface objProxy = (HCCloudInfoRealmInterface) obj;
        // Only fields present in the JSON are written. An absent field keeps its current value on
        // an updated row and its initial value on a new one. For example, {"key":"k1","status":2}
        // changes status and nothing else.
        if (json.has("deviceSerial")) {
            if (json.isNull("deviceSerial")) {
                objProxy.realmSet$deviceSerial(null);
            } else {
                objProxy.realmSet$deviceSerial((String) json.getString("deviceSerial"));
            }
        }
        if (json.has("channelNo")) {
            if (json.isNull("channelNo")) {
                // Fields are applied in order, so a null here throws after deviceSerial has
                // already been written to obj, and the changes made so far are not undone by this
                // method.
                throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
            } else {
                // JSONObject.getInt throws a JSONException when the value cannot be turned into an
                // int, leaving the earlier fields written.
                objProxy.realmSet$channelNo((int) json.getInt("channelNo"));
            }
        }
        if (json.has("hostSerial")) {
            if (json.isNull("hostSerial")) {
                objProxy.realmSet$hostSerial(null);
            } else {
                objProxy.realmSet$hostSerial((String) json.getString("hostSerial"));
            }
        }
        if (json.has("hostChannelNo")) {
            if (json.isNull("hostChannelNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hostChannelNo' to null.");
            } else {
                objProxy.realmSet$hostChannelNo((int) json.getInt("hostChannelNo"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("validDays")) {
            if (json.isNull("validDays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'validDays' to null.");
            } else {
                objProxy.realmSet$validDays((int) json.getInt("validDays"));
            }
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            } else {
                // The two time fields use getLong, so values beyond the int range are kept in
                // full.
                objProxy.realmSet$startTime((long) json.getLong("startTime"));
            }
        }
        if (json.has("stopTime")) {
            if (json.isNull("stopTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stopTime' to null.");
            } else {
                objProxy.realmSet$stopTime((long) json.getLong("stopTime"));
            }
        }
        // Returns either the proxy for the row that was found or the newly created object.
        return obj;
    }

    @TargetApi(11)
    public static HCCloudInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Becomes true only when a "key" name is read, even with a null value; it is checked after
        // the whole object has been consumed.
        boolean changed = false;
        // obj is a plain HCCloudInfo, not this proxy, so the setters called on it are
        // HCCloudInfo's own, and realmSet$key here does not reach the proxy's primary-key rule
        // above.
        HCCloudInfo obj = new HCCloudInfo();
        final HCCloudInfoRealmInterface objProxy = (HCCloudInfoRealmInterface) obj;
        // Reads exactly one JSON object; the reader must be positioned at its opening brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$key((String) reader.nextString());
                } else {
                    // A null token still has to be consumed with skipValue before the setter runs,
                    // or the next nextName call would fail on the unread value.
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                }
                changed = true;
            } else if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
            } else if (name.equals("channelNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$channelNo((int) reader.nextInt());
                } else {
                    // The null is consumed before the throw, but the exception still stops parsing
                    // with the reader left inside the object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
                }
            } else if (name.equals("hostSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hostSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hostSerial(null);
                }
            } else if (name.equals("hostChannelNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hostChannelNo((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hostChannelNo' to null.");
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                }
            } else if (name.equals("validDays")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$validDays((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'validDays' to null.");
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$startTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
                }
            } else if (name.equals("stopTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stopTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stopTime' to null.");
                }
            } else {
                // Names not in the schema are skipped together with their value, so extra JSON
                // members are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // For example, {"deviceSerial":"X","status":1} is fully parsed and then rejected here,
        // because "key" never appeared.
        if (!changed) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        // The filled plain object is passed to realm.a with an empty ImportFlag array, and the
        // object realm.a returns replaces obj.
        obj = realm.a(obj, new ImportFlag[] { });
        return obj;
    }

    /**
     * Wraps an existing row in a proxy: the context is filled with the row and this class's column
     * info from realm.k(), then the constructor picks them up through realm$injectObjectContext.
     */
    private static com_hikvision_hikconnect_sdk_pre_model_cloud_HCCloudInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(HCCloudInfo.class), false, Collections.<String>emptyList());
        com_hikvision_hikconnect_sdk_pre_model_cloud_HCCloudInfoRealmProxy obj = new com_hikvision_hikconnect_sdk_pre_model_cloud_HCCloudInfoRealmProxy();
        // Runs right after construction; unlike copyOrUpdate, there is no finally here, so this
        // call is skipped if the constructor throws.
        objectContext.a();
        return obj;
    }

    public static HCCloudInfo copyOrUpdate(Realm realm, com_hikvision_hikconnect_sdk_pre_model_cloud_HCCloudInfoRealmProxy.HCCloudInfoColumnInfo columnInfo, HCCloudInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Shortcut for objects that are already managed: one from another thread is rejected, and
        // one whose realm g() equals this realm's g() is returned unchanged with no copy made.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().e;
                // Compares field c of the two realms by reference; when they differ, the message
                // states the objects belong to other threads.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache maps source objects to the managed objects already produced in this operation,
        // so a source reached twice yields one result.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (HCCloudInfo) cachedRealmObject;
        }

        HCCloudInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(HCCloudInfo.class);
            long pkColumnIndex = columnInfo.keyColumn;
            String value = ((HCCloudInfoRealmInterface) object).realmGet$key();
            long rowIndex = -1L;
            // A null key is looked up with table.g and a non-null key with table.a; both return -1
            // when nothing matches, as the check below relies on.
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                // No row with this key exists, so even when update was requested the object is
                // copied into a new row.
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_hikvision_hikconnect_sdk_pre_model_cloud_HCCloudInfoRealmProxy();
                    // The proxy is cached before update runs, so later references to the same
                    // source object in this operation reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // canUpdate is true only when update was requested and a matching row was found. Otherwise
        // a new row is built by copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static HCCloudInfo copy(Realm realm, com_hikvision_hikconnect_sdk_pre_model_cloud_HCCloudInfoRealmProxy.HCCloudInfoColumnInfo columnInfo, HCCloudInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier result when this source object was already copied in the same
        // operation.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HCCloudInfo) cachedRealmObject;
        }

        HCCloudInfoRealmInterface realmObjectSource = (HCCloudInfoRealmInterface) newObject;
        Table table = realm.b(HCCloudInfo.class);
        // The builder is given the table, the highest column index and the import flags; the
        // values added below are collected into it.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        
            builder.a(columnInfo.keyColumn, realmObjectSource.realmGet$key());
        
        // Every field is read through the source's getters, so a managed source in another realm
        // is read row by row and a plain HCCloudInfo through its own getters.
        builder.a(columnInfo.deviceSerialColumn, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.channelNoColumn, realmObjectSource.realmGet$channelNo());
        builder.a(columnInfo.hostSerialColumn, realmObjectSource.realmGet$hostSerial());
        builder.a(columnInfo.hostChannelNoColumn, realmObjectSource.realmGet$hostChannelNo());
        builder.a(columnInfo.statusColumn, realmObjectSource.realmGet$status());
        builder.a(columnInfo.validDaysColumn, realmObjectSource.realmGet$validDays());
        builder.a(columnInfo.startTimeColumn, realmObjectSource.realmGet$startTime());
        builder.a(columnInfo.stopTimeColumn, realmObjectSource.realmGet$stopTime());

        // builder.b() yields the new Row, which newProxyInstance wraps in a proxy.
        com_hikvision_hikconnect_sdk_pre_model_cloud_HCCloudInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        // The new proxy is cached under the source object so repeated references in the same
        // operation map to this one row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes straight to the native table without building a proxy and returns the row index used.
     * Unlike the bulk version, it does not consult the cache before writing.
     */
    public static long insert(Realm realm, HCCloudInfo object, Map<RealmModel,Long> cache) {
        // An object already managed by a realm whose g() equals this realm's g() is not written
        // again; its own row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(HCCloudInfo.class);
        long tableNativePtr = table.getNativePtr();
        HCCloudInfoColumnInfo columnInfo = (HCCloudInfoColumnInfo) realm.g.c(HCCloudInfo.class);
        long pkColumnIndex = columnInfo.keyColumn;
        String primaryKeyValue = ((HCCloudInfoRealmInterface) object).realmGet$key();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates a new row with that key. When a row with this key already exists,
        // the key is passed to Table.a instead of a row being created.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The row index is recorded before the fields are written, so callers can map the object
        // to its row.
        cache.put(object, rowIndex);
        String realmGet$deviceSerial = ((HCCloudInfoRealmInterface) object).realmGet$deviceSerial();
        // A null string is not written, so the column keeps whatever value the row already had;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialColumn, rowIndex, realmGet$deviceSerial, false);
        }
        // The integer fields are always written; the int getters are widened to long for
        // nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$channelNo(), false);
        String realmGet$hostSerial = ((HCCloudInfoRealmInterface) object).realmGet$hostSerial();
        if (realmGet$hostSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hostSerialColumn, rowIndex, realmGet$hostSerial, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.hostChannelNoColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$hostChannelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.validDaysColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$validDays(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$startTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stopTimeColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$stopTime(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are looked up once and reused
     * for every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(HCCloudInfo.class);
        long tableNativePtr = table.getNativePtr();
        HCCloudInfoColumnInfo columnInfo = (HCCloudInfoColumnInfo) realm.g.c(HCCloudInfo.class);
        long pkColumnIndex = columnInfo.keyColumn;
        HCCloudInfo object = null;
        while (objects.hasNext()) {
            object = (HCCloudInfo) objects.next();
            // Objects already in the cache are skipped, so an object appearing twice in the
            // iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    // Managed objects of this realm are recorded with their existing row index and
                    // nothing is written for them.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((HCCloudInfoRealmInterface) object).realmGet$key();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Same rule as in the single insert: a new row for an unknown key, and Table.a
                // with the key when the key is already present.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$deviceSerial = ((HCCloudInfoRealmInterface) object).realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialColumn, rowIndex, realmGet$deviceSerial, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNoColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$channelNo(), false);
                String realmGet$hostSerial = ((HCCloudInfoRealmInterface) object).realmGet$hostSerial();
                if (realmGet$hostSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hostSerialColumn, rowIndex, realmGet$hostSerial, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.hostChannelNoColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$hostChannelNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.validDaysColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$validDays(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$startTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stopTimeColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$stopTime(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten instead of
     * being passed to Table.a.
     */
    public static long insertOrUpdate(Realm realm, HCCloudInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(HCCloudInfo.class);
        long tableNativePtr = table.getNativePtr();
        HCCloudInfoColumnInfo columnInfo = (HCCloudInfoColumnInfo) realm.g.c(HCCloudInfo.class);
        long pkColumnIndex = columnInfo.keyColumn;
        String primaryKeyValue = ((HCCloudInfoRealmInterface) object).realmGet$key();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is written over in place below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Both string fields are always written, with nativeSetNull for null values, so a null in
        // the object clears an existing value in the row.
        String realmGet$deviceSerial = ((HCCloudInfoRealmInterface) object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialColumn, rowIndex, realmGet$deviceSerial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialColumn, rowIndex, false);
        }
        // Integer and time fields overwrite the row's values unconditionally, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$channelNo(), false);
        String realmGet$hostSerial = ((HCCloudInfoRealmInterface) object).realmGet$hostSerial();
        if (realmGet$hostSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hostSerialColumn, rowIndex, realmGet$hostSerial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hostSerialColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.hostChannelNoColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$hostChannelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.validDaysColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$validDays(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$startTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stopTimeColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$stopTime(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache-based skipping of repeated objects as the
     * bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(HCCloudInfo.class);
        long tableNativePtr = table.getNativePtr();
        HCCloudInfoColumnInfo columnInfo = (HCCloudInfoColumnInfo) realm.g.c(HCCloudInfo.class);
        long pkColumnIndex = columnInfo.keyColumn;
        HCCloudInfo object = null;
        while (objects.hasNext()) {
            object = (HCCloudInfo) objects.next();
            // The cache check comes before the managed-object check, so a cached object is skipped
            // even when it is managed.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((HCCloudInfoRealmInterface) object).realmGet$key();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Overwrites the matched row; for example, two distinct objects with key "k1" both
                // end up writing into the same row, and the later one's values remain.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$deviceSerial = ((HCCloudInfoRealmInterface) object).realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialColumn, rowIndex, realmGet$deviceSerial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNoColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$channelNo(), false);
                String realmGet$hostSerial = ((HCCloudInfoRealmInterface) object).realmGet$hostSerial();
                if (realmGet$hostSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hostSerialColumn, rowIndex, realmGet$hostSerial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hostSerialColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.hostChannelNoColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$hostChannelNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.validDaysColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$validDays(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$startTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stopTimeColumn, rowIndex, ((HCCloudInfoRealmInterface) object).realmGet$stopTime(), false);
            }
        }
    }

    /**
     * Copies a managed object into a plain HCCloudInfo. Depth limits how far the copy may go: with
     * maxDepth 0, a call at depth 0 copies, and a call at depth 1 returns null because 1 > 0.
     */
    public static HCCloudInfo createDetachedCopy(HCCloudInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry holds the depth it was made at, in field a, and the plain copy, in
        // field b, so one source object maps to one copy.
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        HCCloudInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new HCCloudInfo();
            // The entry is stored before the fields are filled.
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a lower depth is reused as is; for example, an entry made
            // at depth 1 is returned unchanged for a call at depth 1 or 3.
            if (currentDepth >= cachedObject.a) {
                @SuppressWarnings("unchecked")
                HCCloudInfo cachedRealmObject = (HCCloudInfo) cachedObject.b;
                return cachedRealmObject;
            }
            // Reached when the object is met again at a lower depth, say 1 after 2: the same plain
            // instance is refilled and the entry's depth lowered to 1.
            unmanagedObject = (HCCloudInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        HCCloudInfoRealmInterface unmanagedCopy = (HCCloudInfoRealmInterface) unmanagedObject;
        HCCloudInfoRealmInterface realmSource = (HCCloudInfoRealmInterface) realmObject;
        // realmSet$key is called on the plain copy, not on a proxy, so the proxy's primary-key
        // rule does not apply here.
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$channelNo(realmSource.realmGet$channelNo());
        unmanagedCopy.realmSet$hostSerial(realmSource.realmGet$hostSerial());
        unmanagedCopy.realmSet$hostChannelNo(realmSource.realmGet$hostChannelNo());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$validDays(realmSource.realmGet$validDays());
        unmanagedCopy.realmSet$startTime(realmSource.realmGet$startTime());
        unmanagedCopy.realmSet$stopTime(realmSource.realmGet$stopTime());

        return unmanagedObject;
    }

    /**
     * Writes every field of newObject into the row behind realmObject, found earlier by key in
     * copyOrUpdate, and returns realmObject itself rather than a new proxy.
     */
    static HCCloudInfo update(Realm realm, com_hikvision_hikconnect_sdk_pre_model_cloud_HCCloudInfoRealmProxy.HCCloudInfoColumnInfo columnInfo, HCCloudInfo realmObject, HCCloudInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        HCCloudInfoRealmInterface realmObjectSource = (HCCloudInfoRealmInterface) newObject;
        Table table = realm.b(HCCloudInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        
            // The key is added again along with the other fields, although the row was found by
            // this same key.
            builder.a(columnInfo.keyColumn, realmObjectSource.realmGet$key());
        
        builder.a(columnInfo.deviceSerialColumn, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.channelNoColumn, realmObjectSource.realmGet$channelNo());
        builder.a(columnInfo.hostSerialColumn, realmObjectSource.realmGet$hostSerial());
        builder.a(columnInfo.hostChannelNoColumn, realmObjectSource.realmGet$hostChannelNo());
        builder.a(columnInfo.statusColumn, realmObjectSource.realmGet$status());
        builder.a(columnInfo.validDaysColumn, realmObjectSource.realmGet$validDays());
        builder.a(columnInfo.startTimeColumn, realmObjectSource.realmGet$startTime());
        builder.a(columnInfo.stopTimeColumn, realmObjectSource.realmGet$stopTime());
        // builder.a() takes no row index; unlike builder.b() in copy, its result is not used and
        // no new proxy is made.
        builder.a();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Objects that fail RealmObject.isValid are not read; the fixed text "Invalid object" is
        // returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output for key "k1" with both strings null and every number 0: HCCloudInfo =
        // proxy[{key:k1},{deviceSerial:null},{channelNo:0},{hostSerial:null},{hostChannelNo:0},{status:0},{validDays:0},{startTime:0},{stopTime:0}].
        StringBuilder stringBuilder = new StringBuilder("HCCloudInfo = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("key:");
        // Null strings are printed as the word null; the integer fields cannot be null and are
        // appended directly.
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
        stringBuilder.append("{hostSerial:");
        stringBuilder.append(realmGet$hostSerial() != null ? realmGet$hostSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hostChannelNo:");
        stringBuilder.append(realmGet$hostChannelNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validDays:");
        stringBuilder.append(realmGet$validDays());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stopTime:");
        stringBuilder.append(realmGet$stopTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the state object filled by realm$injectObjectContext; copy, insert and
        // insertOrUpdate read its e and c fields to spot objects that are already managed.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same three values that equals compares: the realm's g(), the
        // table's b() and the row index.
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        // With both strings null the first two steps give 17 × 31 × 31 = 16337, so rowIndex 5
        // yields 16342.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded into an int by XOR of its two halves. For rowIndex 5 this gives
        // 5; for 4294967299 (2^32 + 3) it gives 4294967299 ^ 1 = 4294967298, whose low 32 bits
        // give 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() must match exactly, so a plain HCCloudInfo is never equal to a proxy, even
        // with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_sdk_pre_model_cloud_HCCloudInfoRealmProxy aHCCloudInfo = (com_hikvision_hikconnect_sdk_pre_model_cloud_HCCloudInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aHCCloudInfo.proxyState.e.g();
        // Paths are compared with null counting as equal only to null; the table names below
        // follow the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aHCCloudInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal only when realm path, table name and row index all match; the
        // field values are not compared.
        if (proxyState.c.getIndex() != aHCCloudInfo.proxyState.c.getIndex()) return false;

        return true;
    }

    public static final class ClassNameHelper {
    }

    /**
     * Holds the column indexes for the nine HCCloudInfo fields, resolved once from a schema by
     * name, plus the highest column index used to size an OsObjectBuilder.
     */
    static final class HCCloudInfoColumnInfo extends ColumnInfo {
        long keyColumn;
        long deviceSerialColumn;
        long channelNoColumn;
        long hostSerialColumn;
        long hostChannelNoColumn;
        long statusColumn;
        long validDaysColumn;
        long startTimeColumn;
        long stopTimeColumn;
        /**
         * Passed to every OsObjectBuilder in copy and update.
         */
        long maxColumnIndex;

        HCCloudInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // 9 matches the nine addColumnDetails calls below.
            super(9);
            // The schema must contain a class named "HCCloudInfo"; the lookup uses the same name
            // as getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("HCCloudInfo");
            // Each call maps a field name to a column name, both the same here, and returns the
            // index stored in the matching field.
            this.keyColumn = addColumnDetails("key", "key", objectSchemaInfo);
            this.deviceSerialColumn = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.channelNoColumn = addColumnDetails("channelNo", "channelNo", objectSchemaInfo);
            this.hostSerialColumn = addColumnDetails("hostSerial", "hostSerial", objectSchemaInfo);
            this.hostChannelNoColumn = addColumnDetails("hostChannelNo", "hostChannelNo", objectSchemaInfo);
            this.statusColumn = addColumnDetails("status", "status", objectSchemaInfo);
            this.validDaysColumn = addColumnDetails("validDays", "validDays", objectSchemaInfo);
            this.startTimeColumn = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.stopTimeColumn = addColumnDetails("stopTime", "stopTime", objectSchemaInfo);
            // Read from the native schema after the columns are resolved, through the handle in
            // objectSchemaInfo.a.
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Copies all ten index fields from src to dst; both must be HCCloudInfoColumnInfo, or the
         * casts throw a ClassCastException.
         */
        @Override
        public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final HCCloudInfoColumnInfo src = (HCCloudInfoColumnInfo) rawSrc;
            final HCCloudInfoColumnInfo dst = (HCCloudInfoColumnInfo) rawDst;
            dst.keyColumn = src.keyColumn;
            dst.deviceSerialColumn = src.deviceSerialColumn;
            dst.channelNoColumn = src.channelNoColumn;
            dst.hostSerialColumn = src.hostSerialColumn;
            dst.hostChannelNoColumn = src.hostChannelNoColumn;
            dst.statusColumn = src.statusColumn;
            dst.validDaysColumn = src.validDaysColumn;
            dst.startTimeColumn = src.startTimeColumn;
            dst.stopTimeColumn = src.stopTimeColumn;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }
}
