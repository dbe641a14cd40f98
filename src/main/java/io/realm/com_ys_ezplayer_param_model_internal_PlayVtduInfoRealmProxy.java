/*
 * Maps the PlayVtduInfo model onto a Realm table with three columns: a string primary key
 * deviceSerial, a nullable string ip and an int port that JSON import refuses to set to null.
 * Static methods declare the expected schema, resolve column indexes and import data from JSON
 * objects, JSON streams or plain instances. On each import path the code looks the row up by its
 * deviceSerial value, then either writes into the matching row or creates a new one keyed by that
 * value. Proxy instances are bound to a single row. Before a proxy is constructed, the creators
 * fill the thread-local BaseRealm.f context with objectContext.a(...), and they call
 * objectContext.a() afterwards. realm$injectObjectContext copies that context into the proxy's
 * columnInfo and ProxyState, and every accessor then reads or writes the row at the indexes held
 * in PlayVtduInfoColumnInfo.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.ezplayer.param.model.internal.PlayVtduInfo;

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
import unnamed.PlayVtduInfoRealmAccessor;
import io.realm.internal.Row;

public class com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy extends PlayVtduInfo
    implements RealmObjectProxy, PlayVtduInfoRealmAccessor {

    /**
     * Holds the column index for each of the three fields, resolved by name against the live
     * schema, plus maxColumnIndex, which copy and update pass to OsObjectBuilder.
     */
    static final class PlayVtduInfoColumnInfo extends ColumnInfo {
        long deviceSerialIndex;
        long ipIndex;
        long portIndex;
        long maxColumnIndex;

        PlayVtduInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the number of columns registered by the addColumnDetails calls below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PlayVtduInfo");
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.ipIndex = addColumnDetails("ip", "ip", objectSchemaInfo);
            this.portIndex = addColumnDetails("port", "port", objectSchemaInfo);
            // Read from the native schema after the three columns are resolved, so it reflects the
            // table as it exists rather than the count of fields here.
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PlayVtduInfoColumnInfo src = (PlayVtduInfoColumnInfo) rawSrc;
            final PlayVtduInfoColumnInfo dst = (PlayVtduInfoColumnInfo) rawDst;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.ipIndex = src.ipIndex;
            dst.portIndex = src.portIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller shares the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs. Every getter and setter dereferences this
     * and proxyState, so an unbound proxy fails on first access.
     */
    private PlayVtduInfoColumnInfo columnInfo;
    private ProxyState<PlayVtduInfo> proxyState;

    com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The column info comes from the context rather than being looked up here, so it is the
        // same object the creator passed to objectContext.a.
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (PlayVtduInfoColumnInfo) context.c;

        this.proxyState = new ProxyState<PlayVtduInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        // Reads the string through proxyState.c at the index resolved for deviceSerial, so a wrong
        // columnInfo would silently read another column.
        return (java.lang.String) proxyState.c.getString(columnInfo.deviceSerialIndex);
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        // When proxyState.b is set the call does nothing. Otherwise it throws, so the key can only
        // be given when the row is created, through createRowWithPrimaryKey, realm.a or
        // OsObjectBuilder, and never through this setter afterwards.
        if (proxyState.b) {
            // Primary Key
        } else {
            proxyState.e.e();
            throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ip() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.ipIndex);
    }

    @Override
    public void realmSet$ip(String value) {
        // There are two write paths. When proxyState.b is set, a false proxyState.f drops the
        // value; otherwise the value goes through the row's Table, where null uses the
        // two-argument a call and a string uses the three-argument one. When b is not set, the
        // value is written directly on the row with setNull or setString.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.ipIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.ipIndex, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.ipIndex);
            } else {
                proxyState.c.setString(columnInfo.ipIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$port() {
        proxyState.e.e();
        // Stored through getLong and narrowed by the cast. The setter only ever writes int values
        // widened to long, so the value round-trips unchanged.
        return (int) proxyState.c.getLong(columnInfo.portIndex);
    }

    @Override
    public void realmSet$port(int value) {
        // Follows the same branching as realmSet$ip but has no null case, because an int cannot be
        // null.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.portIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.portIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares class "PlayVtduInfo" with 3 properties. The names and types here must stay in
        // step with PlayVtduInfoColumnInfo, which looks each column up by the same name.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("PlayVtduInfo", 3);
        builder.a("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.a("ip", RealmFieldType.STRING, false, false, false);
        builder.a("port", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The given schema must contain a "PlayVtduInfo" class for the name lookups in the constructor
     * to succeed.
     */
    public static PlayVtduInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PlayVtduInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PlayVtduInfo";
    }

    public static final class ClassNameHelper {
    }

    /**
     * With update true, the method first tries to bind a proxy to the row whose key matches the
     * JSON. If update is false, or no row matches, realm.a creates a new object with the key, and
     * the method throws if deviceSerial is missing. Fields absent from the JSON are left as they
     * are. For example, {"deviceSerial":"X","port":80} with update true and an existing row X sets
     * port to 80 and keeps ip.
     */
    public static PlayVtduInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        PlayVtduInfo obj = null;
        if (update) {
            Table table = realm.b(PlayVtduInfo.class);
            long pkColumnIndex = ((PlayVtduInfoColumnInfo)realm.g.c(PlayVtduInfo.class)).deviceSerialIndex;
            long rowIndex = -1L;
            // org.json's isNull is also true when the key is missing. In that case, the update
            // branch searches for a row with a null key through table.g, and if none is found, the
            // code below throws for the missing key.
            if (json.isNull("deviceSerial")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("deviceSerial"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                // objectContext.a() runs in finally, so the reset still follows the binding call
                // when the proxy constructor throws.
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(PlayVtduInfo.class), false, Collections.<String> emptyList());
                    obj = new com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    obj = (com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy) realm.a(PlayVtduInfo.class, null, excludeFields);
                } else {
                    obj = (com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy) realm.a(PlayVtduInfo.class, json.getString("deviceSerial"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }

        // At this point obj is either the proxy bound to the existing row or the object realm.a
        // returned; both must implement the accessor for this cast.
        final PlayVtduInfoRealmAccessor objProxy = (PlayVtduInfoRealmAccessor) obj;
        if (json.has("ip")) {
            if (json.isNull("ip")) {
                objProxy.realmSet$ip(null);
            } else {
                objProxy.realmSet$ip((String) json.getString("ip"));
            }
        }
        // ip is written before port is checked. So JSON with a valid ip and a null port changes ip
        // and then throws.
        if (json.has("port")) {
            if (json.isNull("port")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'port' to null.");
            } else {
                objProxy.realmSet$port((int) json.getInt("port"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static PlayVtduInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fills an unmanaged PlayVtduInfo from the stream, then hands it to realm.a with no import
        // flags. Names other than the three fields are skipped, and the key check only happens
        // once the whole object has been read.
        PlayVtduInfo obj = new PlayVtduInfo();
        final PlayVtduInfoRealmAccessor objProxy = (PlayVtduInfoRealmAccessor) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
                // Set for an explicit null as well, so {"deviceSerial":null} passes the check
                // below with a null key.
                foundPrimaryKey = true;
            } else if (name.equals("ip")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ip((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ip(null);
                }
            } else if (name.equals("port")) {
                // skipValue consumes the null token before the throw, so the reader sits just
                // after that value when the exception leaves the method.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'port' to null.");
                } else {
                    objProxy.realmSet$port((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        // The empty ImportFlag array passes no import options to realm.a.
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * Sets the thread-local context to the row and this class's column info, taken from realm.k()
     * rather than realm.g, then constructs the proxy and calls objectContext.a().
     */
    private static com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(PlayVtduInfo.class), false, Collections.<String>emptyList());
        com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy obj = new com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Managed objects are handled first, then the cache is checked, then a row is looked up by key
     * when update is true. A matching row leads to update on a proxy bound to it; otherwise copy
     * creates a new row. For example, with update true and key "A" absent, rowIndex stays -1,
     * canUpdate becomes false, and copy runs.
     */
    public static PlayVtduInfo copyOrUpdate(Realm realm, PlayVtduInfoColumnInfo columnInfo, PlayVtduInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().e;
            if (otherRealm != null) {
                // An object whose realm differs from this one in field c is rejected with the
                // cross-thread message instead of being copied.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal g() values mean the object already belongs to this realm, so it is
                // returned as is with no copy or cache entry.
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache maps each source object to its result within one copy operation, so the same
        // instance passed twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PlayVtduInfo) cachedRealmObject;
        }

        PlayVtduInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(PlayVtduInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            long rowIndex = -1L;
            String value = ((PlayVtduInfoRealmAccessor) object).realmGet$deviceSerial();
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
                    realmObject = new io.realm.com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy();
                    // Cached before update runs, so the same source object met again through this
                    // cache resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all three fields, key included, into a new OsObjectBuilder row, with port boxed as an
     * Integer. It then binds a new proxy to that row and caches it under newObject.
     */
    public static PlayVtduInfo copy(Realm realm, PlayVtduInfoColumnInfo columnInfo, PlayVtduInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PlayVtduInfo) cachedRealmObject;
        }

        PlayVtduInfoRealmAccessor realmObjectSource = (PlayVtduInfoRealmAccessor) newObject;

        Table table = realm.b(PlayVtduInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.ipIndex, realmObjectSource.realmGet$ip());
        builder.a(columnInfo.portIndex, Integer.valueOf(realmObjectSource.realmGet$port()));

        // builder.b() returns the row that newProxyInstance then binds.
        Row row = builder.b();
        com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);

        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes straight through native table calls and returns the row index instead of a proxy. An
     * object already managed by this realm returns its own row index untouched. When no row has
     * the key, a row is created with it; when one exists, Table.a is called with the key and no
     * new row is made.
     */
    public static long insert(Realm realm, PlayVtduInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(PlayVtduInfo.class);
        long tableNativePtr = table.getNativePtr();
        PlayVtduInfoColumnInfo columnInfo = (PlayVtduInfoColumnInfo) realm.g.c(PlayVtduInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        long rowIndex = -1L;
        String value = ((PlayVtduInfoRealmAccessor)object).realmGet$deviceSerial();
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        } else {
            Table.a((Object) value);
        }
        cache.put(object, rowIndex);
        String realmGet$ip = ((PlayVtduInfoRealmAccessor)object).realmGet$ip();
        // A null ip is not written, so the column keeps whatever the row already holds. Port is
        // written unconditionally.
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipIndex, rowIndex, realmGet$ip, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.portIndex, rowIndex, ((PlayVtduInfoRealmAccessor)object).realmGet$port(), false);
        return rowIndex;
    }

    /**
     * Applies the single-object insert steps to each element. The table pointer and column info
     * are fetched once before the loop. Objects already in the cache are skipped, so duplicates in
     * the iterator are written once, and objects managed by this realm only record their existing
     * index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(PlayVtduInfo.class);
        long tableNativePtr = table.getNativePtr();
        PlayVtduInfoColumnInfo columnInfo = (PlayVtduInfoColumnInfo) realm.g.c(PlayVtduInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        PlayVtduInfo object = null;
        while (objects.hasNext()) {
            object = (PlayVtduInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex = -1L;
                String value = ((PlayVtduInfoRealmAccessor) object).realmGet$deviceSerial();
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                } else {
                    Table.a((Object) value);
                }
                cache.put(object, rowIndex);
                String realmGet$ip = ((PlayVtduInfoRealmAccessor)object).realmGet$ip();
                if (realmGet$ip != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ipIndex, rowIndex, realmGet$ip, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.portIndex, rowIndex, ((PlayVtduInfoRealmAccessor)object).realmGet$port(), false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, PlayVtduInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(PlayVtduInfo.class);
        long tableNativePtr = table.getNativePtr();
        PlayVtduInfoColumnInfo columnInfo = (PlayVtduInfoColumnInfo) realm.g.c(PlayVtduInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        long rowIndex = -1L;
        String value = ((PlayVtduInfoRealmAccessor)object).realmGet$deviceSerial();
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }
        cache.put(object, rowIndex);
        String realmGet$ip = ((PlayVtduInfoRealmAccessor)object).realmGet$ip();
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipIndex, rowIndex, realmGet$ip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ipIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.portIndex, rowIndex, ((PlayVtduInfoRealmAccessor)object).realmGet$port(), false);
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate, with the same cache skip and managed-object shortcut as the
     * iterator insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(PlayVtduInfo.class);
        long tableNativePtr = table.getNativePtr();
        PlayVtduInfoColumnInfo columnInfo = (PlayVtduInfoColumnInfo) realm.g.c(PlayVtduInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        PlayVtduInfo object = null;
        while (objects.hasNext()) {
            object = (PlayVtduInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex = -1L;
                String value = ((PlayVtduInfoRealmAccessor) object).realmGet$deviceSerial();
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                }
                cache.put(object, rowIndex);
                String realmGet$ip = ((PlayVtduInfoRealmAccessor)object).realmGet$ip();
                if (realmGet$ip != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ipIndex, rowIndex, realmGet$ip, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ipIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.portIndex, rowIndex, ((PlayVtduInfoRealmAccessor)object).realmGet$port(), false);
            }
        }
    }

    /**
     * Returns null for a null object or once currentDepth exceeds maxDepth. The cache maps each
     * source to its copy and the depth it was reached at. An object met again at the same or a
     * greater depth returns the cached copy. One met at a smaller depth reuses the copy, records
     * the new depth and refills its fields; for example, cached at depth 2 and reached at depth 1,
     * so 1 < 2 takes the refill path.
     */
    public static PlayVtduInfo createDetachedCopy(PlayVtduInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        PlayVtduInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PlayVtduInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (PlayVtduInfo) cachedObject.b;
            } else {
                unmanagedObject = (PlayVtduInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        PlayVtduInfoRealmAccessor unmanagedCopy = (PlayVtduInfoRealmAccessor) unmanagedObject;
        PlayVtduInfoRealmAccessor realmSource = (PlayVtduInfoRealmAccessor) realmObject;
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$ip(realmSource.realmGet$ip());
        unmanagedCopy.realmSet$port(realmSource.realmGet$port());

        return unmanagedObject;
    }

    /**
     * Writes all three fields of newObject, key included, into a builder over the table. It ends
     * with the no-argument builder.a() rather than b(), and returns the realmObject proxy passed
     * in, not a new one.
     */
    static PlayVtduInfo update(Realm realm, PlayVtduInfoColumnInfo columnInfo, PlayVtduInfo realmObject, PlayVtduInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        PlayVtduInfoRealmAccessor realmObjectSource = (PlayVtduInfoRealmAccessor) newObject;
        Table table = realm.b(PlayVtduInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.ipIndex, realmObjectSource.realmGet$ip());
        builder.a(columnInfo.portIndex, Integer.valueOf(realmObjectSource.realmGet$port()));
        builder.a();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PlayVtduInfo = proxy[");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ip:");
        stringBuilder.append(realmGet$ip() != null ? realmGet$ip() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{port:");
        stringBuilder.append(realmGet$port());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy aPlayVtduInfo = (com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aPlayVtduInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aPlayVtduInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aPlayVtduInfo.proxyState.c.getIndex()) return false;

        return true;
    }
}
