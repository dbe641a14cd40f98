/*
 * Maps TicketInfo objects onto rows of the Realm table "TicketInfo", which has five columns and
 * uses the string column key as its primary key. TicketInfoColumnInfo resolves each column's index
 * from the live schema, and every getter, setter and bulk routine reads or writes by those
 * indices. Each place here that builds a proxy first passes the realm, row and column info to the
 * object context from BaseRealm.f.get(), then clears it; realm$injectObjectContext reads that
 * context during construction. JSON, unmanaged objects and iterators enter through the create,
 * copy and insert routines, and createDetachedCopy turns managed rows back into plain TicketInfo
 * objects.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.sdk.pre.model.camera.TicketInfo;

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
import unnamed.TicketInfoRealmProxyInterface;
import io.realm.internal.Row;

public class com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy extends TicketInfo
    implements RealmObjectProxy, TicketInfoRealmProxyInterface {

  /**
   * Holds the column index of each TicketInfo field, looked up by name from the schema. super(5)
   * matches the five columns registered in the constructor.
   */
  static final class TicketInfoColumnInfo extends ColumnInfo {
    /**
     * Read from the native schema once and passed to every OsObjectBuilder made in copy and
     * update.
     */
    long maxColumnIndex;
    long keyIndex;
    long deviceSerialIndex;
    long channelNoIndex;
    long sessionIdIndex;
    long ticketIndex;

    /**
     * The Java field name and the stored column name are the same string for all five columns. A
     * column renamed in the schema therefore needs both strings changed here, or the index lookup
     * no longer matches.
     */
    TicketInfoColumnInfo(OsSchemaInfo schemaInfo) {
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TicketInfo");
      this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
      this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
      this.channelNoIndex = addColumnDetails("channelNo", "channelNo", objectSchemaInfo);
      this.sessionIdIndex = addColumnDetails("sessionId", "sessionId", objectSchemaInfo);
      this.ticketIndex = addColumnDetails("ticket", "ticket", objectSchemaInfo);
      this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
    }

    /**
     * Both casts throw ClassCastException unless src and dst are TicketInfoColumnInfo. All six
     * indices are overwritten, including maxColumnIndex, so dst afterwards reads the same columns
     * as src.
     */
    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
      final TicketInfoColumnInfo src1 = (TicketInfoColumnInfo) src;
      final TicketInfoColumnInfo dst1 = (TicketInfoColumnInfo) dst;
      dst1.keyIndex = src1.keyIndex;
      dst1.deviceSerialIndex = src1.deviceSerialIndex;
      dst1.channelNoIndex = src1.channelNoIndex;
      dst1.sessionIdIndex = src1.sessionIdIndex;
      dst1.ticketIndex = src1.ticketIndex;
      dst1.maxColumnIndex = src1.maxColumnIndex;
    }
  }

  /**
   * Built once when the class is initialised. getExpectedObjectSchemaInfo hands out this same
   * instance on every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both fields stay null until realm$injectObjectContext runs, so no accessor works before that
   * call.
   */
  private TicketInfoColumnInfo columnInfo;
  private ProxyState<TicketInfo> proxyState;

  com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy() {
    // proxyState has no initializer, so this call needs realm$injectObjectContext to have filled
    // it first; otherwise it throws NullPointerException.
    proxyState.a();
  }

  /**
   * A second call returns at once and keeps the first context. context.c is cast to
   * TicketInfoColumnInfo, so a context prepared for another class fails here with
   * ClassCastException. Callers must prepare the context before the proxy is constructed, which is
   * why every construction site here prepares it before calling new.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
    this.columnInfo = (TicketInfoColumnInfo) context.c;

    this.proxyState = new ProxyState<TicketInfo>(this);
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$key() {
    proxyState.e.e();
    // Reads column keyIndex from the row in proxyState.c. Every getter here makes the
    // proxyState.e.e() call first and then casts or narrows the raw column value to the field's
    // type.
    return (java.lang.String) proxyState.c.getString(columnInfo.keyIndex);
  }

  /**
   * The key cannot be changed through the proxy. If proxyState.b is set, the call returns
   * silently. Otherwise it throws RealmException after the proxyState.e.e() call. A key reaches a
   * row only when the row is created: through OsObjectBuilder in copy, or through
   * createRowWithPrimaryKey in the insert paths.
   */
  @Override
  public void realmSet$key(String value) {
    if (proxyState.b) {
      // Primary Key
      return;
    } else {
      proxyState.e.e();
      throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$deviceSerial() {
    proxyState.e.e();
    return (java.lang.String) proxyState.c.getString(columnInfo.deviceSerialIndex);
  }

  /**
   * Has two write paths. If proxyState.b is set, nothing is written unless proxyState.f is also
   * set; then the value goes through the row's Table, using the two-argument call for null and the
   * three-argument call for a string. Otherwise the value is written directly on the Row, and null
   * becomes setNull.
   */
  @Override
  public void realmSet$deviceSerial(String value) {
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
    } else {
      proxyState.e.e();
      if (value == null) {
        proxyState.c.setNull(columnInfo.deviceSerialIndex);
      } else {
        proxyState.c.setString(columnInfo.deviceSerialIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$channelNo() {
    proxyState.e.e();
    // The column is read as a long and narrowed to int. A stored 4294967297 would read back as 1,
    // because only the low 32 bits survive the cast.
    return (int) proxyState.c.getLong(columnInfo.channelNoIndex);
  }

  /**
   * A primitive int cannot be null, so neither path has a null branch. The direct path widens the
   * value to long for setLong.
   */
  @Override
  public void realmSet$channelNo(int value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      row.getTable().a(columnInfo.channelNoIndex, row.getIndex(), value);
    } else {
      proxyState.e.e();
      proxyState.c.setLong(columnInfo.channelNoIndex, (long) value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$sessionId() {
    proxyState.e.e();
    return (java.lang.String) proxyState.c.getString(columnInfo.sessionIdIndex);
  }

  /**
   * Follows the same two-path, null-aware write as realmSet$deviceSerial, applied to
   * sessionIdIndex.
   */
  @Override
  public void realmSet$sessionId(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().a(columnInfo.sessionIdIndex, row.getIndex());
      } else {
        row.getTable().a(columnInfo.sessionIdIndex, row.getIndex(), value);
      }
    } else {
      proxyState.e.e();
      if (value == null) {
        proxyState.c.setNull(columnInfo.sessionIdIndex);
      } else {
        proxyState.c.setString(columnInfo.sessionIdIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$ticket() {
    proxyState.e.e();
    return (java.lang.String) proxyState.c.getString(columnInfo.ticketIndex);
  }

  /**
   * Follows the same two-path, null-aware write as realmSet$deviceSerial, applied to ticketIndex.
   */
  @Override
  public void realmSet$ticket(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.getTable().a(columnInfo.ticketIndex, row.getIndex());
      } else {
        row.getTable().a(columnInfo.ticketIndex, row.getIndex(), value);
      }
    } else {
      proxyState.e.e();
      if (value == null) {
        proxyState.c.setNull(columnInfo.ticketIndex);
      } else {
        proxyState.c.setString(columnInfo.ticketIndex, value);
      }
    }
  }

  /**
   * Declares the five columns in the same order, and with the same names, that
   * TicketInfoColumnInfo looks up. The 5 passed to the builder equals that count. key is the only
   * column whose first two boolean flags are true.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("TicketInfo", 5);
    builder.a("key", RealmFieldType.STRING, true, true, false);
    builder.a("deviceSerial", RealmFieldType.STRING, false, false, false);
    builder.a("channelNo", RealmFieldType.INTEGER, false, false, true);
    builder.a("sessionId", RealmFieldType.STRING, false, false, false);
    builder.a("ticket", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds a new instance on each call, with indices resolved against the schema passed in.
   */
  public static TicketInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new TicketInfoColumnInfo(schemaInfo);
  }

  /**
   * When update is true, first looks for an existing row by the JSON key. Because org.json's
   * isNull is also true for a missing name, an update without "key" searches with table.g and may
   * match a row instead of failing. If no row is found, the "key" entry must exist, or
   * IllegalArgumentException is thrown. Only fields present in the JSON are set, so absent ones
   * keep their current values.
   */
  @SuppressWarnings("cast")
  public static TicketInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = Collections.emptyList();
    TicketInfo obj = null;
    if (update) {
      Table table = realm.b(TicketInfo.class);
      long pkColumnIndex = ((TicketInfoColumnInfo) realm.g.c(TicketInfo.class)).keyIndex;
      long rowIndex;
      if (json.isNull("key")) {
        rowIndex = table.g(pkColumnIndex);
      } else {
        rowIndex = table.a(pkColumnIndex, json.getString("key"));
      }
      // Any result other than -1 is wrapped in a proxy. A result of -1 leaves obj null, and a new
      // object is created below.
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The context receives the found row and the column info that the constructor reads back.
        // The finally call runs even if construction throws, so the context is not left filled for
        // the next object.
        try {
          objectContext.a(realm, table.d(rowIndex), realm.g.c(TicketInfo.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      if (json.has("key")) {
        if (json.isNull("key")) {
          obj = (io.realm.com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy) realm.a(TicketInfo.class, null, excludeFields);
        } else {
          obj = (io.realm.com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy) realm.a(TicketInfo.class, json.getString("key"), excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
      }
    }
    TicketInfoRealmProxyInterface objProxy = (TicketInfoRealmProxyInterface) obj;
    // Fields are applied in the order deviceSerial, channelNo, sessionId, ticket. If a null
    // channelNo throws, the deviceSerial change has already been written to the object.
    if (json.has("deviceSerial")) {
      if (json.isNull("deviceSerial")) {
        ((TicketInfoRealmProxyInterface) objProxy).realmSet$deviceSerial(null);
      } else {
        ((TicketInfoRealmProxyInterface) objProxy).realmSet$deviceSerial((String) json.getString("deviceSerial"));
      }
    }
    if (json.has("channelNo")) {
      if (json.isNull("channelNo")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
      } else {
        ((TicketInfoRealmProxyInterface) objProxy).realmSet$channelNo((int) json.getInt("channelNo"));
      }
    }
    if (json.has("sessionId")) {
      if (json.isNull("sessionId")) {
        ((TicketInfoRealmProxyInterface) objProxy).realmSet$sessionId(null);
      } else {
        ((TicketInfoRealmProxyInterface) objProxy).realmSet$sessionId((String) json.getString("sessionId"));
      }
    }
    if (json.has("ticket")) {
      if (json.isNull("ticket")) {
        ((TicketInfoRealmProxyInterface) objProxy).realmSet$ticket(null);
      } else {
        ((TicketInfoRealmProxyInterface) objProxy).realmSet$ticket((String) json.getString("ticket"));
      }
    }
    return obj;
  }

  /**
   * Fills a plain TicketInfo, not a proxy. The realmSet$ calls therefore go to TicketInfo's own
   * setters, and a key can be set here even though the proxy's setter rejects it. Names may arrive
   * in any order, unknown names are skipped, and a repeated name overwrites the earlier value. The
   * finished object is handed to realm.a with no import flags.
   */
  @SuppressWarnings("cast")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static TicketInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    TicketInfo obj = new TicketInfo();
    TicketInfoRealmProxyInterface objProxy = (TicketInfoRealmProxyInterface) obj;
    boolean jsonHasPrimaryKey = false;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("key")) {
        if (reader.peek() != JsonToken.NULL) {
          ((TicketInfoRealmProxyInterface) objProxy).realmSet$key((String) reader.nextString());
        } else {
          // The null token must be consumed before moving on. Otherwise the next nextName call
          // would land on this value instead of a name.
          reader.skipValue();
          ((TicketInfoRealmProxyInterface) objProxy).realmSet$key(null);
        }
        // An explicit "key": null also counts as present, so it passes the check below.
        jsonHasPrimaryKey = true;
      } else if (name.equals("deviceSerial")) {
        if (reader.peek() != JsonToken.NULL) {
          ((TicketInfoRealmProxyInterface) objProxy).realmSet$deviceSerial((String) reader.nextString());
        } else {
          reader.skipValue();
          ((TicketInfoRealmProxyInterface) objProxy).realmSet$deviceSerial(null);
        }
      } else if (name.equals("channelNo")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
        } else {
          ((TicketInfoRealmProxyInterface) objProxy).realmSet$channelNo((int) reader.nextInt());
        }
      } else if (name.equals("sessionId")) {
        if (reader.peek() != JsonToken.NULL) {
          ((TicketInfoRealmProxyInterface) objProxy).realmSet$sessionId((String) reader.nextString());
        } else {
          reader.skipValue();
          ((TicketInfoRealmProxyInterface) objProxy).realmSet$sessionId(null);
        }
      } else if (name.equals("ticket")) {
        if (reader.peek() != JsonToken.NULL) {
          ((TicketInfoRealmProxyInterface) objProxy).realmSet$ticket((String) reader.nextString());
        } else {
          reader.skipValue();
          ((TicketInfoRealmProxyInterface) objProxy).realmSet$ticket(null);
        }
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    // The key can appear anywhere in the object, so its absence is known only after endObject. For
    // example, {"ticket":"x"} stores ticket and then throws here.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
    }
    return realm.a(obj, new ImportFlag[]{});
  }

  /**
   * Prepares the context with the given row and the TicketInfo column info, constructs the proxy,
   * then clears the context. Unlike the other construction sites, the clearing call is not inside
   * a finally block.
   */
  private static com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
    objectContext.a(realm, row, realm.k().c(TicketInfo.class), false, Collections.<String>emptyList());
    com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy obj = new com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * The checks run in a fixed order. First it throws if the object is a proxy whose realm's c
   * value differs from this realm's c. Next it returns the object unchanged if its realm's g()
   * equals this realm's g(). Then it consults the cache. With update set, it looks for a row by
   * key. A match is updated in place; no match, or update false, makes a new row through copy.
   */
  public static TicketInfo copyOrUpdate(Realm realm, TicketInfoColumnInfo columnInfo, TicketInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    boolean alreadyInCache = object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.c != realm.c;
    if (alreadyInCache) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
      return object;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
    // The cache is consulted only after the realm checks, so a proxy from a mismatched realm
    // throws even if it is already cached.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (TicketInfo) cachedRealmObject;
    }

    TicketInfo realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.b(TicketInfo.class);
      long pkColumnIndex = columnInfo.keyIndex;
      long rowIndex;
      String value = ((TicketInfoRealmProxyInterface) object).realmGet$key();
      if (value == null) {
        rowIndex = table.g(pkColumnIndex);
      } else {
        rowIndex = table.a(pkColumnIndex, value);
      }
      // An update whose key has no row falls back to copy, which creates a new row with that key.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy();
          // The proxy is cached before update runs, so a later lookup of the same source during
          // this operation returns this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * The cache lookup makes a source object reached twice in one operation map to a single new row.
   * Every column value of the source is handed to OsObjectBuilder. The Row returned by builder.b()
   * is then wrapped by newProxyInstance and cached under the source.
   */
  public static TicketInfo copy(Realm realm, TicketInfoColumnInfo columnInfo, TicketInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (TicketInfo) cachedRealmObject;
    }

    TicketInfoRealmProxyInterface realmObjectSource = (TicketInfoRealmProxyInterface) newObject;

    Table table = realm.b(TicketInfo.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

    // Add all non-"object reference" fields
    builder.a(columnInfo.keyIndex, realmObjectSource.realmGet$key());
    builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
    builder.a(columnInfo.channelNoIndex, realmObjectSource.realmGet$channelNo());
    builder.a(columnInfo.sessionIdIndex, realmObjectSource.realmGet$sessionId());
    builder.a(columnInfo.ticketIndex, realmObjectSource.realmGet$ticket());

    // Create the underlying object and cache it.
    com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * Returns the row index of an object already managed by a realm with the same g() value, without
   * writing anything. Otherwise it finds a row by key, or creates one with that key. A null string
   * field is skipped rather than written, so the row keeps whatever that column already holds,
   * whereas insertOrUpdate writes the null.
   */
  public static long insert(Realm realm, TicketInfo object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
    }
    Table table = realm.b(TicketInfo.class);
    long tableNativePtr = table.getNativePtr();
    TicketInfoColumnInfo columnInfo = (TicketInfoColumnInfo) realm.g.c(TicketInfo.class);
    long pkColumnIndex = columnInfo.keyIndex;
    String primaryKeyValue = ((TicketInfoRealmProxyInterface) object).realmGet$key();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // A -1 search result means no row has this key, so one is created with it. If a row exists,
    // the key is passed to Table.a instead.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.a((Object) primaryKeyValue);
    }
    // The row index is cached before the field writes, so callers holding the cache see the
    // mapping as soon as the row exists.
    cache.put(object, rowIndex);
    String realmGet$deviceSerial = ((TicketInfoRealmProxyInterface)object).realmGet$deviceSerial();
    if (realmGet$deviceSerial != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
    }
    // channelNo is written unconditionally because an int has no null state.
    Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((TicketInfoRealmProxyInterface)object).realmGet$channelNo(), false);
    String realmGet$sessionId = ((TicketInfoRealmProxyInterface)object).realmGet$sessionId();
    if (realmGet$sessionId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, realmGet$sessionId, false);
    }
    String realmGet$ticket = ((TicketInfoRealmProxyInterface)object).realmGet$ticket();
    if (realmGet$ticket != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ticketIndex, rowIndex, realmGet$ticket, false);
    }
    return rowIndex;
  }

  /**
   * The table, pointer and column info are resolved once before the loop. An object already in the
   * cache is skipped, so a repeated element is processed only once. A managed object from a realm
   * with the same g() only records its existing index. Any element that is not a TicketInfo makes
   * the cast throw ClassCastException.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.b(TicketInfo.class);
    long tableNativePtr = table.getNativePtr();
    TicketInfoColumnInfo columnInfo = (TicketInfoColumnInfo) realm.g.c(TicketInfo.class);
    long pkColumnIndex = columnInfo.keyIndex;
    TicketInfo object = null;
    while (objects.hasNext()) {
      object = (TicketInfo) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
          continue;
        }
        long rowIndex;
        String primaryKeyValue = ((TicketInfoRealmProxyInterface) object).realmGet$key();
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
        String realmGet$deviceSerial = ((TicketInfoRealmProxyInterface)object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((TicketInfoRealmProxyInterface)object).realmGet$channelNo(), false);
        String realmGet$sessionId = ((TicketInfoRealmProxyInterface)object).realmGet$sessionId();
        if (realmGet$sessionId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, realmGet$sessionId, false);
        }
        String realmGet$ticket = ((TicketInfoRealmProxyInterface)object).realmGet$ticket();
        if (realmGet$ticket != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.ticketIndex, rowIndex, realmGet$ticket, false);
        }
      }
    }
  }

  /**
   * Differs from insert in two ways. A row found by key is reused without the Table.a call, and
   * null strings are written as null. If an existing row has ticket "t1" and the object's ticket
   * is null, the row's ticket becomes null, so the row matches the object field for field.
   */
  public static long insertOrUpdate(Realm realm, TicketInfo object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
    }
    Table table = realm.b(TicketInfo.class);
    long tableNativePtr = table.getNativePtr();
    TicketInfoColumnInfo columnInfo = (TicketInfoColumnInfo) realm.g.c(TicketInfo.class);
    long pkColumnIndex = columnInfo.keyIndex;
    String primaryKeyValue = ((TicketInfoRealmProxyInterface) object).realmGet$key();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$deviceSerial = ((TicketInfoRealmProxyInterface)object).realmGet$deviceSerial();
    if (realmGet$deviceSerial != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((TicketInfoRealmProxyInterface)object).realmGet$channelNo(), false);
    String realmGet$sessionId = ((TicketInfoRealmProxyInterface)object).realmGet$sessionId();
    if (realmGet$sessionId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, realmGet$sessionId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, false);
    }
    String realmGet$ticket = ((TicketInfoRealmProxyInterface)object).realmGet$ticket();
    if (realmGet$ticket != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ticketIndex, rowIndex, realmGet$ticket, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.ticketIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Follows the per-object logic of single insertOrUpdate, but resolves the table and column info
   * once, skips objects already in the cache, and records managed objects from the same realm
   * without writing.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.b(TicketInfo.class);
    long tableNativePtr = table.getNativePtr();
    TicketInfoColumnInfo columnInfo = (TicketInfoColumnInfo) realm.g.c(TicketInfo.class);
    long pkColumnIndex = columnInfo.keyIndex;
    TicketInfo object = null;
    while (objects.hasNext()) {
      object = (TicketInfo) objects.next();
      if (!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
          continue;
        }
        long rowIndex;
        String primaryKeyValue = ((TicketInfoRealmProxyInterface) object).realmGet$key();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$deviceSerial = ((TicketInfoRealmProxyInterface)object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((TicketInfoRealmProxyInterface)object).realmGet$channelNo(), false);
        String realmGet$sessionId = ((TicketInfoRealmProxyInterface)object).realmGet$sessionId();
        if (realmGet$sessionId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, realmGet$sessionId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, false);
        }
        String realmGet$ticket = ((TicketInfoRealmProxyInterface)object).realmGet$ticket();
        if (realmGet$ticket != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.ticketIndex, rowIndex, realmGet$ticket, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.ticketIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Returns null when currentDepth exceeds maxDepth; for example, currentDepth 1 with maxDepth 0
   * yields null. The cache keys are proxies, and equals and hashCode here compare realm, table and
   * row index. Two distinct proxies of the same row therefore share one detached copy.
   */
  public static TicketInfo createDetachedCopy(TicketInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Use the cached copy if there is one.
    RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
    TicketInfo unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new TicketInfo();
      cache.put(realmObject, new RealmObjectProxy.a<>(currentDepth, unmanagedObject));
    } else {
      // Return the cached copy unless it was reached at a greater depth; then refill it at this depth.
      if (currentDepth >= cachedObject.a) {
        return (TicketInfo) cachedObject.b;
      } else {
        unmanagedObject = (TicketInfo) cachedObject.b;
        // The cached object's recorded depth is lowered to the current one before its fields are
        // refilled below.
        cachedObject.a = currentDepth;
      }
    }
    TicketInfoRealmProxyInterface unmanagedCopy = (TicketInfoRealmProxyInterface) unmanagedObject;
    TicketInfoRealmProxyInterface realmSource = (TicketInfoRealmProxyInterface) realmObject;
    // Each value is read through the managed proxy's getter and stored through the plain object's
    // setter, so the copy no longer depends on the realm.
    unmanagedCopy.realmSet$key(realmSource.realmGet$key());
    unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
    unmanagedCopy.realmSet$channelNo(realmSource.realmGet$channelNo());
    unmanagedCopy.realmSet$sessionId(realmSource.realmGet$sessionId());
    unmanagedCopy.realmSet$ticket(realmSource.realmGet$ticket());

    return unmanagedObject;
  }

  /**
   * Hands every column value of newObject to a builder on the TicketInfo table, the key included,
   * rather than only changed values. It finishes with builder.a() and returns the realmObject
   * passed in, which already wraps the row found by key in copyOrUpdate.
   */
  static TicketInfo update(Realm realm, TicketInfoColumnInfo columnInfo, TicketInfo realmObject, TicketInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    TicketInfoRealmProxyInterface realmObjectSource = (TicketInfoRealmProxyInterface) newObject;
    Table table = realm.b(TicketInfo.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
    builder.a(columnInfo.keyIndex, realmObjectSource.realmGet$key());
    builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
    builder.a(columnInfo.channelNoIndex, realmObjectSource.realmGet$channelNo());
    builder.a(columnInfo.sessionIdIndex, realmObjectSource.realmGet$sessionId());
    builder.a(columnInfo.ticketIndex, realmObjectSource.realmGet$ticket());
    builder.a();
    return realmObject;
  }

  /**
   * Returns "Invalid object" when RealmObject.isValid is false. Otherwise it produces text such as
   * TicketInfo = proxy[{key:k1},{deviceSerial:null},{channelNo:2},{sessionId:null},{ticket:null}]
   * for key "k1", channelNo 2 and null strings. Each non-null string getter is called twice.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("TicketInfo = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("key:");
    stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("deviceSerial:");
    stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("channelNo:");
    stringBuilder.append(realmGet$channelNo());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("sessionId:");
    stringBuilder.append(realmGet$sessionId() != null ? realmGet$sessionId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("ticket:");
    stringBuilder.append(realmGet$ticket() != null ? realmGet$ticket() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines the proxyState.e.g() string, the table name and the row index with the seed 17 and
   * the multiplier 31. The row index is folded by XORing its high half into its low half. With
   * both strings null and row 5, the steps give 527, then 16337, then 506452. Equal inputs give
   * equal hashes, which matches equals below.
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
   * getClass must match exactly, so a plain TicketInfo never equals a proxy. Both strings are
   * compared null-safely, and two nulls count as equal. Equality then rests on the row index
   * alone.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy aTicketInfo = (com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy)o;

    String path = proxyState.e.g();
    String otherPath = aTicketInfo.proxyState.e.g();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.c.getTable().b();
    String otherTableName = aTicketInfo.proxyState.c.getTable().b();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return proxyState.c.getIndex() == aTicketInfo.proxyState.c.getIndex();
  }

  /**
   * Returns the same name that the schema and the table lookups in this class use.
   */
  public static String getSimpleClassName() {
    return "TicketInfo";
  }

  public static final class ClassNameHelper {}

}
