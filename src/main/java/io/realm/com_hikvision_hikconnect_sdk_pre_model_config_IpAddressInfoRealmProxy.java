/*
 * Maps the IpAddressInfo model onto a five-column table (string columns key, network, domain and
 * ip, and an integer column updateTime), with "key" treated by the JSON readers and copy paths as
 * the primary key. Column indices are resolved once per schema into IpAddressInfoColumnInfo and
 * reach each proxy through the object context that realm$injectObjectContext reads; the overridden
 * accessors then read and write the proxy's Row through those indices. Static methods bring data
 * in from a JSONObject, a JsonReader stream, or an unmanaged object, where copyOrUpdate picks
 * update or copy depending on whether the key already has a row. The bulk insert and
 * insertOrUpdate methods write straight to the native table and record row indices in a
 * caller-supplied cache, while createDetachedCopy goes the other way and builds plain objects.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.sdk.pre.model.config.IpAddressInfo;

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
import unnamed.IpAddressInfoRealmProxyInterface;
import io.realm.internal.Row;

/**
 * Subclass of IpAddressInfo whose overridden realmGet$/realmSet$ methods redirect every property
 * access to a stored row instead of the inherited fields. Equality and hashing are by realm, table
 * name and row index, so two proxies on the same row compare equal.
 */
