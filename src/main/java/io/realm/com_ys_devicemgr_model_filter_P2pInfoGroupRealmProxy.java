/*
 * Maps the P2pInfoGroup model onto a Realm table. The table is keyed by the deviceSerial string
 * and holds a list of links to P2pInfo rows. Instances act as managed views: field reads and
 * writes go through the row held by the proxy state, and the p2pInfos list is wrapped once and
 * then reused. Static helpers bring data in from JSON objects and streams, from copy and
 * copyOrUpdate over object graphs, and from insert and insertOrUpdate, which write rows directly.
 * Each of these recurses into the P2pInfo proxy for list items and shares an identity cache, so an
 * object reached twice maps to one row. createDetachedCopy goes the other way, building unmanaged
 * copies down to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.devicemgr.model.filter.P2pInfo;
import com.ys.devicemgr.model.filter.P2pInfoGroup;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.P2pInfoGroupRealmInterface;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

/**
 * Managed counterpart of P2pInfoGroup: it keeps no field values of its own, reading and writing
 * columns of the row held by its proxy state, and implements RealmObjectProxy so the static
 * helpers can detect managed objects and reach their row index.
 */
public class com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy extends P2pInfoGroup
    implements RealmObjectProxy, P2pInfoGroupRealmInterface {

    /**
     * Holds the column indexes of the two P2pInfoGroup properties as resolved from the given
     * schema, plus the maximum column index that every OsObjectBuilder in copy and update
     * receives.
     */
    static final class P2pInfoGroupColumnInfo extends ColumnInfo {
        long deviceSerialIndex;
        long p2pInfosIndex;
        long maxColumnIndex;

        P2pInfoGroupColumnInfo(OsSchemaInfo schemaInfo) {
            // Two is the number of properties registered below; it matches the count given to the
            // schema builder in createExpectedObjectSchemaInfo.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("P2pInfoGroup");
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.p2pInfosIndex = addColumnDetails("p2pInfos", "p2pInfos", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final P2pInfoGroupColumnInfo src = (P2pInfoGroupColumnInfo) rawSrc;
            final P2pInfoGroupColumnInfo dst = (P2pInfoGroupColumnInfo) rawDst;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.p2pInfosIndex = src.p2pInfosIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and returned as is by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; the getters and setters index the row through it.
     */
    private P2pInfoGroupColumnInfo columnInfo;
    private ProxyState<P2pInfoGroup> proxyState;
    /**
     * Lazily created wrapper around the native link list, reused by later realmGet$p2pInfos calls
     * on the same proxy.
     */
    private RealmList<P2pInfo> p2pInfosRealmList;

    com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy() {
        proxyState.a();
    }

    /**
     * Runs only once per proxy: a second call sees proxyState already set and returns, so an
     * existing state is never replaced. The column info and four proxy-state fields come from the
     * context object in BaseRealm.f, which callers such as newProxyInstance fill before creating
     * the proxy. The cast requires that context to carry a P2pInfoGroupColumnInfo.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (P2pInfoGroupColumnInfo) context.c;

        this.proxyState = new ProxyState<P2pInfoGroup>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Reads the string straight from the row's deviceSerial column on each call; nothing is
     * cached, so the result follows the stored row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.deviceSerialIndex);
    }

    /**
     * Never writes the column. When the proxy state's b flag is set it returns quietly, leaving
     * the value untouched; otherwise it throws RealmException, so a managed object's primary key
     * cannot be replaced through this setter.
     */
    @Override
    public void realmSet$deviceSerial(String value) {
        if (proxyState.b) {
            // Primary Key
            return;
        }
        proxyState.e.e();
        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    /**
     * The first call wraps the row's model list in a RealmList and stores it in p2pInfosRealmList;
     * later calls return that same instance, so changes made through it act on the stored links.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<P2pInfo> realmGet$p2pInfos() {
        proxyState.e.e();
        // use the cached value if available
        if (p2pInfosRealmList != null) {
            return p2pInfosRealmList;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.p2pInfosIndex);
            p2pInfosRealmList = new RealmList<P2pInfo>(P2pInfo.class, osList, proxyState.e);
            return p2pInfosRealmList;
        }
    }

    /**
     * Replaces the stored links with the elements of value, in order; a null value removes every
     * link.
     */
    @Override
    public void realmSet$p2pInfos(RealmList<P2pInfo> value) {
        // While the b flag is set, the call returns early unless f is set and g does not list
        // p2pInfos. When it goes on, a new list replaces value: null elements and elements that
        // RealmObject.isManaged reports as managed are kept as they are, and unmanaged elements
        // are replaced by the result of realm.a.
        if (proxyState.b) {
            if (!proxyState.f || proxyState.g.contains("p2pInfos")) {
                return;
            }
            if (value != null && !value.b()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<P2pInfo> original = value;
                value = new RealmList<P2pInfo>();
                for (P2pInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        proxyState.e.e();
        OsList osList = proxyState.c.getModelList(columnInfo.p2pInfosIndex);
        int objects = (value != null) ? value.size() : 0;
        // Example: three stored links and a three-element value overwrite positions 0 to 2 in
        // place. A two-element value differs in size, so all links are removed and the two are
        // appended in order.
        if (value != null && value.size() == OsList.nativeSize(osList.a)) {
            // Lists of equal length are updated element by element.
            for (int i = 0; i < objects; i++) {
                P2pInfo linkedObject = value.get(i);
                // Each element is handed to proxyState.a and then cast to RealmObjectProxy to read
                // its row index, so every element must be a proxy object by this point.
                proxyState.a(linkedObject);
                osList.a(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getIndex());
            }
        } else {
            // Runs before the null check, so a null value empties the list rather than leaving it
            // unchanged.
            OsList.nativeRemoveAll(osList.a);
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                P2pInfo linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.a(((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getIndex());
            }
        }
    }

    /**
     * Declares the two properties in order. The first is the deviceSerial string, which the
     * lookups and error messages treat as the primary key; the second is p2pInfos, a LIST linking
     * to the P2pInfo class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("P2pInfoGroup", 2);
        builder.a("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.a("p2pInfos", RealmFieldType.LIST, "P2pInfo");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static P2pInfoGroupColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new P2pInfoGroupColumnInfo(schemaInfo);
    }

    /**
     * Matches the class name used in the schema and column info lookups above.
     */
    public static String getSimpleClassName() {
        return "P2pInfoGroup";
    }

    public static final class ClassNameHelper {}

    /**
     * Maps one JSON object onto a P2pInfoGroup row. With update set, it first looks for a row with
     * the JSON's deviceSerial and, when one is found, wraps that row; otherwise it creates a new
     * object through realm.a with the key. Keys other than deviceSerial and p2pInfos are ignored.
     */
    @SuppressWarnings("cast")
    public static P2pInfoGroup createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // A capacity of one fits the only name ever added, p2pInfos.
        ArrayList<String> excludeFields = new ArrayList<String>(1);
        com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy resultObject = null;
        if (update) {
            Table table = realm.b(P2pInfoGroup.class);
            long pkColumnIndex = ((P2pInfoGroupColumnInfo) realm.g.c(P2pInfoGroup.class)).deviceSerialIndex;
            long rowIndex = -1L;
            // org.json's isNull also returns true for an absent key, so in update mode a missing
            // deviceSerial searches for a null key. Example: update is true, the JSON has no
            // deviceSerial and no row is found, giving -1; control then reaches the
            // IllegalArgumentException further down.
            if (json.isNull("deviceSerial")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("deviceSerial"));
            }
            // -1 means no match: resultObject stays null and the create branch below runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                // The finally block makes objectContext.a() run even if constructing the proxy
                // throws.
                try {
                    objectContext.a(realm, table.d(rowIndex),
                            realm.g.c(P2pInfoGroup.class), false, Collections.<String> emptyList());
                    resultObject = new com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (resultObject == null) {
            // When the JSON carries p2pInfos, that name goes into the excludeFields passed to
            // realm.a; the list itself is filled from the JSON further down.
            if (json.has("p2pInfos")) {
                excludeFields.add("p2pInfos");
            }
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    resultObject = (com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy) realm.a(P2pInfoGroup.class,
                                                                            null, excludeFields);
                } else {
                    resultObject = (com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy) realm.a(P2pInfoGroup.class,
                                                                            (String) json.getString("deviceSerial"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }
        final P2pInfoGroupRealmInterface objProxy = (P2pInfoGroupRealmInterface) resultObject;
        // Runs only when the key is present. A JSON null clears all links through the setter. An
        // array clears the list, then appends each element after the P2pInfo proxy creates or
        // updates it with the same update flag. An absent key leaves the links as they were, which
        // matters in update mode.
        if (json.has("p2pInfos")) {
            if (json.isNull("p2pInfos")) {
                objProxy.realmSet$p2pInfos(null);
            } else {
                objProxy.realmGet$p2pInfos().clear();
                JSONArray array = json.getJSONArray("p2pInfos");
                for (int i = 0; i < array.length(); i++) {
                    P2pInfo item = com_ys_devicemgr_model_filter_P2pInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$p2pInfos().add(item);
                }
            }
        }
        return resultObject;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged P2pInfoGroup, then returns the
     * result of passing it to realm.a. Unknown names are skipped with skipValue, so the reader
     * stays positioned at the next name.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static P2pInfoGroup createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final P2pInfoGroup obj = new P2pInfoGroup();
        final P2pInfoGroupRealmInterface objProxy = (P2pInfoGroupRealmInterface) obj;
        boolean hasDeviceSerial = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
                // An explicit null counts as present. Only a missing name triggers the exception
                // after endObject, once the whole object has been consumed.
                hasDeviceSerial = true;
            } else if (name.equals("p2pInfos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$p2pInfos(null);
                } else {
                    // Each array element is read from the same reader by the P2pInfo proxy, which
                    // must consume exactly one object per call for beginArray and endArray to line
                    // up.
                    objProxy.realmSet$p2pInfos(new RealmList<P2pInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        P2pInfo item = com_ys_devicemgr_model_filter_P2pInfoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$p2pInfos().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!hasDeviceSerial) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        return realm.a(obj);
    }

    /**
     * Fills the context object with realm, row and this class's column info before constructing
     * the proxy, and calls objectContext.a() afterwards.
     */
    private static com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(P2pInfoGroup.class), false, Collections.<String>emptyList());
        com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy obj = new com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns a managed P2pInfoGroup for object. A proxy whose realm has the same g() string as
     * realm is returned unchanged, and a proxy from a realm with a different c value throws.
     * Otherwise a cache hit is returned. With update set, a row with the same deviceSerial is
     * wrapped, cached and overwritten by update; when there is no such row, or update is off, copy
     * builds a new row.
     */
    public static P2pInfoGroup copyOrUpdate(Realm realm, P2pInfoGroupColumnInfo columnInfo, P2pInfoGroup object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().e;
            if (otherRealm != null) {
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // Checked before any table lookup, so an object met twice within one call tree maps to a
        // single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (P2pInfoGroup) cachedRealmObject;
        }

        P2pInfoGroup realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(P2pInfoGroup.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            Object value = ((P2pInfoGroupRealmInterface) object).realmGet$deviceSerial();
            long rowIndex = -1L;
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, (String) value);
            }
            // With no row for this key, canUpdate drops to false and copy runs, still receiving
            // the caller's update flag for the P2pInfo elements.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy();
                    // Cached before update runs, so a later visit of the same object during the
                    // element copies returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row and copies newObject into it. Example: a source with a serial and a list
     * of two unmanaged P2pInfo gets a row holding the serial, then two links, each taken from the
     * cache or from the P2pInfo proxy's copyOrUpdate.
     */
    public static P2pInfoGroup copy(Realm realm, P2pInfoGroupColumnInfo columnInfo, P2pInfoGroup newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (P2pInfoGroup) cachedRealmObject;
        }

        P2pInfoGroupRealmInterface realmObjectSource = (P2pInfoGroupRealmInterface) newObject;

        Table table = realm.b(P2pInfoGroup.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.b();
        RealmModel proxy = newProxyInstance(realm, row);
        com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy realmObjectCopy = (com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy) proxy;
        // Caching here, before the list loop, lets a later visit of newObject during the element
        // copies find this copy instead of creating a second row.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<P2pInfo> p2pInfosList = ((P2pInfoGroupRealmInterface) newObject).realmGet$p2pInfos();
        if (p2pInfosList != null) {
            RealmList<P2pInfo> p2pInfosRealmList = realmObjectCopy.realmGet$p2pInfos();
            // Cleared before appending, so the result holds exactly the source list's elements in
            // order.
            p2pInfosRealmList.clear();
            for (int i = 0; i < p2pInfosList.size(); i++) {
                P2pInfo p2pInfosItem = p2pInfosList.get(i);
                P2pInfo cacheP2pInfos = (P2pInfo) cache.get(p2pInfosItem);
                if (cacheP2pInfos != null) {
                    p2pInfosRealmList.add(cacheP2pInfos);
                } else {
                    p2pInfosRealmList.add(com_ys_devicemgr_model_filter_P2pInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_P2pInfoRealmProxy.P2pInfoColumnInfo) realm.g.c(P2pInfo.class), p2pInfosItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object directly as rows, without building managed proxies, and returns its row index.
     * A proxy already in this realm, matched by the same g() string, returns its own row index and
     * writes nothing.
     */
    public static long insert(Realm realm, P2pInfoGroup object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return proxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(P2pInfoGroup.class);
        long tableNativePtr = table.getNativePtr();
        P2pInfoGroupColumnInfo columnInfo = (P2pInfoGroupColumnInfo) realm.g.c(P2pInfoGroup.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        Object primaryKeyValue = ((P2pInfoGroupRealmInterface) object).realmGet$deviceSerial();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // A missing key creates a row holding that key value. When a row already exists, no row is
        // created and the key goes to Table.a instead.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a(primaryKeyValue);
        }
        // Recorded before the list is written, so recursive inserts that reach the same object
        // reuse this row index.
        cache.put(object, rowIndex);
        RealmList<P2pInfo> p2pInfosList = ((P2pInfoGroupRealmInterface) object).realmGet$p2pInfos();
        // Links are only appended here, never cleared first. Each element's row index comes from
        // the cache or from the P2pInfo proxy's insert, and a null list writes no links.
        if (p2pInfosList != null) {
            OsList p2pInfosOsList = new OsList(table.d(rowIndex), columnInfo.p2pInfosIndex);
            for (P2pInfo p2pInfosItem : p2pInfosList) {
                Long cacheItemIndexp2pInfos = cache.get(p2pInfosItem);
                if (cacheItemIndexp2pInfos == null) {
                    cacheItemIndexp2pInfos = com_ys_devicemgr_model_filter_P2pInfoRealmProxy.insert(realm, p2pInfosItem, cache);
                }
                p2pInfosOsList.a(cacheItemIndexp2pInfos);
            }
        }
        return rowIndex;
    }

    /**
     * Same steps as the single-object insert for each object, with the table, pointer and column
     * info fetched once for the whole batch. Objects already in cache are skipped entirely, and
     * proxies in the same realm are recorded with their own row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(P2pInfoGroup.class);
        long tableNativePtr = table.getNativePtr();
        P2pInfoGroupColumnInfo columnInfo = (P2pInfoGroupColumnInfo) realm.g.c(P2pInfoGroup.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        P2pInfoGroup object = null;
        while (objects.hasNext()) {
            object = (P2pInfoGroup) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                        cache.put(object, proxy.realmGet$proxyState().c.getIndex());
                        continue;
                    }
                }
                Object primaryKeyValue = ((P2pInfoGroupRealmInterface) object).realmGet$deviceSerial();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<P2pInfo> p2pInfosList = ((P2pInfoGroupRealmInterface) object).realmGet$p2pInfos();
                if (p2pInfosList != null) {
                    OsList p2pInfosOsList = new OsList(table.d(rowIndex), columnInfo.p2pInfosIndex);
                    for (P2pInfo p2pInfosItem : p2pInfosList) {
                        Long cacheItemIndexp2pInfos = cache.get(p2pInfosItem);
                        if (cacheItemIndexp2pInfos == null) {
                            cacheItemIndexp2pInfos = com_ys_devicemgr_model_filter_P2pInfoRealmProxy.insert(realm, p2pInfosItem, cache);
                        }
                        p2pInfosOsList.a(cacheItemIndexp2pInfos);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except a found row is reused for writing instead of going to Table.a. The list
     * is also rewritten rather than appended to, so the stored links end up matching the object's
     * list.
     */
    public static long insertOrUpdate(Realm realm, P2pInfoGroup object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return proxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(P2pInfoGroup.class);
        long tableNativePtr = table.getNativePtr();
        P2pInfoGroupColumnInfo columnInfo = (P2pInfoGroupColumnInfo) realm.g.c(P2pInfoGroup.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        Object primaryKeyValue = ((P2pInfoGroupRealmInterface) object).realmGet$deviceSerial();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        OsList p2pInfosOsList = new OsList(table.d(rowIndex), columnInfo.p2pInfosIndex);
        RealmList<P2pInfo> p2pInfosList = ((P2pInfoGroupRealmInterface) object).realmGet$p2pInfos();
        // Equal sizes overwrite links position by position; otherwise all links are removed and
        // the elements re-appended. Example: 2 stored links and a new list of 4 clear and append
        // 4, while a null list leaves the stored list empty.
        if (p2pInfosList != null && p2pInfosList.size() == OsList.nativeSize(p2pInfosOsList.a)) {
            int objectsCount = p2pInfosList.size();
            for (int i = 0; i < objectsCount; i++) {
                P2pInfo p2pInfosItem = p2pInfosList.get(i);
                Long cacheItemIndexp2pInfos = cache.get(p2pInfosItem);
                if (cacheItemIndexp2pInfos == null) {
                    cacheItemIndexp2pInfos = com_ys_devicemgr_model_filter_P2pInfoRealmProxy.insertOrUpdate(realm, p2pInfosItem, cache);
                }
                p2pInfosOsList.a(i, cacheItemIndexp2pInfos);
            }
        } else {
            OsList.nativeRemoveAll(p2pInfosOsList.a);
            if (p2pInfosList != null) {
                for (P2pInfo p2pInfosItem : p2pInfosList) {
                    Long cacheItemIndexp2pInfos = cache.get(p2pInfosItem);
                    if (cacheItemIndexp2pInfos == null) {
                        cacheItemIndexp2pInfos = com_ys_devicemgr_model_filter_P2pInfoRealmProxy.insertOrUpdate(realm, p2pInfosItem, cache);
                    }
                    p2pInfosOsList.a(cacheItemIndexp2pInfos);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skipping rules as the batch insert; each
     * remaining object gets the single-object key lookup and list rewrite.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(P2pInfoGroup.class);
        long tableNativePtr = table.getNativePtr();
        P2pInfoGroupColumnInfo columnInfo = (P2pInfoGroupColumnInfo) realm.g.c(P2pInfoGroup.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        P2pInfoGroup object = null;
        while (objects.hasNext()) {
            object = (P2pInfoGroup) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                        cache.put(object, proxy.realmGet$proxyState().c.getIndex());
                        continue;
                    }
                }
                Object primaryKeyValue = ((P2pInfoGroupRealmInterface) object).realmGet$deviceSerial();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                OsList p2pInfosOsList = new OsList(table.d(rowIndex), columnInfo.p2pInfosIndex);
                RealmList<P2pInfo> p2pInfosList = ((P2pInfoGroupRealmInterface) object).realmGet$p2pInfos();
                if (p2pInfosList != null && p2pInfosList.size() == OsList.nativeSize(p2pInfosOsList.a)) {
                    int objectsCount = p2pInfosList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        P2pInfo p2pInfosItem = p2pInfosList.get(i);
                        Long cacheItemIndexp2pInfos = cache.get(p2pInfosItem);
                        if (cacheItemIndexp2pInfos == null) {
                            cacheItemIndexp2pInfos = com_ys_devicemgr_model_filter_P2pInfoRealmProxy.insertOrUpdate(realm, p2pInfosItem, cache);
                        }
                        p2pInfosOsList.a(i, cacheItemIndexp2pInfos);
                    }
                } else {
                    OsList.nativeRemoveAll(p2pInfosOsList.a);
                    if (p2pInfosList != null) {
                        for (P2pInfo p2pInfosItem : p2pInfosList) {
                            Long cacheItemIndexp2pInfos = cache.get(p2pInfosItem);
                            if (cacheItemIndexp2pInfos == null) {
                                cacheItemIndexp2pInfos = com_ys_devicemgr_model_filter_P2pInfoRealmProxy.insertOrUpdate(realm, p2pInfosItem, cache);
                            }
                            p2pInfosOsList.a(cacheItemIndexp2pInfos);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject whose list is followed down to maxDepth. It returns
     * null when realmObject is null or currentDepth exceeds maxDepth.
     */
    public static P2pInfoGroup createDetachedCopy(P2pInfoGroup realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        P2pInfoGroup unmanagedObject;
        final RealmObjectProxy.a<RealmModel> cached = cache.get(realmObject);
        if (cached == null) {
            unmanagedObject = new P2pInfoGroup();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same or a shallower depth is returned as is. One cached deeper
            // is refilled at this depth, so more of its graph is copied. Example: with maxDepth 2,
            // an object cached at depth 2 and reached again at depth 1 is recomputed, and its
            // list, left null at depth 2, now gets elements copied at depth 2.
            if (currentDepth >= cached.a) {
                return (P2pInfoGroup) cached.b;
            }
            unmanagedObject = (P2pInfoGroup) cached.b;
            cached.a = currentDepth;
        }
        P2pInfoGroupRealmInterface unmanagedCopy = (P2pInfoGroupRealmInterface) unmanagedObject;
        P2pInfoGroupRealmInterface realmSource = (P2pInfoGroupRealmInterface) realmObject;
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        // At the depth limit the list is set to null instead of copied, so the returned object
        // holds the serial but no links.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$p2pInfos(null);
        } else {
            RealmList<P2pInfo> managedp2pInfosList = realmSource.realmGet$p2pInfos();
            RealmList<P2pInfo> unmanagedp2pInfosList = new RealmList<P2pInfo>();
            unmanagedCopy.realmSet$p2pInfos(unmanagedp2pInfosList);
            int nextDepth = currentDepth + 1;
            int size = managedp2pInfosList.size();
            for (int i = 0; i < size; i++) {
                P2pInfo item = com_ys_devicemgr_model_filter_P2pInfoRealmProxy.createDetachedCopy(managedp2pInfosList.get(i), nextDepth, maxDepth, cache);
                unmanagedp2pInfosList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Writes newObject's values onto the existing row behind realmObject through an
     * OsObjectBuilder and returns realmObject. Elements come from the cache or from the P2pInfo
     * proxy's copyOrUpdate with update forced to true. A null source list goes to the builder as
     * an empty list, so the stored links are replaced with none rather than left alone.
     */
    static P2pInfoGroup update(Realm realm, P2pInfoGroupColumnInfo columnInfo, P2pInfoGroup realmObject, P2pInfoGroup newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        P2pInfoGroupRealmInterface realmObjectSource = (P2pInfoGroupRealmInterface) newObject;
        Table table = realm.b(P2pInfoGroup.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());

        RealmList<P2pInfo> p2pInfosList = realmObjectSource.realmGet$p2pInfos();
        if (p2pInfosList != null) {
            RealmList<P2pInfo> p2pInfosManagedCopy = new RealmList<P2pInfo>();
            for (int i = 0; i < p2pInfosList.size(); i++) {
                P2pInfo p2pInfosItem = p2pInfosList.get(i);
                P2pInfo cacheP2pInfos = (P2pInfo) cache.get(p2pInfosItem);
                if (cacheP2pInfos != null) {
                    p2pInfosManagedCopy.add(cacheP2pInfos);
                } else {
                    p2pInfosManagedCopy.add(com_ys_devicemgr_model_filter_P2pInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_filter_P2pInfoRealmProxy.P2pInfoColumnInfo) realm.g.c(P2pInfo.class), p2pInfosItem, true, cache, flags));
                }
            }
            builder.a(columnInfo.p2pInfosIndex, p2pInfosManagedCopy);
        } else {
            builder.a(columnInfo.p2pInfosIndex, new RealmList<P2pInfo>());
        }

        builder.a();
        return realmObject;
    }

    /**
     * Example for a valid object with serial ABC and two links: P2pInfoGroup =
     * proxy[{deviceSerial:ABC},{p2pInfos:RealmList<P2pInfo>[2]}]. Only the list size appears, not
     * its elements.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("P2pInfoGroup = proxy[");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{p2pInfos:");
        stringBuilder.append("RealmList<P2pInfo>[").append(realmGet$p2pInfos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the three values that equals compares, the g() string, the table name and the row
     * index, using the 17 and 31 scheme. The long row index is folded to an int by XOR of its
     * upper and lower halves; example: row 5 contributes 5 ^ 0 = 5.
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
     * Two proxies are equal only when they have the same class, matching g() strings and table
     * names (null matches only null), and equal row indexes; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy aP2pInfoGroup = (com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aP2pInfoGroup.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aP2pInfoGroup.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.c.getIndex() == aP2pInfoGroup.proxyState.c.getIndex();
    }
}
