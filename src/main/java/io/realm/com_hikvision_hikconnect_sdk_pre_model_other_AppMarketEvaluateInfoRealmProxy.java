/*
 * Maps the AppMarketEvaluateInfo model onto a Realm table with four columns: a string primary key
 * "version", the booleans "pageViewed" and "prompted", and the long "evaluateTime". It moves data
 * between plain objects, JSON and table rows. A proxy instance reads and writes its row through
 * its ProxyState and the column indexes in AppMarketEvaluateInfoColumnInfo, both taken by
 * realm$injectObjectContext from the context returned by BaseRealm.f.get(). The static helpers
 * look a row up by the version key, then wrap an existing row (update), build a new one (copy,
 * insert) or overwrite its fields in place (insertOrUpdate). Cache maps let copy, copyOrUpdate and
 * the iterator forms of insert reuse the result for a source object already seen.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.sdk.pre.model.other.AppMarketEvaluateInfo;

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

import unnamed.AppMarketEvaluateInfoRealmInterface;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

/**
 * Managed subclass of AppMarketEvaluateInfo whose accessors go to a table row instead of Java
 * fields; it implements the same accessor interface the helpers cast plain objects to.
 */
public class com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy extends AppMarketEvaluateInfo
    implements RealmObjectProxy, AppMarketEvaluateInfoRealmInterface {

    /**
     * Holds the column index of each of the four fields, resolved by name from the schema, plus
     * the largest column index, which OsObjectBuilder uses to size a new row.
     */
    static final class AppMarketEvaluateInfoColumnInfo extends ColumnInfo {
        long versionIndex;
        long pageViewedIndex;
        long evaluateTimeIndex;
        long promptedIndex;
        long maxColumnIndex;

        AppMarketEvaluateInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // Four matches the number of addColumnDetails calls below and the column count in
            // createExpectedObjectSchemaInfo; adding a field means changing all three places.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AppMarketEvaluateInfo");
            this.versionIndex = addColumnDetails("version", "version", objectSchemaInfo);
            this.pageViewedIndex = addColumnDetails("pageViewed", "pageViewed", objectSchemaInfo);
            this.evaluateTimeIndex = addColumnDetails("evaluateTime", "evaluateTime", objectSchemaInfo);
            this.promptedIndex = addColumnDetails("prompted", "prompted", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Copies every index from one instance to another; both arguments must be this subclass or
         * the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AppMarketEvaluateInfoColumnInfo src = (AppMarketEvaluateInfoColumnInfo) rawSrc;
            final AppMarketEvaluateInfoColumnInfo dst = (AppMarketEvaluateInfoColumnInfo) rawDst;
            dst.versionIndex = src.versionIndex;
            dst.pageViewedIndex = src.pageViewedIndex;
            dst.evaluateTimeIndex = src.evaluateTimeIndex;
            dst.promptedIndex = src.promptedIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor below
     * dereferences them.
     */
    private AppMarketEvaluateInfoColumnInfo columnInfo;
    private ProxyState<AppMarketEvaluateInfo> proxyState;

    com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy() {
        proxyState.a();
    }

    /**
     * Fills columnInfo and proxyState from the context prepared by the caller, so that context
     * must be set before this runs; the early return makes a second call keep the first context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        columnInfo = (AppMarketEvaluateInfoColumnInfo) context.c;
        proxyState = new ProxyState<AppMarketEvaluateInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Like every getter here, it runs proxyState.e.e() first and then reads the row in
     * proxyState.c at the index held in columnInfo.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$version() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.versionIndex);
    }

    /**
     * Changing the key is refused: when proxyState.b is false the method throws whatever the
     * value, and when it is true nothing is written. The key column is set only while a row is
     * built, by copy, insert or the JSON paths.
     */
    @Override
    public void realmSet$version(String value) {
        // Primary Key
        if (!proxyState.b) {
            // Don't allow changing primary key for managed objects.
            proxyState.e.e();
            throw new RealmException("Primary key field 'version' cannot be changed after object was created.");
        }
    }

    @Override
    public boolean realmGet$pageViewed() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.pageViewedIndex);
    }

    /**
     * Two write paths: when proxyState.b is true the value goes through the row's table at the
     * row's index, or is dropped silently if proxyState.f is false; otherwise proxyState.e.e()
     * runs and the row is set directly.
     */
    @Override
    public void realmSet$pageViewed(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.pageViewedIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setBoolean(columnInfo.pageViewedIndex, (boolean) value);
        }
    }

    @Override
    public long realmGet$evaluateTime() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.evaluateTimeIndex);
    }

    /**
     * Same two write paths as realmSet$pageViewed, for the long column.
     */
    @Override
    public void realmSet$evaluateTime(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.evaluateTimeIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.evaluateTimeIndex, (long) value);
        }
    }

    @Override
    public boolean realmGet$prompted() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.promptedIndex);
    }

    /**
     * Same two write paths as realmSet$pageViewed, for the second boolean column.
     */
    @Override
    public void realmSet$prompted(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.promptedIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setBoolean(columnInfo.promptedIndex, (boolean) value);
        }
    }

    /**
     * Declares the four columns in the same order as the column info; the name
     * "AppMarketEvaluateInfo" must match the one used in the column info and in
     * getSimpleClassName.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("AppMarketEvaluateInfo", 4);
        builder.a("version", RealmFieldType.STRING, true, true, false);
        builder.a("pageViewed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("evaluateTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("prompted", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static AppMarketEvaluateInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AppMarketEvaluateInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "AppMarketEvaluateInfo";
    }

    public static final class ClassNameHelper {}

    /**
     * When update is true and a row with the JSON "version" already exists, that row is wrapped
     * and changed. Otherwise a new object is made with that key, and a JSON object without
     * "version" is rejected. Of the other fields, only keys present in the JSON are written. For
     * example, {"version":"2.1","prompted":true} with update false sets only prompted, leaving
     * pageViewed and evaluateTime untouched.
     */
    @SuppressWarnings("cast")
    public static AppMarketEvaluateInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        AppMarketEvaluateInfo obj = null;
        if (update) {
            Table table = realm.b(AppMarketEvaluateInfo.class);
            AppMarketEvaluateInfoColumnInfo columnInfo = (AppMarketEvaluateInfoColumnInfo) realm.g.c(AppMarketEvaluateInfo.class);
            long pkColumnIndex = columnInfo.versionIndex;
            long rowIndex;
            // A JSON null key is looked up through the null branch rather than as a string, so a
            // single row can hold the null key.
            if (json.isNull("version")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("version"));
            }
            // -1 means no row has this key; obj stays null and falls through to the create branch
            // below, even when update is true.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                // The context is filled before the proxy is built, because
                // realm$injectObjectContext reads it; the no-argument call is in finally so it
                // runs even if building the proxy throws.
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(AppMarketEvaluateInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("version")) {
                if (json.isNull("version")) {
                    obj = (io.realm.com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy) realm.a(AppMarketEvaluateInfo.class, null, excludeFields);
                } else {
                    obj = (io.realm.com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy) realm.a(AppMarketEvaluateInfo.class, json.getString("version"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'version'.");
            }
        }
        final AppMarketEvaluateInfoRealmInterface objProxy = (AppMarketEvaluateInfoRealmInterface) obj;
        // A JSON null is refused for each non-key field because the columns are primitive; an
        // absent key leaves the field as it is.
        if (json.has("pageViewed")) {
            if (json.isNull("pageViewed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pageViewed' to null.");
            } else {
                objProxy.realmSet$pageViewed((boolean) json.getBoolean("pageViewed"));
            }
        }
        if (json.has("evaluateTime")) {
            if (json.isNull("evaluateTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'evaluateTime' to null.");
            } else {
                objProxy.realmSet$evaluateTime((long) json.getLong("evaluateTime"));
            }
        }
        if (json.has("prompted")) {
            if (json.isNull("prompted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'prompted' to null.");
            } else {
                objProxy.realmSet$prompted((boolean) json.getBoolean("prompted"));
            }
        }
        return obj;
    }

    /**
     * Reads the whole object into a new plain AppMarketEvaluateInfo, then hands it to realm.a with
     * no import flags; the result of that call is returned, not the plain object.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static AppMarketEvaluateInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final AppMarketEvaluateInfo obj = new AppMarketEvaluateInfo();
        final AppMarketEvaluateInfoRealmInterface objProxy = (AppMarketEvaluateInfoRealmInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("version")) {
                // The key may be JSON null; the flag is set in both branches, so "version": null
                // still counts as having the key.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$version((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$version(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("pageViewed")) {
                // skipValue runs before the throw so the reader is past the bad value if the
                // caller catches the exception.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pageViewed' to null.");
                } else {
                    objProxy.realmSet$pageViewed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("evaluateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'evaluateTime' to null.");
                } else {
                    objProxy.realmSet$evaluateTime((long) reader.nextLong());
                }
            } else if (name.equals("prompted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'prompted' to null.");
                } else {
                    objProxy.realmSet$prompted((boolean) reader.nextBoolean());
                }
            } else {
                // Names other than the four fields are skipped, so extra JSON members do not fail
                // the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing key is reported once the whole object has
        // been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'version'.");
        }
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * Wraps a row in a new proxy: the context is set first so the constructor-side injection can
     * pick it up, and the paired no-argument call follows.
     */
    private static com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(AppMarketEvaluateInfo.class), false, Collections.<String> emptyList());
        com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy proxyObject = new com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Order matters. Objects from a BaseRealm with a different c are rejected, objects whose
     * BaseRealm has the same g() as this one are returned as they are, and a cached source returns
     * its earlier result. Only then is a row looked up by key. When update is false, or no row has
     * the key, the call goes to copy; otherwise it goes to update on a proxy over the found row.
     */
    public static AppMarketEvaluateInfo copyOrUpdate(Realm realm, AppMarketEvaluateInfoColumnInfo columnInfo, AppMarketEvaluateInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().e;
            if (otherRealm != null && otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm != null && otherRealm.g().equals(realm.g())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AppMarketEvaluateInfo) cachedRealmObject;
        }

        AppMarketEvaluateInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(AppMarketEvaluateInfo.class);
            long pkColumnIndex = columnInfo.versionIndex;
            long rowIndex;
            String value = ((AppMarketEvaluateInfoRealmInterface) object).realmGet$version();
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
                    realmObject = new io.realm.com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy();
                    // Cached before update runs, so any later lookup of the same source object in
                    // this call chain gets this proxy instead of making another.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // The original update flag is passed on, so copy receives true when update was
            // requested but no row had the key.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds a new row holding all four values in one OsObjectBuilder, wraps the row from
     * builder.b() in a proxy and caches it against the source object. The source may be a plain
     * object or a proxy from another Realm file.
     */
    public static AppMarketEvaluateInfo copy(Realm realm, AppMarketEvaluateInfoColumnInfo columnInfo, AppMarketEvaluateInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AppMarketEvaluateInfo) cachedRealmObject;
        }

        AppMarketEvaluateInfoRealmInterface realmObjectSource = (AppMarketEvaluateInfoRealmInterface) newObject;

        Table table = realm.b(AppMarketEvaluateInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.versionIndex, realmObjectSource.realmGet$version());
        builder.a(columnInfo.pageViewedIndex, realmObjectSource.realmGet$pageViewed());
        builder.a(columnInfo.evaluateTimeIndex, realmObjectSource.realmGet$evaluateTime());
        builder.a(columnInfo.promptedIndex, realmObjectSource.realmGet$prompted());

        com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the existing row index when the object already belongs to a BaseRealm with the same
     * g(). Otherwise it finds or creates the row for the key and writes the three other columns
     * straight through the native table pointer. The key column is written only when the row is
     * created.
     */
    public static long insert(Realm realm, AppMarketEvaluateInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return realmObjectProxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(AppMarketEvaluateInfo.class);
        long tableNativePtr = table.getNativePtr();
        AppMarketEvaluateInfoColumnInfo columnInfo = (AppMarketEvaluateInfoColumnInfo) realm.g.c(AppMarketEvaluateInfo.class);
        long pkColumnIndex = columnInfo.versionIndex;
        long rowIndex;
        String primaryKeyValue = ((AppMarketEvaluateInfoRealmInterface)object).realmGet$version();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Reached only when a row with this key already exists; insertOrUpdate has no such
            // branch and writes over that row instead.
            Table.a((Object) primaryKeyValue);
        }
        // Recorded before the field writes; this single-object form writes to the cache but never
        // reads it.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pageViewedIndex, rowIndex, ((AppMarketEvaluateInfoRealmInterface)object).realmGet$pageViewed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.evaluateTimeIndex, rowIndex, ((AppMarketEvaluateInfoRealmInterface)object).realmGet$evaluateTime(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.promptedIndex, rowIndex, ((AppMarketEvaluateInfoRealmInterface)object).realmGet$prompted(), false);
        return rowIndex;
    }

    /**
     * Same steps as the single-object insert, but the table, pointer and column info are fetched
     * once before the loop. Objects already in the cache are skipped, so a duplicate in the
     * iterator is handled only once, and an empty iterator writes nothing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(AppMarketEvaluateInfo.class);
        long tableNativePtr = table.getNativePtr();
        AppMarketEvaluateInfoColumnInfo columnInfo = (AppMarketEvaluateInfoColumnInfo) realm.g.c(AppMarketEvaluateInfo.class);
        long pkColumnIndex = columnInfo.versionIndex;
        AppMarketEvaluateInfo object = null;
        while (objects.hasNext()) {
            object = (AppMarketEvaluateInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                        // A managed object from the same Realm only has its row index recorded,
                        // and its fields are not written again.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().c.getIndex());
                        continue;
                    }
                }
                long rowIndex;
                String primaryKeyValue = ((AppMarketEvaluateInfoRealmInterface)object).realmGet$version();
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
                Table.nativeSetBoolean(tableNativePtr, columnInfo.pageViewedIndex, rowIndex, ((AppMarketEvaluateInfoRealmInterface)object).realmGet$pageViewed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.evaluateTimeIndex, rowIndex, ((AppMarketEvaluateInfoRealmInterface)object).realmGet$evaluateTime(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.promptedIndex, rowIndex, ((AppMarketEvaluateInfoRealmInterface)object).realmGet$prompted(), false);
            }
        }
    }

    /**
     * Same as the single-object insert except that an existing row with the key is reused: its
     * three non-key columns are overwritten with the object's values.
     */
    public static long insertOrUpdate(Realm realm, AppMarketEvaluateInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return realmObjectProxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(AppMarketEvaluateInfo.class);
        long tableNativePtr = table.getNativePtr();
        AppMarketEvaluateInfoColumnInfo columnInfo = (AppMarketEvaluateInfoColumnInfo) realm.g.c(AppMarketEvaluateInfo.class);
        long pkColumnIndex = columnInfo.versionIndex;
        long rowIndex;
        String primaryKeyValue = ((AppMarketEvaluateInfoRealmInterface)object).realmGet$version();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // These writes run whether the row is new or found. For example, an object with key "2.1"
        // and prompted true sets prompted to true on the existing "2.1" row.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pageViewedIndex, rowIndex, ((AppMarketEvaluateInfoRealmInterface)object).realmGet$pageViewed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.evaluateTimeIndex, rowIndex, ((AppMarketEvaluateInfoRealmInterface)object).realmGet$evaluateTime(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.promptedIndex, rowIndex, ((AppMarketEvaluateInfoRealmInterface)object).realmGet$prompted(), false);
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate: cached objects are skipped and managed objects from the
     * same Realm only record their index. Every other object creates or overwrites its keyed row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(AppMarketEvaluateInfo.class);
        long tableNativePtr = table.getNativePtr();
        AppMarketEvaluateInfoColumnInfo columnInfo = (AppMarketEvaluateInfoColumnInfo) realm.g.c(AppMarketEvaluateInfo.class);
        long pkColumnIndex = columnInfo.versionIndex;
        AppMarketEvaluateInfo object = null;
        while (objects.hasNext()) {
            object = (AppMarketEvaluateInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().c.getIndex());
                        continue;
                    }
                }
                long rowIndex;
                String primaryKeyValue = ((AppMarketEvaluateInfoRealmInterface)object).realmGet$version();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.pageViewedIndex, rowIndex, ((AppMarketEvaluateInfoRealmInterface)object).realmGet$pageViewed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.evaluateTimeIndex, rowIndex, ((AppMarketEvaluateInfoRealmInterface)object).realmGet$evaluateTime(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.promptedIndex, rowIndex, ((AppMarketEvaluateInfoRealmInterface)object).realmGet$prompted(), false);
            }
        }
    }

    /**
     * Copies a managed object into a plain AppMarketEvaluateInfo; the depth rules matter to
     * callers that walk object graphs. Past maxDepth or on null it returns null.
     */
    public static AppMarketEvaluateInfo createDetachedCopy(AppMarketEvaluateInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        AppMarketEvaluateInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AppMarketEvaluateInfo();
            // The copy is cached at its depth before the fields are filled.
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (AppMarketEvaluateInfo) cachedObject.b;
            }
            unmanagedObject = (AppMarketEvaluateInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        AppMarketEvaluateInfoRealmInterface unmanagedCopy = (AppMarketEvaluateInfoRealmInterface) unmanagedObject;
        AppMarketEvaluateInfoRealmInterface realmSource = (AppMarketEvaluateInfoRealmInterface) realmObject;
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());
        unmanagedCopy.realmSet$pageViewed(realmSource.realmGet$pageViewed());
        unmanagedCopy.realmSet$evaluateTime(realmSource.realmGet$evaluateTime());
        unmanagedCopy.realmSet$prompted(realmSource.realmGet$prompted());

        return unmanagedObject;
    }

    /**
     * Writes all four values from newObject, key included, into an OsObjectBuilder and calls
     * builder.a(). It returns realmObject, the proxy over the existing row passed in, rather than
     * newObject.
     */
    static AppMarketEvaluateInfo update(Realm realm, AppMarketEvaluateInfoColumnInfo columnInfo, AppMarketEvaluateInfo realmObject, AppMarketEvaluateInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        AppMarketEvaluateInfoRealmInterface realmObjectSource = (AppMarketEvaluateInfoRealmInterface) newObject;
        Table table = realm.b(AppMarketEvaluateInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.versionIndex, realmObjectSource.realmGet$version());
        builder.a(columnInfo.pageViewedIndex, realmObjectSource.realmGet$pageViewed());
        builder.a(columnInfo.evaluateTimeIndex, realmObjectSource.realmGet$evaluateTime());
        builder.a(columnInfo.promptedIndex, realmObjectSource.realmGet$prompted());
        builder.a();
        return realmObject;
    }

    /**
     * For a valid object the output looks like AppMarketEvaluateInfo =
     * proxy[{version:null},{pageViewed:false},{evaluateTime:0},{prompted:true}], with a null key
     * shown as the text null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AppMarketEvaluateInfo = proxy[");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pageViewed:");
        stringBuilder.append(realmGet$pageViewed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{evaluateTime:");
        stringBuilder.append(realmGet$evaluateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prompted:");
        stringBuilder.append(realmGet$prompted());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares: the string from proxyState.e.g(), the
     * table's b() value and the row index. The row index is folded into 32 bits; for example,
     * 4294967299 (2^32+3) XOR its high half 1 gives 4294967298, which casts to 2.
     */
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

    /**
     * Two proxies are equal when they share the same g() value, the same table name and the same
     * row index, so different proxy instances over one row compare equal. Field values are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a plain AppMarketEvaluateInfo is never equal to a proxy,
        // even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy aAppMarketEvaluateInfo = (com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aAppMarketEvaluateInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aAppMarketEvaluateInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aAppMarketEvaluateInfo.proxyState.c.getIndex()) return false;

        return true;
    }
}