public class com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy extends IpAddressInfo
    implements RealmObjectProxy, IpAddressInfoRealmProxyInterface {

    /**
     * Holds the column index of each of the five properties plus the highest column index, looked
     * up by name from the live schema rather than hard-coded, so accessors keep working if column
     * positions differ between files.
     */
    static final class IpAddressInfoColumnInfo extends ColumnInfo {
        long keyIndex;
        long networkIndex;
        long domainIndex;
        long ipIndex;
        long updateTimeIndex;
        /**
         * Passed as the size argument to every OsObjectBuilder created in copy and update.
         */
        long maxColumnIndex;

        IpAddressInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 passed to the superclass matches the five addColumnDetails calls below; adding
            // a property means changing both.
            super(5);
            // Each index below is the value returned by addColumnDetails for a property name
            // looked up in this object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("IpAddressInfo");
            this.keyIndex = this.addColumnDetails("key", "key", objectSchemaInfo);
            this.networkIndex = this.addColumnDetails("network", "network", objectSchemaInfo);
            this.domainIndex = this.addColumnDetails("domain", "domain", objectSchemaInfo);
            this.ipIndex = this.addColumnDetails("ip", "ip", objectSchemaInfo);
            this.updateTimeIndex = this.addColumnDetails("updateTime", "updateTime", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast unchecked, so passing column info of any other model class
            // throws ClassCastException; all six fields, maxColumnIndex included, are copied
            // across.
            final IpAddressInfoColumnInfo src2 = (IpAddressInfoColumnInfo) src;
            final IpAddressInfoColumnInfo dst2 = (IpAddressInfoColumnInfo) dst;
            dst2.keyIndex = src2.keyIndex;
            dst2.networkIndex = src2.networkIndex;
            dst2.domainIndex = src2.domainIndex;
            dst2.ipIndex = src2.ipIndex;
            dst2.updateTimeIndex = src2.updateTimeIndex;
            dst2.maxColumnIndex = src2.maxColumnIndex;
        }
    }

    /**
     * Stays null until realm$injectObjectContext runs; every accessor dereferences it without a
     * check.
     */
    private IpAddressInfoColumnInfo columnInfo;
    /**
     * Also null until injection; the getters and setters reach the realm through its field e and
     * the stored row through its field c.
     */
    private ProxyState<IpAddressInfo> proxyState;
    /**
     * Built once in the static initializer and shared by all instances;
     * getExpectedObjectSchemaInfo returns this same object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The declared property count 5 must equal the number of builder.a calls that follow.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("IpAddressInfo", 5);
        // key is the only property added with the first two flags true, and it is a STRING column,
        // which is why the lookups elsewhere search it with a string or a null value.
        builder.a("key", RealmFieldType.STRING, true, true, false);
        builder.a("network", RealmFieldType.STRING, false, false, false);
        builder.a("domain", RealmFieldType.STRING, false, false, false);
        builder.a("ip", RealmFieldType.STRING, false, false, false);
        // updateTime is the only property with the last flag true and the only INTEGER column; the
        // JSON readers refuse a null for it.
        builder.a("updateTime", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    static {
        expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    }

    com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy() {
        this.proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once a proxy state exists, so only the first call takes effect and a later
        // context on the same thread cannot rebind the proxy.
        if (this.proxyState != null) {
            return;
        }
        // The context read here must already have been filled before the proxy was constructed;
        // the static methods below fill it with objectContext.a(realm, row, ...) immediately
        // before each `new` of this class.
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // The column info stored in the context is cast to IpAddressInfoColumnInfo, so the context
        // must have been filled with this class's column info.
        this.columnInfo = (IpAddressInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<IpAddressInfo>(this);
        // Four context fields are copied into the proxy state; field e is used as a BaseRealm and
        // field c as a Row by the code below.
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public String realmGet$key() {
        // Each getter first calls e() on the owning realm and only then reads the row through the
        // cached column index; a null column comes back as a null String.
        this.proxyState.e.e();
        return this.proxyState.c.getString(this.columnInfo.keyIndex);
    }

    @Override
    public void realmSet$key(String value) {
        // The key setter never writes: when the proxy state's flag b is set it returns without
        // effect, otherwise it calls e() on the realm and then always throws RealmException. Only
        // the plain IpAddressInfo setter, used while objects are unmanaged, stores a key.
        if (this.proxyState.b) {
            return;
        }
        this.proxyState.e.e();
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$network() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(this.columnInfo.networkIndex);
    }

    @Override
    public void realmSet$network(String value) {
        // Three outcomes: with flag b clear the value is written straight into the row (null
        // becomes setNull); with b and f both set the write goes through the row's table using the
        // row index; with b set and f clear the value is dropped.
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.networkIndex);
                return;
            }
            this.proxyState.c.setString(this.columnInfo.networkIndex, value);
            return;
        }
        if (this.proxyState.f) {
            final Row row = this.proxyState.c;
            if (value == null) {
                // The two-argument table call is the null branch and the three-argument call
                // carries the string, matching the setNull/setString split above.
                row.getTable().a(this.columnInfo.networkIndex, row.getIndex());
                return;
            }
            row.getTable().a(this.columnInfo.networkIndex, row.getIndex(), value);
        }
    }

    @Override
    public String realmGet$domain() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(this.columnInfo.domainIndex);
    }

    @Override
    public void realmSet$domain(String value) {
        // Same three-way write logic as realmSet$network, applied to the domain column.
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.domainIndex);
                return;
            }
            this.proxyState.c.setString(this.columnInfo.domainIndex, value);
            return;
        }
        if (this.proxyState.f) {
            final Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().a(this.columnInfo.domainIndex, row.getIndex());
                return;
            }
            row.getTable().a(this.columnInfo.domainIndex, row.getIndex(), value);
        }
    }

    @Override
    public String realmGet$ip() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(this.columnInfo.ipIndex);
    }

    @Override
    public void realmSet$ip(String value) {
        // Same three-way write logic as realmSet$network, applied to the ip column.
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.ipIndex);
                return;
            }
            this.proxyState.c.setString(this.columnInfo.ipIndex, value);
            return;
        }
        if (this.proxyState.f) {
            final Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().a(this.columnInfo.ipIndex, row.getIndex());
                return;
            }
            row.getTable().a(this.columnInfo.ipIndex, row.getIndex(), value);
        }
    }

    @Override
    public long realmGet$updateTime() {
        this.proxyState.e.e();
        // The column is read as a long, so a stored value is returned as is; the column is never
        // set to null by the code here.
        return this.proxyState.c.getLong(this.columnInfo.updateTimeIndex);
    }

    @Override
    public void realmSet$updateTime(long value) {
        // As with the string setters, but a primitive long has no null case, so there is only one
        // write call per branch.
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.updateTimeIndex, value);
            return;
        }
        if (this.proxyState.f) {
            final Row row = this.proxyState.c;
            row.getTable().a(this.columnInfo.updateTimeIndex, row.getIndex(), value);
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy.expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info for the given schema; indices are resolved in the
     * IpAddressInfoColumnInfo constructor, not cached here.
     */
    public static IpAddressInfoColumnInfo createColumnInfo(final OsSchemaInfo schemaInfo) {
        return new IpAddressInfoColumnInfo(schemaInfo);
    }

    /**
     * With update set, an existing row with the same key is reused; otherwise, or when no such row
     * is found, a new object is obtained from realm.a with the key value. Only properties present
     * in the JSON are then written, so absent ones keep their stored or default values.
     */
    public static IpAddressInfo createOrUpdateUsingJsonObject(
            Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The empty exclusion list is what realm.a receives below.
        final List<String> excludeFields = Collections.emptyList();
        com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.b(IpAddressInfo.class);
            long pkColumnIndex = ((IpAddressInfoColumnInfo) realm.g.c(IpAddressInfo.class)).keyIndex;
            long rowIndex;
            // JSONObject.isNull is also true when "key" is missing altogether, so with update set
            // a missing key looks up the row whose key is null.
            if (json.isNull("key")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("key"));
            }
            // -1L is the "no row" result; any other value is turned into a row and wrapped in a
            // proxy inside the filled context.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(IpAddressInfo.class), false, Collections.<String> emptyList());
                    obj = new com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy();
                } finally {
                    // Runs in a finally block so the shared context is reset even when
                    // construction throws.
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = (com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy) realm.a(IpAddressInfo.class, null, excludeFields);
                } else {
                    obj = (com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy) realm.a(IpAddressInfo.class, json.getString("key"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        // Writes go through the proxy interface so they take the managed setter paths above.
        final IpAddressInfoRealmProxyInterface objProxy = (IpAddressInfoRealmProxyInterface) obj;
        if (json.has("network")) {
            if (json.isNull("network")) {
                objProxy.realmSet$network(null);
            } else {
                objProxy.realmSet$network((String) json.getString("network"));
            }
        }
        if (json.has("domain")) {
            if (json.isNull("domain")) {
                objProxy.realmSet$domain(null);
            } else {
                objProxy.realmSet$domain((String) json.getString("domain"));
            }
        }
        if (json.has("ip")) {
            if (json.isNull("ip")) {
                objProxy.realmSet$ip(null);
            } else {
                objProxy.realmSet$ip((String) json.getString("ip"));
            }
        }
        // The updateTime check comes last, so for {"key":"a","ip":"x","updateTime":null} the ip
        // write has already happened when the IllegalArgumentException is thrown.
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
            }
            objProxy.realmSet$updateTime(json.getLong("updateTime"));
        }
        return obj;
    }

    @TargetApi(11)
    public static IpAddressInfo createUsingJsonStream(final Realm realm, final JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        final IpAddressInfo obj = new IpAddressInfo();
        final IpAddressInfoRealmProxyInterface objProxy = (IpAddressInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("key")) {
                // A JSON null must be consumed with skipValue before the reader can move on; the
                // property is then set to null explicitly.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                }
                // Set even when the key value was null, so {"key":null} counts as having a primary
                // key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("network")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$network((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$network(null);
                }
            } else if (name.equals("domain")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$domain((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$domain(null);
                }
            } else if (name.equals("ip")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ip((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ip(null);
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong fails with the reader's own exception on a value that cannot be
                    // read as a long.
                    objProxy.realmSet$updateTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    // The null token is consumed first, then the non-nullable updateTime is
                    // rejected; fields read earlier stay only on the discarded unmanaged object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
                }
            } else {
                // Unknown names are skipped, including nested objects or arrays, so extra JSON
                // fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so a missing key fails after all other
        // fields were parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        return realm.a((IpAddressInfo) obj, new ImportFlag[0]);
    }

    /**
     * Wraps an existing row in a new proxy: the shared context is filled with the realm, the row
     * and this class's column info, the proxy is constructed, and the context is reset with the
     * no-argument a(). Unlike the other call sites there is no finally block.
     */
    private static com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(IpAddressInfo.class), false, Collections.<String> emptyList());
        final io.realm.com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy obj = new io.realm.com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the same instance when the object is already managed by a realm whose g() result
     * matches this one, and rejects objects whose realm differs in field c. Otherwise a cached
     * copy wins; then, with update set, an existing row with the same key is updated, and in every
     * other case a new row is copied in.
     */
    public static IpAddressInfo copyOrUpdate(Realm realm, com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy.IpAddressInfoColumnInfo columnInfo, IpAddressInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().e;
            // Field c of the two realms is compared by reference; the exception message ties a
            // mismatch to objects from other threads.
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.g().equals(realm.g())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache maps source objects to the proxies already made for them during one operation,
        // so a source reached twice yields one row, not two.
        final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (IpAddressInfo) cachedRealmObject;
        }
        com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (update) {
            Table table = realm.b(IpAddressInfo.class);
            long pkColumnIndex = columnInfo.keyIndex;
            String primaryKeyValue = ((IpAddressInfoRealmProxyInterface) object).realmGet$key();
            long rowIndex;
            if (primaryKeyValue == null) {
                // Null keys are looked up with a separate call; a found row yields -1L-free index
                // that is wrapped, and the proxy is cached before the update runs.
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex != -1L) {
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                // No row has this key, so the call falls through to copy; for example update=true
                // with key "a" missing from the table creates a new row for "a".
                canUpdate = false;
            }
        }
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all five values of the source, wraps it with newProxyInstance and
     * caches the proxy against the source. The cache check comes first so a repeated source
     * returns the proxy already made.
     */
    public static IpAddressInfo copy(Realm realm, com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy.IpAddressInfoColumnInfo columnInfo, IpAddressInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IpAddressInfo) cachedRealmObject;
        }
        final IpAddressInfoRealmProxyInterface realmObjectSource = (IpAddressInfoRealmProxyInterface) newObject;
        final Table table = realm.b(IpAddressInfo.class);
        // The builder is sized by maxColumnIndex and carries the caller's import flags.
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.keyIndex, realmObjectSource.realmGet$key());
        builder.a(columnInfo.networkIndex, realmObjectSource.realmGet$network());
        builder.a(columnInfo.domainIndex, realmObjectSource.realmGet$domain());
        builder.a(columnInfo.ipIndex, realmObjectSource.realmGet$ip());
        // updateTime is boxed because the builder takes the value as an object.
        builder.a(columnInfo.updateTimeIndex, Long.valueOf(realmObjectSource.realmGet$updateTime()));
        // The row comes from the builder's b(); the proxy is created only after the row exists.
        final Row row = builder.b();
        final com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the native table and returns its row index; an object already
     * managed by the same realm (same g() result) is not written and its current row index is
     * returned. Null network, domain or ip values are skipped, so an existing row keeps its old
     * value in those columns.
     */
    public static long insert(Realm realm, IpAddressInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(IpAddressInfo.class);
        long tableNativePtr = table.getNativePtr();
        final IpAddressInfoColumnInfo columnInfo = (IpAddressInfoColumnInfo) realm.g.c(IpAddressInfo.class);
        long pkColumnIndex = columnInfo.keyIndex;
        long rowIndex;
        String primaryKeyValue = ((IpAddressInfoRealmProxyInterface) object).realmGet$key();
        if ((primaryKeyValue == null)) {
            // A null key is searched with nativeFindFirstNull, any other with
            // nativeFindFirstString on the key column.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // Only when no row matches is a new row created carrying the key; otherwise the key
            // value is passed to Table.a before continuing with the found index.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The index is recorded before the field writes, so callers find the object in the cache
        // under its row index.
        cache.put(object, rowIndex);
        String realmGet$network = ((IpAddressInfoRealmProxyInterface) object).realmGet$network();
        if (realmGet$network != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, rowIndex, realmGet$network, false);
        }
        String realmGet$domain = ((IpAddressInfoRealmProxyInterface) object).realmGet$domain();
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
        }
        String realmGet$ip = ((IpAddressInfoRealmProxyInterface) object).realmGet$ip();
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipIndex, rowIndex, realmGet$ip, false);
        }
        // updateTime is always written; a primitive has no null to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((IpAddressInfoRealmProxyInterface) object).realmGet$updateTime(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, its native pointer and the column info are looked up once
     * before the loop. Objects already present in the cache are skipped, so an object that appears
     * twice in the iterator is written once, and every element is cast to IpAddressInfo.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(IpAddressInfo.class);
        long tableNativePtr = table.getNativePtr();
        final IpAddressInfoColumnInfo columnInfo = (IpAddressInfoColumnInfo) realm.g.c(IpAddressInfo.class);
        long pkColumnIndex = columnInfo.keyIndex;
        while (objects.hasNext()) {
            IpAddressInfo object = (IpAddressInfo) objects.next();
            if (!cache.containsKey(object)) {
                // Objects managed by the same realm only have their existing row index recorded;
                // no columns are written for them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                } else {
                    long rowIndex;
                    String primaryKeyValue = ((IpAddressInfoRealmProxyInterface) object).realmGet$key();
                    if ((primaryKeyValue == null)) {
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
                    String realmGet$network = ((IpAddressInfoRealmProxyInterface) object).realmGet$network();
                    if (realmGet$network != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, rowIndex, realmGet$network, false);
                    }
                    String realmGet$domain = ((IpAddressInfoRealmProxyInterface) object).realmGet$domain();
                    if (realmGet$domain != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
                    }
                    String realmGet$ip = ((IpAddressInfoRealmProxyInterface) object).realmGet$ip();
                    if (realmGet$ip != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ipIndex, rowIndex, realmGet$ip, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((IpAddressInfoRealmProxyInterface) object).realmGet$updateTime(), false);
                }
            }
        }
    }

    /**
     * Like insert, but a found row is reused without the Table.a call and every column is
     * overwritten: a null network, domain or ip becomes an explicit null. For example, a stored
     * row {key "a", network "lan"} and an object {key "a", network null} leaves network null.
     */
    public static long insertOrUpdate(Realm realm, IpAddressInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(IpAddressInfo.class);
        long tableNativePtr = table.getNativePtr();
        final IpAddressInfoColumnInfo columnInfo = (IpAddressInfoColumnInfo) realm.g.c(IpAddressInfo.class);
        long pkColumnIndex = columnInfo.keyIndex;
        long rowIndex;
        String primaryKeyValue = ((IpAddressInfoRealmProxyInterface) object).realmGet$key();
        if ((primaryKeyValue == null)) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates the row; an existing one is simply reused, which is what makes
        // this the update path.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$network = ((IpAddressInfoRealmProxyInterface) object).realmGet$network();
        if (realmGet$network != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, rowIndex, realmGet$network, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.networkIndex, rowIndex, false);
        }
        String realmGet$domain = ((IpAddressInfoRealmProxyInterface) object).realmGet$domain();
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.domainIndex, rowIndex, false);
        }
        String realmGet$ip = ((IpAddressInfoRealmProxyInterface) object).realmGet$ip();
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipIndex, rowIndex, realmGet$ip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ipIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((IpAddressInfoRealmProxyInterface) object).realmGet$updateTime(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same one-time lookups and cache-based skipping as the
     * bulk insert; each new or matching row has all four value columns overwritten, nulls
     * included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(IpAddressInfo.class);
        long tableNativePtr = table.getNativePtr();
        final IpAddressInfoColumnInfo columnInfo = (IpAddressInfoColumnInfo) realm.g.c(IpAddressInfo.class);
        long pkColumnIndex = columnInfo.keyIndex;
        while (objects.hasNext()) {
            IpAddressInfo object = (IpAddressInfo) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                } else {
                    long rowIndex;
                    String primaryKeyValue = ((IpAddressInfoRealmProxyInterface) object).realmGet$key();
                    if ((primaryKeyValue == null)) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$network = ((IpAddressInfoRealmProxyInterface) object).realmGet$network();
                    if (realmGet$network != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, rowIndex, realmGet$network, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.networkIndex, rowIndex, false);
                    }
                    String realmGet$domain = ((IpAddressInfoRealmProxyInterface) object).realmGet$domain();
                    if (realmGet$domain != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.domainIndex, rowIndex, false);
                    }
                    String realmGet$ip = ((IpAddressInfoRealmProxyInterface) object).realmGet$ip();
                    if (realmGet$ip != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ipIndex, rowIndex, realmGet$ip, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.ipIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((IpAddressInfoRealmProxyInterface) object).realmGet$updateTime(), false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy, returning null when realmObject is null or currentDepth exceeds
     * maxDepth; with maxDepth 0 a call at depth 0 copies and one at depth 1 returns null. The
     * cache records the depth each object was copied at: reached again at depth 3 after a copy at
     * depth 2, the earlier copy is returned as is; reached at depth 1, the same copy is refilled
     * and its depth lowered to 1.
     */
    public static IpAddressInfo createDetachedCopy(IpAddressInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        IpAddressInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new IpAddressInfo();
            // The new object is cached before its fields are filled, so a later lookup of the same
            // source finds it.
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (IpAddressInfo) cachedObject.b;
            }
            unmanagedObject = (IpAddressInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        ((IpAddressInfoRealmProxyInterface) unmanagedObject).realmSet$key(((IpAddressInfoRealmProxyInterface) realmObject).realmGet$key());
        ((IpAddressInfoRealmProxyInterface) unmanagedObject).realmSet$network(((IpAddressInfoRealmProxyInterface) realmObject).realmGet$network());
        ((IpAddressInfoRealmProxyInterface) unmanagedObject).realmSet$domain(((IpAddressInfoRealmProxyInterface) realmObject).realmGet$domain());
        ((IpAddressInfoRealmProxyInterface) unmanagedObject).realmSet$ip(((IpAddressInfoRealmProxyInterface) realmObject).realmGet$ip());
        ((IpAddressInfoRealmProxyInterface) unmanagedObject).realmSet$updateTime(((IpAddressInfoRealmProxyInterface) realmObject).realmGet$updateTime());
        return unmanagedObject;
    }

    /**
     * Writes all five source values, key included, onto the existing row through a builder
     * finished with its no-argument a(), then returns the realmObject it was given, which
     * copyOrUpdate has already cached against the source.
     */
    static IpAddressInfo update(Realm realm, com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy.IpAddressInfoColumnInfo columnInfo, IpAddressInfo realmObject, IpAddressInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final IpAddressInfoRealmProxyInterface realmObjectSource = (IpAddressInfoRealmProxyInterface) newObject;
        final Table table = realm.b(IpAddressInfo.class);
        // Sized and flagged the same way as the builder in copy, so both paths accept the same
        // import flags.
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.keyIndex, realmObjectSource.realmGet$key());
        builder.a(columnInfo.networkIndex, realmObjectSource.realmGet$network());
        builder.a(columnInfo.domainIndex, realmObjectSource.realmGet$domain());
        builder.a(columnInfo.ipIndex, realmObjectSource.realmGet$ip());
        builder.a(columnInfo.updateTimeIndex, Long.valueOf(realmObjectSource.realmGet$updateTime()));
        builder.a();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy, for example one whose row was deleted, is reported as "Invalid object"
        // without touching its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("IpAddressInfo = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("key");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("network");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$network() != null ? realmGet$network() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("domain");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$domain() != null ? realmGet$domain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ip");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$ip() != null ? realmGet$ip() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("updateTime");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$updateTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the realm's g() value, the table's b() value and the row index with the usual
        // 31-multiplier scheme starting at 17.
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long index = proxyState.c.getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded into an int by XOR-ing its high and low halves; with both names
        // null and index 5 the result is 17*31*31 + 5 = 16342.
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared exactly, so a plain unmanaged IpAddressInfo never equals a proxy,
        // even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy aIpAddressInfo = (io.realm.com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aIpAddressInfo.proxyState.e.g();
        // Null-safe comparison: two null values match, a null and a non-null value do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aIpAddressInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Property values are never compared; two proxies are equal only when they point at the
        // same row index of the same table in the same realm.
        if (proxyState.c.getIndex() != aIpAddressInfo.proxyState.c.getIndex()) return false;

        return true;
    }

    /**
     * Returns the plain model name, the same name used for the schema and column-info lookups
     * above.
     */
    public static String getSimpleClassName() {
        return "IpAddressInfo";
    }

    public static final class ClassNameHelper {
    }
}
