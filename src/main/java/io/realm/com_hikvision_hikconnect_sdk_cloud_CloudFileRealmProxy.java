/*
 * Maps the CloudFile model onto a 26-column table named CloudFile. CloudFileColumnInfo resolves
 * each field's column index from the live schema, and the proxy's realmGet$/realmSet$ accessors
 * read and write those columns through the Row and Table held in proxyState. A proxy only works
 * after realm$injectObjectContext has copied the realm, row and column info out of the context
 * object from BaseRealm.f, so every place here that builds a proxy fills that context, constructs
 * the proxy, then calls the context's no-argument a(). The static methods move data in from a
 * JSONObject or a JsonReader, by copying or updating a CloudFile through OsObjectBuilder, or by
 * writing columns directly with the Table native setters keyed on the string primary key 'key';
 * createDetachedCopy moves data back out into a plain CloudFile. Every field is listed by name in
 * each of these paths, so adding a field means adding it to all of them.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.sdk.cloud.CloudFile;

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

import unnamed.CloudFileRealmInterface;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

/**
 * Extends CloudFile so it can be used wherever a CloudFile is expected, and overrides every
 * realmGet$/realmSet$ pair without calling the CloudFile versions, so values come from the bound
 * row. It also implements RealmObjectProxy, which exposes proxyState through realmGet$proxyState.
 */
