/*
 * Maps the VtmInfo model onto a seven-column table: four nullable strings and three non-null
 * integers. VtmInfoColumnInfo resolves each column's index from the schema once, and every proxy
 * reads and writes its row through those indices and through proxyState. The static helpers turn
 * JSON, unmanaged objects or iterators of them into rows, and turn managed rows back into detached
 * objects. Instances get their state from the thread-local context in BaseRealm.f.
 * realm$injectObjectContext must run before any accessor, because every accessor dereferences
 * proxyState and columnInfo.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.devicemgr.model.camera.VtmInfo;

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
import unnamed.VtmInfoRealmProxyInterface;
import io.realm.internal.Row;

/**
 * Managed subclass of VtmInfo whose property accessors are overridden to go to a stored row
 * instead of the inherited fields. New instances are created through newProxyInstance, which
 * prepares the thread-local context that realm$injectObjectContext copies from.
 */
public class com_ys_devicemgr_model_camera_VtmInfoRealmProxy extends VtmInfo
        implements RealmObjectProxy, VtmInfoRealmProxyInterface {

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * all callers share the same schema object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    // Column indices of the VtmInfo table, resolved from the schema.
    static final class VtmInfoColumnInfo extends ColumnInfo {

        /**
         * Each index is whatever addColumnDetails returned for the property of the same name;
         * accessors, insert helpers and the object builder all pass it as the column argument.
         */
        long domainIndex;
        long externalIpIndex;
        long internalIpIndex;
        long portIndex;
        long forceStreamTypeIndex;
        long isBackupIndex;
        long idcTypeIndex;
        /**
         * Taken from the native schema after the seven columns are registered; copy passes it to
         * OsObjectBuilder along with the table.
         */
        long maxColumnIndex;

        /**
         * super(7) matches the seven addColumnDetails calls below, and each call passes the same
         * string twice, so the Java property and the stored column share a name. The lookup key
         * "VtmInfo" must match the class name used in createExpectedObjectSchemaInfo and
         * getSimpleClassName.
         */
        VtmInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("VtmInfo");
            this.domainIndex = addColumnDetails("domain", "domain", objectSchemaInfo);
            this.externalIpIndex = addColumnDetails("externalIp", "externalIp", objectSchemaInfo);
            this.internalIpIndex = addColumnDetails("internalIp", "internalIp", objectSchemaInfo);
            this.portIndex = addColumnDetails("port", "port", objectSchemaInfo);
            this.forceStreamTypeIndex = addColumnDetails("forceStreamType", "forceStreamType", objectSchemaInfo);
            this.isBackupIndex = addColumnDetails("isBackup", "isBackup", objectSchemaInfo);
            this.idcTypeIndex = addColumnDetails("idcType", "idcType", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Overwrites every index field of dst, maxColumnIndex included, with the values in src.
         * Both arguments are cast unchecked, so passing another ColumnInfo subtype throws
         * ClassCastException. A column added to the constructor must also be added here, or dst
         * keeps its old index for it.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            VtmInfoColumnInfo src = (VtmInfoColumnInfo) rawSrc;
            VtmInfoColumnInfo dst = (VtmInfoColumnInfo) rawDst;
            dst.domainIndex = src.domainIndex;
            dst.externalIpIndex = src.externalIpIndex;
            dst.internalIpIndex = src.internalIpIndex;
            dst.portIndex = src.portIndex;
            dst.forceStreamTypeIndex = src.forceStreamTypeIndex;
            dst.isBackupIndex = src.isBackupIndex;
            dst.idcTypeIndex = src.idcTypeIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs; no getter or setter checks for
     * that.
     */
    private VtmInfoColumnInfo columnInfo;
    private ProxyState<VtmInfo> proxyState;

    /**
     * The constructor takes no arguments; its state comes from the thread-local context rather
     * than from parameters.
     */
    com_ys_devicemgr_model_camera_VtmInfoRealmProxy() {
        proxyState.a();
    }

    /**
     * The null check makes the method idempotent: a second call leaves the existing ProxyState and
     * column info untouched. The first call casts context.c to VtmInfoColumnInfo and copies
     * context.a, b, d and e into the new ProxyState, so the context must already hold this
     * object's values when the call happens, as newProxyInstance arranges.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        columnInfo = (VtmInfoColumnInfo) context.c;
        proxyState = new ProxyState<VtmInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Every getter first calls e() on the BaseRealm held in proxyState.e, then reads from the Row
     * in proxyState.c at the resolved column index.
     */
    @Override
    public String realmGet$domain() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.domainIndex);
    }

    /**
     * There are two write paths chosen by proxyState.b. When b is set, the write goes through the
     * row's Table with the row's own index: the two-argument overload for null, the three-argument
     * one otherwise. If proxyState.f is clear on that path, the call returns without writing
     * anything. When b is clear, e() is called on the BaseRealm first, then the Row is written
     * directly, with setNull for a null value.
     */
    @Override
    public void realmSet$domain(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.domainIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.domainIndex, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.domainIndex);
            } else {
                proxyState.c.setString(columnInfo.domainIndex, value);
            }
        }
    }

    /**
     * Same read path as the domain getter, using externalIpIndex.
     */
    @Override
    public String realmGet$externalIp() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.externalIpIndex);
    }

    /**
     * Same two write paths as realmSet$domain; a null value clears the column instead of storing
     * text.
     */
    @Override
    public void realmSet$externalIp(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.externalIpIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.externalIpIndex, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.externalIpIndex);
            } else {
                proxyState.c.setString(columnInfo.externalIpIndex, value);
            }
        }
    }

    /**
     * Same read path as the other string getters, using internalIpIndex.
     */
    @Override
    public String realmGet$internalIp() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.internalIpIndex);
    }

    /**
     * Mirrors realmSet$domain for internalIpIndex, including the silent return when proxyState.b
     * is set and proxyState.f is clear.
     */
    @Override
    public void realmSet$internalIp(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.internalIpIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.internalIpIndex, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.internalIpIndex);
            } else {
                proxyState.c.setString(columnInfo.internalIpIndex, value);
            }
        }
    }

    /**
     * The column holds a long and is narrowed to int, so only the low 32 bits survive; a stored
     * 4294967297L would be returned as 1.
     */
    @Override
    public int realmGet$port() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.portIndex);
    }

    /**
     * The parameter is a primitive int, so there is no null branch; the value is widened to long
     * on both write paths.
     */
    @Override
    public void realmSet$port(int value) {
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

    /**
     * Read as a long and narrowed to int, like port.
     */
    @Override
    public int realmGet$forceStreamType() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.forceStreamTypeIndex);
    }

    /**
     * Same two-path write as realmSet$port, on forceStreamTypeIndex.
     */
    @Override
    public void realmSet$forceStreamType(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.forceStreamTypeIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.forceStreamTypeIndex, value);
        }
    }

    /**
     * isBackup is stored as an integer column, not a boolean, and is narrowed to int when read.
     */
    @Override
    public int realmGet$isBackup() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.isBackupIndex);
    }

    /**
     * Any int is accepted and stored; nothing here limits it to 0 or 1.
     */
    @Override
    public void realmSet$isBackup(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.isBackupIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.isBackupIndex, value);
        }
    }

    /**
     * Same read path as the other string getters, using idcTypeIndex.
     */
    @Override
    public String realmGet$idcType() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.idcTypeIndex);
    }

    /**
     * Mirrors realmSet$domain for idcTypeIndex; null clears the column.
     */
    @Override
    public void realmSet$idcType(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.idcTypeIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.idcTypeIndex, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.idcTypeIndex);
            } else {
                proxyState.c.setString(columnInfo.idcTypeIndex, value);
            }
        }
    }

    /**
     * The builder is sized for 7 properties, matching the seven calls below. The last boolean
     * argument is true only for the three INTEGER properties, which are also the fields whose JSON
     * null is rejected by both JSON readers.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("VtmInfo", 7);
        builder.a("domain", RealmFieldType.STRING, false, false, false);
        builder.a("externalIp", RealmFieldType.STRING, false, false, false);
        builder.a("internalIp", RealmFieldType.STRING, false, false, false);
        builder.a("port", RealmFieldType.INTEGER, false, false, true);
        builder.a("forceStreamType", RealmFieldType.INTEGER, false, false, true);
        builder.a("isBackup", RealmFieldType.INTEGER, false, false, true);
        builder.a("idcType", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Returns the single schema built in the static initializer; no new one is built per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh VtmInfoColumnInfo, resolving the indices again from the schemaInfo
     * passed in.
     */
    public static VtmInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VtmInfoColumnInfo(schemaInfo);
    }

    /**
     * Matches the table name used in the schema and in the column lookups.
     */
    public static String getSimpleClassName() {
        return "VtmInfo";
    }

    /**
     * The managed object is created first through realm.a with an empty exclude list, and only
     * then are fields filled in. Only keys present in the JSON are set; absent keys leave whatever
     * the new row already holds. A JSON null on a string key stores null. A JSON null on port,
     * forceStreamType or isBackup throws IllegalArgumentException, but by then the object exists
     * and the fields before it are set. For example, {"domain":"a","port":null} sets domain and
     * then throws.
     */
    public static VtmInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                        boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        VtmInfo obj = realm.a(VtmInfo.class,
                excludeFields);
        final VtmInfoRealmProxyInterface objProxy = (VtmInfoRealmProxyInterface) obj;
        if (json.has("domain")) {
            if (json.isNull("domain")) {
                objProxy.realmSet$domain(null);
            } else {
                objProxy.realmSet$domain((String) json.getString("domain"));
            }
        }
        if (json.has("externalIp")) {
            if (json.isNull("externalIp")) {
                objProxy.realmSet$externalIp(null);
            } else {
                objProxy.realmSet$externalIp((String) json.getString("externalIp"));
            }
        }
        if (json.has("internalIp")) {
            if (json.isNull("internalIp")) {
                objProxy.realmSet$internalIp(null);
            } else {
                objProxy.realmSet$internalIp((String) json.getString("internalIp"));
            }
        }
        if (json.has("port")) {
            if (json.isNull("port")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'port' to null.");
            } else {
                objProxy.realmSet$port((int) json.getInt("port"));
            }
        }
        if (json.has("forceStreamType")) {
            if (json.isNull("forceStreamType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'forceStreamType' to null.");
            } else {
                objProxy.realmSet$forceStreamType((int) json.getInt("forceStreamType"));
            }
        }
        if (json.has("isBackup")) {
            if (json.isNull("isBackup")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBackup' to null.");
            } else {
                objProxy.realmSet$isBackup((int) json.getInt("isBackup"));
            }
        }
        if (json.has("idcType")) {
            if (json.isNull("idcType")) {
                objProxy.realmSet$idcType(null);
            } else {
                objProxy.realmSet$idcType((String) json.getString("idcType"));
            }
        }
        return obj;
    }

    /**
     * Fills a plain, unmanaged VtmInfo from the stream, so the realmSet$ calls below go to
     * VtmInfo's own implementations rather than to a row. Only after the object is closed is it
     * handed to realm.a with no import flags, and that call's result is returned.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static VtmInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        VtmInfo obj = new VtmInfo();
        final VtmInfoRealmProxyInterface objProxy = (VtmInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("domain")) {
                // The null token is consumed with skipValue before the setter runs, so the reader
                // is positioned at the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$domain(null);
                } else {
                    objProxy.realmSet$domain((String) reader.nextString());
                }
            } else if (name.equals("externalIp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$externalIp(null);
                } else {
                    objProxy.realmSet$externalIp((String) reader.nextString());
                }
            } else if (name.equals("internalIp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$internalIp(null);
                } else {
                    objProxy.realmSet$internalIp((String) reader.nextString());
                }
            } else if (name.equals("port")) {
                // The null is skipped before the exception is thrown, so the reader sits past the
                // bad value but inside an unfinished object, and nothing is passed to realm.a.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'port' to null.");
                } else {
                    objProxy.realmSet$port((int) reader.nextInt());
                }
            } else if (name.equals("forceStreamType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'forceStreamType' to null.");
                } else {
                    objProxy.realmSet$forceStreamType((int) reader.nextInt());
                }
            } else if (name.equals("isBackup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBackup' to null.");
                } else {
                    objProxy.realmSet$isBackup((int) reader.nextInt());
                }
            } else if (name.equals("idcType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$idcType(null);
                } else {
                    objProxy.realmSet$idcType((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra keys in the input are tolerated.
                reader.skipValue();
            }
        }
        // endObject must match the beginObject above; the object reaches realm.a only after the
        // closing brace is read.
        reader.endObject();
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * The thread-local context is filled with the realm, the row and the column info for VtmInfo
     * before the constructor runs, because realm$injectObjectContext copies those values out of
     * it. objectContext.a() is called on the same context right after construction, before the
     * proxy is returned.
     */
    private static com_ys_devicemgr_model_camera_VtmInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(VtmInfo.class), false, Collections.emptyList());
        com_ys_devicemgr_model_camera_VtmInfoRealmProxy proxyObject = new com_ys_devicemgr_model_camera_VtmInfoRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * A proxy whose proxyState holds a BaseRealm is checked first. If that BaseRealm's c differs
     * from the target's c, the call throws. If the g() strings of both are equal, the same object
     * is returned without copying. Anything else goes through the cache and then copy.
     */
    public static VtmInfo copyOrUpdate(Realm realm, VtmInfoColumnInfo columnInfo, VtmInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().e;
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        BaseRealm.f.get();
        // The cache maps each source object to the managed copy made during this operation, so an
        // object reached twice yields one copy, not two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VtmInfo) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Each property is read through the source's getters and staged in an OsObjectBuilder sized by
     * maxColumnIndex. builder.b() produces the Row that newProxyInstance wraps. The three ints are
     * boxed with Integer.valueOf before being staged.
     */
    public static VtmInfo copy(Realm realm, VtmInfoColumnInfo columnInfo, VtmInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VtmInfo) cachedRealmObject;
        }
        VtmInfoRealmProxyInterface realmObjectSource = (VtmInfoRealmProxyInterface) newObject;
        Table table = realm.b(VtmInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        builder.a(columnInfo.domainIndex, realmObjectSource.realmGet$domain());
        builder.a(columnInfo.externalIpIndex, realmObjectSource.realmGet$externalIp());
        builder.a(columnInfo.internalIpIndex, realmObjectSource.realmGet$internalIp());
        builder.a(columnInfo.portIndex, Integer.valueOf(realmObjectSource.realmGet$port()));
        builder.a(columnInfo.forceStreamTypeIndex, Integer.valueOf(realmObjectSource.realmGet$forceStreamType()));
        builder.a(columnInfo.isBackupIndex, Integer.valueOf(realmObjectSource.realmGet$isBackup()));
        builder.a(columnInfo.idcTypeIndex, realmObjectSource.realmGet$idcType());

        com_ys_devicemgr_model_camera_VtmInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        // The source is recorded only after the row exists; a later lookup for the same source
        // object returns this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * An object already managed by a BaseRealm whose g() equals the target's is not rewritten; its
     * existing row index is returned. Otherwise a new row is created and recorded in the cache
     * before any column is written. Null strings are not written, so those columns keep the new
     * row's contents, while the three ints are always written. This overload does not consult the
     * cache before creating a row.
     */
    public static long insert(Realm realm, VtmInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(VtmInfo.class);
        long tableNativePtr = table.getNativePtr();
        VtmInfoColumnInfo columnInfo = (VtmInfoColumnInfo) realm.g.c(VtmInfo.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$domain = ((VtmInfoRealmProxyInterface) object).realmGet$domain();
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
        }
        String realmGet$externalIp = ((VtmInfoRealmProxyInterface) object).realmGet$externalIp();
        if (realmGet$externalIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIpIndex, rowIndex, realmGet$externalIp, false);
        }
        String realmGet$internalIp = ((VtmInfoRealmProxyInterface) object).realmGet$internalIp();
        if (realmGet$internalIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.internalIpIndex, rowIndex, realmGet$internalIp, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.portIndex, rowIndex, ((VtmInfoRealmProxyInterface) object).realmGet$port(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.forceStreamTypeIndex, rowIndex, ((VtmInfoRealmProxyInterface) object).realmGet$forceStreamType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isBackupIndex, rowIndex, ((VtmInfoRealmProxyInterface) object).realmGet$isBackup(), false);
        String realmGet$idcType = ((VtmInfoRealmProxyInterface) object).realmGet$idcType();
        if (realmGet$idcType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idcTypeIndex, rowIndex, realmGet$idcType, false);
        }
        return rowIndex;
    }

    /**
     * The table and column info are looked up once for the whole iterator. Objects already in the
     * cache are skipped, so a duplicate in the iterator produces one row. Managed objects of the
     * same realm are recorded with their existing index and not rewritten. The cast to VtmInfo
     * throws ClassCastException for any other model type.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(VtmInfo.class);
        long tableNativePtr = table.getNativePtr();
        VtmInfoColumnInfo columnInfo = (VtmInfoColumnInfo) realm.g.c(VtmInfo.class);
        // The variable is declared outside the loop and reassigned on each pass.
        VtmInfo object = null;
        while (objects.hasNext()) {
            object = (VtmInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                // The cache entry is written before the columns, so every handled object is in the
                // map whether or not its row already existed.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$domain = ((VtmInfoRealmProxyInterface) object).realmGet$domain();
                if (realmGet$domain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
                }
                String realmGet$externalIp = ((VtmInfoRealmProxyInterface) object).realmGet$externalIp();
                if (realmGet$externalIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.externalIpIndex, rowIndex, realmGet$externalIp, false);
                }
                String realmGet$internalIp = ((VtmInfoRealmProxyInterface) object).realmGet$internalIp();
                if (realmGet$internalIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.internalIpIndex, rowIndex, realmGet$internalIp, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.portIndex, rowIndex, ((VtmInfoRealmProxyInterface) object).realmGet$port(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.forceStreamTypeIndex, rowIndex, ((VtmInfoRealmProxyInterface) object).realmGet$forceStreamType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isBackupIndex, rowIndex, ((VtmInfoRealmProxyInterface) object).realmGet$isBackup(), false);
                String realmGet$idcType = ((VtmInfoRealmProxyInterface) object).realmGet$idcType();
                if (realmGet$idcType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idcTypeIndex, rowIndex, realmGet$idcType, false);
                }
            }
        }
    }

    /**
     * Same flow as the single-object insert, except that a null string is written explicitly with
     * nativeSetNull instead of being skipped. Like insert, it creates a fresh row with
     * OsObject.createRow; it does not look for an existing row to update.
     */
    public static long insertOrUpdate(Realm realm, VtmInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(VtmInfo.class);
        long tableNativePtr = table.getNativePtr();
        VtmInfoColumnInfo columnInfo = (VtmInfoColumnInfo) realm.g.c(VtmInfo.class);
        // The cache is filled right after the row is created, before any column is set, as in
        // insert.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$domain = ((VtmInfoRealmProxyInterface) object).realmGet$domain();
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.domainIndex, rowIndex, false);
        }
        String realmGet$externalIp = ((VtmInfoRealmProxyInterface) object).realmGet$externalIp();
        if (realmGet$externalIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIpIndex, rowIndex, realmGet$externalIp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externalIpIndex, rowIndex, false);
        }
        String realmGet$internalIp = ((VtmInfoRealmProxyInterface) object).realmGet$internalIp();
        if (realmGet$internalIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.internalIpIndex, rowIndex, realmGet$internalIp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.internalIpIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.portIndex, rowIndex, ((VtmInfoRealmProxyInterface) object).realmGet$port(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.forceStreamTypeIndex, rowIndex, ((VtmInfoRealmProxyInterface) object).realmGet$forceStreamType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isBackupIndex, rowIndex, ((VtmInfoRealmProxyInterface) object).realmGet$isBackup(), false);
        String realmGet$idcType = ((VtmInfoRealmProxyInterface) object).realmGet$idcType();
        if (realmGet$idcType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idcTypeIndex, rowIndex, realmGet$idcType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idcTypeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table and column info are looked up once, cached objects
     * are skipped, and managed objects of the same realm keep their existing row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(VtmInfo.class);
        long tableNativePtr = table.getNativePtr();
        VtmInfoColumnInfo columnInfo = (VtmInfoColumnInfo) realm.g.c(VtmInfo.class);
        VtmInfo object = null;
        while (objects.hasNext()) {
            object = (VtmInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                // From here on, the per-object body matches the single-object insertOrUpdate,
                // including explicit nulls for absent strings.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$domain = ((VtmInfoRealmProxyInterface) object).realmGet$domain();
                if (realmGet$domain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.domainIndex, rowIndex, false);
                }
                String realmGet$externalIp = ((VtmInfoRealmProxyInterface) object).realmGet$externalIp();
                if (realmGet$externalIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.externalIpIndex, rowIndex, realmGet$externalIp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.externalIpIndex, rowIndex, false);
                }
                String realmGet$internalIp = ((VtmInfoRealmProxyInterface) object).realmGet$internalIp();
                if (realmGet$internalIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.internalIpIndex, rowIndex, realmGet$internalIp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.internalIpIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.portIndex, rowIndex, ((VtmInfoRealmProxyInterface) object).realmGet$port(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.forceStreamTypeIndex, rowIndex, ((VtmInfoRealmProxyInterface) object).realmGet$forceStreamType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isBackupIndex, rowIndex, ((VtmInfoRealmProxyInterface) object).realmGet$isBackup(), false);
                String realmGet$idcType = ((VtmInfoRealmProxyInterface) object).realmGet$idcType();
                if (realmGet$idcType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idcTypeIndex, rowIndex, realmGet$idcType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idcTypeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null when the depth limit is passed or the source is null. The cache entry pairs the
     * depth at which a copy was made (its a field) with the copy (its b field). A copy cached at
     * the same or a smaller depth is returned as is. One reached again at a smaller depth is
     * refilled and its recorded depth lowered: cached at 2 and requested at 1, the fields are
     * copied again and a becomes 1; requested at 3, the cached copy is returned untouched.
     */
    public static VtmInfo createDetachedCopy(VtmInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        VtmInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VtmInfo();
            // A new entry records the current depth, so later visits can compare against it.
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (VtmInfo) cachedObject.b;
            } else {
                unmanagedObject = (VtmInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        VtmInfoRealmProxyInterface unmanagedCopy = (VtmInfoRealmProxyInterface) unmanagedObject;
        VtmInfoRealmProxyInterface realmSource = (VtmInfoRealmProxyInterface) realmObject;
        // All seven properties are copied by value through the getters; there are no links, so
        // depth matters only for the cache check above.
        unmanagedCopy.realmSet$domain(realmSource.realmGet$domain());
        unmanagedCopy.realmSet$externalIp(realmSource.realmGet$externalIp());
        unmanagedCopy.realmSet$internalIp(realmSource.realmGet$internalIp());
        unmanagedCopy.realmSet$port(realmSource.realmGet$port());
        unmanagedCopy.realmSet$forceStreamType(realmSource.realmGet$forceStreamType());
        unmanagedCopy.realmSet$isBackup(realmSource.realmGet$isBackup());
        unmanagedCopy.realmSet$idcType(realmSource.realmGet$idcType());

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false, without touching any getter.
     * Otherwise each string getter is called twice, once for the null test and once for the value.
     * Domain "a", port 80 and everything else unset yields VtmInfo =
     * proxy[{domain:a},{externalIp:null},{internalIp:null},{port:80},{forceStreamType:0},{isBackup:0},{idcType:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VtmInfo = proxy[");
        stringBuilder.append("{domain:");
        stringBuilder.append(realmGet$domain() != null ? realmGet$domain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externalIp:");
        stringBuilder.append(realmGet$externalIp() != null ? realmGet$externalIp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{internalIp:");
        stringBuilder.append(realmGet$internalIp() != null ? realmGet$internalIp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{port:");
        stringBuilder.append(realmGet$port());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forceStreamType:");
        stringBuilder.append(realmGet$forceStreamType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBackup:");
        stringBuilder.append(realmGet$isBackup());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idcType:");
        stringBuilder.append(realmGet$idcType() != null ? realmGet$idcType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the field directly, which is null if realm$injectObjectContext has not yet run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the same three values that equals compares: the BaseRealm's g()
     * string, the table name from getTable().b() and the row index. Field values are not part of
     * it. A null string counts as 0, and the long index is folded as rowIndex ^ (rowIndex >>> 32).
     * Row index 5 with both strings null gives 31*(31*17+0)+0, that is 16337, then 31*16337+5 =
     * 506452.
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
     * Two proxies are equal when they are of exactly this class and agree on the BaseRealm's g()
     * string, the table name and the row index, so separate proxy instances of the same row
     * compare equal. A plain VtmInfo never equals a proxy because getClass differs. Both strings
     * must be null together, or be equal, for the check to pass.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_devicemgr_model_camera_VtmInfoRealmProxy aVtmInfo = (com_ys_devicemgr_model_camera_VtmInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aVtmInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aVtmInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // The row index is compared last, only after the path and the table name have matched.
        if (proxyState.c.getIndex() != aVtmInfo.proxyState.c.getIndex()) return false;

        return true;
    }

    public static final class ClassNameHelper {
    }
}
