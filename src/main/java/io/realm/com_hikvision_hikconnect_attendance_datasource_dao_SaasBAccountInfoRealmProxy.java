/*
 * Maps SaasBAccountInfo objects onto a Realm table named "SaasBAccountInfo" with nine columns,
 * seven strings and two integers, keyed by the string deviceSerial. SaasBAccountInfoColumnInfo
 * resolves each column's index once from the live schema, and every getter, setter and bulk writer
 * reads those indices. A proxy is tied to its row through the object context fetched from
 * BaseRealm.f: factory methods call objectContext.a(...) with the realm and row, construct the
 * proxy, then call objectContext.a(). realm$injectObjectContext copies that same context into the
 * proxy's ProxyState. Static methods bring data in from a JSONObject, a JsonReader, unmanaged
 * objects or raw native table writes, and createDetachedCopy copies a row back out into a plain
 * object.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo;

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

import unnamed.AccountInfoSource;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

/**
 * Each instance reads and writes a single table row through proxyState and columnInfo. Equality
 * and hashing follow that row, not the field values.
 */
public class com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy extends com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo
    implements RealmObjectProxy, AccountInfoSource {

    /**
     * Holds column indices looked up by property name in the live schema, so the accessors never
     * rely on fixed positions; copy refreshes one holder in place from another.
     */
    static final class SaasBAccountInfoColumnInfo extends ColumnInfo {

        /**
         * Each index below is the position of the like-named column as returned by
         * addColumnDetails in the constructor; none is fixed at compile time.
         */
        long deviceSerialIndex;
        long accessTokenIndex;
        long appKeyIndex;
        long areaDomainIndex;
        long expireTimeIndex;
        long challengeIndex;
        long iterateNumIndex;
        long decryptAccessTokenIndex;
        long decryptAppKeyIndex;
        /**
         * Read from native code after all nine lookups and handed to each OsObjectBuilder created
         * in copy and update.
         */
        long maxColumnIndex;

        SaasBAccountInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 matches the number of addColumnDetails calls below and the count given to the
            // schema builder in createExpectedObjectSchemaInfo; adding a field means raising both
            // counts.
            super(9);
            // The schema is looked up under the same class name that getSimpleClassName returns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("SaasBAccountInfo");
            this.deviceSerialIndex = this.addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.accessTokenIndex = this.addColumnDetails("accessToken", "accessToken", objectSchemaInfo);
            this.appKeyIndex = this.addColumnDetails("appKey", "appKey", objectSchemaInfo);
            this.areaDomainIndex = this.addColumnDetails("areaDomain", "areaDomain", objectSchemaInfo);
            this.expireTimeIndex = this.addColumnDetails("expireTime", "expireTime", objectSchemaInfo);
            this.challengeIndex = this.addColumnDetails("challenge", "challenge", objectSchemaInfo);
            this.iterateNumIndex = this.addColumnDetails("iterateNum", "iterateNum", objectSchemaInfo);
            this.decryptAccessTokenIndex = this.addColumnDetails("decryptAccessToken", "decryptAccessToken", objectSchemaInfo);
            this.decryptAppKeyIndex = this.addColumnDetails("decryptAppKey", "decryptAppKey", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Overwrites every index in dst, maxColumnIndex included, with the value from src. Both
         * arguments must be SaasBAccountInfoColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SaasBAccountInfoColumnInfo src = (SaasBAccountInfoColumnInfo) rawSrc;
            final SaasBAccountInfoColumnInfo dst = (SaasBAccountInfoColumnInfo) rawDst;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.accessTokenIndex = src.accessTokenIndex;
            dst.appKeyIndex = src.appKeyIndex;
            dst.areaDomainIndex = src.areaDomainIndex;
            dst.expireTimeIndex = src.expireTimeIndex;
            dst.challengeIndex = src.challengeIndex;
            dst.iterateNumIndex = src.iterateNumIndex;
            dst.decryptAccessTokenIndex = src.decryptAccessTokenIndex;
            dst.decryptAppKeyIndex = src.decryptAppKeyIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * instead of rebuilding it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext from the context's c field; every accessor
     * dereferences it without a null check.
     */
    private SaasBAccountInfoColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; every accessor, equals, hashCode and
     * realmGet$proxyState go through it.
     */
    private ProxyState<com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo> proxyState;

    com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy() {
        proxyState.a();
    }

    /**
     * Runs its body at most once per proxy: once proxyState exists, later calls return at once, so
     * a proxy keeps the first context it was given. It reads the context from BaseRealm.f, so it
     * must run while a factory method is between its objectContext.a(...) and objectContext.a()
     * calls.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // The cast is unchecked. The context must carry column info of this type, as
        // newProxyInstance and the update paths arrange by passing the realm's
        // SaasBAccountInfoColumnInfo.
        this.columnInfo = (SaasBAccountInfoColumnInfo) context.c;

        // The four fields copied next come from the same context object as columnInfo, so the row,
        // the realm and the flags all belong to one binding.
        this.proxyState = new ProxyState<>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Reads the primary key from the bound row. The e.e() call comes before every row access in
     * the getters and in the setters' normal path.
     */
    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.deviceSerialIndex);
    }

    /**
     * The primary key can't be changed through a proxy. When flag b is set the call does nothing.
     * Otherwise e.e() runs and a RealmException is thrown for any value, even one equal to the
     * current key.
     */
    public void realmSet$deviceSerial(String value) {
        if (proxyState.b) {
            // Primary Key
            return;
        }

        proxyState.e.e();
        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$accessToken() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.accessTokenIndex);
    }

    /**
     * Writes take one of two routes. With flag b set, the value is written only if flag f is also
     * set, and then through the row's Table using the row index, with a separate two-argument call
     * for null. Without b, e.e() runs first and the row itself is written, with setNull for null
     * and setString otherwise. Every non-key setter below follows this shape.
     */
    public void realmSet$accessToken(String value) {
        if (proxyState.b) {
            // With b set and f clear, the value is dropped silently and the caller gets no
            // exception.
            if (!proxyState.f) {
                return;
            }

            final Row row = proxyState.c;
            // Null gets its own call, the two-argument a, instead of being passed to the
            // three-argument form.
            if (value == null) {
                row.getTable().a(columnInfo.accessTokenIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.accessTokenIndex, row.getIndex(), value);
            }
            return;
        }

        // Only the path without b calls e.e(); the b path above skips it.
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.accessTokenIndex);
            return;
        }
        // Reached only for a non-null value, so setString never sees null.
        proxyState.c.setString(columnInfo.accessTokenIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$appKey() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.appKeyIndex);
    }

    /**
     * Same two-route write as realmSet$accessToken, aimed at appKeyIndex.
     */
    public void realmSet$appKey(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.appKeyIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.appKeyIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.appKeyIndex);
            return;
        }
        proxyState.c.setString(columnInfo.appKeyIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$areaDomain() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.areaDomainIndex);
    }

    /**
     * Same two-route write as realmSet$accessToken, aimed at areaDomainIndex.
     */
    public void realmSet$areaDomain(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.areaDomainIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.areaDomainIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.areaDomainIndex);
            return;
        }
        proxyState.c.setString(columnInfo.areaDomainIndex, value);
    }

    /**
     * The isNull test comes first because getLong yields a primitive and can't report a missing
     * value. A null cell gives null, and a stored 1700 gives Long 1700.
     */
    @SuppressWarnings("cast")
    public Long realmGet$expireTime() {
        proxyState.e.e();
        if (proxyState.c.isNull(columnInfo.expireTimeIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.c.getLong(columnInfo.expireTimeIndex);
    }

    /**
     * Same two routes as the string setters. The b path unboxes with longValue, and the normal
     * path passes the Long to setLong, which unboxes it. Both routes take their null branch first,
     * so unboxing never meets null.
     */
    public void realmSet$expireTime(Long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.expireTimeIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.expireTimeIndex, row.getIndex(), value.longValue());
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.expireTimeIndex);
            return;
        }
        proxyState.c.setLong(columnInfo.expireTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$challenge() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.challengeIndex);
    }

    /**
     * Same two-route write as realmSet$accessToken, aimed at challengeIndex.
     */
    public void realmSet$challenge(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.challengeIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.challengeIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.challengeIndex);
            return;
        }
        proxyState.c.setString(columnInfo.challengeIndex, value);
    }

    /**
     * The cell is read as a long and cast to int, which keeps its low 32 bits. Values written
     * through realmSet$iterateNum start as an Integer, so they read back unchanged. A null cell
     * returns null before the cast.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$iterateNum() {
        proxyState.e.e();
        if (proxyState.c.isNull(columnInfo.iterateNumIndex)) {
            return null;
        }
        return (int) proxyState.c.getLong(columnInfo.iterateNumIndex);
    }

    /**
     * The b route passes intValue to the table call, and the normal route widens the value to long
     * for setLong. For example, 5000 is stored as 5000L and read back as 5000.
     */
    public void realmSet$iterateNum(Integer value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.iterateNumIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.iterateNumIndex, row.getIndex(), value.intValue());
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.iterateNumIndex);
            return;
        }
        proxyState.c.setLong(columnInfo.iterateNumIndex, value.longValue());
    }

    @SuppressWarnings("cast")
    public String realmGet$decryptAccessToken() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.decryptAccessTokenIndex);
    }

    /**
     * Same two-route write as realmSet$accessToken, aimed at decryptAccessTokenIndex.
     */
    public void realmSet$decryptAccessToken(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.decryptAccessTokenIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.decryptAccessTokenIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.decryptAccessTokenIndex);
            return;
        }
        proxyState.c.setString(columnInfo.decryptAccessTokenIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$decryptAppKey() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.decryptAppKeyIndex);
    }

    /**
     * Same two-route write as realmSet$accessToken, aimed at decryptAppKeyIndex.
     */
    public void realmSet$decryptAppKey(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.decryptAppKeyIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.decryptAppKeyIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.decryptAppKeyIndex);
            return;
        }
        proxyState.c.setString(columnInfo.decryptAppKeyIndex, value);
    }

    /**
     * Describes the schema this proxy expects: class "SaasBAccountInfo" with nine properties in
     * the same order as the column lookups. Only deviceSerial is passed true for the first two
     * flags, in step with its use as the primary key throughout this file. expireTime and
     * iterateNum are INTEGER and the rest are STRING.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("SaasBAccountInfo", 9);
        builder.a("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.a("accessToken", RealmFieldType.STRING, false, false, false);
        builder.a("appKey", RealmFieldType.STRING, false, false, false);
        builder.a("areaDomain", RealmFieldType.STRING, false, false, false);
        builder.a("expireTime", RealmFieldType.INTEGER, false, false, false);
        builder.a("challenge", RealmFieldType.STRING, false, false, false);
        builder.a("iterateNum", RealmFieldType.INTEGER, false, false, false);
        builder.a("decryptAccessToken", RealmFieldType.STRING, false, false, false);
        builder.a("decryptAppKey", RealmFieldType.STRING, false, false, false);
        // The no-argument a() finishes the builder and yields the OsObjectSchemaInfo kept in
        // expectedObjectSchemaInfo.
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh SaasBAccountInfoColumnInfo from the given schema and resolves all
     * nine indices again.
     */
    public static SaasBAccountInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SaasBAccountInfoColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the name used in createExpectedObjectSchemaInfo and in the ColumnInfo
     * constructor, since all three refer to one table.
     */
    public static String getSimpleClassName() {
        return "SaasBAccountInfo";
    }

    public static final class ClassNameHelper {}

    /**
     * Builds or reuses a managed object from a JSONObject. With update set, an existing row whose
     * deviceSerial equals the JSON key is reused; otherwise a new row is created with that key.
     * Each other field present in the JSON is then written through the setters. A key absent from
     * the JSON leaves its column as it is, and an explicit JSON null writes null.
     */
    public static com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passed to realm.a when creating a row, so no field is excluded.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo obj = null;
        if (update) {
            Table table = realm.b(com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo.class);
            final SaasBAccountInfoColumnInfo columnInfo = (SaasBAccountInfoColumnInfo) realm.g.c(com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            long rowIndex = -1L;
            // org.json's isNull is true both for an explicit null and for a missing name, and such
            // keys are searched with table.g. Any other value is searched with table.a on its
            // string form; for example, {"deviceSerial":"X1"} searches for "X1".
            if (json.isNull("deviceSerial")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("deviceSerial"));
            }
            // -1 is the not-found result. Any other index is wrapped in a new proxy between the
            // two objectContext calls, and the second call sits in finally so it runs even if
            // construction throws.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo.class), false, Collections.<String> emptyList());
                    obj = new com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. The key must be present, even if null,
        // or an IllegalArgumentException is thrown before any row is made.
        if (obj == null) {
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    obj = (com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy) realm.a(com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo.class, null, excludeFields);
                } else {
                    obj = (com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy) realm.a(com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo.class, json.getString("deviceSerial"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }
        // The cast holds because both the lookup branch and realm.a produce this proxy type, as
        // their own casts above already require.
        final com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy objProxy = (com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy) obj;
        if (json.has("accessToken")) {
            if (json.isNull("accessToken")) {
                objProxy.realmSet$accessToken(null);
            } else {
                objProxy.realmSet$accessToken((String) json.getString("accessToken"));
            }
        }
        if (json.has("appKey")) {
            if (json.isNull("appKey")) {
                objProxy.realmSet$appKey(null);
            } else {
                objProxy.realmSet$appKey((String) json.getString("appKey"));
            }
        }
        if (json.has("areaDomain")) {
            if (json.isNull("areaDomain")) {
                objProxy.realmSet$areaDomain(null);
            } else {
                objProxy.realmSet$areaDomain((String) json.getString("areaDomain"));
            }
        }
        // getLong accepts values that can be coerced to a long. Any other value throws
        // JSONException, and the fields set before it stay written to the row.
        if (json.has("expireTime")) {
            if (json.isNull("expireTime")) {
                objProxy.realmSet$expireTime(null);
            } else {
                objProxy.realmSet$expireTime((long) json.getLong("expireTime"));
            }
        }
        if (json.has("challenge")) {
            if (json.isNull("challenge")) {
                objProxy.realmSet$challenge(null);
            } else {
                objProxy.realmSet$challenge((String) json.getString("challenge"));
            }
        }
        // getInt coerces the same way; a value it can't convert throws JSONException, while an
        // explicit null writes null.
        if (json.has("iterateNum")) {
            if (json.isNull("iterateNum")) {
                objProxy.realmSet$iterateNum(null);
            } else {
                objProxy.realmSet$iterateNum((int) json.getInt("iterateNum"));
            }
        }
        if (json.has("decryptAccessToken")) {
            if (json.isNull("decryptAccessToken")) {
                objProxy.realmSet$decryptAccessToken(null);
            } else {
                objProxy.realmSet$decryptAccessToken((String) json.getString("decryptAccessToken"));
            }
        }
        if (json.has("decryptAppKey")) {
            if (json.isNull("decryptAppKey")) {
                objProxy.realmSet$decryptAppKey(null);
            } else {
                objProxy.realmSet$decryptAppKey((String) json.getString("decryptAppKey"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new SaasBAccountInfo through the AccountInfoSource setters,
     * then passes it to realm.a(obj) and returns that call's result. Names are matched exactly,
     * and unknown names are skipped, so extra fields in the stream are tolerated.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo obj = new com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo();
        final AccountInfoSource objProxy = (AccountInfoSource) obj;
        reader.beginObject();
        // Set on seeing deviceSerial, even when its value is null, so {"deviceSerial":null} passes
        // the key check while {} does not.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                // peek decides between reading a value and consuming a JSON null. A null token
                // must still be consumed with skipValue, or the following nextName call would land
                // on it.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("accessToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$accessToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$accessToken(null);
                }
            } else if (name.equals("appKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$appKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$appKey(null);
                }
            } else if (name.equals("areaDomain")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$areaDomain((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$areaDomain(null);
                }
            } else if (name.equals("expireTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expireTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$expireTime(null);
                }
            } else if (name.equals("challenge")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$challenge((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$challenge(null);
                }
            } else if (name.equals("iterateNum")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$iterateNum((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$iterateNum(null);
                }
            } else if (name.equals("decryptAccessToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$decryptAccessToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$decryptAccessToken(null);
                }
            } else if (name.equals("decryptAppKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$decryptAppKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$decryptAppKey(null);
                }
            } else {
                // An unknown name has its whole value skipped, nested objects and arrays included,
                // so the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing key is reported after the whole object has
        // been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        // Nothing touched the realm until this point: the object is filled first and then handed
        // over in one call.
        return realm.a(obj);
    }

    /**
     * Returns a managed SaasBAccountInfo for object. An object already managed by this realm is
     * returned as is, and one already handled during this import comes from cache. Otherwise, with
     * update set, a row with the same deviceSerial is looked up and overwritten through update. If
     * there is no such row, or update is false, a new row is made through copy.
     */
    public static com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo copyOrUpdate(Realm realm, SaasBAccountInfoColumnInfo columnInfo, com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies bound to a realm take this shortcut; unmanaged objects fall through to the
        // cache and copy or update logic.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().e;
            // Different c values on the two realms abort with an exception whose message concerns
            // objects from other threads.
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Equal g() values mean the object already belongs to this realm, so it is returned
            // without copying.
            if (otherRealm.g().equals(realm.g())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache maps source objects to their managed counterparts during one import, so the
        // same source passed twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo) cachedRealmObject;
        }

        com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            String value = ((AccountInfoSource) object).realmGet$deviceSerial();
            long rowIndex = -1L;
            // A null key is searched with table.g and a string key with table.a; -1 means no row
            // has that key.
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            // With no match the request becomes a plain copy, so update=true still inserts keys
            // that are not yet stored.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy();
                    // Cached before update runs, so a later visit to the same source within the
                    // import returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // canUpdate is true only when update was requested and a matching row was found.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row with all nine values taken from newObject, wraps it in a proxy and caches
     * that proxy under newObject. If newObject was already copied during this import, the cached
     * proxy is returned instead.
     */
    public static com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo copy(Realm realm, SaasBAccountInfoColumnInfo columnInfo, com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo) cachedRealmObject;
        }

        AccountInfoSource realmObjectSource = (AccountInfoSource) newObject;

        Table table = realm.b(com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo.class);
        // The builder collects values keyed by column index, together with the caller's import
        // flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // The primary key is passed like any other column, and every field, null or not, is handed
        // to the builder.
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.accessTokenIndex, realmObjectSource.realmGet$accessToken());
        builder.a(columnInfo.appKeyIndex, realmObjectSource.realmGet$appKey());
        builder.a(columnInfo.areaDomainIndex, realmObjectSource.realmGet$areaDomain());
        builder.a(columnInfo.expireTimeIndex, realmObjectSource.realmGet$expireTime());
        builder.a(columnInfo.challengeIndex, realmObjectSource.realmGet$challenge());
        builder.a(columnInfo.iterateNumIndex, realmObjectSource.realmGet$iterateNum());
        builder.a(columnInfo.decryptAccessTokenIndex, realmObjectSource.realmGet$decryptAccessToken());
        builder.a(columnInfo.decryptAppKeyIndex, realmObjectSource.realmGet$decryptAppKey());

        // builder.b() yields the new Row, which newProxyInstance binds to a fresh proxy.
        com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * The context is loaded with the realm, the row and this class's column info from the realm's
     * schema, the proxy is constructed, and objectContext.a() is called afterwards.
     */
    private static com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo.class), false, Collections.<String>emptyList());
        com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy obj = new com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Writes object into the table through native calls without creating a proxy, and returns its
     * row index. If object is already managed by this realm, its current row index is returned and
     * nothing is written. Otherwise a row is found or created by deviceSerial, and each non-null
     * field is written; null fields leave their cells as they are.
     */
    public static long insert(Realm realm, com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        final Table table = realm.b(com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo.class);
        long tableNativePtr = table.getNativePtr();
        final SaasBAccountInfoColumnInfo columnInfo = (SaasBAccountInfoColumnInfo) realm.g.c(com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        AccountInfoSource accountInfoSourceObj = (AccountInfoSource) object;
        String primaryKeyValue = accountInfoSourceObj.realmGet$deviceSerial();
        long rowIndex = -1L;
        // A null key uses nativeFindFirstNull and any other key uses nativeFindFirstString; both
        // give -1 when no row matches.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key leads to a new row, and createRowWithPrimaryKey returns that new
        // row's index.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing key is handed to Table.a instead of a second row being created with the
            // same key.
            Table.a(primaryKeyValue);
        }
        // Recorded before the fields are written, so the caller can map this object to its row
        // index.
        cache.put(object, rowIndex);

        // Each field is written only when non-null, so a null source value leaves that cell
        // untouched; this is where insert differs from insertOrUpdate.
        String realmGet$accessToken = accountInfoSourceObj.realmGet$accessToken();
        if (realmGet$accessToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, realmGet$accessToken, false);
        }
        String realmGet$appKey = accountInfoSourceObj.realmGet$appKey();
        if (realmGet$appKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appKeyIndex, rowIndex, realmGet$appKey, false);
        }
        String realmGet$areaDomain = accountInfoSourceObj.realmGet$areaDomain();
        if (realmGet$areaDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaDomainIndex, rowIndex, realmGet$areaDomain, false);
        }
        Number realmGet$expireTime = accountInfoSourceObj.realmGet$expireTime();
        if (realmGet$expireTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, realmGet$expireTime.longValue(), false);
        }
        String realmGet$challenge = accountInfoSourceObj.realmGet$challenge();
        if (realmGet$challenge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.challengeIndex, rowIndex, realmGet$challenge, false);
        }
        Number realmGet$iterateNum = accountInfoSourceObj.realmGet$iterateNum();
        if (realmGet$iterateNum != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.iterateNumIndex, rowIndex, realmGet$iterateNum.longValue(), false);
        }
        String realmGet$decryptAccessToken = accountInfoSourceObj.realmGet$decryptAccessToken();
        if (realmGet$decryptAccessToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.decryptAccessTokenIndex, rowIndex, realmGet$decryptAccessToken, false);
        }
        String realmGet$decryptAppKey = accountInfoSourceObj.realmGet$decryptAppKey();
        if (realmGet$decryptAppKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.decryptAppKeyIndex, rowIndex, realmGet$decryptAppKey, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. It resolves the table, native pointer and column info once, then gives
     * each object from the iterator the same find-or-create step and non-null-only writes. Objects
     * already in cache are skipped, so the same object appearing twice is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo.class);
        long tableNativePtr = table.getNativePtr();
        SaasBAccountInfoColumnInfo columnInfo = (SaasBAccountInfoColumnInfo) realm.g.c(com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo object = null;
        while (objects.hasNext()) {
            object = (com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed by this realm only has its row index cached; its
                // fields are not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                AccountInfoSource accountInfoSourceObj = (AccountInfoSource) object;
                String primaryKeyValue = accountInfoSourceObj.realmGet$deviceSerial();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a(primaryKeyValue);
                }
                // Caching here also covers later items in this batch, because the containsKey test
                // above skips any object already recorded.
                cache.put(object, rowIndex);

                String realmGet$accessToken = accountInfoSourceObj.realmGet$accessToken();
                if (realmGet$accessToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, realmGet$accessToken, false);
                }
                String realmGet$appKey = accountInfoSourceObj.realmGet$appKey();
                if (realmGet$appKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appKeyIndex, rowIndex, realmGet$appKey, false);
                }
                String realmGet$areaDomain = accountInfoSourceObj.realmGet$areaDomain();
                if (realmGet$areaDomain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaDomainIndex, rowIndex, realmGet$areaDomain, false);
                }
                Number realmGet$expireTime = accountInfoSourceObj.realmGet$expireTime();
                if (realmGet$expireTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, realmGet$expireTime.longValue(), false);
                }
                String realmGet$challenge = accountInfoSourceObj.realmGet$challenge();
                if (realmGet$challenge != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.challengeIndex, rowIndex, realmGet$challenge, false);
                }
                Number realmGet$iterateNum = accountInfoSourceObj.realmGet$iterateNum();
                if (realmGet$iterateNum != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.iterateNumIndex, rowIndex, realmGet$iterateNum.longValue(), false);
                }
                String realmGet$decryptAccessToken = accountInfoSourceObj.realmGet$decryptAccessToken();
                if (realmGet$decryptAccessToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.decryptAccessTokenIndex, rowIndex, realmGet$decryptAccessToken, false);
                }
                String realmGet$decryptAppKey = accountInfoSourceObj.realmGet$decryptAppKey();
                if (realmGet$decryptAppKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.decryptAppKeyIndex, rowIndex, realmGet$decryptAppKey, false);
                }
            }
        }
    }

    /**
     * Works like insert, but an existing row is reused without the Table.a call, and every field
     * is written. A null source value becomes nativeSetNull, so the row ends up matching the
     * object. For example, a source with appKey null written over a row holding "k" leaves appKey
     * null. Returns the row index.
     */
    public static long insertOrUpdate(Realm realm, com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo.class);
        long tableNativePtr = table.getNativePtr();
        SaasBAccountInfoColumnInfo columnInfo = (SaasBAccountInfoColumnInfo) realm.g.c(com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        AccountInfoSource accountInfoSourceObj = (AccountInfoSource) object;
        String primaryKeyValue = accountInfoSourceObj.realmGet$deviceSerial();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A found row is reused as is and overwritten below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        // Both branches write the cell, so a value that is stored in the row but null in the
        // object gets cleared.
        String realmGet$accessToken = accountInfoSourceObj.realmGet$accessToken();
        if (realmGet$accessToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, realmGet$accessToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, false);
        }
        String realmGet$appKey = accountInfoSourceObj.realmGet$appKey();
        if (realmGet$appKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appKeyIndex, rowIndex, realmGet$appKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appKeyIndex, rowIndex, false);
        }
        String realmGet$areaDomain = accountInfoSourceObj.realmGet$areaDomain();
        if (realmGet$areaDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaDomainIndex, rowIndex, realmGet$areaDomain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.areaDomainIndex, rowIndex, false);
        }
        Number realmGet$expireTime = accountInfoSourceObj.realmGet$expireTime();
        if (realmGet$expireTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, realmGet$expireTime.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, false);
        }
        String realmGet$challenge = accountInfoSourceObj.realmGet$challenge();
        if (realmGet$challenge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.challengeIndex, rowIndex, realmGet$challenge, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.challengeIndex, rowIndex, false);
        }
        Number realmGet$iterateNum = accountInfoSourceObj.realmGet$iterateNum();
        if (realmGet$iterateNum != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.iterateNumIndex, rowIndex, realmGet$iterateNum.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iterateNumIndex, rowIndex, false);
        }
        String realmGet$decryptAccessToken = accountInfoSourceObj.realmGet$decryptAccessToken();
        if (realmGet$decryptAccessToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.decryptAccessTokenIndex, rowIndex, realmGet$decryptAccessToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.decryptAccessTokenIndex, rowIndex, false);
        }
        String realmGet$decryptAppKey = accountInfoSourceObj.realmGet$decryptAppKey();
        if (realmGet$decryptAppKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.decryptAppKeyIndex, rowIndex, realmGet$decryptAppKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.decryptAppKeyIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It resolves the table and column info once, then applies the
     * same find-or-create step and full overwrite to each object not yet in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo.class);
        long tableNativePtr = table.getNativePtr();
        SaasBAccountInfoColumnInfo columnInfo = (SaasBAccountInfoColumnInfo) realm.g.c(com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo object = null;
        while (objects.hasNext()) {
            object = (com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo) objects.next();
            // The same object met twice in the iterator is written only on its first visit.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                AccountInfoSource accountInfoSourceObj = (AccountInfoSource) object;
                String primaryKeyValue = accountInfoSourceObj.realmGet$deviceSerial();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // As in the single form, a found row is reused without further checks and then
                // overwritten.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);

                String realmGet$accessToken = accountInfoSourceObj.realmGet$accessToken();
                if (realmGet$accessToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, realmGet$accessToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, false);
                }
                String realmGet$appKey = accountInfoSourceObj.realmGet$appKey();
                if (realmGet$appKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appKeyIndex, rowIndex, realmGet$appKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appKeyIndex, rowIndex, false);
                }
                String realmGet$areaDomain = accountInfoSourceObj.realmGet$areaDomain();
                if (realmGet$areaDomain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.areaDomainIndex, rowIndex, realmGet$areaDomain, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.areaDomainIndex, rowIndex, false);
                }
                Number realmGet$expireTime = accountInfoSourceObj.realmGet$expireTime();
                if (realmGet$expireTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, realmGet$expireTime.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, false);
                }
                String realmGet$challenge = accountInfoSourceObj.realmGet$challenge();
                if (realmGet$challenge != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.challengeIndex, rowIndex, realmGet$challenge, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.challengeIndex, rowIndex, false);
                }
                Number realmGet$iterateNum = accountInfoSourceObj.realmGet$iterateNum();
                if (realmGet$iterateNum != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.iterateNumIndex, rowIndex, realmGet$iterateNum.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iterateNumIndex, rowIndex, false);
                }
                String realmGet$decryptAccessToken = accountInfoSourceObj.realmGet$decryptAccessToken();
                if (realmGet$decryptAccessToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.decryptAccessTokenIndex, rowIndex, realmGet$decryptAccessToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.decryptAccessTokenIndex, rowIndex, false);
                }
                String realmGet$decryptAppKey = accountInfoSourceObj.realmGet$decryptAppKey();
                if (realmGet$decryptAppKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.decryptAppKeyIndex, rowIndex, realmGet$decryptAppKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.decryptAppKeyIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged SaasBAccountInfo, with recursion limited by
     * depth. It returns null past maxDepth or for null input. The cache maps each managed object
     * to an entry built from its copy and the depth at which it was copied, so one source yields
     * one copy per call.
     */
    public static com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo createDetachedCopy(com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo unmanagedObject;
        // On the first visit the empty copy is cached, together with currentDepth, before its
        // fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // For example, an object cached at depth 1 and met again at depth 3 gives 3 >= 1,
                // so the existing copy is returned untouched.
                return (com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo) cachedObject.b;
            } else {
                // For example, an object cached at depth 3 and met again at depth 1 keeps the same
                // copy, has its stored value lowered to 1 and has its fields refilled below.
                unmanagedObject = (com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        AccountInfoSource unmanagedRealmObjectSource = (AccountInfoSource) unmanagedObject;
        AccountInfoSource realmSource = (AccountInfoSource) realmObject;
        // All nine fields, the key included, are copied getter to setter onto the unmanaged
        // instance.
        unmanagedRealmObjectSource.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedRealmObjectSource.realmSet$accessToken(realmSource.realmGet$accessToken());
        unmanagedRealmObjectSource.realmSet$appKey(realmSource.realmGet$appKey());
        unmanagedRealmObjectSource.realmSet$areaDomain(realmSource.realmGet$areaDomain());
        unmanagedRealmObjectSource.realmSet$expireTime(realmSource.realmGet$expireTime());
        unmanagedRealmObjectSource.realmSet$challenge(realmSource.realmGet$challenge());
        unmanagedRealmObjectSource.realmSet$iterateNum(realmSource.realmGet$iterateNum());
        unmanagedRealmObjectSource.realmSet$decryptAccessToken(realmSource.realmGet$decryptAccessToken());
        unmanagedRealmObjectSource.realmSet$decryptAppKey(realmSource.realmGet$decryptAppKey());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with all nine values from newObject, key included, and
     * returns realmObject itself. It does not touch cache; copyOrUpdate adds the entry before
     * calling it.
     */
    static com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo update(Realm realm, SaasBAccountInfoColumnInfo columnInfo, com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo realmObject, com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        AccountInfoSource newObjectSource = (AccountInfoSource) newObject;
        Table table = realm.b(com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.deviceSerialIndex, newObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.accessTokenIndex, newObjectSource.realmGet$accessToken());
        builder.a(columnInfo.appKeyIndex, newObjectSource.realmGet$appKey());
        builder.a(columnInfo.areaDomainIndex, newObjectSource.realmGet$areaDomain());
        builder.a(columnInfo.expireTimeIndex, newObjectSource.realmGet$expireTime());
        builder.a(columnInfo.challengeIndex, newObjectSource.realmGet$challenge());
        builder.a(columnInfo.iterateNumIndex, newObjectSource.realmGet$iterateNum());
        builder.a(columnInfo.decryptAccessTokenIndex, newObjectSource.realmGet$decryptAccessToken());
        builder.a(columnInfo.decryptAppKeyIndex, newObjectSource.realmGet$decryptAppKey());
        // The builder is ended here with the no-argument a(), whereas copy ends its builder with
        // b() to get a new row.
        builder.a();
        return realmObject;
    }

    /**
     * An invalid object prints as "Invalid object". Otherwise each field is printed in schema
     * order with nulls shown as "null", for example SaasBAccountInfo =
     * proxy[{deviceSerial:A1},{accessToken:null},...,{decryptAppKey:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SaasBAccountInfo = proxy[");
		stringBuilder.append("{deviceSerial:");
		stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{accessToken:");
		stringBuilder.append(realmGet$accessToken() != null ? realmGet$accessToken() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{appKey:");
		stringBuilder.append(realmGet$appKey() != null ? realmGet$appKey() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{areaDomain:");
		stringBuilder.append(realmGet$areaDomain() != null ? realmGet$areaDomain() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{expireTime:");
		stringBuilder.append(realmGet$expireTime() != null ? realmGet$expireTime() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{challenge:");
		stringBuilder.append(realmGet$challenge() != null ? realmGet$challenge() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{iterateNum:");
		stringBuilder.append(realmGet$iterateNum() != null ? realmGet$iterateNum() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{decryptAccessToken:");
		stringBuilder.append(realmGet$decryptAccessToken() != null ? realmGet$decryptAccessToken() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{decryptAppKey:");
		stringBuilder.append(realmGet$decryptAppKey() != null ? realmGet$decryptAppKey() : "null");
		stringBuilder.append("}");
		stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * copyOrUpdate, insert and insertOrUpdate read this through RealmObjectProxy to decide whether
     * an object is already bound to a realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same three values that equals compares: the e.g() name, the table's b() name
     * and the row index. Equal proxies therefore hash alike, and field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its two halves. Index 5 adds 5, while
        // index 4294967299 (2^32+3) has a high half of 1, so 3 xor 1 adds 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and share the e.g() name, the table's b()
     * name and the row index. Field values are not compared, so two rows holding identical data
     * are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy aSaasBAccountInfo = (com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aSaasBAccountInfo.proxyState.e.g();
        // The null checks let two null names count as equal, while a null name and a non-null name
        // do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aSaasBAccountInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aSaasBAccountInfo.proxyState.c.getIndex()) return false;

        return true;
    }

}
