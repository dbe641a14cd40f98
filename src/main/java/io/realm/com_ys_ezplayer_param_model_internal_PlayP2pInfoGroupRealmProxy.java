/*
 * Maps the PlayP2pInfoGroup model onto a table with a string key column, deviceSerial, and a list
 * column, p2pInfos, holding PlayP2pInfo rows. It moves data between plain objects, JSON and that
 * table. Proxy instances read and write columns through proxyState and columnInfo, which
 * realm$injectObjectContext fills from the thread-local BaseRealm.f context; the static factories
 * fill that context before constructing a proxy and reset it afterward. copyOrUpdate looks up a
 * row by deviceSerial and hands off to update or copy, insert and insertOrUpdate write rows
 * through a map from objects to row indexes, and createDetachedCopy builds unmanaged objects. List
 * elements go to the PlayP2pInfo proxy's matching static methods with the same cache, so an
 * element already cached is reused rather than written again.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.ezplayer.param.model.PlayP2pInfo;
import com.ys.ezplayer.param.model.internal.PlayP2pInfoGroup;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.realm.internal.ColumnInfo;
import unnamed.PlayP2pInfoGroupRealmProxyInterface;
import io.realm.internal.Row;

/**
 * Row-backed subclass of PlayP2pInfoGroup whose getters and setters go to table columns rather
 * than Java fields, once its context has been injected.
 */
