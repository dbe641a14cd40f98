/*
 * Maps CloudVideoRecord objects onto a database table with six columns: a string primary key
 * "key", three nullable strings (deviceSerial, date, maxCreateTime) and two ints that are never
 * null (channelNo, delListHash). The nested column-info class looks up each column's index by
 * field name, and each managed proxy reads and writes its row through those indexes once
 * realm$injectObjectContext has filled its columnInfo and proxyState. The static entry points
 * bring data in from several sources: JSON objects, JSON streams, copyOrUpdate (which updates when
 * a row with the same key exists and copies otherwise), and the single and bulk insert and
 * insertOrUpdate paths, which write through native Table setters. Each of these takes a cache
 * keyed by source object, so a source met twice in one operation maps to one row or one copy.
 * createDetachedCopy goes the other way and builds an unmanaged CloudVideoRecord from a managed
 * one, limited by a depth bound.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.sdk.cloud.CloudVideoRecord;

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

import unnamed.CloudVideoRecordRealmProxyInterface;
import io.realm.internal.Row;

/**
 * 该自动生成的类是CloudVideoRecord在Realm数据库中的代理实现，通过托管的数据库行读写各字段
 */
@SuppressWarnings("all")
public class com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy
        extends CloudVideoRecord
        implements RealmObjectProxy, CloudVideoRecordRealmProxyInterface {

    /**
     * CloudVideoRecord对应的数据库列索引
     */
    static final class CloudVideoRecordColumnInfo extends io.realm.internal.ColumnInfo {
        /**
         * Each index is found by field name when the object is built, so it holds whatever
         * position the live schema reports rather than a fixed number. keyColumnIndex is the
         * primary-key column that every lookup by key in this class searches.
         */
        long keyColumnIndex;
        long deviceSerialColumnIndex;
        long channelNoColumnIndex;
        long dateColumnIndex;
        long maxCreateTimeColumnIndex;
        long delListHashColumnIndex;
        /**
         * Read from the native schema instead of being counted here; copy and update pass it to
         * each OsObjectBuilder they create.
         */
        long maxColumnIndex;

        CloudVideoRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 passed up equals the number of a(...) lookups that follow; maxColumnIndex is
            // not one of them.
            super(6);
            // The schema entry is found by the literal "CloudVideoRecord", the same string
            // getSimpleClassName returns, so a rename must change both.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CloudVideoRecord");
            this.keyColumnIndex = a("key", "key", objectSchemaInfo);
            this.deviceSerialColumnIndex = a("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.channelNoColumnIndex = a("channelNo", "channelNo", objectSchemaInfo);
            this.dateColumnIndex = a("date", "date", objectSchemaInfo);
            this.maxCreateTimeColumnIndex = a("maxCreateTime", "maxCreateTime", objectSchemaInfo);
            this.delListHashColumnIndex = a("delListHash", "delListHash", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Copies every index field, maxColumnIndex included, from one column-info object to
         * another. Both arguments are cast to this class, so passing the column info of another
         * model fails with ClassCastException.
         */
        @Override
        public final void a(io.realm.internal.ColumnInfo rawSrc,
            io.realm.internal.ColumnInfo rawDst) {
            final com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo src = (com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo) rawSrc;
            final com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo dst = (com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo) rawDst;
            dst.keyColumnIndex = src.keyColumnIndex;
            dst.deviceSerialColumnIndex = src.deviceSerialColumnIndex;
            dst.channelNoColumnIndex = src.channelNoColumnIndex;
            dst.dateColumnIndex = src.dateColumnIndex;
            dst.maxCreateTimeColumnIndex = src.maxCreateTimeColumnIndex;
            dst.delListHashColumnIndex = src.delListHashColumnIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    private com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo columnInfo;
    private ProxyState<CloudVideoRecord> proxyState;
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * 托管对象的构造函数，仅在当前线程的对象上下文设置后创建
     */
    com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy() {
        // proxyState is assigned only in realm$injectObjectContext, so it must already be non-null
        // when this body runs or the call throws NullPointerException. The bind sites in this
        // class fill the object context before calling new.
        proxyState.a();
    }

    /**
     * 注入对象上下文：
     * 1.从当前线程的对象上下文获取columnInfo对象
     * 2.创建代理状态并填入上下文中的realm、行及相关设置
     */
    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection run at most once per proxy; a second call would
        // otherwise replace columnInfo and proxyState with whatever the context holds at that
        // moment.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        // The context must hold this model's column info here; the cast fails if it holds another
        // class's.
        columnInfo = (com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo) context.c;
        proxyState = new ProxyState<CloudVideoRecord>(this);
        // The four context values are copied into the new proxy state, so later getters and
        // setters use these copies and do not read the context object again.
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$key() {
        // Every getter makes this same e() call before it reads its column, so each read on the
        // proxy goes through that step first.
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.keyColumnIndex);
    }

    @Override
    public void realmSet$key(String value) {
        // While flag b is set the new value is dropped without error. Otherwise the call always
        // ends in a RealmException after the e() call, so the key cannot change once the row
        // exists.
        if (proxyState.b) {
            return;
        }
        proxyState.e.e();
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.deviceSerialColumnIndex);
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        // With flag b set, the write only happens when flag f is also set, and it goes through the
        // Table using the row's index. Without flag b it goes straight to the Row. In both
        // branches null takes a separate null-writing call instead of a string write.
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.deviceSerialColumnIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.deviceSerialColumnIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.deviceSerialColumnIndex);
            return;
        }
        proxyState.c.setString(columnInfo.deviceSerialColumnIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$channelNo() {
        proxyState.e.e();
        // The column is read as a long and narrowed to int; every write path in this class stores
        // an int value, so a value put there by this class reads back unchanged.
        return (int) proxyState.c.getLong(columnInfo.channelNoColumnIndex);
    }

    @Override
    public void realmSet$channelNo(int value) {
        // The same two-branch write as deviceSerial, with no null case since an int parameter
        // cannot be null.
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.channelNoColumnIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.channelNoColumnIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$date() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.dateColumnIndex);
    }

    @Override
    public void realmSet$date(String value) {
        // The same pattern as realmSet$deviceSerial: flag b chooses between Table and Row writes,
        // and null goes through the null-specific call in either branch.
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.dateColumnIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.dateColumnIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.dateColumnIndex);
            return;
        }
        proxyState.c.setString(columnInfo.dateColumnIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$maxCreateTime() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.maxCreateTimeColumnIndex);
    }

    @Override
    public void realmSet$maxCreateTime(String value) {
        // The same Table-or-Row and null handling as the other nullable string setters.
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.maxCreateTimeColumnIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.maxCreateTimeColumnIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.maxCreateTimeColumnIndex);
            return;
        }
        proxyState.c.setString(columnInfo.maxCreateTimeColumnIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$delListHash() {
        proxyState.e.e();
        // Narrowed from long to int in the same way as channelNo.
        return (int) proxyState.c.getLong(columnInfo.delListHashColumnIndex);
    }

    @Override
    public void realmSet$delListHash(int value) {
        // The same two-branch int write as realmSet$channelNo.
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.delListHashColumnIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.delListHashColumnIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 6 matches the six builder.a calls below, and the names are the same literals that
        // the column-info constructor looks up.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("CloudVideoRecord", 6);
        // Only key sets the first two flags, and only the two int fields set the last one; those
        // two are the fields the JSON importers refuse to set to null.
        builder.a("key", RealmFieldType.STRING, true, true, false);
        builder.a("deviceSerial", RealmFieldType.STRING, false, false, false);
        builder.a("channelNo", RealmFieldType.INTEGER, false, false, true);
        builder.a("date", RealmFieldType.STRING, false, false, false);
        builder.a("maxCreateTime", RealmFieldType.STRING, false, false, false);
        builder.a("delListHash", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    /**
     * Returns the one instance built during class initialisation, so every caller shares the same
     * schema object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * A new column-info object is built on each call from the schema it is given; nothing here
     * caches it.
     */
    public static com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CloudVideoRecord";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Builds or updates a managed record from a JSONObject. With update true it first looks for a
     * row whose key equals the JSON "key". Only when none is found, or update is false, does it
     * create a new object, and creating needs a "key" entry. The other fields are then applied one
     * at a time, and a field that is missing from the JSON leaves the stored value as it was.
     */
    public static CloudVideoRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passed on when a new object is created; here it is always empty.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy obj = null;
        if (update) {
            Table table = realm.b(CloudVideoRecord.class);
            long pkColumnIndex = ((com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo) realm.g.c(CloudVideoRecord.class)).keyColumnIndex;
            long rowIndex = -1L;
            // JSONObject.isNull is true both for an explicit null and for a missing name, so with
            // update true a JSON without "key" searches for the row whose key is null.
            if (json.isNull("key")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("key"));
            }
            // -1 means no row matched and falls through to creation; any other value is the row
            // the new proxy is bound to.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
                // Constructing the proxy inside try lets the finally call on objectContext run
                // even when construction throws.
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(CloudVideoRecord.class), false, Collections.<String> emptyList());
                    obj = new com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // A JSON null key creates the object with a null key, while a missing key throws, so
            // creation always gets an explicit key entry.
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = (com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy) realm.a(CloudVideoRecord.class, null, excludeFields);
                } else {
                    obj = (com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy) realm.a(CloudVideoRecord.class, json.getString("key"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn\'t have the primary key field \'key\'.");
            }
        }
        final CloudVideoRecordRealmProxyInterface objProxy = (CloudVideoRecordRealmProxyInterface) obj;
        // Absent fields are skipped, so an update changes only what the JSON names. For example
        // {"key":"k1","date":null} on an existing row k1 clears date and keeps deviceSerial,
        // channelNo and the others.
        if (json.has("deviceSerial")) {
            if (json.isNull("deviceSerial")) {
                objProxy.realmSet$deviceSerial(null);
            } else {
                objProxy.realmSet$deviceSerial((String) json.getString("deviceSerial"));
            }
        }
        if (json.has("channelNo")) {
            // The int fields cannot take null, so an explicit JSON null throws here; fields set
            // before this point have already been written to obj.
            if (json.isNull("channelNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'channelNo\' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int.
                objProxy.realmSet$channelNo((int) json.getInt("channelNo"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                objProxy.realmSet$date(null);
            } else {
                objProxy.realmSet$date((String) json.getString("date"));
            }
        }
        if (json.has("maxCreateTime")) {
            if (json.isNull("maxCreateTime")) {
                objProxy.realmSet$maxCreateTime(null);
            } else {
                objProxy.realmSet$maxCreateTime((String) json.getString("maxCreateTime"));
            }
        }
        if (json.has("delListHash")) {
            if (json.isNull("delListHash")) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'delListHash\' to null.");
            } else {
                objProxy.realmSet$delListHash((int) json.getInt("delListHash"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a fresh unmanaged CloudVideoRecord, then hands it
     * to realm.a with no import flags. realm.a is reached only after the whole object has been
     * read and a key entry has been seen.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CloudVideoRecord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CloudVideoRecord obj = new CloudVideoRecord();
        final CloudVideoRecordRealmProxyInterface objProxy = (CloudVideoRecordRealmProxyInterface) obj;
        reader.beginObject();
        // Set for a JSON null key too, so only a missing "key" name fails the check below.
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // A JSON null is consumed with skipValue before the setter is called, which keeps
                // the reader on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
            } else if (name.equals("channelNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, though the exception still ends the
                    // read of this object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field \'channelNo\' to null.");
                } else {
                    objProxy.realmSet$channelNo((int) reader.nextInt());
                }
            } else if (name.equals("date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                }
            } else if (name.equals("maxCreateTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$maxCreateTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$maxCreateTime(null);
                }
            } else if (name.equals("delListHash")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field \'delListHash\' to null.");
                } else {
                    objProxy.realmSet$delListHash((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their values, so extra JSON fields are
                // allowed.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a missing key is reported only once the whole object has
        // been consumed.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn\'t have the primary key field \'key\'.");
        }
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * Binds a new proxy to the given row by filling the object context, constructing the proxy,
     * and then making the no-argument objectContext call. The constructor only finds its context
     * because it runs between those two context calls.
     */
    private static com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(CloudVideoRecord.class), false, Collections.<String> emptyList());
        com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy proxyObject = new com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Returns a managed CloudVideoRecord for the given object. Objects tied to a realm are refused
     * or returned as they are, depending on the checks below. Cached sources return their earlier
     * result. With update true, a key that already has a row leads to update, and anything else
     * leads to copy.
     */
    public static CloudVideoRecord copyOrUpdate(Realm realm, com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo columnInfo, CloudVideoRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().e;
                // Objects whose realm has a different c value are refused outright rather than
                // copied.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // When both realms report the same g() string, the object is returned unchanged,
                // even with update true.
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        // The cache maps each source object to its managed result within one operation, so a
        // source seen twice gives back the same object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CloudVideoRecord) cachedRealmObject;
        }

        CloudVideoRecord realmObject = null;
        boolean canUpdate = update;
        // Update applies only when a row with this key already exists. If key "k1" has no row,
        // rowIndex stays -1, canUpdate becomes false and the object is copied instead.
        if (canUpdate) {
            Table table = realm.b(CloudVideoRecord.class);
            long pkColumnIndex = columnInfo.keyColumnIndex;
            String value = ((CloudVideoRecordRealmProxyInterface) object).realmGet$key();
            long rowIndex = -1L;
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is bound to the found row and cached against the source before
                    // update() runs.
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // copy still receives the caller's update flag, though in this class copy does not read
        // it.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all six values of the source into a new row through OsObjectBuilder, then wraps that
     * row in a proxy and caches it against the source. A source already in the cache returns its
     * earlier copy with no new row.
     */
    public static CloudVideoRecord copy(Realm realm, com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo columnInfo, CloudVideoRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CloudVideoRecord) cachedRealmObject;
        }

        CloudVideoRecordRealmProxyInterface realmObjectSource = (CloudVideoRecordRealmProxyInterface) newObject;

        Table table = realm.b(CloudVideoRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        builder.a(columnInfo.keyColumnIndex, realmObjectSource.realmGet$key());
        builder.a(columnInfo.deviceSerialColumnIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.channelNoColumnIndex, realmObjectSource.realmGet$channelNo());
        builder.a(columnInfo.dateColumnIndex, realmObjectSource.realmGet$date());
        builder.a(columnInfo.maxCreateTimeColumnIndex, realmObjectSource.realmGet$maxCreateTime());
        builder.a(columnInfo.delListHashColumnIndex, realmObjectSource.realmGet$delListHash());

        // builder.b() gives the Row that newProxyInstance binds the new proxy to.
        com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table through native setters, without building a proxy,
     * and returns its row index. An object already managed by a realm with the same g() string is
     * not written again; its existing row index is returned.
     */
    public static long insert(Realm realm, CloudVideoRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(CloudVideoRecord.class);
        long tableNativePtr = table.getNativePtr();
        com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo columnInfo = (com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo) realm.g.c(CloudVideoRecord.class);
        long pkColumnIndex = columnInfo.keyColumnIndex;
        long rowIndex = -1L;
        String primaryKeyValue = ((CloudVideoRecordRealmProxyInterface) object).realmGet$key();
        if (primaryKeyValue == null) {
            // A null key is searched with the null lookup and any other key with a string lookup;
            // in both cases -1 is treated as no match.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // With no match, a row holding the key is created. With a match, Table.a is called with
        // the key instead, and no second row is created.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // Recorded before the field writes, so the cache holds the row index as soon as it is
        // known.
        cache.put(object, rowIndex);
        String realmGet$deviceSerial = ((CloudVideoRecordRealmProxyInterface)object).realmGet$deviceSerial();
        // Null strings are skipped rather than written, so those columns keep whatever the row
        // already held; insertOrUpdate writes nulls instead.
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialColumnIndex, rowIndex, realmGet$deviceSerial, false);
        }
        // The int fields are always written, since they cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoColumnIndex, rowIndex, ((CloudVideoRecordRealmProxyInterface)object).realmGet$channelNo(), false);
        String realmGet$date = ((CloudVideoRecordRealmProxyInterface)object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateColumnIndex, rowIndex, realmGet$date, false);
        }
        String realmGet$maxCreateTime = ((CloudVideoRecordRealmProxyInterface)object).realmGet$maxCreateTime();
        if (realmGet$maxCreateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maxCreateTimeColumnIndex, rowIndex, realmGet$maxCreateTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.delListHashColumnIndex, rowIndex, ((CloudVideoRecordRealmProxyInterface)object).realmGet$delListHash(), false);
        return rowIndex;
    }

    /**
     * Runs the same steps as the single insert for each object, sharing one table pointer and
     * column info across the iterator. Objects already in the cache are skipped, so a source that
     * appears twice is written once. Managed objects from a realm with the same g() string are
     * cached with their own row index and not rewritten.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(CloudVideoRecord.class);
        long tableNativePtr = table.getNativePtr();
        com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo columnInfo = (com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo) realm.g.c(CloudVideoRecord.class);
        long pkColumnIndex = columnInfo.keyColumnIndex;
        CloudVideoRecord object = null;
        while (objects.hasNext()) {
            object = (CloudVideoRecord) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                                continue;
                            }
                                    long rowIndex = -1L;
                        String primaryKeyValue = ((CloudVideoRecordRealmProxyInterface) object).realmGet$key();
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
                                String realmGet$deviceSerial = ((CloudVideoRecordRealmProxyInterface)object).realmGet$deviceSerial();
                        if (realmGet$deviceSerial != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialColumnIndex, rowIndex, realmGet$deviceSerial, false);
                            }
                                    Table.nativeSetLong(tableNativePtr, columnInfo.channelNoColumnIndex, rowIndex, ((CloudVideoRecordRealmProxyInterface)object).realmGet$channelNo(), false);
                                    String realmGet$date = ((CloudVideoRecordRealmProxyInterface)object).realmGet$date();
                        if (realmGet$date != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.dateColumnIndex, rowIndex, realmGet$date, false);
                            }
                                    String realmGet$maxCreateTime = ((CloudVideoRecordRealmProxyInterface)object).realmGet$maxCreateTime();
                        if (realmGet$maxCreateTime != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.maxCreateTimeColumnIndex, rowIndex, realmGet$maxCreateTime, false);
                            }
                                    Table.nativeSetLong(tableNativePtr, columnInfo.delListHashColumnIndex, rowIndex, ((CloudVideoRecordRealmProxyInterface)object).realmGet$delListHash(), false);
                                }
                        }
                    }

                    /**
                     * Like insert, but an existing row with the same key is reused without calling
                     * Table.a, and every field is written, nulls included. For example, an object
                     * with key "k1" and a null date clears date on row k1, where insert would skip
                     * the date write.
                     */
                    public static long insertOrUpdate(Realm realm, CloudVideoRecord object, Map<RealmModel, Long> cache) {
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(CloudVideoRecord.class);
        long tableNativePtr = table.getNativePtr();
        com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo columnInfo = (com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo) realm.g.c(CloudVideoRecord.class);
        long pkColumnIndex = columnInfo.keyColumnIndex;
        long rowIndex = -1L;
        String primaryKeyValue = ((CloudVideoRecordRealmProxyInterface) object).realmGet$key();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing row is created; an existing one is simply overwritten below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$deviceSerial = ((CloudVideoRecordRealmProxyInterface)object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialColumnIndex, rowIndex, realmGet$deviceSerial, false);
        } else {
            // Null is written explicitly so an earlier value in a reused row is replaced rather
            // than kept.
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoColumnIndex, rowIndex, ((CloudVideoRecordRealmProxyInterface)object).realmGet$channelNo(), false);
        String realmGet$date = ((CloudVideoRecordRealmProxyInterface)object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateColumnIndex, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateColumnIndex, rowIndex, false);
        }
        String realmGet$maxCreateTime = ((CloudVideoRecordRealmProxyInterface)object).realmGet$maxCreateTime();
        if (realmGet$maxCreateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maxCreateTimeColumnIndex, rowIndex, realmGet$maxCreateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxCreateTimeColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.delListHashColumnIndex, rowIndex, ((CloudVideoRecordRealmProxyInterface)object).realmGet$delListHash(), false);
        return rowIndex;
    }

    /**
     * The bulk form of insertOrUpdate, with the same cache skip and handling of managed objects as
     * the bulk insert. Every field of each written object is set, including nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(CloudVideoRecord.class);
        long tableNativePtr = table.getNativePtr();
        com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo columnInfo = (com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo) realm.g.c(CloudVideoRecord.class);
        long pkColumnIndex = columnInfo.keyColumnIndex;
        CloudVideoRecord object = null;
        while (objects.hasNext()) {
            object = (CloudVideoRecord) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                                continue;
                            }
                                    long rowIndex = -1L;
                        String primaryKeyValue = ((CloudVideoRecordRealmProxyInterface) object).realmGet$key();
                        if (primaryKeyValue == null) {
                            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                        } else {
                            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                        }
                        if (rowIndex == -1L) {
                                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                            }
                            cache.put(object, rowIndex);
                            String realmGet$deviceSerial = ((CloudVideoRecordRealmProxyInterface)object).realmGet$deviceSerial();
                            if (realmGet$deviceSerial != null) {
                                            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialColumnIndex, rowIndex, realmGet$deviceSerial, false);
                                        } else {
                                                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialColumnIndex, rowIndex, false);
                                                }
                                                        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoColumnIndex, rowIndex, ((CloudVideoRecordRealmProxyInterface)object).realmGet$channelNo(), false);
                            String realmGet$date = ((CloudVideoRecordRealmProxyInterface)object).realmGet$date();
                            if (realmGet$date != null) {
                                            Table.nativeSetString(tableNativePtr, columnInfo.dateColumnIndex, rowIndex, realmGet$date, false);
                                        } else {
                                                    Table.nativeSetNull(tableNativePtr, columnInfo.dateColumnIndex, rowIndex, false);
                                                }
                                                        String realmGet$maxCreateTime = ((CloudVideoRecordRealmProxyInterface)object).realmGet$maxCreateTime();
                            if (realmGet$maxCreateTime != null) {
                                            Table.nativeSetString(tableNativePtr, columnInfo.maxCreateTimeColumnIndex, rowIndex, realmGet$maxCreateTime, false);
                                        } else {
                                                    Table.nativeSetNull(tableNativePtr, columnInfo.maxCreateTimeColumnIndex, rowIndex, false);
                                                }
                                                        Table.nativeSetLong(tableNativePtr, columnInfo.delListHashColumnIndex, rowIndex, ((CloudVideoRecordRealmProxyInterface)object).realmGet$delListHash(), false);
                                    }
                        }
                    }

    /**
     * Copies a managed record into a new unmanaged CloudVideoRecord, using the cache to hand back
     * one copy per source during a detach. It returns null for a null source or once currentDepth
     * is greater than maxDepth; for example, maxDepth 0 allows only the top-level call at depth 0.
     */
    public static CloudVideoRecord createDetachedCopy(CloudVideoRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        CloudVideoRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CloudVideoRecord();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // A copy cached at depth 1 is returned as it is for a visit at depth 2, while a
                // visit at depth 0 lowers its recorded depth and copies its fields again below.
                return (CloudVideoRecord) cachedObject.b;
            } else {
                unmanagedObject = (CloudVideoRecord) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        CloudVideoRecordRealmProxyInterface unmanagedCopy = (CloudVideoRecordRealmProxyInterface) unmanagedObject;
        CloudVideoRecordRealmProxyInterface realmSource = (CloudVideoRecordRealmProxyInterface) realmObject;
        // All six fields are copied each time, so a copy that is reused at a lower depth ends up
        // matching the source again.
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$channelNo(realmSource.realmGet$channelNo());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$maxCreateTime(realmSource.realmGet$maxCreateTime());
        unmanagedCopy.realmSet$delListHash(realmSource.realmGet$delListHash());
        return unmanagedObject;
    }

    /**
     * Rewrites every column of the existing row from newObject, the key included, through a
     * builder that finishes with builder.a(). The proxy passed in as realmObject is returned,
     * still bound to that row.
     */
    static CloudVideoRecord update(Realm realm, com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy.CloudVideoRecordColumnInfo columnInfo, CloudVideoRecord realmObject, CloudVideoRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        CloudVideoRecordRealmProxyInterface realmObjectSource = (CloudVideoRecordRealmProxyInterface) newObject;
        Table table = realm.b(CloudVideoRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.keyColumnIndex, realmObjectSource.realmGet$key());
        builder.a(columnInfo.deviceSerialColumnIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.channelNoColumnIndex, realmObjectSource.realmGet$channelNo());
        builder.a(columnInfo.dateColumnIndex, realmObjectSource.realmGet$date());
        builder.a(columnInfo.maxCreateTimeColumnIndex, realmObjectSource.realmGet$maxCreateTime());
        builder.a(columnInfo.delListHashColumnIndex, realmObjectSource.realmGet$delListHash());
        builder.a();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints a fixed marker, and its columns are not read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CloudVideoRecord = proxy[");
        {
            stringBuilder.append("{key:");
            // Null strings print as the text null and ints print their number, giving for example
            // CloudVideoRecord = proxy[{key:k1},{deviceSerial:null},{channelNo:3},...].
            stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{deviceSerial:");
            stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{channelNo:");
            stringBuilder.append(realmGet$channelNo());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{date:");
            stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{maxCreateTime:");
            stringBuilder.append(realmGet$maxCreateTime() != null ? realmGet$maxCreateTime() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{delListHash:");
            stringBuilder.append(realmGet$delListHash());
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built from the g() string, the table name and the row index, the same three values that
        // equals compares, so equal proxies hash alike.
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        // Standard 17/31 mixing, with a null name contributing 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low 32-bit halves folds the long index into an int: row 5 gives 5,
        // and row 4294967296 (2^32) gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only instances of this exact proxy class can be equal,
        // never a plain CloudVideoRecord.
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy aCloudVideoRecord = (com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aCloudVideoRecord.proxyState.e.g();
        // A null-tolerant comparison in which two null g() strings count as equal; the table-name
        // check below works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aCloudVideoRecord.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Identity comes from row position: two separately created proxies over the same row of
        // the same table, with the same g() string, are equal.
        return proxyState.c.getIndex() == aCloudVideoRecord.proxyState.c.getIndex();
    }

}
