/*
 * Maps the PlayP2pSecret model, with its four fields version, saltIndex, expireTime and data, onto
 * rows of a "PlayP2pSecret" table. Column positions are looked up once into
 * PlayP2pSecretColumnInfo, and each proxy getter and setter then reads or writes a single row held
 * in proxyState. Static helpers build objects from a JSONObject or a JsonReader stream, copy plain
 * objects into a Realm through OsObjectBuilder, write rows directly with native Table setters, and
 * make detached plain copies up to a depth limit. A proxy takes its column info and proxyState
 * from the thread-local BaseRealm.objectContext: newProxyInstance fills that context before
 * constructing the proxy and calls a() on it afterwards. Equality and hashing depend on the owning
 * realm's g(), the table name and the row index, never on field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.ezplayer.param.model.PlayP2pSecret;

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
import unnamed.PlayP2pSecretAccessor;

/**
 * Subclasses the model and implements its accessor interface, so callers holding a PlayP2pSecret
 * reach the row-backed getters and setters below instead of the inherited fields.
 */
public class com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy extends PlayP2pSecret
    implements RealmObjectProxy, PlayP2pSecretAccessor {

  /**
   * Stores, for one schema, where each of the four model fields sits; the field name and the
   * column name passed to addColumnDetails are the same string for every field, and super(4)
   * matches those four columns.
   */
  static final class PlayP2pSecretColumnInfo extends ColumnInfo {
    long versionIndex;
    long saltIndexIndex;
    long expireTimeIndex;
    long dataIndex;
    /**
     * Handed to OsObjectBuilder in copy, so it must be refreshed together with the four column
     * positions.
     */
    long maxColumnIndex;

    PlayP2pSecretColumnInfo(OsSchemaInfo schemaInfo) {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PlayP2pSecret");
      this.versionIndex = addColumnDetails("version", "version", objectSchemaInfo);
      this.saltIndexIndex = addColumnDetails("saltIndex", "saltIndex", objectSchemaInfo);
      this.expireTimeIndex = addColumnDetails("expireTime", "expireTime", objectSchemaInfo);
      this.dataIndex = addColumnDetails("data", "data", objectSchemaInfo);
      // Read from the native schema object after the four columns are registered, so it reflects
      // the schema as it stands at this point.
      this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
      final PlayP2pSecretColumnInfo srcInfo = (PlayP2pSecretColumnInfo) src;
      final PlayP2pSecretColumnInfo dstInfo = (PlayP2pSecretColumnInfo) dst;
      dstInfo.versionIndex = srcInfo.versionIndex;
      dstInfo.saltIndexIndex = srcInfo.saltIndexIndex;
      dstInfo.expireTimeIndex = srcInfo.expireTimeIndex;
      dstInfo.dataIndex = srcInfo.dataIndex;
      dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
    }
  }

  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Assigned only in realm$injectObjectContext, from the context set up before construction.
   */
  private PlayP2pSecretColumnInfo columnInfo;
  /**
   * Holds the row in c and the object in e that every accessor goes through; it stays null until
   * realm$injectObjectContext runs.
   */
  private ProxyState<PlayP2pSecret> proxyState;

  /**
   * The body dereferences proxyState, which only realm$injectObjectContext assigns, so that method
   * must run before this line, or the constructor throws NullPointerException.
   */
  com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy() {
    proxyState.a();
  }

  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    // Reads the thread-local context that newProxyInstance fills just before construction; the
    // context's c is cast to this class's column info, so it must have been built for
    // PlayP2pSecret.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (PlayP2pSecretColumnInfo) context.c;
    this.proxyState = new ProxyState<PlayP2pSecret>(this);
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$version() {
    proxyState.e.e();
    // The column is read as a long and narrowed to int, keeping the low 32 bits: a stored
    // 2147483648 reads back as -2147483648.
    return (int) proxyState.c.getLong(columnInfo.versionIndex);
  }

  @Override
  public void realmSet$version(int value) {
    // While b is set, the value goes through the table's a(column, row index, value) and e.e() is
    // not called; otherwise e.e() is called before Row.setLong writes the column.
    if (proxyState.b) {
      // Still under construction: only write if default values are accepted.
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      // Addresses the cell by column position and the row's own index, since the write goes
      // through the Table rather than the Row.
      row.getTable().a(columnInfo.versionIndex, row.getIndex(), value);
      return;
    }
    proxyState.e.e();
    proxyState.c.setLong(columnInfo.versionIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$saltIndex() {
    proxyState.e.e();
    return (int) proxyState.c.getLong(columnInfo.saltIndexIndex);
  }

  @Override
  public void realmSet$saltIndex(int value) {
    if (proxyState.b) {
      // Still under construction: only write if default values are accepted.
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      row.getTable().a(columnInfo.saltIndexIndex, row.getIndex(), value);
      return;
    }
    proxyState.e.e();
    // The int widens to long without loss, so any int written here reads back unchanged through
    // realmGet$saltIndex.
    proxyState.c.setLong(columnInfo.saltIndexIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public long realmGet$expireTime() {
    proxyState.e.e();
    // The cast is a no-op because the column is already read as a long, so expireTime keeps its
    // full 64-bit range.
    return (long) proxyState.c.getLong(columnInfo.expireTimeIndex);
  }

  @Override
  public void realmSet$expireTime(long value) {
    if (proxyState.b) {
      // Still under construction: only write if default values are accepted.
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      row.getTable().a(columnInfo.expireTimeIndex, row.getIndex(), value);
      return;
    }
    proxyState.e.e();
    proxyState.c.setLong(columnInfo.expireTimeIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$data() {
    proxyState.e.e();
    return (java.lang.String) proxyState.c.getString(columnInfo.dataIndex);
  }

  @Override
  public void realmSet$data(String value) {
    if (proxyState.b) {
      // Still under construction: only write if default values are accepted.
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      // A null value uses the two-argument table call and a non-null value the three-argument one,
      // so null reaches the column as a distinct case, not as a string.
      if (value == null) {
        row.getTable().a(columnInfo.dataIndex, row.getIndex());
      } else {
        row.getTable().a(columnInfo.dataIndex, row.getIndex(), value);
      }
      return;
    }
    proxyState.e.e();
    if (value == null) {
      // Null is written with setNull rather than passed to setString.
      proxyState.c.setNull(columnInfo.dataIndex);
    } else {
      proxyState.c.setString(columnInfo.dataIndex, value);
    }
  }

  @SuppressWarnings("cast")
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 4 passed here matches the number of properties added below; data is the only STRING
    // property, the other three are INTEGER.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PlayP2pSecret", 4);
    builder.a("version", RealmFieldType.INTEGER, false, false, true);
    builder.a("saltIndex", RealmFieldType.INTEGER, false, false, true);
    builder.a("expireTime", RealmFieldType.INTEGER, false, false, true);
    builder.a("data", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static PlayP2pSecretColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new PlayP2pSecretColumnInfo(schemaInfo);
  }

  /**
   * Creates the object first through realm.a with no excluded fields, then sets only the keys
   * present in json; a missing key leaves that column as created, and a null for version,
   * saltIndex or expireTime throws after the object already exists.
   */
  public static PlayP2pSecret createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    PlayP2pSecret obj = realm.a(PlayP2pSecret.class, excludeFields);
    final PlayP2pSecretAccessor objProxy = (PlayP2pSecretAccessor) obj;
    if (json.has("version")) {
      if (json.isNull("version")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'version' to null.");
      } else {
        // org.json's getInt also accepts numeric strings and narrows doubles, so "7" and 7.9 both
        // set version to 7.
        objProxy.realmSet$version((int) json.getInt("version"));
      }
    }
    if (json.has("saltIndex")) {
      if (json.isNull("saltIndex")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'saltIndex' to null.");
      } else {
        objProxy.realmSet$saltIndex((int) json.getInt("saltIndex"));
      }
    }
    if (json.has("expireTime")) {
      if (json.isNull("expireTime")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'expireTime' to null.");
      } else {
        // getLong keeps the full 64-bit range, unlike the int getters used for version and
        // saltIndex.
        objProxy.realmSet$expireTime((long) json.getLong("expireTime"));
      }
    }
    if (json.has("data")) {
      if (json.isNull("data")) {
        // data is the only field where a JSON null is accepted; it is stored as null instead of
        // throwing.
        objProxy.realmSet$data(null);
      } else {
        objProxy.realmSet$data((String) json.getString("data"));
      }
    }
    return obj;
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static PlayP2pSecret createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Fills a plain unmanaged object first and returns the result of realm.a for it, so nothing
    // reaches the realm until the whole JSON object has been read.
    PlayP2pSecret obj = new PlayP2pSecret();
    final PlayP2pSecretAccessor objProxy = (PlayP2pSecretAccessor) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("version")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token is consumed before throwing, so the reader is past that value when the
          // exception leaves.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'version' to null.");
        } else {
          objProxy.realmSet$version((int) reader.nextInt());
        }
      } else if (name.equals("saltIndex")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'saltIndex' to null.");
        } else {
          objProxy.realmSet$saltIndex((int) reader.nextInt());
        }
      } else if (name.equals("expireTime")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'expireTime' to null.");
        } else {
          objProxy.realmSet$expireTime((long) reader.nextLong());
        }
      } else if (name.equals("data")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$data(null);
        } else {
          objProxy.realmSet$data((String) reader.nextString());
        }
      } else {
        // Unknown keys are skipped, so extra fields in the stream are tolerated; a key repeated in
        // the stream is set again, and the last value wins.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Passes an empty ImportFlag array, so no import flags apply to this object.
    return realm.a(obj, new ImportFlag[0]);
  }

  private static com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy newProxyInstance(
      BaseRealm realm, Row row) {
    // Ignore default values
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Loads the realm, the row, the column info from realm.k().c and an empty exclude list into
    // the context so the constructor's realm$injectObjectContext picks them up.
    objectContext.a(realm, row, realm.k().c(PlayP2pSecret.class), false,
        Collections.<String>emptyList());
    com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy obj = new com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy();
    // Runs only after the constructor returns, so the context values are in place during
    // construction.
    objectContext.a();
    return obj;
  }

  /**
   * An object already bound to a realm with the same g() is returned as is; the thread check comes
   * first, so such an object from another thread still throws. Other objects go through the cache
   * and then copy.
   */
  public static PlayP2pSecret copyOrUpdate(Realm realm, PlayP2pSecretColumnInfo columnInfo,
      PlayP2pSecret object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().e != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.g().equals(realm.g())) {
          return object;
        }
      }
    }
    BaseRealm.objectContext.get();
    // The cache is keyed by the source object, so a source seen earlier in the same pass maps to
    // the proxy already made for it.
    final RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PlayP2pSecret) cachedRealmObject;
    }
    // Everything that reaches this line gets a new row, since no existing row is looked up here.
    return com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy.copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Writes the four field values through OsObjectBuilder, builds the row with b(), wraps it in a
   * new proxy and records it in the cache under the source object.
   */
  public static PlayP2pSecret copy(Realm realm, PlayP2pSecretColumnInfo columnInfo,
      PlayP2pSecret newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PlayP2pSecret) cachedRealmObject;
    }

    PlayP2pSecretAccessor realmObjectSource = (PlayP2pSecretAccessor) newObject;

    Table table = realm.b(PlayP2pSecret.class);
    // maxColumnIndex from the column info bounds the builder, and flags are forwarded unchanged.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

    // Add all non-"object reference" fields
    builder.a(columnInfo.versionIndex, realmObjectSource.realmGet$version());
    // Each value is read through the accessor interface, so the source may be either a plain
    // object or a proxy.
    builder.a(columnInfo.saltIndexIndex, realmObjectSource.realmGet$saltIndex());
    builder.a(columnInfo.expireTimeIndex, realmObjectSource.realmGet$expireTime());
    builder.a(columnInfo.dataIndex, realmObjectSource.realmGet$data());

    // Create the underlying object and cache it
    Row row = builder.b();
    com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // Caching after creation makes a later copy of the same source object in this pass return this
    // proxy instead of a second row.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Returns the existing row index for an object already bound to this realm; otherwise it creates
   * one row, records it in the cache and then writes the columns.
   */
  public static long insert(Realm realm, PlayP2pSecret object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().e != null
            && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
    }
    Table table = realm.b(PlayP2pSecret.class);
    long tableNativePtr = table.getNativePtr();
    PlayP2pSecretColumnInfo columnInfo = (PlayP2pSecretColumnInfo) realm.schema.c(PlayP2pSecret.class);
    long rowIndex = OsObject.createRow(table);
    // The cache entry is made before the columns are written, so it already holds this row index
    // if a later write throws.
    cache.put(object, rowIndex);
    PlayP2pSecretAccessor playP2pSecretRealmProxy = (PlayP2pSecretAccessor) object;
    Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, playP2pSecretRealmProxy.realmGet$version(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.saltIndexIndex, rowIndex, playP2pSecretRealmProxy.realmGet$saltIndex(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, playP2pSecretRealmProxy.realmGet$expireTime(), false);
    String realmGet$data = playP2pSecretRealmProxy.realmGet$data();
    // A null data value writes nothing, so the column keeps whatever the new row was created with;
    // insertOrUpdate writes an explicit null instead.
    if (realmGet$data != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
    }
    return rowIndex;
  }

  /**
   * Looks up the table and column info once for the whole batch; each element is cast to
   * PlayP2pSecret, so an element of another model type throws ClassCastException.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.b(PlayP2pSecret.class);
    long tableNativePtr = table.getNativePtr();
    PlayP2pSecretColumnInfo columnInfo = (PlayP2pSecretColumnInfo) realm.schema.c(PlayP2pSecret.class);
    PlayP2pSecret object = null;
    while (objects.hasNext()) {
      object = (PlayP2pSecret) objects.next();
      // Skipping objects already in the cache means an object listed twice in the iterator
      // produces only one row.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
          // Objects already managed by this realm are only recorded with their existing row index,
          // and no columns are written.
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
          continue;
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        PlayP2pSecretAccessor playP2pSecretRealmProxy = (PlayP2pSecretAccessor) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, playP2pSecretRealmProxy.realmGet$version(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.saltIndexIndex, rowIndex, playP2pSecretRealmProxy.realmGet$saltIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, playP2pSecretRealmProxy.realmGet$expireTime(), false);
        String realmGet$data = playP2pSecretRealmProxy.realmGet$data();
        if (realmGet$data != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
        }
      }
    }
  }

  /**
   * Same flow as insert, except that a null data value is written as an explicit null; an object
   * not yet bound to this realm always gets a new row from createRow.
   */
  public static long insertOrUpdate(Realm realm, PlayP2pSecret object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().e != null
            && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
    }
    Table table = realm.b(PlayP2pSecret.class);
    long tableNativePtr = table.getNativePtr();
    PlayP2pSecretColumnInfo columnInfo = (PlayP2pSecretColumnInfo) realm.schema.c(PlayP2pSecret.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    PlayP2pSecretAccessor playP2pSecretRealmProxy = (PlayP2pSecretAccessor) object;
    Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, playP2pSecretRealmProxy.realmGet$version(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.saltIndexIndex, rowIndex, playP2pSecretRealmProxy.realmGet$saltIndex(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, playP2pSecretRealmProxy.realmGet$expireTime(), false);
    String realmGet$data = playP2pSecretRealmProxy.realmGet$data();
    if (realmGet$data != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
    } else {
      // Writing null here makes the column null no matter what the new row held, which differs
      // from insert.
      Table.nativeSetNull(tableNativePtr, columnInfo.dataIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate: it uses the same cache skipping as batch insert and the same
   * explicit null for data.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.b(PlayP2pSecret.class);
    long tableNativePtr = table.getNativePtr();
    PlayP2pSecretColumnInfo columnInfo = (PlayP2pSecretColumnInfo) realm.schema.c(PlayP2pSecret.class);
    PlayP2pSecret object = null;
    while (objects.hasNext()) {
      object = (PlayP2pSecret) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
          continue;
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        PlayP2pSecretAccessor playP2pSecretRealmProxy = (PlayP2pSecretAccessor) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, playP2pSecretRealmProxy.realmGet$version(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.saltIndexIndex, rowIndex, playP2pSecretRealmProxy.realmGet$saltIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, playP2pSecretRealmProxy.realmGet$expireTime(), false);
        String realmGet$data = playP2pSecretRealmProxy.realmGet$data();
        if (realmGet$data != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.dataIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Returns null past maxDepth or for a null source; otherwise it reuses or creates a plain copy
   * and copies all four fields into it.
   */
  public static PlayP2pSecret createDetachedCopy(PlayP2pSecret realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already in the cache
    RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
    PlayP2pSecret unmanagedObject;
    // With an entry whose a is 2, a call at depth 1 refills the copy and sets a to 1, while a call
    // at depth 3 returns the cached b untouched.
    if (cachedObject != null) {
      // Reuse cached object, refilling it if it is now met at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (PlayP2pSecret) cachedObject.b;
      } else {
        unmanagedObject = (PlayP2pSecret) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    } else {
      unmanagedObject = new PlayP2pSecret();
      // The entry is recorded before the fields are copied, so a repeat lookup of the same source
      // during this call finds it.
      cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
    }
    PlayP2pSecretAccessor unmanagedCopy = (PlayP2pSecretAccessor) unmanagedObject;
    PlayP2pSecretAccessor realmSource = (PlayP2pSecretAccessor) realmObject;
    unmanagedCopy.realmSet$version(realmSource.realmGet$version());
    unmanagedCopy.realmSet$saltIndex(realmSource.realmGet$saltIndex());
    unmanagedCopy.realmSet$expireTime(realmSource.realmGet$expireTime());
    // data is copied even when null, so the copy's data matches the source's exactly.
    unmanagedCopy.realmSet$data(realmSource.realmGet$data());

    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // Checked first so that no getter runs on an object that RealmObject.isValid reports as
    // invalid.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For version 1, saltIndex 2, expireTime 3 and a null data this yields PlayP2pSecret =
    // proxy[{version:1},{saltIndex:2},{expireTime:3},{data:null}].
    StringBuilder stringBuilder = new StringBuilder("PlayP2pSecret = proxy[");
    stringBuilder.append("{version:");
    stringBuilder.append(realmGet$version());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{saltIndex:");
    stringBuilder.append(realmGet$saltIndex());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{expireTime:");
    stringBuilder.append(realmGet$expireTime());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{data:");
    stringBuilder.append(realmGet$data() != null ? realmGet$data() : "null");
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
    // Derived from the realm's g(), the table name and the row index only, so two proxies on the
    // same row hash alike whatever their field values, consistent with equals.
    String realmName = proxyState.e.g();
    String tableName = proxyState.c.getTable().b();
    long rowIndex = proxyState.c.getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the high 32 bits into the low ones: row 5 adds 5, while row 4294967297 adds 0 because
    // its high and low halves are both 1 and cancel out.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing exact classes means a plain PlayP2pSecret never equals a proxy, even with
    // identical field values.
    if (o == null || getClass() != o.getClass()) return false;

    com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy aPlayP2pSecret = (com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy)o;

    String path = proxyState.e.g();
    String otherPath = aPlayP2pSecret.proxyState.e.g();
    // Two null values count as equal here, while exactly one null makes the objects unequal; the
    // table name below is compared the same way.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.c.getTable().b();
    String otherTableName = aPlayP2pSecret.proxyState.c.getTable().b();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // With realm and table matching, the row index alone decides equality.
    if (proxyState.c.getIndex() != aPlayP2pSecret.proxyState.c.getIndex()) return false;

    return true;
  }

  public static String getSimpleClassName() {
    // Matches the name used for the schema and the column-info lookup in this class.
    return "PlayP2pSecret";
  }

  /**
   * Declares no members.
   */
  public static final class ClassNameHelper {
  }
}
