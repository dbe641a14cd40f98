/*
 * Lets a PlayP2pInfo object, with a nullable string ip and a non-null int port, be read and
 * written through a stored row instead of plain fields. The expected schema is built once, and
 * PlayP2pInfoColumnInfo takes the live column indices from the "PlayP2pInfo" schema, so the
 * accessors never hard-code column positions. Each accessor goes through the shared proxyState,
 * whose realm and row must be bound before use. newProxyInstance sets up the thread's object
 * context, builds the proxy, and then releases the context. The static helpers feed managed
 * objects in from JSON, from unmanaged objects and from bulk inserts, and turn them back into
 * detached copies.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.ezplayer.param.model.PlayP2pInfo;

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

import unnamed.PlayP2pInfoAccessor;
import io.realm.internal.Row;

public class com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy extends PlayP2pInfo implements  PlayP2pInfoAccessor, RealmObjectProxy {

  /**
   * Built once when the class loads, and returned unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Fills columnInfo and proxyState from the thread's object context. It returns early once
   * proxyState is set, so later calls keep the first binding. It must run while newProxyInstance
   * holds that context open, or the values copied here come from an unrelated context.
   */
  @java.lang.Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
      this.columnInfo = (com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy.PlayP2pInfoColumnInfo)context.c;
      this.proxyState = new ProxyState<>(this);
      proxyState.e = context.a;
      proxyState.c = context.b;
      proxyState.f = context.d;
      proxyState.g = context.e;
  }
  /**
   * Null until realm$injectObjectContext runs; every accessor dereferences it.
   */
  private PlayP2pInfoColumnInfo columnInfo;
  /**
   * Shared by all accessors: its e field holds the owning BaseRealm and its c field the backing
   * Row.
   */
  private ProxyState<PlayP2pInfo> proxyState;
  public static final class ClassNameHelper {}

  /**
   * Caches where ip and port live in the table, plus maxColumnIndex, which copy hands to
   * OsObjectBuilder to size the new row.
   */
  static final class PlayP2pInfoColumnInfo extends io.realm.internal.ColumnInfo {
    long ipColumnIndex;
    long portColumnIndex;
    long maxColumnIndex;

    PlayP2pInfoColumnInfo(OsSchemaInfo schemaInfo) {
      super(2);
      final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PlayP2pInfo");
      ipColumnIndex = a("ip", "ip", objectSchemaInfo);
      portColumnIndex = a("port", "port", objectSchemaInfo);
      maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
    }

    /**
     * Copies all three indices; both arguments must really be PlayP2pInfoColumnInfo or the casts
     * throw ClassCastException.
     */
    @java.lang.Override
    public final void a(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
      final com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy.PlayP2pInfoColumnInfo src = (com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy.PlayP2pInfoColumnInfo) rawSrc;
      final com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy.PlayP2pInfoColumnInfo dst = (com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy.PlayP2pInfoColumnInfo) rawDst;
      dst.ipColumnIndex = src.ipColumnIndex;
      dst.portColumnIndex = src.portColumnIndex;
      dst.maxColumnIndex = src.maxColumnIndex;
    }
  }

  com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy() {
    // proxyState must already be non-null here, so the object context has to be injected before
    // this line runs.
    proxyState.a();
  }

  @java.lang.Override
  public java.lang.String realmGet$ip() {
    // Every accessor calls e() on the owning realm before it touches the row.
    proxyState.e.e();
    return proxyState.c.getString(columnInfo.ipColumnIndex);
  }

  /**
   * There are two write paths. While proxyState.b is set, the value goes straight through the
   * row's Table, with a separate overload for null. Otherwise it goes through the Row, where null
   * clears the column with setNull. Null is accepted because the ip column is nullable.
   */
  @java.lang.Override
  public void realmSet$ip(java.lang.String value) {
    if (proxyState.b) {
      // Still under construction: only written when default values are accepted
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().a(columnInfo.ipColumnIndex, row.getIndex());
      } else {
        row.getTable().a(columnInfo.ipColumnIndex, row.getIndex(), value);
      }
      return;
    }
    proxyState.e.e();
    if (value == null) {
      proxyState.c.setNull(columnInfo.ipColumnIndex);
      return;
    }
    proxyState.c.setString(columnInfo.ipColumnIndex, value);
  }

  @java.lang.Override
  public int realmGet$port() {
    proxyState.e.e();
    // The column is stored as a long and narrowed to int, so a stored value outside the int range
    // would wrap.
    return (int) proxyState.c.getLong(columnInfo.portColumnIndex);
  }

  /**
   * Unlike the ip setter this one has no null branch, because the value is a primitive int.
   */
  @java.lang.Override
  public void realmSet$port(int value) {
    if (proxyState.b) {
      // Still under construction: only written when default values are accepted
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      row.getTable().a(columnInfo.portColumnIndex, row.getIndex(), value);
      return;
    }
    proxyState.e.e();
    proxyState.c.setLong(columnInfo.portColumnIndex, value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares the two fields. ip and port differ in the last flag, and the rest of the code
    // allows a null ip but rejects a null port.
    OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("PlayP2pInfo", 2);
    builder.a("ip", RealmFieldType.STRING, false, false, false);
    builder.a("port", RealmFieldType.INTEGER, false, false, true);
    return builder.a();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static PlayP2pInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new PlayP2pInfoColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "PlayP2pInfo";
  }

  /**
   * Creates a new managed object first and then sets only the keys present in json. A missing key
   * leaves the new object's value alone. For example, {"ip":null} stores a null ip and leaves port
   * untouched, while {"port":null} throws IllegalArgumentException after the object already
   * exists.
   */
  public static PlayP2pInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    final List<String> excludeFields = Collections.emptyList();
    PlayP2pInfo obj = realm.a(PlayP2pInfo.class, excludeFields);
    final PlayP2pInfoAccessor objProxy = (PlayP2pInfoAccessor) obj;
    if (json.has("ip")) {
      if (json.isNull("ip")) {
        objProxy.realmSet$ip(null);
      } else {
        objProxy.realmSet$ip((String) json.getString("ip"));
      }
    }
    if (json.has("port")) {
      if (json.isNull("port")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'port' to null.");
      } else {
        objProxy.realmSet$port((int) json.getInt("port"));
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object into an unmanaged PlayP2pInfo, ignoring unknown keys, and only at the
   * end passes it to realm.a with no import flags. The reader must be positioned at the start of
   * an object.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static PlayP2pInfo createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    PlayP2pInfo obj = new PlayP2pInfo();
    final PlayP2pInfoAccessor objProxy = (PlayP2pInfoAccessor) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("ip")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$ip(null);
        } else {
          objProxy.realmSet$ip((String) reader.nextString());
        }
      } else if (name.equals("port")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token is consumed before the throw, so the reader is left after that value.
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
    return realm.a(obj, new ImportFlag[0]);
  }

  /**
   * Construction has to sit between the two objectContext.a calls, because the constructor relies
   * on proxyState, which is filled from that context.
   */
  private static com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Bind the row to the thread's object context while the proxy is constructed
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
    objectContext.a(realm, row,
        realm.k().c(PlayP2pInfo.class), false, Collections.<String>emptyList());
    com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy obj = new com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * An object already managed by a realm with the same g() is returned as is. One whose realm has
   * a different c value is rejected. Otherwise a proxy already cached for this source is reused,
   * or a new row is made through copy.
   */
  public static PlayP2pInfo copyOrUpdate(Realm realm, PlayP2pInfoColumnInfo columnInfo, PlayP2pInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().e != null) {
        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().e;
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
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PlayP2pInfo) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Reads both fields from the source through its accessor, writes them into a new row, and wraps
   * that row in a proxy. The source-to-proxy entry in cache makes repeated references within one
   * operation map to a single copy.
   */
  public static PlayP2pInfo copy(Realm realm, PlayP2pInfoColumnInfo columnInfo, PlayP2pInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PlayP2pInfo) cachedRealmObject;
    }

    final PlayP2pInfoAccessor newObjectProxy = (PlayP2pInfoAccessor) newObject;

    Table table = realm.b(PlayP2pInfo.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

    // Add all non-"object reference" fields
    builder.a(columnInfo.ipColumnIndex, newObjectProxy.realmGet$ip());
    // port is boxed because the builder takes an object value.
    builder.a(columnInfo.portColumnIndex, Integer.valueOf(newObjectProxy.realmGet$port()));

    // Create the underlying object and cache it
    Row row = builder.b();
    com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * For an object already managed by this realm it returns the existing row index. Otherwise it
   * creates a row and records it in cache before writing. ip is written only when non-null, so a
   * null ip leaves the column as the new row has it, while port is written every time.
   */
  public static long insert(Realm realm, PlayP2pInfo object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
        return proxy.realmGet$proxyState().c.getIndex();
      }
    }
    Table table = realm.b(PlayP2pInfo.class);
    long tableNativePtr = table.getNativePtr();
    PlayP2pInfoColumnInfo columnInfo = (PlayP2pInfoColumnInfo) realm.g.c(PlayP2pInfo.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$ip = ((PlayP2pInfoAccessor) object).realmGet$ip();
    if (realmGet$ip != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ipColumnIndex, rowIndex, realmGet$ip, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.portColumnIndex, rowIndex, ((PlayP2pInfoAccessor) object).realmGet$port(), false);
    return rowIndex;
  }

  /**
   * Table and column info are fetched once for the whole batch. Objects already in cache are
   * skipped, so an object repeated in the iterator gets one row. An element that is not a
   * PlayP2pInfo throws ClassCastException.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.b(PlayP2pInfo.class);
    long tableNativePtr = table.getNativePtr();
    PlayP2pInfoColumnInfo columnInfo = (PlayP2pInfoColumnInfo) realm.g.c(PlayP2pInfo.class);
    PlayP2pInfo object = null;
    while (objects.hasNext()) {
      object = (PlayP2pInfo) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
            cache.put(object, proxy.realmGet$proxyState().c.getIndex());
            continue;
          }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$ip = ((PlayP2pInfoAccessor) object).realmGet$ip();
        if (realmGet$ip != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.ipColumnIndex, rowIndex, realmGet$ip, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.portColumnIndex, rowIndex, ((PlayP2pInfoAccessor) object).realmGet$port(), false);
      }
    }
  }

  /**
   * Same flow as the single insert, except that a null ip is written out explicitly as null. The
   * schema has no primary key, so any object not already in this realm gets a new row.
   */
  public static long insertOrUpdate(Realm realm, PlayP2pInfo object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
        return proxy.realmGet$proxyState().c.getIndex();
      }
    }
    Table table = realm.b(PlayP2pInfo.class);
    long tableNativePtr = table.getNativePtr();
    PlayP2pInfoColumnInfo columnInfo = (PlayP2pInfoColumnInfo) realm.g.c(PlayP2pInfo.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$ip = ((PlayP2pInfoAccessor) object).realmGet$ip();
    if (realmGet$ip != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ipColumnIndex, rowIndex, realmGet$ip, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.ipColumnIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.portColumnIndex, rowIndex, ((PlayP2pInfoAccessor) object).realmGet$port(), false);
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate, with the same cache skipping and explicit null for ip.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.b(PlayP2pInfo.class);
    long tableNativePtr = table.getNativePtr();
    PlayP2pInfoColumnInfo columnInfo = (PlayP2pInfoColumnInfo) realm.g.c(PlayP2pInfo.class);
    PlayP2pInfo object = null;
    while (objects.hasNext()) {
      object = (PlayP2pInfo) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
            cache.put(object, proxy.realmGet$proxyState().c.getIndex());
            continue;
          }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$ip = ((PlayP2pInfoAccessor) object).realmGet$ip();
        if (realmGet$ip != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.ipColumnIndex, rowIndex, realmGet$ip, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.ipColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.portColumnIndex, rowIndex, ((PlayP2pInfoAccessor) object).realmGet$port(), false);
      }
    }
  }

  /**
   * Returns null past maxDepth or for a null input. The cache maps each managed object to its copy
   * and the depth where it was filled. For example, a copy cached at depth 3 and reached again at
   * depth 1 is refilled and re-marked as depth 1. Reached again at depth 3 or deeper, it is
   * returned as is.
   */
  public static PlayP2pInfo createDetachedCopy(PlayP2pInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
    PlayP2pInfo unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new PlayP2pInfo();
      cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached copy; refill it when it is reached again at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (PlayP2pInfo) cachedObject.b;
      } else {
        unmanagedObject = (PlayP2pInfo) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    PlayP2pInfoAccessor unmanagedCopy = (PlayP2pInfoAccessor) unmanagedObject;
    PlayP2pInfoAccessor realmSource = (PlayP2pInfoAccessor) realmObject;
    unmanagedCopy.realmSet$ip(realmSource.realmGet$ip());
    unmanagedCopy.realmSet$port(realmSource.realmGet$port());

    return unmanagedObject;
  }

  /**
   * For a valid object with a null ip and port 0 this gives "PlayP2pInfo =
   * proxy[{ip:null},{port:0}]".
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("PlayP2pInfo = proxy[");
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
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the same three things equals compares: realm g(), table name and row index. The long
   * row index is folded by XOR-ing its high and low halves, so row 5 adds 5. Two proxies for one
   * row therefore hash alike.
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
   * Only another instance of this proxy class can match. Separate proxy instances for the same
   * realm, table and row compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy aPlayP2pInfo = (com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy)o;

    String realmName = proxyState.e.g();
    String otherRealmName = aPlayP2pInfo.proxyState.e.g();
    if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

    String tableName = proxyState.c.getTable().b();
    String otherTableName = aPlayP2pInfo.proxyState.c.getTable().b();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.c.getIndex() != aPlayP2pInfo.proxyState.c.getIndex()) return false;

    return true;
  }
}