@SuppressWarnings("all")
public class com_ys_ezplayer_param_model_internal_PlayP2pInfoGroupRealmProxy extends PlayP2pInfoGroup
    implements RealmObjectProxy, PlayP2pInfoGroupRealmProxyInterface {

    /**
     * Column indexes for the two stored properties, resolved by name from the live
     * "PlayP2pInfoGroup" schema rather than fixed at compile time.
     */
    static final class PlayP2pInfoGroupColumnInfo extends ColumnInfo {
        long maxColumnIndex;
        long deviceSerialIndex;
        long p2pInfosIndex;

        PlayP2pInfoGroupColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 matches the two addColumnDetails calls below; adding or removing a property
            // means changing both.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PlayP2pInfoGroup");
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.p2pInfosIndex = addColumnDetails("p2pInfos", "p2pInfos", objectSchemaInfo);
            // Read only after both columns are registered; copy and update size their
            // OsObjectBuilder with it.
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PlayP2pInfoGroupColumnInfo src = (PlayP2pInfoGroupColumnInfo) rawSrc;
            final PlayP2pInfoGroupColumnInfo dst = (PlayP2pInfoGroupColumnInfo) rawDst;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.p2pInfosIndex = src.p2pInfosIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads, by createExpectedObjectSchemaInfo, and returned unchanged
     * by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Stays null until realm$injectObjectContext runs; every column read and write here depends on
     * it.
     */
    private PlayP2pInfoGroupColumnInfo columnInfo;
    private ProxyState<PlayP2pInfoGroup> proxyState;
    /**
     * Wrapper over the row's list column, created on the first realmGet$p2pInfos call and returned
     * on later calls.
     */
    private RealmList<PlayP2pInfo> p2pInfosRealmList;

    com_ys_ezplayer_param_model_internal_PlayP2pInfoGroupRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        this.columnInfo = (PlayP2pInfoGroupColumnInfo) context.c;
        this.proxyState = new ProxyState<PlayP2pInfoGroup>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public String realmGet$deviceSerial() {
        // proxyState.e.e() runs before each column access in the getters and setters of this
        // class.
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceSerialIndex);
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        // When proxyState.b is set the call returns without writing; otherwise it throws, so this
        // proxy offers no way to write a new deviceSerial into an existing row.
        if (proxyState.b) {
            return;
        }
        proxyState.e.e();
        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    @Override
    public RealmList<PlayP2pInfo> realmGet$p2pInfos() {
        // The list wrapper is built once from the row's list column; later calls return the same
        // RealmList instance, so changes made through one reference are visible through all.
        proxyState.e.e();
        // use the cached value if available
        if (p2pInfosRealmList != null) {
            return p2pInfosRealmList;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.p2pInfosIndex);
            p2pInfosRealmList = new RealmList<PlayP2pInfo>(PlayP2pInfo.class, osList, proxyState.e);
            return p2pInfosRealmList;
        }
    }

    @Override
    public void realmSet$p2pInfos(RealmList<PlayP2pInfo> value) {
        // With proxyState.b set, the call does nothing unless proxyState.f is true, and also does
        // nothing when proxyState.g contains "p2pInfos"; otherwise it goes on to prepare the
        // incoming list.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("p2pInfos")) {
                return;
            }
            // When value.b() is false the list is rebuilt element by element: null and managed
            // items are kept as they are, and unmanaged items are replaced by realm.a(item). For
            // example [managedA, plainB] becomes [managedA, realm.a(plainB)], so every element
            // that reaches the row-index lookup below is a proxy.
            if (value != null && !value.b()) {
                Realm realm = (Realm) proxyState.e;
                RealmList<PlayP2pInfo> original = value;
                value = new RealmList<PlayP2pInfo>();
                for (PlayP2pInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item, new ImportFlag[] {}));
                    }
                }
            }
        }

        proxyState.e.e();
        OsList osList = proxyState.c.getModelList(columnInfo.p2pInfosIndex);
        // Equal sizes overwrite each slot by position; any other case clears the stored list and
        // appends. For example a stored list of 3 and a new list of 3 gives three in-place writes,
        // a new list of 2 gives remove-all then two appends, and null leaves the stored list
        // empty.
        if (value != null && value.size() == OsList.nativeSize(osList.a)) {
            // Same size: overwrite each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PlayP2pInfo linkedObject = value.get(i);
                // proxyState.a is called on each element before its row index is read from its own
                // proxy state.
                proxyState.a(linkedObject);
                osList.a(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getIndex());
            }
        } else {
            OsList.nativeRemoveAll(osList.a);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PlayP2pInfo linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.a(((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PlayP2pInfoGroup", 2);
        builder.a("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.a("p2pInfos", RealmFieldType.LIST, "PlayP2pInfo");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static PlayP2pInfoGroupColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PlayP2pInfoGroupColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PlayP2pInfoGroup";
    }

    public static final class ClassNameHelper {
    }

    @SuppressWarnings("cast")
    public static PlayP2pInfoGroup createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        com_ys_ezplayer_param_model_internal_PlayP2pInfoGroupRealmProxy obj = null;
        if (update) {
            Table table = realm.b(PlayP2pInfoGroup.class);
            // The column index comes from the realm's column info for this class, not from the
            // static schema, so it follows the open file's layout.
            long pkColumnIndex = ((PlayP2pInfoGroupColumnInfo) realm.g.c(PlayP2pInfoGroup.class)).deviceSerialIndex;
            long rowIndex;
            if (json.isNull("deviceSerial")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("deviceSerial"));
            }
            // -1 marks "no matching row", which leaves obj null and falls through to creation
            // below.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
                // The context reset sits in finally, so a failure while constructing the proxy
                // does not leave this thread's context filled for the next factory call.
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(PlayP2pInfoGroup.class), false, Collections.<String> emptyList());
                    obj = new com_ys_ezplayer_param_model_internal_PlayP2pInfoGroupRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("p2pInfos")) {
                excludeFields.add("p2pInfos");
            }
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    obj = (com_ys_ezplayer_param_model_internal_PlayP2pInfoGroupRealmProxy) realm.a(PlayP2pInfoGroup.class, null, excludeFields);
                } else {
                    obj = (com_ys_ezplayer_param_model_internal_PlayP2pInfoGroupRealmProxy) realm.a(PlayP2pInfoGroup.class, json.getString("deviceSerial"), excludeFields);
                }
            } else {
                // Reached only when no row was reused and the JSON has no deviceSerial entry at
                // all; an explicit JSON null creates an object with a null key instead.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }
        final PlayP2pInfoGroupRealmProxyInterface objProxy = (PlayP2pInfoGroupRealmProxyInterface) obj;
        if (json.has("p2pInfos")) {
            if (json.isNull("p2pInfos")) {
                objProxy.realmSet$p2pInfos(null);
            } else {
                // Clearing first makes the JSON array replace the stored list rather than extend
                // it: a stored list of 2 with a JSON array of 1 ends with 1 element.
                objProxy.realmGet$p2pInfos().clear();
                JSONArray array = json.getJSONArray("p2pInfos");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated by the PlayP2pInfo proxy with the same
                    // update flag as this call.
                    PlayP2pInfo item = com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$p2pInfos().add(item);
                }
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static PlayP2pInfoGroup createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Reads one JSON object from the stream into an unmanaged PlayP2pInfoGroup and hands it to
        // realm.a only after the closing brace. Unknown names are skipped. A JSON null for
        // deviceSerial still counts as present, but a missing key throws after the whole object
        // has been consumed. Each array element is parsed by the PlayP2pInfo proxy from the same
        // reader, so the reader must sit at the start of each element when that call is made.
        PlayP2pInfoGroup obj = new PlayP2pInfoGroup();
        final PlayP2pInfoGroupRealmProxyInterface objProxy = (PlayP2pInfoGroupRealmProxyInterface) obj;
        boolean hasDeviceSerial = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial(reader.nextString());
                } else {
                    // The null token has to be consumed with skipValue before moving on, or the
                    // next nextName call would find a value instead of a name.
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
                hasDeviceSerial = true;
            } else if (name.equals("p2pInfos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$p2pInfos(null);
                } else {
                    // A fresh list is set before the array is read so that realmGet$p2pInfos
                    // returns a non-null list to append to.
                    objProxy.realmSet$p2pInfos(new RealmList<PlayP2pInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PlayP2pInfo item = com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy.createUsingJsonStream(realm, reader);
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
        return realm.a(obj, new ImportFlag[] {});
    }

    /**
     * Fills the thread-local context with the row and this class's column info, constructs the
     * proxy, whose realm$injectObjectContext reads that context, and then resets the context for
     * the next use.
     */
    private static com_ys_ezplayer_param_model_internal_PlayP2pInfoGroupRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(PlayP2pInfoGroup.class), false, Collections.<String>emptyList());
        com_ys_ezplayer_param_model_internal_PlayP2pInfoGroupRealmProxy obj = new com_ys_ezplayer_param_model_internal_PlayP2pInfoGroupRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns an existing proxy unchanged when it is bound to a realm whose g() equals this
     * realm's, and throws when its realm's c differs from this one's. Otherwise, with update set,
     * it looks for a row with the same deviceSerial: a hit is wrapped, cached and passed to
     * update, and a miss (rowIndex -1) clears canUpdate so the object goes to copy. An object
     * already in cache returns its cached proxy at once.
     */
    public static PlayP2pInfoGroup copyOrUpdate(Realm realm, PlayP2pInfoGroupColumnInfo columnInfo, PlayP2pInfoGroup object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().e;
            if (otherRealm != null) {
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PlayP2pInfoGroup) cachedRealmObject;
        } else {
            PlayP2pInfoGroup realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.b(PlayP2pInfoGroup.class);
                long pkColumnIndex = columnInfo.deviceSerialIndex;
                long rowIndex;
                String value = ((PlayP2pInfoGroupRealmProxyInterface) object).realmGet$deviceSerial();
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
                        realmObject = new com_ys_ezplayer_param_model_internal_PlayP2pInfoGroupRealmProxy();
                        // The proxy is cached before update runs, so list elements that lead back
                        // to this object get this proxy instead of another row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Writes the key column through an OsObjectBuilder and creates the row, wraps it in a proxy
     * and caches it before the list is filled, so an element that leads back to newObject finds
     * this copy in the cache. The managed list is then cleared and rebuilt in source order: cached
     * elements are added as they are, and others go through PlayP2pInfo's copyOrUpdate with the
     * same update flag. A null source list leaves the new row's list as the builder left it.
     */
    public static PlayP2pInfoGroup copy(Realm realm, PlayP2pInfoGroupColumnInfo columnInfo, PlayP2pInfoGroup newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PlayP2pInfoGroup) cachedRealmObject;
        } else {
            PlayP2pInfoGroupRealmProxyInterface unmanagedSource = (PlayP2pInfoGroupRealmProxyInterface) newObject;
            Table table = realm.b(PlayP2pInfoGroup.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

            // Add all non-"object reference" fields
            builder.a(columnInfo.deviceSerialIndex, unmanagedSource.realmGet$deviceSerial());

            // Create the underlying object and cache it before setting any object/objectlist references
            Row row = builder.b();
            com_ys_ezplayer_param_model_internal_PlayP2pInfoGroupRealmProxy managedCopy = newProxyInstance(realm, row);
            cache.put(newObject, managedCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<PlayP2pInfo> p2pInfosList = unmanagedSource.realmGet$p2pInfos();
            if (p2pInfosList != null) {
                RealmList<PlayP2pInfo> p2pInfosManagedCopy = managedCopy.realmGet$p2pInfos();
                p2pInfosManagedCopy.clear();
                for (int i = 0; i < p2pInfosList.size(); i++) {
                    PlayP2pInfo p2pInfosItem = p2pInfosList.get(i);
                    PlayP2pInfo cacheP2pInfos = (PlayP2pInfo) cache.get(p2pInfosItem);
                    if (cacheP2pInfos != null) {
                        p2pInfosManagedCopy.add(cacheP2pInfos);
                    } else {
                        p2pInfosManagedCopy.add(com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy.copyOrUpdate(realm, (com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy.PlayP2pInfoColumnInfo) realm.g.c(PlayP2pInfo.class), p2pInfosItem, update, cache, flags));
                    }
                }
            }

            return managedCopy;
        }
    }

    /**
     * Writes one object straight to the table and returns its row index. An object already bound
     * to a realm whose g() equals this realm's returns its own row index and writes nothing.
     * Otherwise the row is found by deviceSerial, or created with that key when the lookup gives
     * -1; when a row already exists, Table.a is called with the key. The object goes into cache
     * before its list is handled, and each element's row index is then appended without clearing
     * the list first, with uncached elements inserted through PlayP2pInfo's insert.
     */
    public static long insert(Realm realm, PlayP2pInfoGroup object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(PlayP2pInfoGroup.class);
        long tableNativePtr = table.getNativePtr();
        PlayP2pInfoGroupColumnInfo columnInfo = (PlayP2pInfoGroupColumnInfo) realm.g.c(PlayP2pInfoGroup.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        long rowIndex;
        PlayP2pInfoGroupRealmProxyInterface object_PlayP2pInfoGroup = (PlayP2pInfoGroupRealmProxyInterface) object;
        String primaryKeyValue = object_PlayP2pInfoGroup.realmGet$deviceSerial();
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
        // Caching before the list elements are inserted lets an element that leads back to this
        // object resolve to rowIndex instead of being inserted again.
        cache.put(object, rowIndex);
        RealmList<PlayP2pInfo> p2pInfosList = ((PlayP2pInfoGroupRealmProxyInterface) object).realmGet$p2pInfos();
        if (p2pInfosList != null) {
            OsList p2pInfosOsList = new OsList(table.d(rowIndex), columnInfo.p2pInfosIndex);
            for (PlayP2pInfo p2pInfosItem : p2pInfosList) {
                Long cacheItemIndexp2pInfos = cache.get(p2pInfosItem);
                if (cacheItemIndexp2pInfos == null) {
                    cacheItemIndexp2pInfos = com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy.insert(realm, p2pInfosItem, cache);
                }
                p2pInfosOsList.a(cacheItemIndexp2pInfos.longValue());
            }
        }
        return rowIndex;
    }

    /**
     * Same steps as the single-object insert, with the table, native pointer and column info
     * looked up once before the loop. Objects already in cache are skipped, and objects bound to a
     * realm whose g() equals this realm's are only recorded in cache with their own row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(PlayP2pInfoGroup.class);
        long tableNativePtr = table.getNativePtr();
        PlayP2pInfoGroupColumnInfo columnInfo = (PlayP2pInfoGroupColumnInfo) realm.g.c(PlayP2pInfoGroup.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        PlayP2pInfoGroup object = null;
        while (objects.hasNext()) {
            object = (PlayP2pInfoGroup) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex;
                PlayP2pInfoGroupRealmProxyInterface object_PlayP2pInfoGroup = (PlayP2pInfoGroupRealmProxyInterface) object;
                String primaryKeyValue = object_PlayP2pInfoGroup.realmGet$deviceSerial();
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
                RealmList<PlayP2pInfo> p2pInfosList = ((PlayP2pInfoGroupRealmProxyInterface) object).realmGet$p2pInfos();
                if (p2pInfosList != null) {
                    OsList p2pInfosOsList = new OsList(table.d(rowIndex), columnInfo.p2pInfosIndex);
                    for (PlayP2pInfo p2pInfosItem : p2pInfosList) {
                        Long cacheItemIndexp2pInfos = cache.get(p2pInfosItem);
                        if (cacheItemIndexp2pInfos == null) {
                            cacheItemIndexp2pInfos = com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy.insert(realm, p2pInfosItem, cache);
                        }
                        p2pInfosOsList.a(cacheItemIndexp2pInfos.longValue());
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same deviceSerial is reused without the
     * Table.a call, and the list is made to match the source. Equal sizes overwrite slots by
     * position; otherwise the list is emptied and refilled. A null source list leaves the stored
     * list empty. For example a stored list of 4 with a source of 4 gives four slot writes, and a
     * source of 1 gives remove-all then one append. Uncached elements go through PlayP2pInfo's
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, PlayP2pInfoGroup object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(PlayP2pInfoGroup.class);
        long tableNativePtr = table.getNativePtr();
        PlayP2pInfoGroupColumnInfo columnInfo = (PlayP2pInfoGroupColumnInfo) realm.g.c(PlayP2pInfoGroup.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        long rowIndex;
        PlayP2pInfoGroupRealmProxyInterface object_PlayP2pInfoGroup = (PlayP2pInfoGroupRealmProxyInterface) object;
        String primaryKeyValue = object_PlayP2pInfoGroup.realmGet$deviceSerial();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        OsList p2pInfosOsList = new OsList(table.d(rowIndex), columnInfo.p2pInfosIndex);
        RealmList<PlayP2pInfo> p2pInfosList = ((PlayP2pInfoGroupRealmProxyInterface) object).realmGet$p2pInfos();
        if (p2pInfosList != null && p2pInfosList.size() == OsList.nativeSize(p2pInfosOsList.a)) {
            // Same size: overwrite each element in place
            int objects = p2pInfosList.size();
            for (int i = 0; i < objects; i++) {
                PlayP2pInfo p2pInfosItem = p2pInfosList.get(i);
                Long cacheItemIndexp2pInfos = cache.get(p2pInfosItem);
                if (cacheItemIndexp2pInfos == null) {
                    cacheItemIndexp2pInfos = com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy.insertOrUpdate(realm, p2pInfosItem, cache);
                }
                p2pInfosOsList.a(i, cacheItemIndexp2pInfos.longValue());
            }
        } else {
            OsList.nativeRemoveAll(p2pInfosOsList.a);
            if (p2pInfosList != null) {
                for (PlayP2pInfo p2pInfosItem : p2pInfosList) {
                    Long cacheItemIndexp2pInfos = cache.get(p2pInfosItem);
                    if (cacheItemIndexp2pInfos == null) {
                        cacheItemIndexp2pInfos = com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy.insertOrUpdate(realm, p2pInfosItem, cache);
                    }
                    p2pInfosOsList.a(cacheItemIndexp2pInfos.longValue());
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the table and column info looked up once. Objects already
     * in cache are skipped, and managed objects of a realm whose g() equals this realm's are
     * recorded with their row index and left unwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(PlayP2pInfoGroup.class);
        long tableNativePtr = table.getNativePtr();
        PlayP2pInfoGroupColumnInfo columnInfo = (PlayP2pInfoGroupColumnInfo) realm.g.c(PlayP2pInfoGroup.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        PlayP2pInfoGroup object = null;
        while (objects.hasNext()) {
            object = (PlayP2pInfoGroup) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex;
                PlayP2pInfoGroupRealmProxyInterface object_PlayP2pInfoGroup = (PlayP2pInfoGroupRealmProxyInterface) object;
                String primaryKeyValue = object_PlayP2pInfoGroup.realmGet$deviceSerial();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                OsList p2pInfosOsList = new OsList(table.d(rowIndex), columnInfo.p2pInfosIndex);
                RealmList<PlayP2pInfo> p2pInfosList = ((PlayP2pInfoGroupRealmProxyInterface) object).realmGet$p2pInfos();
                if (p2pInfosList != null && p2pInfosList.size() == OsList.nativeSize(p2pInfosOsList.a)) {
                    // Same size: overwrite each element in place
                    int objectssize = p2pInfosList.size();
                    for (int i = 0; i < objectssize; i++) {
                        PlayP2pInfo p2pInfosItem = p2pInfosList.get(i);
                        Long cacheItemIndexp2pInfos = cache.get(p2pInfosItem);
                        if (cacheItemIndexp2pInfos == null) {
                            cacheItemIndexp2pInfos = com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy.insertOrUpdate(realm, p2pInfosItem, cache);
                        }
                        p2pInfosOsList.a(i, cacheItemIndexp2pInfos.longValue());
                    }
                } else {
                    OsList.nativeRemoveAll(p2pInfosOsList.a);
                    if (p2pInfosList != null) {
                        for (PlayP2pInfo p2pInfosItem : p2pInfosList) {
                            Long cacheItemIndexp2pInfos = cache.get(p2pInfosItem);
                            if (cacheItemIndexp2pInfos == null) {
                                cacheItemIndexp2pInfos = com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy.insertOrUpdate(realm, p2pInfosItem, cache);
                            }
                            p2pInfosOsList.a(cacheItemIndexp2pInfos.longValue());
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth, returning null past that
     * depth or for a null input. The cache maps each source to its copy and the depth it was
     * copied at. A source met again at the same or a deeper level returns the cached copy. Met at
     * a shallower level, the same copy object is refilled and its recorded depth lowered, so its
     * list can reach further. For example, a source first copied at depth 2 with maxDepth 2 has a
     * null list; met again at depth 1, it gets a list whose elements are copied at depth 2.
     */
    public static PlayP2pInfoGroup createDetachedCopy(PlayP2pInfoGroup realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        PlayP2pInfoGroup unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PlayP2pInfoGroup();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (PlayP2pInfoGroup) cachedObject.b;
            } else {
                unmanagedObject = (PlayP2pInfoGroup) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        PlayP2pInfoGroupRealmProxyInterface unmanagedCopy = (PlayP2pInfoGroupRealmProxyInterface) unmanagedObject;
        PlayP2pInfoGroupRealmProxyInterface realmSource = (PlayP2pInfoGroupRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());

        // Deep copy of p2pInfos
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$p2pInfos(null);
        } else {
            RealmList<PlayP2pInfo> managedp2pInfosList = realmSource.realmGet$p2pInfos();
            RealmList<PlayP2pInfo> unmanagedp2pInfosList = new RealmList<PlayP2pInfo>();
            unmanagedCopy.realmSet$p2pInfos(unmanagedp2pInfosList);
            int nextDepth = currentDepth + 1;
            int size = managedp2pInfosList.size();
            for (int i = 0; i < size; i++) {
                PlayP2pInfo item = com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy.createDetachedCopy(managedp2pInfosList.get(i), nextDepth, maxDepth, cache);
                unmanagedp2pInfosList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Rewrites an existing row from newObject through an OsObjectBuilder: the key column is set
     * from newObject, and the list column is replaced by newObject's elements, with cached
     * elements used as they are and others passed to PlayP2pInfo's copyOrUpdate with update forced
     * to true. A null source list is written as an empty list, so the stored list is cleared.
     * Returns the realmObject proxy it was given, which already points at the row.
     */
    static PlayP2pInfoGroup update(Realm realm, PlayP2pInfoGroupColumnInfo columnInfo, PlayP2pInfoGroup realmObject, PlayP2pInfoGroup newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        PlayP2pInfoGroupRealmProxyInterface realmObjectSource = (PlayP2pInfoGroupRealmProxyInterface) newObject;
        Table table = realm.b(PlayP2pInfoGroup.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        RealmList<PlayP2pInfo> p2pInfosList = realmObjectSource.realmGet$p2pInfos();
        if (p2pInfosList != null) {
            RealmList<PlayP2pInfo> p2pInfosManagedCopy = new RealmList<PlayP2pInfo>();
            for (int i = 0; i < p2pInfosList.size(); i++) {
                PlayP2pInfo p2pInfosItem = p2pInfosList.get(i);
                PlayP2pInfo cachep2pInfos = (PlayP2pInfo) cache.get(p2pInfosItem);
                if (cachep2pInfos != null) {
                    p2pInfosManagedCopy.add(cachep2pInfos);
                } else {
                    p2pInfosManagedCopy.add(com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy.copyOrUpdate(realm, (com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy.PlayP2pInfoColumnInfo) realm.g.c(PlayP2pInfo.class), p2pInfosItem, true, cache, flags));
                }
            }
            builder.a(columnInfo.p2pInfosIndex, p2pInfosManagedCopy);
        } else {
            builder.a(columnInfo.p2pInfosIndex, new RealmList<PlayP2pInfo>());
        }
        builder.a();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PlayP2pInfoGroup = proxy[");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{p2pInfos:");
        stringBuilder.append("RealmList<PlayP2pInfo>[").append(realmGet$p2pInfos().size()).append("]");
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
        com_ys_ezplayer_param_model_internal_PlayP2pInfoGroupRealmProxy aPlayP2pInfoGroup = (com_ys_ezplayer_param_model_internal_PlayP2pInfoGroupRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aPlayP2pInfoGroup.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aPlayP2pInfoGroup.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aPlayP2pInfoGroup.proxyState.c.getIndex()) return false;

        return true;
    }
}
