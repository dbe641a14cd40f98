/*
 * Binds a SwitchStatusInfo model to a table row with five columns: a String primary key "key", a
 * nullable String deviceSerial, and the non-nullable int channelNo, int type and boolean enable.
 * SwitchStatusInfoColumnInfo holds the column indexes for one schema. Each proxy receives its
 * realm, Row and column info from the object context in BaseRealm.f through
 * realm$injectObjectContext, and its accessors then read and write that Row directly. Static
 * helpers fill rows from JSON objects, JSON streams, unmanaged instances and bulk iterators.
 * createDetachedCopy copies a row back into a plain SwitchStatusInfo. Proxy identity depends only
 * on the realm's g() string, the table name and the row index, never on field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.devicemgr.model.filter.SwitchStatusInfo;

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
import io.realm.internal.Row;
import unnamed.SwitchStatusInfoAccessor;

/**
 * The proxy subclasses the model so that any SwitchStatusInfo reference can point at a stored row.
 * Every getter and setter goes through the Row held in proxyState rather than through Java fields.
 */
@SuppressWarnings("all")
public class com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy extends SwitchStatusInfo
    implements RealmObjectProxy, SwitchStatusInfoAccessor {

    /**
     * Column indexes for the five persisted fields, resolved against one schema. Accessors, copy,
     * update and the native insert paths all address columns only through these values.
     */
    static final class SwitchStatusInfoColumnInfo extends ColumnInfo {
        long keyIndex;
        long deviceSerialIndex;
        long channelNoIndex;
        long typeIndex;
        long enableIndex;
        long maxColumnIndex;

        SwitchStatusInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 must equal the number of columns registered below and in
            // createExpectedObjectSchemaInfo. Adding a field means changing all three places.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("SwitchStatusInfo");
            this.keyIndex = a("key", "key", objectSchemaInfo);
            this.deviceSerialIndex = a("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.channelNoIndex = a("channelNo", "channelNo", objectSchemaInfo);
            this.typeIndex = a("type", "type", objectSchemaInfo);
            this.enableIndex = a("enable", "enable", objectSchemaInfo);
            // maxColumnIndex sizes the OsObjectBuilder in copy and update, so it has to cover
            // every index above.
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Copies every index from one column-info object to another. A new index field that is not
         * copied here would keep a stale value in the destination.
         */
        @Override
        public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SwitchStatusInfoColumnInfo src = (SwitchStatusInfoColumnInfo) rawSrc;
            final SwitchStatusInfoColumnInfo dst = (SwitchStatusInfoColumnInfo) rawDst;
            dst.keyIndex = src.keyIndex;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.channelNoIndex = src.channelNoIndex;
            dst.typeIndex = src.typeIndex;
            dst.enableIndex = src.enableIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads, and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs, so no accessor may
     * be called before then.
     */
    private SwitchStatusInfoColumnInfo columnInfo;
    private ProxyState<SwitchStatusInfo> proxyState;

    /**
     * Every call site of this constructor in this class first loads the shared object context with
     * realm, row and column info, and clears it afterwards.
     */
    com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection run once: a second call keeps the first realm and row
        // instead of taking whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // The cast assumes the context's column info belongs to this model. A context primed for
        // another class would fail here with ClassCastException.
        this.columnInfo = (SwitchStatusInfoColumnInfo) context.c;

        this.proxyState = new ProxyState<SwitchStatusInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public String realmGet$key() {
        // Every managed accessor calls e() on the owning realm before it touches the row.
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.keyIndex);
    }

    @Override
    public void realmSet$key(String value) {
        // When proxyState.b is set, the call is ignored. Otherwise it always throws after e(), so
        // the key of a managed object is fixed at row creation (realm.a with the key, or
        // createRowWithPrimaryKey).
        if (proxyState.b) {
            // Primary Key
            return;
        }

        proxyState.e.e();
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceSerialIndex);
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        // With proxyState.b set, nothing is written unless proxyState.f is also set. The write
        // then goes through the row's Table and row index, and null uses the two-argument
        // overload.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.deviceSerialIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.deviceSerialIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        // Null is stored as a real null, because deviceSerial is the one nullable non-key column.
        if (value == null) {
            proxyState.c.setNull(columnInfo.deviceSerialIndex);
            return;
        }
        proxyState.c.setString(columnInfo.deviceSerialIndex, value);
    }

    @Override
    public int realmGet$channelNo() {
        proxyState.e.e();
        // The long column is narrowed to int. Values written by this class come from int setters,
        // so they round-trip unchanged.
        return (int) proxyState.c.getLong(columnInfo.channelNoIndex);
    }

    @Override
    public void realmSet$channelNo(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // Same flag rules as realmSet$deviceSerial, but there is no null branch because an int
            // cannot be null.
            row.getTable().a(columnInfo.channelNoIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.channelNoIndex, value);
    }

    @Override
    public int realmGet$type() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.typeIndex);
    }

    @Override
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
        proxyState.c.setLong(columnInfo.typeIndex, value);
    }

    @Override
    public boolean realmGet$enable() {
        proxyState.e.e();
        // A boolean column read straight from the row. It has no null state, matching the JSON
        // paths that reject null for enable.
        return proxyState.c.getBoolean(columnInfo.enableIndex);
    }

    @Override
    public void realmSet$enable(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.enableIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setBoolean(columnInfo.enableIndex, value);
    }

    /**
     * Column names and types here must agree with SwitchStatusInfoColumnInfo and with the count of
     * 5 passed to the builder. Only "key" gets true in its second and third arguments.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("SwitchStatusInfo", 5);
        builder.a("key", RealmFieldType.STRING, true, true, false);
        builder.a("deviceSerial", RealmFieldType.STRING, false, false, false);
        builder.a("channelNo", RealmFieldType.INTEGER, false, false, true);
        builder.a("type", RealmFieldType.INTEGER, false, false, true);
        builder.a("enable", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static SwitchStatusInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SwitchStatusInfoColumnInfo(schemaInfo);
    }

    /**
     * The same name is used for the schema lookup in SwitchStatusInfoColumnInfo and for the
     * builder in createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "SwitchStatusInfo";
    }

    public static final class ClassNameHelper {
    }

    /**
     * With update set, this first looks for an existing row by key and binds a proxy to it. If
     * there is no such row, or update is false, it creates a row with the key through realm.a.
     * Fields absent from the JSON are left as they are. A null deviceSerial is stored as null, and
     * null for any primitive field throws.
     */
    @SuppressWarnings("cast")
    public static SwitchStatusInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        SwitchStatusInfo obj = null;
        if (update) {
            Table table = realm.b(SwitchStatusInfo.class);
            long pkColumnIndex = ((SwitchStatusInfoColumnInfo) realm.g.c(SwitchStatusInfo.class)).keyIndex;
            long rowIndex;
            // JSONObject.isNull is also true when "key" is missing. So with update set, {"type":1}
            // with no key updates the first row whose key is null, if one exists.
            if (json.isNull("key")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("key"));
            }
            // -1 means no row holds this key, and obj stays null so the create branch below runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(SwitchStatusInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy();
                } finally {
                    // The finally block clears the shared context even if building the proxy
                    // throws, so the next proxy construction cannot pick up this row.
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // The create path needs "key" to be present, although an explicit null is accepted and
            // creates a row with a null key.
            if (!json.has("key")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
            if (json.isNull("key")) {
                obj = (io.realm.com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy) realm.a(SwitchStatusInfo.class, null, excludeFields);
            } else {
                obj = (io.realm.com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy) realm.a(SwitchStatusInfo.class, json.getString("key"), excludeFields);
            }
        }

        // Both branches leave a proxy in obj, so the setters below write straight to the row.
        final SwitchStatusInfoAccessor objProxy = (SwitchStatusInfoAccessor) obj;
        if (json.has("deviceSerial")) {
            if (json.isNull("deviceSerial")) {
                objProxy.realmSet$deviceSerial(null);
            } else {
                objProxy.realmSet$deviceSerial((String) json.getString("deviceSerial"));
            }
        }
        if (json.has("channelNo")) {
            if (json.isNull("channelNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
            } else {
                // JSONObject.getInt converts other numeric forms. For example, "3" or 3.7 both set
                // channelNo to 3, while a non-numeric string throws JSONException.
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
                objProxy.realmSet$enable((boolean) json.getBoolean("enable"));
            }
        }
        return obj;
    }

    /**
     * Fills a new unmanaged SwitchStatusInfo from the stream, then hands it to realm.a with no
     * import flags and returns that result. If a name repeats, the last value wins. Any exception
     * leaves the reader partway through the object.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static SwitchStatusInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        SwitchStatusInfo obj = new SwitchStatusInfo();
        final SwitchStatusInfoAccessor objProxy = (SwitchStatusInfoAccessor) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // reader.peek checks for null without consuming it. For a null, skipValue consumes
                // the token so that the reader stays positioned on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                }
                // Set even for a null key, so {"key":null} passes the check after the loop while
                // {} does not.
                jsonHasPrimaryKey = true;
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
                    // The null token is consumed before throwing, which leaves the reader in a
                    // consistent state for a caller that catches the exception.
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
                    objProxy.realmSet$enable((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'enable' to null.");
                }
            } else {
                // Unknown names have their values skipped, including nested objects and arrays, so
                // extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after the whole object has been read, so a missing key is reported
        // after all other fields have been parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * Binds a new proxy to an existing row. The context is loaded just before construction and
     * cleared right after.
     */
    private static com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(SwitchStatusInfo.class), false, Collections.<String>emptyList());
        io.realm.com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy obj = new io.realm.com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * An object that is already a proxy in a realm with the same g() is returned unchanged, and a
     * mismatch in field c between the two realms throws. Otherwise the cache is checked first.
     * With update set, a row with a matching key is bound and overwritten through update. In every
     * other case copy creates a new row.
     */
    public static SwitchStatusInfo copyOrUpdate(Realm realm, SwitchStatusInfoColumnInfo columnInfo, SwitchStatusInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().e;
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache maps source objects to their managed results for one operation, so an object
        // reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SwitchStatusInfo) cachedRealmObject;
        }

        SwitchStatusInfo realmObject = null;
        // canUpdate becomes false when no row has the key. The object is then copied as a new row
        // even though update was requested, and copy still receives the original update flag.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(SwitchStatusInfo.class);
            long pkColumnIndex = columnInfo.keyIndex;
            String value = ((SwitchStatusInfoAccessor) object).realmGet$key();
            long rowIndex;
            // A null key is looked up as the first row whose key column is null, so null acts as
            // one valid key value.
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
                    realmObject = new io.realm.com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy();
                    // Cached before update runs, so any later reference to the same source object
                    // inside this operation gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects all five values in an OsObjectBuilder sized by maxColumnIndex. builder.b() produces
     * the Row that a new proxy is bound to. The result is cached against the source object so that
     * repeated references reuse it.
     */
    public static SwitchStatusInfo copy(Realm realm, SwitchStatusInfoColumnInfo columnInfo, SwitchStatusInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SwitchStatusInfo) cachedRealmObject;
        }

        SwitchStatusInfoAccessor source = (SwitchStatusInfoAccessor) newObject;

        Table table = realm.b(SwitchStatusInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.keyIndex, source.realmGet$key());
        builder.a(columnInfo.deviceSerialIndex, source.realmGet$deviceSerial());
        builder.a(columnInfo.channelNoIndex, source.realmGet$channelNo());
        builder.a(columnInfo.typeIndex, source.realmGet$type());
        builder.a(columnInfo.enableIndex, source.realmGet$enable());

        // The proxy is built only after every value has been added to the builder.
        com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes through native table calls with no proxy created, and returns the row index. An
     * object already managed by a realm with the same g() just returns its own row index.
     */
    public static long insert(Realm realm, SwitchStatusInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(SwitchStatusInfo.class);
        long tableNativePtr = table.getNativePtr();
        SwitchStatusInfoColumnInfo columnInfo = (SwitchStatusInfoColumnInfo) realm.g.c(SwitchStatusInfo.class);
        long pkColumnIndex = columnInfo.keyIndex;
        long rowIndex;
        SwitchStatusInfoAccessor proxyObject = (SwitchStatusInfoAccessor) object;
        String value = proxyObject.realmGet$key();
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // When no row holds the key, a new row is created with it. When one exists, the key is
        // passed to Table.a and the matching row index is kept.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        } else {
            Table.a((Object) value);
        }
        // Cached before the field writes, keyed by the source object.
        cache.put(object, rowIndex);
        String realmGet$deviceSerial = proxyObject.realmGet$deviceSerial();
        // A null deviceSerial is not written at all, so the column keeps whatever the row already
        // held. insertOrUpdate writes an explicit null instead.
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, proxyObject.realmGet$channelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, proxyObject.realmGet$type(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enableIndex, rowIndex, proxyObject.realmGet$enable(), false);
        return rowIndex;
    }

    /**
     * Does the same work as the single-object insert for each element. Objects already in the
     * cache are skipped, so an object repeated in the iterator is written once. Any element that
     * is not a SwitchStatusInfo throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(SwitchStatusInfo.class);
        long tableNativePtr = table.getNativePtr();
        SwitchStatusInfoColumnInfo columnInfo = (SwitchStatusInfoColumnInfo) realm.g.c(SwitchStatusInfo.class);
        long pkColumnIndex = columnInfo.keyIndex;
        SwitchStatusInfo object = null;
        while (objects.hasNext()) {
            object = (SwitchStatusInfo) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from a realm with the same g() only records its existing row
                // index, and the loop moves on without writing anything.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex;
                SwitchStatusInfoAccessor proxyObject = (SwitchStatusInfoAccessor) object;
                String value = proxyObject.realmGet$key();
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                } else {
                    // As in the single-object insert, an existing key goes through Table.a instead
                    // of being silently reused.
                    Table.a((Object) value);
                }
                cache.put(object, rowIndex);
                String realmGet$deviceSerial = proxyObject.realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, proxyObject.realmGet$channelNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, proxyObject.realmGet$type(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.enableIndex, rowIndex, proxyObject.realmGet$enable(), false);
            }
        }
    }

    /**
     * Like insert, except that a row already holding the key is reused and overwritten without
     * calling Table.a. For example, a row with deviceSerial "A" and an object with deviceSerial
     * null ends with null in that column.
     */
    public static long insertOrUpdate(Realm realm, SwitchStatusInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(SwitchStatusInfo.class);
        long tableNativePtr = table.getNativePtr();
        SwitchStatusInfoColumnInfo columnInfo = (SwitchStatusInfoColumnInfo) realm.g.c(SwitchStatusInfo.class);
        long pkColumnIndex = columnInfo.keyIndex;
        long rowIndex;
        SwitchStatusInfoAccessor proxyObject = (SwitchStatusInfoAccessor) object;
        String value = proxyObject.realmGet$key();
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }
        cache.put(object, rowIndex);
        String realmGet$deviceSerial = proxyObject.realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        } else {
            // The explicit null clears a stale value on a reused row, which insert does not do.
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, proxyObject.realmGet$channelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, proxyObject.realmGet$type(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enableIndex, rowIndex, proxyObject.realmGet$enable(), false);
        return rowIndex;
    }

    /**
     * Per-element insertOrUpdate with the same cache skip and same-realm shortcut as the bulk
     * insert. A later element that shares a key with an earlier one overwrites the same row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(SwitchStatusInfo.class);
        long tableNativePtr = table.getNativePtr();
        SwitchStatusInfoColumnInfo columnInfo = (SwitchStatusInfoColumnInfo) realm.g.c(SwitchStatusInfo.class);
        long pkColumnIndex = columnInfo.keyIndex;
        SwitchStatusInfo object = null;
        while (objects.hasNext()) {
            object = (SwitchStatusInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex;
                SwitchStatusInfoAccessor proxyObject = (SwitchStatusInfoAccessor) object;
                String value = proxyObject.realmGet$key();
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    // No Table.a call here, so a duplicate key simply selects the existing row for
                    // overwriting.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                }
                cache.put(object, rowIndex);
                String realmGet$deviceSerial = proxyObject.realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, proxyObject.realmGet$channelNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, proxyObject.realmGet$type(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.enableIndex, rowIndex, proxyObject.realmGet$enable(), false);
            }
        }
    }

    /**
     * Copies the row into a plain SwitchStatusInfo and returns null beyond maxDepth. For example,
     * depth 0 with maxDepth 0 returns a copy, while depth 1 with maxDepth 0 returns null. The
     * cache stores the depth at which each copy was made.
     */
    public static SwitchStatusInfo createDetachedCopy(SwitchStatusInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        SwitchStatusInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SwitchStatusInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (SwitchStatusInfo) cachedObject.b;
            } else {
                unmanagedObject = (SwitchStatusInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        SwitchStatusInfoAccessor unmanagedCopy = (SwitchStatusInfoAccessor) unmanagedObject;
        SwitchStatusInfoAccessor realmSource = (SwitchStatusInfoAccessor) realmObject;
        // Calling realmSet$key on an unmanaged instance is expected to set the field. The managed
        // proxy's primary-key rule does not apply to this object.
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$channelNo(realmSource.realmGet$channelNo());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$enable(realmSource.realmGet$enable());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the bound row with newObject's values, including a null
     * deviceSerial, and returns the same proxy it was given. Only copyOrUpdate calls it, and only
     * after finding the row by key.
     */
    static SwitchStatusInfo update(Realm realm, SwitchStatusInfoColumnInfo columnInfo, SwitchStatusInfo realmObject, SwitchStatusInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        SwitchStatusInfoAccessor source = (SwitchStatusInfoAccessor) newObject;
        Table table = realm.b(SwitchStatusInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // The key is collected too, which matches the key the row was found by.
        builder.a(columnInfo.keyIndex, source.realmGet$key());
        builder.a(columnInfo.deviceSerialIndex, source.realmGet$deviceSerial());
        builder.a(columnInfo.channelNoIndex, source.realmGet$channelNo());
        builder.a(columnInfo.typeIndex, source.realmGet$type());
        builder.a(columnInfo.enableIndex, source.realmGet$enable());

        // Write the collected values onto the existing row
        builder.a();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed string rather than reading a row that is no longer
        // valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, SwitchStatusInfo =
        // proxy[{key:k1},{deviceSerial:null},{channelNo:2},{type:0},{enable:true}].
        StringBuilder stringBuilder = new StringBuilder("SwitchStatusInfo = proxy[");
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
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same three values that equals compares, so proxies that are
        // equal always hash alike.
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. For example,
        // row index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison means an unmanaged SwitchStatusInfo never equals a proxy, even
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy aSwitchStatusInfo = (com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aSwitchStatusInfo.proxyState.e.g();
        // Null-safe comparison: two null g() values count as equal, while null against non-null
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aSwitchStatusInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy instances on the same row of the same table and realm are equal,
        // whatever their field values.
        if (proxyState.c.getIndex() != aSwitchStatusInfo.proxyState.c.getIndex()) return false;

        return true;
    }

}