public class com_hikvision_hikconnect_sdk_cloud_CloudFileRealmProxy extends CloudFile
    implements RealmObjectProxy, CloudFileRealmInterface {

    /**
     * Holds one long per column, looked up by name from the schema passed to the constructor, so
     * accessors never search by name at run time. Code must use these fields rather than fixed
     * numbers, because the indexes come from the schema that is actually present.
     */
    static final class CloudFileColumnInfo extends ColumnInfo {

        /**
         * Column of the primary key 'key'. The row lookups in createOrUpdateUsingJsonObject,
         * copyOrUpdate, insert and insertOrUpdate all search this column.
         */
        long keyIndex;
        long mCloudDateStringIndex;
        long seqIdIndex;
        long deviceSerialIndex;
        long channelNoIndex;
        long fileTypeIndex;
        long fileNameIndex;
        long startTimeStrIndex;
        long stopTimeStrIndex;
        long fileSizeIndex;
        long createTimeIndex;
        long cloudTypeIndex;
        long fileIndexIndex;
        long ownerIdIndex;
        long lockedIndex;
        long cryptIndex;
        long checksumIndex;
        long videoLongIndex;
        long coverPicIndex;
        long streamUrlIndex;
        long isCloudIndex;
        long isLoadIndex;
        long storageVersionIndex;
        long videoTypeIndex;
        long playCountIndex;
        long isLocalFilterIndex;
        /**
         * Highest column index reported natively for the table. It is not one of the 26 columns,
         * but copy and update pass it to OsObjectBuilder, and a(ColumnInfo, ColumnInfo) copies it
         * along with the indexes.
         */
        long maxColumnIndexValue;

        CloudFileColumnInfo(OsSchemaInfo schemaInfo) {
            // The 26 must match the number of column indexes assigned below. maxColumnIndexValue
            // is not counted, so change this number whenever a column is added or removed.
            super(26);
            // Every lookup below resolves against this one OsObjectSchemaInfo. The name must stay
            // equal to getSimpleClassName and to the name used in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CloudFile");
            // Each index is whatever the inherited a(...) returns for the field name, which is
            // passed twice, as both name arguments.
            this.keyIndex = a("key", "key", objectSchemaInfo);
            this.mCloudDateStringIndex = a("mCloudDateString", "mCloudDateString", objectSchemaInfo);
            this.seqIdIndex = a("seqId", "seqId", objectSchemaInfo);
            this.deviceSerialIndex = a("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.channelNoIndex = a("channelNo", "channelNo", objectSchemaInfo);
            this.fileTypeIndex = a("fileType", "fileType", objectSchemaInfo);
            this.fileNameIndex = a("fileName", "fileName", objectSchemaInfo);
            this.startTimeStrIndex = a("startTimeStr", "startTimeStr", objectSchemaInfo);
            this.stopTimeStrIndex = a("stopTimeStr", "stopTimeStr", objectSchemaInfo);
            this.fileSizeIndex = a("fileSize", "fileSize", objectSchemaInfo);
            this.createTimeIndex = a("createTime", "createTime", objectSchemaInfo);
            this.cloudTypeIndex = a("cloudType", "cloudType", objectSchemaInfo);
            this.fileIndexIndex = a("fileIndex", "fileIndex", objectSchemaInfo);
            this.ownerIdIndex = a("ownerId", "ownerId", objectSchemaInfo);
            this.lockedIndex = a("locked", "locked", objectSchemaInfo);
            this.cryptIndex = a("crypt", "crypt", objectSchemaInfo);
            this.checksumIndex = a("checksum", "checksum", objectSchemaInfo);
            this.videoLongIndex = a("videoLong", "videoLong", objectSchemaInfo);
            this.coverPicIndex = a("coverPic", "coverPic", objectSchemaInfo);
            this.streamUrlIndex = a("streamUrl", "streamUrl", objectSchemaInfo);
            this.isCloudIndex = a("isCloud", "isCloud", objectSchemaInfo);
            this.isLoadIndex = a("isLoad", "isLoad", objectSchemaInfo);
            this.storageVersionIndex = a("storageVersion", "storageVersion", objectSchemaInfo);
            this.videoTypeIndex = a("videoType", "videoType", objectSchemaInfo);
            this.playCountIndex = a("playCount", "playCount", objectSchemaInfo);
            this.isLocalFilterIndex = a("isLocalFilter", "isLocalFilter", objectSchemaInfo);
            // Read last, through a native call on the schema's a field, once all 26 indexes have
            // been assigned.
            this.maxColumnIndexValue = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CloudFileColumnInfo src = (CloudFileColumnInfo) rawSrc;
            final CloudFileColumnInfo dst = (CloudFileColumnInfo) rawDst;
            dst.keyIndex = src.keyIndex;
            dst.mCloudDateStringIndex = src.mCloudDateStringIndex;
            dst.seqIdIndex = src.seqIdIndex;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.channelNoIndex = src.channelNoIndex;
            dst.fileTypeIndex = src.fileTypeIndex;
            dst.fileNameIndex = src.fileNameIndex;
            dst.startTimeStrIndex = src.startTimeStrIndex;
            dst.stopTimeStrIndex = src.stopTimeStrIndex;
            dst.fileSizeIndex = src.fileSizeIndex;
            dst.createTimeIndex = src.createTimeIndex;
            dst.cloudTypeIndex = src.cloudTypeIndex;
            dst.fileIndexIndex = src.fileIndexIndex;
            dst.ownerIdIndex = src.ownerIdIndex;
            dst.lockedIndex = src.lockedIndex;
            dst.cryptIndex = src.cryptIndex;
            dst.checksumIndex = src.checksumIndex;
            dst.videoLongIndex = src.videoLongIndex;
            dst.coverPicIndex = src.coverPicIndex;
            dst.streamUrlIndex = src.streamUrlIndex;
            dst.isCloudIndex = src.isCloudIndex;
            dst.isLoadIndex = src.isLoadIndex;
            dst.storageVersionIndex = src.storageVersionIndex;
            dst.videoTypeIndex = src.videoTypeIndex;
            dst.playCountIndex = src.playCountIndex;
            dst.isLocalFilterIndex = src.isLocalFilterIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    public static final class ClassNameHelper {}

    /**
     * Built once at class initialization and handed out unchanged by getExpectedObjectSchemaInfo.
     * It is the only static field here, so no other static initializer depends on its order.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext and null before that, so an accessor called
     * earlier fails with NullPointerException.
     */
    private CloudFileColumnInfo columnInfo;
    /**
     * The binding of this proxy: e is the realm whose e() each accessor calls, c is the Row read
     * and written, and b and f are the two flags every setter branches on. Null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<CloudFile> proxyState;

    /**
     * Package-private, so instances come from this class's own factory paths, and each of them
     * fills the context right before constructing a proxy.
     */
    com_hikvision_hikconnect_sdk_cloud_CloudFileRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once bound, so a second call cannot rebind the proxy to another row or
        // realm.
        if (this.proxyState != null) {
            return;
        }
        // The proxy binds to whatever the caller last put into this context. That is why every
        // construction site in this file fills the context right before it creates the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // The cast assumes the context holds a CloudFileColumnInfo. Any other ColumnInfo subclass fails
        // here with ClassCastException.
        this.columnInfo = (CloudFileColumnInfo) context.c;

        // Field-by-field transfer from the context: a goes to e, b to c, d to f and e to g. Both
        // values and the column info therefore come from the same context state.
        proxyState = new ProxyState<>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public String realmGet$key() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.keyIndex);
    }

    @Override
    public void realmSet$key(String value) {
        if (proxyState.b) {
            // Primary Key
            return;
        }
        proxyState.e.e();
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$mCloudDateString() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.mCloudDateStringIndex);
    }

    @Override
    public void realmSet$mCloudDateString(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // In the table path, null and non-null values use different Table.a overloads: the
            // two-argument one has no value slot at all.
            if (value == null) {
                row.getTable().a(columnInfo.mCloudDateStringIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.mCloudDateStringIndex, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.mCloudDateStringIndex);
        } else {
            proxyState.c.setString(columnInfo.mCloudDateStringIndex, value);
        }
    }

    @Override
    public long realmGet$seqId() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.seqIdIndex);
    }

    @Override
    public void realmSet$seqId(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.seqIdIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.seqIdIndex, value);
    }

    @Override
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceSerialIndex);
    }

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
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.deviceSerialIndex);
        } else {
            proxyState.c.setString(columnInfo.deviceSerialIndex, value);
        }
    }

    @Override
    public int realmGet$channelNo() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.channelNoIndex);
    }

    @Override
    public void realmSet$channelNo(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.channelNoIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.channelNoIndex, value);
    }

    @Override
    public int realmGet$fileType() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.fileTypeIndex);
    }

    @Override
    public void realmSet$fileType(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.fileTypeIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.fileTypeIndex, value);
    }

    @Override
    public String realmGet$fileName() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.fileNameIndex);
    }

    @Override
    public void realmSet$fileName(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.fileNameIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.fileNameIndex, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.fileNameIndex);
        } else {
            proxyState.c.setString(columnInfo.fileNameIndex, value);
        }
    }

    @Override
    public String realmGet$startTimeStr() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.startTimeStrIndex);
    }

    @Override
    public void realmSet$startTimeStr(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.startTimeStrIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.startTimeStrIndex, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.startTimeStrIndex);
        } else {
            proxyState.c.setString(columnInfo.startTimeStrIndex, value);
        }
    }

    @Override
    public String realmGet$stopTimeStr() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.stopTimeStrIndex);
    }

    @Override
    public void realmSet$stopTimeStr(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.stopTimeStrIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.stopTimeStrIndex, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.stopTimeStrIndex);
        } else {
            proxyState.c.setString(columnInfo.stopTimeStrIndex, value);
        }
    }

    @Override
    public long realmGet$fileSize() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.fileSizeIndex);
    }

    @Override
    public void realmSet$fileSize(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.fileSizeIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.fileSizeIndex, value);
    }

    @Override
    public String realmGet$createTime() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.createTimeIndex);
    }

    @Override
    public void realmSet$createTime(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.createTimeIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.createTimeIndex, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.createTimeIndex);
        } else {
            proxyState.c.setString(columnInfo.createTimeIndex, value);
        }
    }

    @Override
    public int realmGet$cloudType() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.cloudTypeIndex);
    }

    @Override
    public void realmSet$cloudType(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.cloudTypeIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.cloudTypeIndex, value);
    }

    @Override
    public String realmGet$fileIndex() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.fileIndexIndex);
    }

    @Override
    public void realmSet$fileIndex(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.fileIndexIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.fileIndexIndex, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.fileIndexIndex);
        } else {
            proxyState.c.setString(columnInfo.fileIndexIndex, value);
        }
    }

    @Override
    public String realmGet$ownerId() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.ownerIdIndex);
    }

    @Override
    public void realmSet$ownerId(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.ownerIdIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.ownerIdIndex, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.ownerIdIndex);
        } else {
            proxyState.c.setString(columnInfo.ownerIdIndex, value);
        }
    }

    @Override
    public int realmGet$locked() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.lockedIndex);
    }

    @Override
    public void realmSet$locked(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.lockedIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.lockedIndex, value);
    }

    @Override
    public int realmGet$crypt() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.cryptIndex);
    }

    @Override
    public void realmSet$crypt(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.cryptIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.cryptIndex, value);
    }

    @Override
    public String realmGet$checksum() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.checksumIndex);
    }

    @Override
    public void realmSet$checksum(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.checksumIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.checksumIndex, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.checksumIndex);
        } else {
            proxyState.c.setString(columnInfo.checksumIndex, value);
        }
    }

    @Override
    public long realmGet$videoLong() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.videoLongIndex);
    }

    @Override
    public void realmSet$videoLong(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.videoLongIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.videoLongIndex, value);
    }

    @Override
    public String realmGet$coverPic() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.coverPicIndex);
    }

    @Override
    public void realmSet$coverPic(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.coverPicIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.coverPicIndex, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.coverPicIndex);
        } else {
            proxyState.c.setString(columnInfo.coverPicIndex, value);
        }
    }

    @Override
    public String realmGet$streamUrl() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.streamUrlIndex);
    }

    @Override
    public void realmSet$streamUrl(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.streamUrlIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.streamUrlIndex, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.streamUrlIndex);
        } else {
            proxyState.c.setString(columnInfo.streamUrlIndex, value);
        }
    }

    @Override
    public boolean realmGet$isCloud() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.isCloudIndex);
    }

    @Override
    public void realmSet$isCloud(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.isCloudIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setBoolean(columnInfo.isCloudIndex, value);
    }

    @Override
    public boolean realmGet$isLoad() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.isLoadIndex);
    }

    @Override
    public void realmSet$isLoad(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.isLoadIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setBoolean(columnInfo.isLoadIndex, value);
    }

    @Override
    public int realmGet$storageVersion() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.storageVersionIndex);
    }

    @Override
    public void realmSet$storageVersion(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.storageVersionIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.storageVersionIndex, value);
    }

    @Override
    public int realmGet$videoType() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.videoTypeIndex);
    }

    @Override
    public void realmSet$videoType(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.videoTypeIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.videoTypeIndex, value);
    }

    @Override
    public int realmGet$playCount() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.playCountIndex);
    }

    @Override
    public void realmSet$playCount(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.playCountIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.playCountIndex, value);
    }

    @Override
    public boolean realmGet$isLocalFilter() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.isLocalFilterIndex);
    }

    @Override
    public void realmSet$isLocalFilter(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.isLocalFilterIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setBoolean(columnInfo.isLocalFilterIndex, value);
    }

    /**
     * Declares the schema this model expects: class CloudFile with 26 properties, the count given
     * to the builder matching the number of builder.a calls. key is the only property whose first
     * two flags are true. The third flag is true for exactly the 14 integer and boolean
     * properties, the same ones whose JSON import throws on null, and false for the 12 strings.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("CloudFile", 26);
        // key is a STRING column, so the lookups elsewhere search for a null key with table.g or
        // nativeFindFirstNull instead of a string search.
        builder.a("key", RealmFieldType.STRING, true, true, false);
        builder.a("mCloudDateString", RealmFieldType.STRING, false, false, false);
        builder.a("seqId", RealmFieldType.INTEGER, false, false, true);
        builder.a("deviceSerial", RealmFieldType.STRING, false, false, false);
        builder.a("channelNo", RealmFieldType.INTEGER, false, false, true);
        builder.a("fileType", RealmFieldType.INTEGER, false, false, true);
        builder.a("fileName", RealmFieldType.STRING, false, false, false);
        builder.a("startTimeStr", RealmFieldType.STRING, false, false, false);
        builder.a("stopTimeStr", RealmFieldType.STRING, false, false, false);
        builder.a("fileSize", RealmFieldType.INTEGER, false, false, true);
        builder.a("createTime", RealmFieldType.STRING, false, false, false);
        builder.a("cloudType", RealmFieldType.INTEGER, false, false, true);
        builder.a("fileIndex", RealmFieldType.STRING, false, false, false);
        builder.a("ownerId", RealmFieldType.STRING, false, false, false);
        builder.a("locked", RealmFieldType.INTEGER, false, false, true);
        builder.a("crypt", RealmFieldType.INTEGER, false, false, true);
        builder.a("checksum", RealmFieldType.STRING, false, false, false);
        builder.a("videoLong", RealmFieldType.INTEGER, false, false, true);
        builder.a("coverPic", RealmFieldType.STRING, false, false, false);
        builder.a("streamUrl", RealmFieldType.STRING, false, false, false);
        builder.a("isCloud", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("isLoad", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("storageVersion", RealmFieldType.INTEGER, false, false, true);
        builder.a("videoType", RealmFieldType.INTEGER, false, false, true);
        builder.a("playCount", RealmFieldType.INTEGER, false, false, true);
        builder.a("isLocalFilter", RealmFieldType.BOOLEAN, false, false, true);
        // The builder's result is the value stored once in expectedObjectSchemaInfo.
        return builder.a();
    }

    /**
     * Returns the schema built at class initialization. No new object is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh CloudFileColumnInfo from the given schema on every call. Indexes are
     * resolved again each time.
     */
    public static CloudFileColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CloudFileColumnInfo(schemaInfo);
    }

    /**
     * Must equal the table name used in createExpectedObjectSchemaInfo and in the
     * CloudFileColumnInfo lookup.
     */
    public static String getSimpleClassName() {
        return "CloudFile";
    }

    /**
     * When update is true, first looks for an existing row whose key equals the JSON key and binds
     * a proxy to it. If none is found, or update is false, creates a new object through realm.a
     * with the key. It then copies each property that is present: absent properties are left as
     * they are, and JSON null clears a string column but throws IllegalArgumentException for the
     * 14 non-string columns. There is no rollback here, so a null fileType leaves
     * mCloudDateString, seqId, deviceSerial and channelNo already written.
     */
    public static CloudFile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Always empty, so realm.a is given no fields to exclude.
        final List<String> excludeFields = Collections.emptyList();
        com_hikvision_hikconnect_sdk_cloud_CloudFileRealmProxy obj = null;
        if (update) {
            Table table = realm.b(CloudFile.class);
            // The cast requires the realm's column info for CloudFile to be a CloudFileColumnInfo.
            long pkColumnIndex = ((CloudFileColumnInfo) realm.g.c(CloudFile.class)).keyIndex;
            long rowIndex = -1L;
            // JSONObject.isNull is also true when 'key' is absent. In update mode, a JSON object
            // without a key therefore searches for the row whose key is null, and if one exists it
            // is updated without the has("key") check below ever running.
            if (json.isNull("key")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("key"));
            }
            // -1 means no match. The object is then created below, exactly as if update were
            // false.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                // The proxy is constructed while the context holds this row. The finally makes the
                // closing objectContext.a() run even if construction throws.
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(CloudFile.class), false, Collections.<String> emptyList());
                    obj = new com_hikvision_hikconnect_sdk_cloud_CloudFileRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }

        // Reached when update is false or no row matched. Example: update true with key "k2" not
        // stored gives rowIndex -1, so obj stays null and realm.a creates the row keyed "k2".
        if (obj == null) {
            // A missing 'key' is an error only on this create path. An explicit JSON null is
            // passed on as a null key.
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = (com_hikvision_hikconnect_sdk_cloud_CloudFileRealmProxy) realm.a(CloudFile.class, null, excludeFields);
                } else {
                    obj = (com_hikvision_hikconnect_sdk_cloud_CloudFileRealmProxy) realm.a(CloudFile.class, json.getString("key"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }

        // The setters below run on the proxy, so each one uses the bound row's write path
        // described at realmSet$mCloudDateString.
        final CloudFileRealmInterface objProxy = obj;
        if (json.has("mCloudDateString")) {
            if (json.isNull("mCloudDateString")) {
                objProxy.realmSet$mCloudDateString(null);
            } else {
                objProxy.realmSet$mCloudDateString((String) json.getString("mCloudDateString"));
            }
        }
        // Non-nullable column: null throws before anything is written to seqId. getLong matches
        // the long column.
        if (json.has("seqId")) {
            if (json.isNull("seqId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seqId' to null.");
            } else {
                objProxy.realmSet$seqId((long) json.getLong("seqId"));
            }
        }
        if (json.has("deviceSerial")) {
            if (json.isNull("deviceSerial")) {
                objProxy.realmSet$deviceSerial(null);
            } else {
                objProxy.realmSet$deviceSerial((String) json.getString("deviceSerial"));
            }
        }
        // getInt reads the int-typed columns. The key is checked with has first, so an absent
        // channelNo is simply skipped.
        if (json.has("channelNo")) {
            if (json.isNull("channelNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
            } else {
                objProxy.realmSet$channelNo((int) json.getInt("channelNo"));
            }
        }
        if (json.has("fileType")) {
            if (json.isNull("fileType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileType' to null.");
            } else {
                objProxy.realmSet$fileType((int) json.getInt("fileType"));
            }
        }
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                objProxy.realmSet$fileName(null);
            } else {
                objProxy.realmSet$fileName((String) json.getString("fileName"));
            }
        }
        if (json.has("startTimeStr")) {
            if (json.isNull("startTimeStr")) {
                objProxy.realmSet$startTimeStr(null);
            } else {
                objProxy.realmSet$startTimeStr((String) json.getString("startTimeStr"));
            }
        }
        if (json.has("stopTimeStr")) {
            if (json.isNull("stopTimeStr")) {
                objProxy.realmSet$stopTimeStr(null);
            } else {
                objProxy.realmSet$stopTimeStr((String) json.getString("stopTimeStr"));
            }
        }
        // fileSize uses getLong, like seqId and videoLong, because its setter takes a long.
        if (json.has("fileSize")) {
            if (json.isNull("fileSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileSize' to null.");
            } else {
                objProxy.realmSet$fileSize((long) json.getLong("fileSize"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                objProxy.realmSet$createTime(null);
            } else {
                objProxy.realmSet$createTime((String) json.getString("createTime"));
            }
        }
        if (json.has("cloudType")) {
            if (json.isNull("cloudType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cloudType' to null.");
            } else {
                objProxy.realmSet$cloudType((int) json.getInt("cloudType"));
            }
        }
        if (json.has("fileIndex")) {
            if (json.isNull("fileIndex")) {
                objProxy.realmSet$fileIndex(null);
            } else {
                objProxy.realmSet$fileIndex((String) json.getString("fileIndex"));
            }
        }
        if (json.has("ownerId")) {
            if (json.isNull("ownerId")) {
                objProxy.realmSet$ownerId(null);
            } else {
                objProxy.realmSet$ownerId((String) json.getString("ownerId"));
            }
        }
        if (json.has("locked")) {
            if (json.isNull("locked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locked' to null.");
            } else {
                objProxy.realmSet$locked((int) json.getInt("locked"));
            }
        }
        if (json.has("crypt")) {
            if (json.isNull("crypt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'crypt' to null.");
            } else {
                objProxy.realmSet$crypt((int) json.getInt("crypt"));
            }
        }
        if (json.has("checksum")) {
            if (json.isNull("checksum")) {
                objProxy.realmSet$checksum(null);
            } else {
                objProxy.realmSet$checksum((String) json.getString("checksum"));
            }
        }
        if (json.has("videoLong")) {
            if (json.isNull("videoLong")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoLong' to null.");
            } else {
                objProxy.realmSet$videoLong((long) json.getLong("videoLong"));
            }
        }
        if (json.has("coverPic")) {
            if (json.isNull("coverPic")) {
                objProxy.realmSet$coverPic(null);
            } else {
                objProxy.realmSet$coverPic((String) json.getString("coverPic"));
            }
        }
        if (json.has("streamUrl")) {
            if (json.isNull("streamUrl")) {
                objProxy.realmSet$streamUrl(null);
            } else {
                objProxy.realmSet$streamUrl((String) json.getString("streamUrl"));
            }
        }
        // Boolean properties use getBoolean, and a JSON null throws like the other primitives.
        if (json.has("isCloud")) {
            if (json.isNull("isCloud")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCloud' to null.");
            } else {
                objProxy.realmSet$isCloud((boolean) json.getBoolean("isCloud"));
            }
        }
        if (json.has("isLoad")) {
            if (json.isNull("isLoad")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLoad' to null.");
            } else {
                objProxy.realmSet$isLoad((boolean) json.getBoolean("isLoad"));
            }
        }
        if (json.has("storageVersion")) {
            if (json.isNull("storageVersion")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'storageVersion' to null.");
            } else {
                objProxy.realmSet$storageVersion((int) json.getInt("storageVersion"));
            }
        }
        if (json.has("videoType")) {
            if (json.isNull("videoType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoType' to null.");
            } else {
                objProxy.realmSet$videoType((int) json.getInt("videoType"));
            }
        }
        if (json.has("playCount")) {
            if (json.isNull("playCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'playCount' to null.");
            } else {
                objProxy.realmSet$playCount((int) json.getInt("playCount"));
            }
        }
        if (json.has("isLocalFilter")) {
            if (json.isNull("isLocalFilter")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLocalFilter' to null.");
            } else {
                objProxy.realmSet$isLocalFilter((boolean) json.getBoolean("isLocalFilter"));
            }
        }
        // Returns the proxy, now bound to the created or updated row.
        return obj;
    }

    @TargetApi(11)
    public static CloudFile createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain CloudFile, not a proxy, so realmSet$key below is CloudFile's own setter rather
        // than this class's override, which rejects key changes.
        final CloudFile obj = new CloudFile();
        // The cast requires CloudFile itself to implement CloudFileRealmInterface.
        final CloudFileRealmInterface objProxy = (CloudFileRealmInterface) obj;
        // Records only that the name 'key' appeared, so a JSON null key still counts as present.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // peek tells null from a value without consuming anything. On null, skipValue
                // consumes the null token so the reader stays positioned at the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("mCloudDateString")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mCloudDateString((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mCloudDateString(null);
                }
            } else if (name.equals("seqId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$seqId((long) reader.nextLong());
                } else {
                    // Consumes the null, then throws. Fields already set stay on obj, but obj
                    // never reaches realm.a.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seqId' to null.");
                }
            } else if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
            } else if (name.equals("channelNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException for a number that does not fit an int,
                    // such as 3000000000, rather than wrapping it.
                    objProxy.realmSet$channelNo((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
                }
            } else if (name.equals("fileType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fileType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileType' to null.");
                }
            } else if (name.equals("fileName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fileName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fileName(null);
                }
            } else if (name.equals("startTimeStr")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$startTimeStr((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$startTimeStr(null);
                }
            } else if (name.equals("stopTimeStr")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stopTimeStr((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stopTimeStr(null);
                }
            } else if (name.equals("fileSize")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fileSize((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileSize' to null.");
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$createTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$createTime(null);
                }
            } else if (name.equals("cloudType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cloudType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cloudType' to null.");
                }
            } else if (name.equals("fileIndex")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fileIndex((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fileIndex(null);
                }
            } else if (name.equals("ownerId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ownerId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ownerId(null);
                }
            } else if (name.equals("locked")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$locked((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'locked' to null.");
                }
            } else if (name.equals("crypt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$crypt((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'crypt' to null.");
                }
            } else if (name.equals("checksum")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$checksum((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$checksum(null);
                }
            } else if (name.equals("videoLong")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$videoLong((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoLong' to null.");
                }
            } else if (name.equals("coverPic")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$coverPic((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$coverPic(null);
                }
            } else if (name.equals("streamUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$streamUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$streamUrl(null);
                }
            } else if (name.equals("isCloud")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isCloud((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCloud' to null.");
                }
            } else if (name.equals("isLoad")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isLoad((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLoad' to null.");
                }
            } else if (name.equals("storageVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$storageVersion((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'storageVersion' to null.");
                }
            } else if (name.equals("videoType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$videoType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoType' to null.");
                }
            } else if (name.equals("playCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$playCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'playCount' to null.");
                }
            } else if (name.equals("isLocalFilter")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isLocalFilter((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLocalFilter' to null.");
                }
            } else {
                // Unknown names are consumed with skipValue, nested objects and arrays included,
                // so extra properties do not stop parsing.
                reader.skipValue();
            }
        }
        // endObject needs every value consumed, and each branch above consumes exactly one.
        reader.endObject();
        // Checked only after the whole object has been read, so an object without a key is parsed
        // in full before it is rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        // The returned CloudFile, not obj, is what callers receive.
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * Binds a new proxy to row. It fills the context with realm, row and the column info that
     * realm.k().c gives for CloudFile, constructs the proxy, then calls the context's no-argument
     * a(). copy uses it once the builder has produced the row.
     */
    private static com_hikvision_hikconnect_sdk_cloud_CloudFileRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(CloudFile.class), false, Collections.<String> emptyList());
        com_hikvision_hikconnect_sdk_cloud_CloudFileRealmProxy obj = new com_hikvision_hikconnect_sdk_cloud_CloudFileRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns a proxy for object in this realm, choosing update or copy. Objects already bound to
     * a realm with the same g() string come back unchanged, and those whose realm has a different
     * c throw. Otherwise the cache is consulted, and when update is true the key is looked up: a
     * found row is bound, cached and overwritten by update, and a missing one falls through to
     * copy.
     */
    public static CloudFile copyOrUpdate(Realm realm, CloudFileColumnInfo columnInfo, CloudFile object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                // The two c values are compared by reference, and a mismatch throws.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same g() string means the object is already stored in this realm, so it is
                // returned as is and nothing is copied.
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache maps source objects to proxies already made with this map, so each source is
        // turned into a row only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CloudFile) cachedRealmObject;
        }

        CloudFile realmObject = null;
        // canUpdate starts as update and drops to false when no row has the key, which sends the
        // call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(CloudFile.class);
            long pkColumnIndex = columnInfo.keyIndex;
            String value = ((CloudFileRealmInterface) object).realmGet$key();
            long rowIndex = -1L;
            // A null key is searched for with table.g, a non-null one with table.a. Both return -1
            // when nothing matches.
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
                    realmObject = new com_hikvision_hikconnect_sdk_cloud_CloudFileRealmProxy();
                    // Cached before update runs, so any later lookup of object in this map returns
                    // this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Example: update true and key "k1" found gives update(...) on that row; key "k1" absent
        // gives canUpdate false, so copy(...) creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row holding all 26 values of newObject and returns a proxy bound to it. A
     * source already in the cache returns its earlier proxy, so repeated calls with the same map
     * never create duplicate rows.
     */
    public static CloudFile copy(Realm realm, CloudFileColumnInfo columnInfo, CloudFile newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CloudFile) cachedRealmObject;
        }

        CloudFileRealmInterface realmObjectSource = (CloudFileRealmInterface) newObject;
        Table table = realm.b(CloudFile.class);
        // flags go to the builder unchanged, and maxColumnIndexValue bounds the column indexes it
        // may be given.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.keyIndex, realmObjectSource.realmGet$key());
        builder.a(columnInfo.mCloudDateStringIndex, realmObjectSource.realmGet$mCloudDateString());
        // Primitive getters are boxed explicitly with Long, Integer or Boolean.valueOf. String
        // getters pass straight through and may be null.
        builder.a(columnInfo.seqIdIndex, Long.valueOf(realmObjectSource.realmGet$seqId()));
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.channelNoIndex, Integer.valueOf(realmObjectSource.realmGet$channelNo()));
        builder.a(columnInfo.fileTypeIndex, Integer.valueOf(realmObjectSource.realmGet$fileType()));
        builder.a(columnInfo.fileNameIndex, realmObjectSource.realmGet$fileName());
        builder.a(columnInfo.startTimeStrIndex, realmObjectSource.realmGet$startTimeStr());
        builder.a(columnInfo.stopTimeStrIndex, realmObjectSource.realmGet$stopTimeStr());
        builder.a(columnInfo.fileSizeIndex, Long.valueOf(realmObjectSource.realmGet$fileSize()));
        builder.a(columnInfo.createTimeIndex, realmObjectSource.realmGet$createTime());
        builder.a(columnInfo.cloudTypeIndex, Integer.valueOf(realmObjectSource.realmGet$cloudType()));
        builder.a(columnInfo.fileIndexIndex, realmObjectSource.realmGet$fileIndex());
        builder.a(columnInfo.ownerIdIndex, realmObjectSource.realmGet$ownerId());
        builder.a(columnInfo.lockedIndex, Integer.valueOf(realmObjectSource.realmGet$locked()));
        builder.a(columnInfo.cryptIndex, Integer.valueOf(realmObjectSource.realmGet$crypt()));
        builder.a(columnInfo.checksumIndex, realmObjectSource.realmGet$checksum());
        builder.a(columnInfo.videoLongIndex, Long.valueOf(realmObjectSource.realmGet$videoLong()));
        builder.a(columnInfo.coverPicIndex, realmObjectSource.realmGet$coverPic());
        builder.a(columnInfo.streamUrlIndex, realmObjectSource.realmGet$streamUrl());
        builder.a(columnInfo.isCloudIndex, Boolean.valueOf(realmObjectSource.realmGet$isCloud()));
        builder.a(columnInfo.isLoadIndex, Boolean.valueOf(realmObjectSource.realmGet$isLoad()));
        builder.a(columnInfo.storageVersionIndex, Integer.valueOf(realmObjectSource.realmGet$storageVersion()));
        builder.a(columnInfo.videoTypeIndex, Integer.valueOf(realmObjectSource.realmGet$videoType()));
        builder.a(columnInfo.playCountIndex, Integer.valueOf(realmObjectSource.realmGet$playCount()));
        builder.a(columnInfo.isLocalFilterIndex, Boolean.valueOf(realmObjectSource.realmGet$isLocalFilter()));

        // builder.b() yields the row that newProxyInstance binds. The key in it is the one read
        // from newObject above.
        com_hikvision_hikconnect_sdk_cloud_CloudFileRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        // Cached after creation, so later lookups of the same source in this map return this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object straight into the CloudFile table through the Table native setters on the raw
     * table pointer, without making proxies, and returns the row index. The row is found or
     * created by key, the index is recorded in cache, then every column is written.
     */
    public static long insert(Realm realm, CloudFile object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by a realm with the same g() string is not written again;
            // its current row index is returned.
            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return proxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(CloudFile.class);
        long tableNativePtr = table.getNativePtr();
        CloudFileColumnInfo columnInfo = (CloudFileColumnInfo) realm.g.c(CloudFile.class);
        long pkColumnIndex = columnInfo.keyIndex;
        long rowIndex = -1L;
        String primaryKeyValue = ((CloudFileRealmInterface) object).realmGet$key();
        // A null key is searched with nativeFindFirstNull, since a string search cannot match
        // null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // With no row for this key, a new one is created with the key already set. If a row
        // exists, the key is passed to Table.a and no new row is created.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The cache records the same row index that this method returns.
        cache.put(object, rowIndex);
        String realmGet$mCloudDateString = ((CloudFileRealmInterface) object).realmGet$mCloudDateString();
        // Null strings are skipped rather than written as null. Unlike insertOrUpdate, which
        // writes nulls, this leaves the column as it was.
        if (realmGet$mCloudDateString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCloudDateStringIndex, rowIndex, realmGet$mCloudDateString, false);
        }
        // Primitive columns are written unconditionally, since they have no null value.
        Table.nativeSetLong(tableNativePtr, columnInfo.seqIdIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$seqId(), false);
        String realmGet$deviceSerial = ((CloudFileRealmInterface) object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        }
        // int values widen to long for nativeSetLong, so a channelNo of -1 is stored as -1.
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$channelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$fileType(), false);
        String realmGet$fileName = ((CloudFileRealmInterface) object).realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
        }
        String realmGet$startTimeStr = ((CloudFileRealmInterface) object).realmGet$startTimeStr();
        if (realmGet$startTimeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeStrIndex, rowIndex, realmGet$startTimeStr, false);
        }
        String realmGet$stopTimeStr = ((CloudFileRealmInterface) object).realmGet$stopTimeStr();
        if (realmGet$stopTimeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stopTimeStrIndex, rowIndex, realmGet$stopTimeStr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$fileSize(), false);
        String realmGet$createTime = ((CloudFileRealmInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cloudTypeIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$cloudType(), false);
        String realmGet$fileIndex = ((CloudFileRealmInterface) object).realmGet$fileIndex();
        if (realmGet$fileIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIndexIndex, rowIndex, realmGet$fileIndex, false);
        }
        String realmGet$ownerId = ((CloudFileRealmInterface) object).realmGet$ownerId();
        if (realmGet$ownerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, realmGet$ownerId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lockedIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$locked(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cryptIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$crypt(), false);
        String realmGet$checksum = ((CloudFileRealmInterface) object).realmGet$checksum();
        if (realmGet$checksum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.checksumIndex, rowIndex, realmGet$checksum, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLongIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$videoLong(), false);
        String realmGet$coverPic = ((CloudFileRealmInterface) object).realmGet$coverPic();
        if (realmGet$coverPic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverPicIndex, rowIndex, realmGet$coverPic, false);
        }
        String realmGet$streamUrl = ((CloudFileRealmInterface) object).realmGet$streamUrl();
        if (realmGet$streamUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamUrlIndex, rowIndex, realmGet$streamUrl, false);
        }
        // Booleans use nativeSetBoolean with the same row index and pointer.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCloudIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$isCloud(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$isLoad(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.storageVersionIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$storageVersion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoTypeIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$videoType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.playCountIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$playCount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalFilterIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$isLocalFilter(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer and column info are fetched once before the loop.
     * Each element is cast to CloudFile, so any other model type throws ClassCastException.
     * Nothing is returned, so row indexes can only be read back from cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(CloudFile.class);
        long tableNativePtr = table.getNativePtr();
        CloudFileColumnInfo columnInfo = (CloudFileColumnInfo) realm.g.c(CloudFile.class);
        long pkColumnIndex = columnInfo.keyIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (CloudFile) objects.next();
            // Objects already in cache, from earlier in this loop or from an earlier call with the
            // same map, are skipped, so a repeated element is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // An object already managed in this realm only has its row index recorded
                    // before the loop moves on.
                    if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                        cache.put(object, proxy.realmGet$proxyState().c.getIndex());
                        continue;
                    }
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((CloudFileRealmInterface) object).realmGet$key();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // An existing key goes to Table.a instead of a new row being created, as in
                    // the single-object insert.
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$mCloudDateString = ((CloudFileRealmInterface) object).realmGet$mCloudDateString();
                // As in single insert, a null string is not written, so the column keeps its
                // state.
                if (realmGet$mCloudDateString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mCloudDateStringIndex, rowIndex, realmGet$mCloudDateString, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.seqIdIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$seqId(), false);
                String realmGet$deviceSerial = ((CloudFileRealmInterface) object).realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$channelNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$fileType(), false);
                String realmGet$fileName = ((CloudFileRealmInterface) object).realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
                }
                String realmGet$startTimeStr = ((CloudFileRealmInterface) object).realmGet$startTimeStr();
                if (realmGet$startTimeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTimeStrIndex, rowIndex, realmGet$startTimeStr, false);
                }
                String realmGet$stopTimeStr = ((CloudFileRealmInterface) object).realmGet$stopTimeStr();
                if (realmGet$stopTimeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stopTimeStrIndex, rowIndex, realmGet$stopTimeStr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$fileSize(), false);
                String realmGet$createTime = ((CloudFileRealmInterface) object).realmGet$createTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cloudTypeIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$cloudType(), false);
                String realmGet$fileIndex = ((CloudFileRealmInterface) object).realmGet$fileIndex();
                if (realmGet$fileIndex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileIndexIndex, rowIndex, realmGet$fileIndex, false);
                }
                String realmGet$ownerId = ((CloudFileRealmInterface) object).realmGet$ownerId();
                if (realmGet$ownerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, realmGet$ownerId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.lockedIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$locked(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cryptIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$crypt(), false);
                String realmGet$checksum = ((CloudFileRealmInterface) object).realmGet$checksum();
                if (realmGet$checksum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.checksumIndex, rowIndex, realmGet$checksum, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.videoLongIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$videoLong(), false);
                String realmGet$coverPic = ((CloudFileRealmInterface) object).realmGet$coverPic();
                if (realmGet$coverPic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.coverPicIndex, rowIndex, realmGet$coverPic, false);
                }
                String realmGet$streamUrl = ((CloudFileRealmInterface) object).realmGet$streamUrl();
                if (realmGet$streamUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streamUrlIndex, rowIndex, realmGet$streamUrl, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCloudIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$isCloud(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$isLoad(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.storageVersionIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$storageVersion(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.videoTypeIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$videoType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.playCountIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$playCount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalFilterIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$isLocalFilter(), false);
            }
        }
    }

    /**
     * Upsert counterpart of insert. The row lookup by key is the same, but an existing row is
     * reused and overwritten, and null strings are written as null. Example: a stored row with key
     * "k1" and fileName "a.mp4", upserted from an object with key "k1" and fileName null, ends
     * with fileName null.
     */
    public static long insertOrUpdate(Realm realm, CloudFile object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return proxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(CloudFile.class);
        long tableNativePtr = table.getNativePtr();
        CloudFileColumnInfo columnInfo = (CloudFileColumnInfo) realm.g.c(CloudFile.class);
        long pkColumnIndex = columnInfo.keyIndex;
        String primaryKeyValue = ((CloudFileRealmInterface) object).realmGet$key();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing row is created. An existing row is written over in place, with no other
        // handling for the duplicate key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$mCloudDateString = ((CloudFileRealmInterface) object).realmGet$mCloudDateString();
        if (realmGet$mCloudDateString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCloudDateStringIndex, rowIndex, realmGet$mCloudDateString, false);
        } else {
            // Writing null explicitly is what clears a value left from the row's earlier contents.
            Table.nativeSetNull(tableNativePtr, columnInfo.mCloudDateStringIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.seqIdIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$seqId(), false);
        String realmGet$deviceSerial = ((CloudFileRealmInterface) object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$channelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$fileType(), false);
        String realmGet$fileName = ((CloudFileRealmInterface) object).realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
        }
        String realmGet$startTimeStr = ((CloudFileRealmInterface) object).realmGet$startTimeStr();
        if (realmGet$startTimeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeStrIndex, rowIndex, realmGet$startTimeStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeStrIndex, rowIndex, false);
        }
        String realmGet$stopTimeStr = ((CloudFileRealmInterface) object).realmGet$stopTimeStr();
        if (realmGet$stopTimeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stopTimeStrIndex, rowIndex, realmGet$stopTimeStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stopTimeStrIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$fileSize(), false);
        String realmGet$createTime = ((CloudFileRealmInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cloudTypeIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$cloudType(), false);
        String realmGet$fileIndex = ((CloudFileRealmInterface) object).realmGet$fileIndex();
        if (realmGet$fileIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIndexIndex, rowIndex, realmGet$fileIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileIndexIndex, rowIndex, false);
        }
        String realmGet$ownerId = ((CloudFileRealmInterface) object).realmGet$ownerId();
        if (realmGet$ownerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, realmGet$ownerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lockedIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$locked(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cryptIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$crypt(), false);
        String realmGet$checksum = ((CloudFileRealmInterface) object).realmGet$checksum();
        if (realmGet$checksum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.checksumIndex, rowIndex, realmGet$checksum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.checksumIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLongIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$videoLong(), false);
        String realmGet$coverPic = ((CloudFileRealmInterface) object).realmGet$coverPic();
        if (realmGet$coverPic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverPicIndex, rowIndex, realmGet$coverPic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coverPicIndex, rowIndex, false);
        }
        String realmGet$streamUrl = ((CloudFileRealmInterface) object).realmGet$streamUrl();
        if (realmGet$streamUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamUrlIndex, rowIndex, realmGet$streamUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streamUrlIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCloudIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$isCloud(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$isLoad(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.storageVersionIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$storageVersion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoTypeIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$videoType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.playCountIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$playCount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalFilterIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$isLocalFilter(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. The table, pointer and column info are fetched once, each
     * element is cast to CloudFile, and elements already in cache are skipped. Every remaining
     * element either has its row index recorded, if managed here, or is upserted with nulls
     * written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(CloudFile.class);
        long tableNativePtr = table.getNativePtr();
        CloudFileColumnInfo columnInfo = (CloudFileColumnInfo) realm.g.c(CloudFile.class);
        long pkColumnIndex = columnInfo.keyIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (CloudFile) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                        cache.put(object, proxy.realmGet$proxyState().c.getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((CloudFileRealmInterface) object).realmGet$key();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // A new row is created only when the key is absent. Otherwise the found row is
                    // overwritten below.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$mCloudDateString = ((CloudFileRealmInterface) object).realmGet$mCloudDateString();
                if (realmGet$mCloudDateString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mCloudDateStringIndex, rowIndex, realmGet$mCloudDateString, false);
                } else {
                    // Null clears the column here, unlike the bulk insert, which leaves it
                    // untouched.
                    Table.nativeSetNull(tableNativePtr, columnInfo.mCloudDateStringIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.seqIdIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$seqId(), false);
                String realmGet$deviceSerial = ((CloudFileRealmInterface) object).realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$channelNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$fileType(), false);
                String realmGet$fileName = ((CloudFileRealmInterface) object).realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileNameIndex, rowIndex, realmGet$fileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileNameIndex, rowIndex, false);
                }
                String realmGet$startTimeStr = ((CloudFileRealmInterface) object).realmGet$startTimeStr();
                if (realmGet$startTimeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTimeStrIndex, rowIndex, realmGet$startTimeStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startTimeStrIndex, rowIndex, false);
                }
                String realmGet$stopTimeStr = ((CloudFileRealmInterface) object).realmGet$stopTimeStr();
                if (realmGet$stopTimeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stopTimeStrIndex, rowIndex, realmGet$stopTimeStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stopTimeStrIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$fileSize(), false);
                String realmGet$createTime = ((CloudFileRealmInterface) object).realmGet$createTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeIndex, rowIndex, realmGet$createTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createTimeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cloudTypeIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$cloudType(), false);
                String realmGet$fileIndex = ((CloudFileRealmInterface) object).realmGet$fileIndex();
                if (realmGet$fileIndex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileIndexIndex, rowIndex, realmGet$fileIndex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileIndexIndex, rowIndex, false);
                }
                String realmGet$ownerId = ((CloudFileRealmInterface) object).realmGet$ownerId();
                if (realmGet$ownerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, realmGet$ownerId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.lockedIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$locked(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cryptIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$crypt(), false);
                String realmGet$checksum = ((CloudFileRealmInterface) object).realmGet$checksum();
                if (realmGet$checksum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.checksumIndex, rowIndex, realmGet$checksum, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.checksumIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.videoLongIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$videoLong(), false);
                String realmGet$coverPic = ((CloudFileRealmInterface) object).realmGet$coverPic();
                if (realmGet$coverPic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.coverPicIndex, rowIndex, realmGet$coverPic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.coverPicIndex, rowIndex, false);
                }
                String realmGet$streamUrl = ((CloudFileRealmInterface) object).realmGet$streamUrl();
                if (realmGet$streamUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streamUrlIndex, rowIndex, realmGet$streamUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.streamUrlIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCloudIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$isCloud(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$isLoad(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.storageVersionIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$storageVersion(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.videoTypeIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$videoType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.playCountIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$playCount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalFilterIndex, rowIndex, ((CloudFileRealmInterface) object).realmGet$isLocalFilter(), false);
            }
        }
    }

    /**
     * Copies a stored CloudFile into a new plain CloudFile, honouring a depth limit and a cache
     * shared across one detach operation. It returns null when realmObject is null or currentDepth
     * exceeds maxDepth; for example, maxDepth 0 copies at depth 0 but returns null at depth 1.
     */
    public static CloudFile createDetachedCopy(CloudFile realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry pairs the depth at which the copy was last filled (a) with the copy
        // itself (b).
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        CloudFile standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new CloudFile();
            cache.put(realmObject, new RealmObjectProxy.a<>(currentDepth, standaloneObject));
        } else {
            // Already filled at this depth or a shallower one, so it is returned without
            // refilling. Example: cached at depth 1 and reached again at depth 2, it is returned
            // as is.
            if (currentDepth >= cachedObject.a) {
                return (CloudFile) cachedObject.b;
            }
            // Seen before only at a deeper level: the same copy is reused, its recorded depth is
            // lowered, and it is refilled. Example: cached at 2 and now reached at 1, the entry's
            // depth becomes 1.
            standaloneObject = (CloudFile) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // All 26 fields are scalar, so no nested copy is made and currentDepth is not passed on.
        // The setters are CloudFile's own, because standaloneObject is a plain CloudFile.
        standaloneObject.realmSet$key(((CloudFileRealmInterface) realmObject).realmGet$key());
        standaloneObject.realmSet$mCloudDateString(((CloudFileRealmInterface) realmObject).realmGet$mCloudDateString());
        standaloneObject.realmSet$seqId(((CloudFileRealmInterface) realmObject).realmGet$seqId());
        standaloneObject.realmSet$deviceSerial(((CloudFileRealmInterface) realmObject).realmGet$deviceSerial());
        standaloneObject.realmSet$channelNo(((CloudFileRealmInterface) realmObject).realmGet$channelNo());
        standaloneObject.realmSet$fileType(((CloudFileRealmInterface) realmObject).realmGet$fileType());
        standaloneObject.realmSet$fileName(((CloudFileRealmInterface) realmObject).realmGet$fileName());
        standaloneObject.realmSet$startTimeStr(((CloudFileRealmInterface) realmObject).realmGet$startTimeStr());
        standaloneObject.realmSet$stopTimeStr(((CloudFileRealmInterface) realmObject).realmGet$stopTimeStr());
        standaloneObject.realmSet$fileSize(((CloudFileRealmInterface) realmObject).realmGet$fileSize());
        standaloneObject.realmSet$createTime(((CloudFileRealmInterface) realmObject).realmGet$createTime());
        standaloneObject.realmSet$cloudType(((CloudFileRealmInterface) realmObject).realmGet$cloudType());
        standaloneObject.realmSet$fileIndex(((CloudFileRealmInterface) realmObject).realmGet$fileIndex());
        standaloneObject.realmSet$ownerId(((CloudFileRealmInterface) realmObject).realmGet$ownerId());
        standaloneObject.realmSet$locked(((CloudFileRealmInterface) realmObject).realmGet$locked());
        standaloneObject.realmSet$crypt(((CloudFileRealmInterface) realmObject).realmGet$crypt());
        standaloneObject.realmSet$checksum(((CloudFileRealmInterface) realmObject).realmGet$checksum());
        standaloneObject.realmSet$videoLong(((CloudFileRealmInterface) realmObject).realmGet$videoLong());
        standaloneObject.realmSet$coverPic(((CloudFileRealmInterface) realmObject).realmGet$coverPic());
        standaloneObject.realmSet$streamUrl(((CloudFileRealmInterface) realmObject).realmGet$streamUrl());
        standaloneObject.realmSet$isCloud(((CloudFileRealmInterface) realmObject).realmGet$isCloud());
        standaloneObject.realmSet$isLoad(((CloudFileRealmInterface) realmObject).realmGet$isLoad());
        standaloneObject.realmSet$storageVersion(((CloudFileRealmInterface) realmObject).realmGet$storageVersion());
        standaloneObject.realmSet$videoType(((CloudFileRealmInterface) realmObject).realmGet$videoType());
        standaloneObject.realmSet$playCount(((CloudFileRealmInterface) realmObject).realmGet$playCount());
        standaloneObject.realmSet$isLocalFilter(((CloudFileRealmInterface) realmObject).realmGet$isLocalFilter());
        return standaloneObject;
    }

    /**
     * Overwrites the row bound to realmObject with every value from newObject, through an
     * OsObjectBuilder over the same table and flags, and returns realmObject. copyOrUpdate calls
     * it only after it has found that row by key.
     */
    static CloudFile update(Realm realm, CloudFileColumnInfo columnInfo, CloudFile realmObject, CloudFile newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        CloudFileRealmInterface realmObjectSource = (CloudFileRealmInterface) newObject;
        Table table = realm.b(CloudFile.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // key is included with the other columns. It equals the stored key, since copyOrUpdate
        // located the row by this same value.
        builder.a(columnInfo.keyIndex, realmObjectSource.realmGet$key());
        // Every column, strings included, is given newObject's value. Null strings are passed on,
        // so nothing in the old row is kept by default.
        builder.a(columnInfo.mCloudDateStringIndex, realmObjectSource.realmGet$mCloudDateString());
        builder.a(columnInfo.seqIdIndex, Long.valueOf(realmObjectSource.realmGet$seqId()));
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.channelNoIndex, Integer.valueOf(realmObjectSource.realmGet$channelNo()));
        builder.a(columnInfo.fileTypeIndex, Integer.valueOf(realmObjectSource.realmGet$fileType()));
        builder.a(columnInfo.fileNameIndex, realmObjectSource.realmGet$fileName());
        builder.a(columnInfo.startTimeStrIndex, realmObjectSource.realmGet$startTimeStr());
        builder.a(columnInfo.stopTimeStrIndex, realmObjectSource.realmGet$stopTimeStr());
        builder.a(columnInfo.fileSizeIndex, Long.valueOf(realmObjectSource.realmGet$fileSize()));
        builder.a(columnInfo.createTimeIndex, realmObjectSource.realmGet$createTime());
        builder.a(columnInfo.cloudTypeIndex, Integer.valueOf(realmObjectSource.realmGet$cloudType()));
        builder.a(columnInfo.fileIndexIndex, realmObjectSource.realmGet$fileIndex());
        builder.a(columnInfo.ownerIdIndex, realmObjectSource.realmGet$ownerId());
        builder.a(columnInfo.lockedIndex, Integer.valueOf(realmObjectSource.realmGet$locked()));
        builder.a(columnInfo.cryptIndex, Integer.valueOf(realmObjectSource.realmGet$crypt()));
        builder.a(columnInfo.checksumIndex, realmObjectSource.realmGet$checksum());
        builder.a(columnInfo.videoLongIndex, Long.valueOf(realmObjectSource.realmGet$videoLong()));
        builder.a(columnInfo.coverPicIndex, realmObjectSource.realmGet$coverPic());
        builder.a(columnInfo.streamUrlIndex, realmObjectSource.realmGet$streamUrl());
        builder.a(columnInfo.isCloudIndex, Boolean.valueOf(realmObjectSource.realmGet$isCloud()));
        builder.a(columnInfo.isLoadIndex, Boolean.valueOf(realmObjectSource.realmGet$isLoad()));
        builder.a(columnInfo.storageVersionIndex, Integer.valueOf(realmObjectSource.realmGet$storageVersion()));
        builder.a(columnInfo.videoTypeIndex, Integer.valueOf(realmObjectSource.realmGet$videoType()));
        builder.a(columnInfo.playCountIndex, Integer.valueOf(realmObjectSource.realmGet$playCount()));
        builder.a(columnInfo.isLocalFilterIndex, Boolean.valueOf(realmObjectSource.realmGet$isLocalFilter()));
        // The builder's no-argument a() is the final step. realmObject, already bound to the row,
        // is returned; no new proxy is created.
        builder.a();
        return realmObject;
    }

    /**
     * Renders each field as {name:value} in schema order, separated by commas inside "CloudFile =
     * proxy[...]". Example: CloudFile =
     * proxy[{key:k1},{mCloudDateString:null},{seqId:7},...,{isLocalFilter:false}]. An object that
     * RealmObject.isValid rejects gets fixed text, and none of its fields are read.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CloudFile = proxy[");
        stringBuilder.append("{key:");
        // Each string getter is called twice, once for the null test and once for the value, so
        // each string field costs two row reads. A null prints as the text "null".
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCloudDateString:");
        stringBuilder.append(realmGet$mCloudDateString() != null ? realmGet$mCloudDateString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seqId:");
        // Primitive getters are appended directly, since they cannot be null.
        stringBuilder.append(realmGet$seqId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelNo:");
        stringBuilder.append(realmGet$channelNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileType:");
        stringBuilder.append(realmGet$fileType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTimeStr:");
        stringBuilder.append(realmGet$startTimeStr() != null ? realmGet$startTimeStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stopTimeStr:");
        stringBuilder.append(realmGet$stopTimeStr() != null ? realmGet$stopTimeStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileSize:");
        stringBuilder.append(realmGet$fileSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime() != null ? realmGet$createTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cloudType:");
        stringBuilder.append(realmGet$cloudType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileIndex:");
        stringBuilder.append(realmGet$fileIndex() != null ? realmGet$fileIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ownerId:");
        stringBuilder.append(realmGet$ownerId() != null ? realmGet$ownerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locked:");
        stringBuilder.append(realmGet$locked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{crypt:");
        stringBuilder.append(realmGet$crypt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checksum:");
        stringBuilder.append(realmGet$checksum() != null ? realmGet$checksum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoLong:");
        stringBuilder.append(realmGet$videoLong());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coverPic:");
        stringBuilder.append(realmGet$coverPic() != null ? realmGet$coverPic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{streamUrl:");
        stringBuilder.append(realmGet$streamUrl() != null ? realmGet$streamUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCloud:");
        stringBuilder.append(realmGet$isCloud());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLoad:");
        stringBuilder.append(realmGet$isLoad());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storageVersion:");
        stringBuilder.append(realmGet$storageVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoType:");
        stringBuilder.append(realmGet$videoType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playCount:");
        stringBuilder.append(realmGet$playCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLocalFilter:");
        stringBuilder.append(realmGet$isLocalFilter());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state field directly. It is null until realm$injectObjectContext has run, and
     * copyOrUpdate, insert and insertOrUpdate read its e and c through this method.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the realm's g() string, the table name from b() and the row index, the same three
     * values equals compares, so equal proxies hash alike. It needs a bound proxyState. Example:
     * both strings null and row index 5 give 17, 527, 16337, then 506447 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high and low halves. For 5 the
        // high half is 0, so 5 is added; for 2^32 + 1 the XOR gives 2^32, which the int cast turns
        // into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same-named table, in realms with equal g() strings. Field values are never compared. A plain
     * CloudFile never equals a proxy, because getClass() differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_sdk_cloud_CloudFileRealmProxy aCloudFile = (com_hikvision_hikconnect_sdk_cloud_CloudFileRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aCloudFile.proxyState.e.g();
        // Null-safe comparison: two null strings count as equal, and a single null as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aCloudFile.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last, after the realm and table match. Equal row indexes in different tables
        // never get this far.
        if (proxyState.c.getIndex() != aCloudFile.proxyState.c.getIndex()) return false;

        return true;
    }
}
