/*
 * Backs the SiteInfo model with a Realm table of seven nullable string columns keyed by id,
 * subclassing SiteInfo so that each property access reads or writes the row held in proxyState.
 * Column positions are resolved once from the live schema into SiteInfoColumnInfo and are shared
 * by the accessors and the static helpers. Static code moves data in from org.json objects, from a
 * streaming JsonReader, from unmanaged objects copied or merged through OsObjectBuilder, or
 * through raw native inserts that build no proxies; createDetachedCopy moves it back out. Proxies
 * built here are constructed only while BaseRealm.objectContext is filled for the target row, and
 * that context is cleared afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SiteInfo;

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
import unnamed.SiteInfoRealmProxyInterface;

/**
 * Overrides each realmGet$/realmSet$ accessor of SiteInfo so that values go through proxyState
 * rather than SiteInfo's own implementation. It implements RealmObjectProxy so that Realm code can
 * reach that state.
 */
@SuppressWarnings("all")
public class com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy extends SiteInfo implements
    RealmObjectProxy, SiteInfoRealmProxyInterface {

    /**
     * Holds the native column index of each SiteInfo property, resolved from the schema of the
     * open Realm, so accessors index by number instead of looking names up. Each index comes from
     * addColumnDetails with the same Java name and table name, so renaming a model field means
     * changing both arguments and the matching entry in createExpectedObjectSchemaInfo.
     */
    static final class SiteInfoColumnInfo extends ColumnInfo {
        long idIndex;
        long reGNameIndex;
        long reGDesIndex;
        long reGOwnerIndex;
        long reGCreaterIndex;
        long sourceIndex;
        long deviceNameIndex;
        /**
         * Sizes the OsObjectBuilder in copy and update. It is read from native code rather than
         * counted here, so it reflects the schema passed in, not just the seven properties listed
         * above.
         */
        long maxColumnIndex;

        SiteInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // Seven matches the number of addColumnDetails calls below and the property count
            // given to the schema builder; adding a property means raising all three together.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SiteInfo");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.reGNameIndex = addColumnDetails("reGName", "reGName", objectSchemaInfo);
            this.reGDesIndex = addColumnDetails("reGDes", "reGDes", objectSchemaInfo);
            this.reGOwnerIndex = addColumnDetails("reGOwner", "reGOwner", objectSchemaInfo);
            this.reGCreaterIndex = addColumnDetails("reGCreater", "reGCreater", objectSchemaInfo);
            this.sourceIndex = addColumnDetails("source", "source", objectSchemaInfo);
            this.deviceNameIndex = addColumnDetails("deviceName", "deviceName", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.nativePtr);
        }

        /**
         * Overwrites every index in dst, maxColumnIndex included, with the values from src. Both
         * arguments must be SiteInfoColumnInfo or the casts throw ClassCastException. A new column
         * index field has to be copied here too, or dst keeps its stale value.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final SiteInfoColumnInfo srcInfo = (SiteInfoColumnInfo) src;
            final SiteInfoColumnInfo dstInfo = (SiteInfoColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.reGNameIndex = srcInfo.reGNameIndex;
            dstInfo.reGDesIndex = srcInfo.reGDesIndex;
            dstInfo.reGOwnerIndex = srcInfo.reGOwnerIndex;
            dstInfo.reGCreaterIndex = srcInfo.reGCreaterIndex;
            dstInfo.sourceIndex = srcInfo.sourceIndex;
            dstInfo.deviceNameIndex = srcInfo.deviceNameIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Assigned from the thread's object context in realm$injectObjectContext; every accessor takes
     * its column index from here.
     */
    private SiteInfoColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Every accessor, equals and hashCode dereference
     * it, so calling them earlier throws NullPointerException.
     */
    private ProxyState<SiteInfo> proxyState;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must have run for
     * this instance before this line executes, or the call throws NullPointerException. Because
     * the field has no initializer, a value set earlier during construction is not reset.
     */
    com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to whatever BaseRealm.objectContext holds on the current thread. This is
     * why the static builders below fill that context before constructing a proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: a second call keeps the first binding instead of re-reading a
        // context that may since have been cleared or refilled for another row.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Throws ClassCastException if the context was filled with column info for a different
        // model class.
        this.columnInfo = (SiteInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Runs checkIfValid on proxyState.e before every read, then fetches the id column of the bound
     * row. All seven getters follow this pattern; only the column index differs.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        proxyState.e.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.idIndex);
    }

    /**
     * When proxyState.b is true, the call returns without touching the row, so value is ignored
     * and the id column keeps the value it was created with. Otherwise checkIfValid on
     * proxyState.e runs before the RealmException, so an object that fails that check reports that
     * failure instead of the key error.
     */
    @Override
    public void realmSet$id(String value) {
        // the primary key may only be set while the object is under construction
        if (!proxyState.b) {
            proxyState.e.checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$reGName() {
        proxyState.e.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.reGNameIndex);
    }

    /**
     * Writes reGName along one of two paths, chosen by proxyState.b. The other five non-key
     * setters below have the same shape.
     */
    @Override
    public void realmSet$reGName(String value) {
        // While proxyState.b is true, the row's own setters are bypassed and the write goes
        // through row.getTable() with the row index. No checkIfValid call is made on this path.
        if (proxyState.b) {
            // When proxyState.f is false, the value is dropped with no write and no error, so the
            // next read still returns the old column value.
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.reGNameIndex, row.getIndex());
            } else {
                row.getTable().setString(columnInfo.reGNameIndex, row.getIndex(), value);
            }
            return;
        }

        // On the normal path, checkIfValid on proxyState.e runs before the write, so no write is
        // attempted when that check throws.
        proxyState.e.checkIfValid();
        // Null goes through setNull rather than setString. The column is declared not required in
        // createExpectedObjectSchemaInfo, so a stored null is a valid state.
        if (value == null) {
            proxyState.c.setNull(columnInfo.reGNameIndex);
            return;
        }
        proxyState.c.setString(columnInfo.reGNameIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$reGDes() {
        proxyState.e.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.reGDesIndex);
    }

    /**
     * Same two-path write as realmSet$reGName, applied to reGDes. Passing null stores a null
     * column value, not an empty string.
     */
    @Override
    public void realmSet$reGDes(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.reGDesIndex, row.getIndex());
            } else {
                row.getTable().setString(columnInfo.reGDesIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.reGDesIndex);
            return;
        }
        proxyState.c.setString(columnInfo.reGDesIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$reGOwner() {
        proxyState.e.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.reGOwnerIndex);
    }

    /**
     * Same two-path write for reGOwner. Example: on the normal path, realmSet$reGOwner(null) calls
     * setNull at reGOwnerIndex, and a following realmGet$reGOwner() returns null.
     */
    @Override
    public void realmSet$reGOwner(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.reGOwnerIndex, row.getIndex());
            } else {
                row.getTable().setString(columnInfo.reGOwnerIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.reGOwnerIndex);
            return;
        }
        proxyState.c.setString(columnInfo.reGOwnerIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$reGCreater() {
        proxyState.e.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.reGCreaterIndex);
    }

    /**
     * Same two-path write for reGCreater. When proxyState.b is true and proxyState.f is false, the
     * value is dropped silently here as well.
     */
    @Override
    public void realmSet$reGCreater(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.reGCreaterIndex, row.getIndex());
            } else {
                row.getTable().setString(columnInfo.reGCreaterIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.reGCreaterIndex);
            return;
        }
        proxyState.c.setString(columnInfo.reGCreaterIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$source() {
        proxyState.e.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.sourceIndex);
    }

    /**
     * Same two-path write for source, using sourceIndex from columnInfo.
     */
    @Override
    public void realmSet$source(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.sourceIndex, row.getIndex());
            } else {
                row.getTable().setString(columnInfo.sourceIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.sourceIndex);
            return;
        }
        proxyState.c.setString(columnInfo.sourceIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$deviceName() {
        proxyState.e.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.deviceNameIndex);
    }

    /**
     * Same two-path write for deviceName, using deviceNameIndex.
     */
    @Override
    public void realmSet$deviceName(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceNameIndex, row.getIndex());
            } else {
                row.getTable().setString(columnInfo.deviceNameIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.deviceNameIndex);
            return;
        }
        proxyState.c.setString(columnInfo.deviceNameIndex, value);
    }

    /**
     * Returns the one instance built when the class is initialized, so every call gets the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Built once, during static initialization of this class.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the table SiteInfo with seven properties; the count must equal the number of
        // addPersistedProperty calls.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SiteInfo", 7);
        // id is flagged as primary key and indexed but not as required, so a null id is a valid
        // key. The lookups elsewhere in this class handle that case with findFirstNull.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        // The remaining six properties are plain nullable strings: not a key, not indexed, not
        // required.
        builder.addPersistedProperty("reGName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("reGDes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("reGOwner", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("reGCreater", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("source", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deviceName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Resolves the indices against the given schema on each call and caches nothing, so callers
     * keep the result.
     */
    public static SiteInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SiteInfoColumnInfo(schemaInfo);
    }

    /**
     * Matches the class name used for the schema and column lookups above.
     */
    public static String getSimpleClassName() {
        return "SiteInfo";
    }

    public static final class ClassNameHelper {}

    /**
     * Looks for an existing row only when update is true; otherwise it goes straight to
     * createObjectInternal with the JSON id. Afterwards only keys present in json are applied, so
     * on update an absent key leaves the stored value alone while an explicit JSON null clears it.
     * Example: with update true, an existing row id "7" whose source is "a", and json
     * {"id":"7","reGName":"n"}, reGName becomes "n" and source stays "a".
     */
    @SuppressWarnings("cast")
    public static SiteInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        SiteInfo obj = null;
        if (update) {
            final Table table = realm.getTable(SiteInfo.class);
            final SiteInfoColumnInfo columnInfo = (SiteInfoColumnInfo) realm.schema.getColumnInfo(SiteInfo.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing. With update true and no id
            // key, this therefore searches for the row whose id is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // On a match, a proxy is built over that row instead of a new object, so the setters
            // below change the stored object in place.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The try/finally clears the thread's object context even if construction throws,
                // so a later proxy built on this thread cannot bind to this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(SiteInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Only on this path does a missing id key
        // raise IllegalArgumentException.
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // A JSON null id creates an object whose key is null, which the schema permits.
                obj = realm.createObjectInternal(SiteInfo.class, null, excludeFields);
            } else {
                obj = realm.createObjectInternal(SiteInfo.class, json.getString("id"), excludeFields);
            }
        }
        final SiteInfoRealmProxyInterface objProxy = (SiteInfoRealmProxyInterface) obj;
        // Each field is applied only when its key is present; an explicit JSON null calls the
        // setter with null.
        if (json.has("reGName")) {
            if (json.isNull("reGName")) {
                objProxy.realmSet$reGName(null);
            } else {
                // Android's org.json getString coerces non-string values, so a JSON number 42 is
                // stored as the string "42".
                objProxy.realmSet$reGName((String) json.getString("reGName"));
            }
        }
        if (json.has("reGDes")) {
            if (json.isNull("reGDes")) {
                objProxy.realmSet$reGDes(null);
            } else {
                objProxy.realmSet$reGDes((String) json.getString("reGDes"));
            }
        }
        if (json.has("reGOwner")) {
            if (json.isNull("reGOwner")) {
                objProxy.realmSet$reGOwner(null);
            } else {
                objProxy.realmSet$reGOwner((String) json.getString("reGOwner"));
            }
        }
        if (json.has("reGCreater")) {
            if (json.isNull("reGCreater")) {
                objProxy.realmSet$reGCreater(null);
            } else {
                objProxy.realmSet$reGCreater((String) json.getString("reGCreater"));
            }
        }
        if (json.has("source")) {
            if (json.isNull("source")) {
                objProxy.realmSet$source(null);
            } else {
                objProxy.realmSet$source((String) json.getString("source"));
            }
        }
        if (json.has("deviceName")) {
            if (json.isNull("deviceName")) {
                objProxy.realmSet$deviceName(null);
            } else {
                objProxy.realmSet$deviceName((String) json.getString("deviceName"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged SiteInfo from the next JSON object in reader and then copies it into
     * realm, so nothing touches the table until the whole object has been read. Unlike
     * createOrUpdateUsingJsonObject there is no update mode, and the copy is made with an empty
     * flag array.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static SiteInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain SiteInfo, not this proxy, so the realmSet$ calls below run SiteInfo's own
        // setters, including the one for id.
        final SiteInfo obj = new SiteInfo();
        final SiteInfoRealmProxyInterface objProxy = (SiteInfoRealmProxyInterface) obj;
        // Records whether the id name appeared at all; a null id still counts as found.
        boolean foundPrimaryKey = false;
        reader.beginObject();
        // A name that appears twice leaves the later value in the object, because each occurrence
        // calls the setter again.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // JsonReader.nextString also accepts a number token and returns its text, so "id":
                // 12 becomes "12".
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    // skipValue consumes the null token. Without it, the reader would still be
                    // positioned on the value when nextName runs.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("reGName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reGName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reGName(null);
                }
            } else if (name.equals("reGDes")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reGDes((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reGDes(null);
                }
            } else if (name.equals("reGOwner")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reGOwner((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reGOwner(null);
                }
            } else if (name.equals("reGCreater")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reGCreater((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reGCreater(null);
                }
            } else if (name.equals("source")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$source((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$source(null);
                }
            } else if (name.equals("deviceName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceName(null);
                }
            } else {
                // Names not in the model are skipped together with their whole value, including
                // nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing id is reported once the object has been fully
        // consumed and before anything is written.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The returned object is the managed result of copyToRealm, not obj.
        return realm.copyToRealm(obj, new ImportFlag[]{});
    }

    /**
     * realm$injectObjectContext reads BaseRealm.objectContext. The context is therefore filled for
     * row before the proxy is constructed and cleared right after, so it does not linger for the
     * next proxy built on this thread.
     */
    private static com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SiteInfo.class), false, Collections.<String> emptyList());
        com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy obj = new com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object itself when a Realm at the same path on the same thread already manages it,
     * and throws if it belongs to a Realm on another thread. Otherwise, with update true and a row
     * whose id matches, update overwrites that row; in every other case copy creates a new row.
     * Example: unmanaged object id "s1", update true, no row "s1": rowIndex stays NO_MATCH,
     * canUpdate turns false, and copy runs.
     */
    public static SiteInfo copyOrUpdate(Realm realm, SiteInfoColumnInfo columnInfo, SiteInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Only proxies with proxyState.e set take part in these checks. Others fall through
            // and are copied like unmanaged objects.
            if (objectProxy.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().e;
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when both Realms use the same path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means no copy is needed. A managed object from a Realm at a
                // different path is copied into this one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps the source objects already handled in this operation to their managed copies,
        // so an object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SiteInfo) cachedRealmObject;
        }

        SiteInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SiteInfo.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = ((SiteInfoRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id is looked up with findFirstNull, matching the nullable key declared in the
            // schema.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy();
                    // The proxy for the existing row is cached before update runs, so a repeat of
                    // the same source object returns it without a second write.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // canUpdate is true only when update was requested and a row was found; realmObject is
        // non-null in exactly that case.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all seven values of newObject, id included, through one
     * OsObjectBuilder, wraps it in a proxy and records it in cache. flags is passed to the builder
     * unchanged. If newObject was already copied during this operation, the cached copy is
     * returned instead.
     */
    public static SiteInfo copy(Realm realm, SiteInfoColumnInfo columnInfo, SiteInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SiteInfo) cachedRealmObject;
        }

        SiteInfoRealmProxyInterface realmObjectSource = (SiteInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(SiteInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // id is added like any other column, and the builder receives null for any null value of
        // newObject.
        builder.addString(columnInfo.idIndex, ((SiteInfoRealmProxyInterface) newObject).realmGet$id());

        builder.addString(columnInfo.reGNameIndex, realmObjectSource.realmGet$reGName());

        builder.addString(columnInfo.reGDesIndex, realmObjectSource.realmGet$reGDes());

        builder.addString(columnInfo.reGOwnerIndex, realmObjectSource.realmGet$reGOwner());

        builder.addString(columnInfo.reGCreaterIndex, realmObjectSource.realmGet$reGCreater());

        builder.addString(columnInfo.sourceIndex, realmObjectSource.realmGet$source());

        builder.addString(columnInfo.deviceNameIndex, realmObjectSource.realmGet$deviceName());

        // createNewObject returns the new row, and newProxyInstance binds a fresh proxy to it.
        io.realm.com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached under newObject, so later references to the same unmanaged object in this
        // operation reuse this copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes object into a new row through native table calls without building a proxy, and
     * returns the row index. An object that a Realm at the same path already manages is not
     * written again; its own row index is returned. An existing row with the same id triggers
     * throwDuplicatePrimaryKeyException, so this method never overwrites a row.
     */
    public static long insert(Realm realm, SiteInfo object, Map<RealmModel, Long> cache) {
        // Unlike copyOrUpdate, there is no thread check here; only proxyState.e and the path are
        // compared.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.getTable(SiteInfo.class);
        long tableNativePtr = table.getNativePtr();
        SiteInfoColumnInfo columnInfo = (SiteInfoColumnInfo) realm.schema.getColumnInfo(SiteInfo.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((SiteInfoRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created together with its key, so the id column is not written again
            // below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the field writes. cache maps each written object to its
        // row.
        cache.put(object, rowIndex);
        String realmGet$reGName = ((SiteInfoRealmProxyInterface)object).realmGet$reGName();
        // Null values are skipped because the row is new, leaving those columns as a new row holds
        // them; insertOrUpdate writes nulls explicitly instead.
        if (realmGet$reGName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reGNameIndex, rowIndex, realmGet$reGName, false);
        }
        String realmGet$reGDes = ((SiteInfoRealmProxyInterface)object).realmGet$reGDes();
        if (realmGet$reGDes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reGDesIndex, rowIndex, realmGet$reGDes, false);
        }
        String realmGet$reGOwner = ((SiteInfoRealmProxyInterface)object).realmGet$reGOwner();
        if (realmGet$reGOwner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reGOwnerIndex, rowIndex, realmGet$reGOwner, false);
        }
        String realmGet$reGCreater = ((SiteInfoRealmProxyInterface)object).realmGet$reGCreater();
        if (realmGet$reGCreater != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reGCreaterIndex, rowIndex, realmGet$reGCreater, false);
        }
        String realmGet$source = ((SiteInfoRealmProxyInterface)object).realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
        }
        String realmGet$deviceName = ((SiteInfoRealmProxyInterface)object).realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, column info and native pointer are fetched once for all
     * objects. An object already in cache is skipped, so the same instance appearing twice is
     * written once, but two different objects with the same id make the second one throw.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SiteInfo.class);
        long tableNativePtr = table.getNativePtr();
        SiteInfoColumnInfo columnInfo = (SiteInfoColumnInfo) realm.schema.getColumnInfo(SiteInfo.class);
        long pkColumnIndex = columnInfo.idIndex;
        SiteInfo object = null;
        while (objects.hasNext()) {
            object = (SiteInfo) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from a Realm at the same path only has its existing row index
                // recorded; none of its values are written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((SiteInfoRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Throwing here ends the loop, and this method does not undo the rows it
                    // created for earlier objects in the iterator.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$reGName = ((SiteInfoRealmProxyInterface)object).realmGet$reGName();
                if (realmGet$reGName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reGNameIndex, rowIndex, realmGet$reGName, false);
                }
                String realmGet$reGDes = ((SiteInfoRealmProxyInterface)object).realmGet$reGDes();
                if (realmGet$reGDes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reGDesIndex, rowIndex, realmGet$reGDes, false);
                }
                String realmGet$reGOwner = ((SiteInfoRealmProxyInterface)object).realmGet$reGOwner();
                if (realmGet$reGOwner != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reGOwnerIndex, rowIndex, realmGet$reGOwner, false);
                }
                String realmGet$reGCreater = ((SiteInfoRealmProxyInterface)object).realmGet$reGCreater();
                if (realmGet$reGCreater != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reGCreaterIndex, rowIndex, realmGet$reGCreater, false);
                }
                String realmGet$source = ((SiteInfoRealmProxyInterface)object).realmGet$source();
                if (realmGet$source != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
                }
                String realmGet$deviceName = ((SiteInfoRealmProxyInterface)object).realmGet$deviceName();
                if (realmGet$deviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
                }
            }
        }
    }

    /**
     * Same as insert, except that an existing row with the same id is reused rather than rejected,
     * and every non-key column is written, nulls included. Example: a stored row id "a" with
     * source "x" and an unmanaged object id "a" with source null leave source null after this
     * call, whereas insert would have thrown on the duplicate id.
     */
    public static long insertOrUpdate(Realm realm, SiteInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.getTable(SiteInfo.class);
        long tableNativePtr = table.getNativePtr();
        SiteInfoColumnInfo columnInfo = (SiteInfoColumnInfo) realm.schema.getColumnInfo(SiteInfo.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((SiteInfoRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No else branch: a matched row is reused as it is, and its key already equals
        // primaryKeyValue.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$reGName = ((SiteInfoRealmProxyInterface)object).realmGet$reGName();
        if (realmGet$reGName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reGNameIndex, rowIndex, realmGet$reGName, false);
        } else {
            // The explicit null write keeps an existing row from holding on to an old value when
            // the incoming field is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.reGNameIndex, rowIndex, false);
        }
        String realmGet$reGDes = ((SiteInfoRealmProxyInterface)object).realmGet$reGDes();
        if (realmGet$reGDes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reGDesIndex, rowIndex, realmGet$reGDes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reGDesIndex, rowIndex, false);
        }
        String realmGet$reGOwner = ((SiteInfoRealmProxyInterface)object).realmGet$reGOwner();
        if (realmGet$reGOwner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reGOwnerIndex, rowIndex, realmGet$reGOwner, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reGOwnerIndex, rowIndex, false);
        }
        String realmGet$reGCreater = ((SiteInfoRealmProxyInterface)object).realmGet$reGCreater();
        if (realmGet$reGCreater != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reGCreaterIndex, rowIndex, realmGet$reGCreater, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reGCreaterIndex, rowIndex, false);
        }
        String realmGet$source = ((SiteInfoRealmProxyInterface)object).realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, rowIndex, false);
        }
        String realmGet$deviceName = ((SiteInfoRealmProxyInterface)object).realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same rules for each object. Objects already in cache
     * are skipped, and a managed object at the same path only has its row index recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SiteInfo.class);
        long tableNativePtr = table.getNativePtr();
        SiteInfoColumnInfo columnInfo = (SiteInfoColumnInfo) realm.schema.getColumnInfo(SiteInfo.class);
        long pkColumnIndex = columnInfo.idIndex;
        SiteInfo object = null;
        while (objects.hasNext()) {
            object = (SiteInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((SiteInfoRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Within one batch, two different objects with the same id map to the same row, so
                // the later object's values win.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$reGName = ((SiteInfoRealmProxyInterface)object).realmGet$reGName();
                if (realmGet$reGName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reGNameIndex, rowIndex, realmGet$reGName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reGNameIndex, rowIndex, false);
                }
                String realmGet$reGDes = ((SiteInfoRealmProxyInterface)object).realmGet$reGDes();
                if (realmGet$reGDes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reGDesIndex, rowIndex, realmGet$reGDes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reGDesIndex, rowIndex, false);
                }
                String realmGet$reGOwner = ((SiteInfoRealmProxyInterface)object).realmGet$reGOwner();
                if (realmGet$reGOwner != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reGOwnerIndex, rowIndex, realmGet$reGOwner, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reGOwnerIndex, rowIndex, false);
                }
                String realmGet$reGCreater = ((SiteInfoRealmProxyInterface)object).realmGet$reGCreater();
                if (realmGet$reGCreater != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reGCreaterIndex, rowIndex, realmGet$reGCreater, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reGCreaterIndex, rowIndex, false);
                }
                String realmGet$source = ((SiteInfoRealmProxyInterface)object).realmGet$source();
                if (realmGet$source != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, rowIndex, false);
                }
                String realmGet$deviceName = ((SiteInfoRealmProxyInterface)object).realmGet$deviceName();
                if (realmGet$deviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged SiteInfo holding the current values of realmObject. It returns null when
     * realmObject is null or currentDepth exceeds maxDepth. Through cache, a managed object
     * reached more than once maps to a single copy.
     */
    public static SiteInfo createDetachedCopy(SiteInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        // Example: with maxDepth 0, currentDepth 1 returns null, while currentDepth 0 produces a
        // copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        SiteInfo unmanagedObject;
        // First visit: a new SiteInfo is registered with currentDepth before its fields are
        // filled.
        if (cachedObject == null) {
            unmanagedObject = new SiteInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the cached entry's a is at or below currentDepth, its b is returned unchanged.
            // Example: cached at depth 1 and requested again at depth 2, 2 >= 1 holds and the
            // earlier copy is returned; requested at depth 0 instead, the copy is refilled and a
            // is lowered to 0.
            if (currentDepth >= cachedObject.a) {
                return (SiteInfo) cachedObject.b;
            }
            unmanagedObject = (SiteInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        SiteInfoRealmProxyInterface unmanagedCopy = (SiteInfoRealmProxyInterface) unmanagedObject;
        SiteInfoRealmProxyInterface realmSource = (SiteInfoRealmProxyInterface) realmObject;
        // The id is copied as well, through SiteInfo's own setter on the unmanaged copy rather
        // than this proxy's realmSet$id.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$reGName(realmSource.realmGet$reGName());
        unmanagedCopy.realmSet$reGDes(realmSource.realmGet$reGDes());
        unmanagedCopy.realmSet$reGOwner(realmSource.realmGet$reGOwner());
        unmanagedCopy.realmSet$reGCreater(realmSource.realmGet$reGCreater());
        unmanagedCopy.realmSet$source(realmSource.realmGet$source());
        unmanagedCopy.realmSet$deviceName(realmSource.realmGet$deviceName());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with all seven values of newObject. It uses the same
     * builder as copy but calls updateExistingObject. id is added too; copyOrUpdate calls this
     * only after finding the row by that id, so the value equals the row's key. The method returns
     * realmObject, the managed proxy, not newObject.
     */
    static SiteInfo update(Realm realm, SiteInfoColumnInfo columnInfo, SiteInfo realmObject, SiteInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        SiteInfoRealmProxyInterface realmObjectSource = (SiteInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(SiteInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.reGNameIndex, realmObjectSource.realmGet$reGName());
        builder.addString(columnInfo.reGDesIndex, realmObjectSource.realmGet$reGDes());
        builder.addString(columnInfo.reGOwnerIndex, realmObjectSource.realmGet$reGOwner());
        builder.addString(columnInfo.reGCreaterIndex, realmObjectSource.realmGet$reGCreater());
        builder.addString(columnInfo.sourceIndex, realmObjectSource.realmGet$source());
        builder.addString(columnInfo.deviceNameIndex, realmObjectSource.realmGet$deviceName());
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so that an object failing RealmObject.isValid yields the fixed text
        // instead of reaching the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: SiteInfo =
        // proxy[{id:s1},{reGName:null},{reGDes:null},{reGOwner:null},{reGCreater:null},{source:app},{deviceName:null}].
        // A null value prints as the text null, so a stored string "null" looks the same.
        StringBuilder stringBuilder = new StringBuilder("SiteInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reGName:");
        stringBuilder.append(realmGet$reGName() != null ? realmGet$reGName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reGDes:");
        stringBuilder.append(realmGet$reGDes() != null ? realmGet$reGDes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reGOwner:");
        stringBuilder.append(realmGet$reGOwner() != null ? realmGet$reGOwner() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reGCreater:");
        stringBuilder.append(realmGet$reGCreater() != null ? realmGet$reGCreater() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(realmGet$source() != null ? realmGet$source() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceName:");
        stringBuilder.append(realmGet$deviceName() != null ? realmGet$deviceName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm code access to this proxy's state; it returns null before
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the row index, the same three values that equals
     * compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.getPath();
        String tableName = proxyState.c.getTable().getName();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. Example: with both names null and rowIndex 5,
        // the result is 31*(31*(31*17)) + 5 = 506452. For rowIndex 2^32 + 1, XOR with its upper
        // half (1) gives 2^32, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have exactly the same class and point at the same row index
     * of the same table in a Realm at the same path. Field values are not compared, so two rows
     * holding identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Compares getClass rather than using instanceof, so a plain SiteInfo never equals a
        // proxy, even with identical values.
        if (getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy aSiteInfo = (com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy)o;

        String path = proxyState.e.getPath();
        String otherPath = aSiteInfo.proxyState.e.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().getName();
        String otherTableName = aSiteInfo.proxyState.c.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path and table with a different row index means a different object.
        if (proxyState.c.getIndex() != aSiteInfo.proxyState.c.getIndex()) return false;

        return true;
    }

}
