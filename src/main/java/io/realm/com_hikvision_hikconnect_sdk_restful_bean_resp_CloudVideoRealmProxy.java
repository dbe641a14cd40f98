/*
 * Maps the CloudVideo model onto a Realm table of 23 columns keyed on seqId. Each
 * realmGet$/realmSet$ accessor reads or writes one column of the Row held in proxyState, at a
 * column position resolved by the nested CloudVideoColumnInfo. Static entry points bring data into
 * the table from JSONObject values, JsonReader streams, unmanaged CloudVideo instances
 * (copyOrUpdate, copy, update) and single or batch insert/insertOrUpdate calls, and all of them
 * look rows up by seqId. createDetachedCopy goes the other way and fills a plain CloudVideo from a
 * stored one. Every proxy this file constructs is created between a call that fills the shared
 * BaseRealm.RealmObjectContext and a call that clears it, and realm$injectObjectContext copies
 * that context into proxyState and columnInfo.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.sdk.restful.bean.resp.CloudVideo;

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

import unnamed.CloudVideoRealmInterface;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

/**
 * Extends CloudVideo so that a stored row can be handed out wherever a CloudVideo is expected.
 * Every overridden accessor goes to the row in proxyState rather than to anything inherited, so
 * two proxies on the same row always see the same values.
 */
public class com_hikvision_hikconnect_sdk_restful_bean_resp_CloudVideoRealmProxy extends CloudVideo
    implements CloudVideoRealmInterface, RealmObjectProxy {

    /**
     * Holds the column position of each CloudVideo property in the schema that is actually open.
     * The positions come from the live schema, not from declaration order, so they are resolved
     * per schema and are never constants.
     */
    static final class CloudVideoColumnInfo extends ColumnInfo {
        /**
         * Position of the primary-key column. copyOrUpdate, createOrUpdateUsingJsonObject and the
         * insert methods all search this column.
         */
        long seqIdColumnIndex;
        long deviceSerialColumnIndex;
        long channelNoColumnIndex;
        long fileTypeColumnIndex;
        long fileNameColumnIndex;
        long startTimeColumnIndex;
        long startTimeStrColumnIndex;
        long stopTimeColumnIndex;
        long stopTimeStrColumnIndex;
        long fileSizeColumnIndex;
        long createTimeColumnIndex;
        long createTimeStrColumnIndex;
        long cloudTypeColumnIndex;
        long fileIndexColumnIndex;
        long ownerIdColumnIndex;
        long lockedColumnIndex;
        long cryptColumnIndex;
        long checksumColumnIndex;
        long videoLongColumnIndex;
        long coverPicColumnIndex;
        long streamUrlColumnIndex;
        long isCloudColumnIndex;
        long isLoadColumnIndex;
        /**
         * Read from the native schema instead of being counted here. copy and update pass it to
         * OsObjectBuilder when they build a row.
         */
        long maxColumnIndexValue;

        /**
         * Resolves all 23 columns of the "CloudVideo" object schema. The 23 handed to super
         * matches the number of assignments below, so adding a property means changing both.
         */
        CloudVideoColumnInfo(OsSchemaInfo schemaInfo) {
            super(23);
            // Looks the object schema up by the same class name that getSimpleClassName returns
            // and createExpectedObjectSchemaInfo declares. A rename must change all three strings
            // together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CloudVideo");
            // Each lookup passes the same name twice, so the Java property name and the stored
            // column name are identical for every property here.
            this.seqIdColumnIndex = a("seqId", "seqId", objectSchemaInfo);
            this.deviceSerialColumnIndex = a("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.channelNoColumnIndex = a("channelNo", "channelNo", objectSchemaInfo);
            this.fileTypeColumnIndex = a("fileType", "fileType", objectSchemaInfo);
            this.fileNameColumnIndex = a("fileName", "fileName", objectSchemaInfo);
            this.startTimeColumnIndex = a("startTime", "startTime", objectSchemaInfo);
            this.startTimeStrColumnIndex = a("startTimeStr", "startTimeStr", objectSchemaInfo);
            this.stopTimeColumnIndex = a("stopTime", "stopTime", objectSchemaInfo);
            this.stopTimeStrColumnIndex = a("stopTimeStr", "stopTimeStr", objectSchemaInfo);
            this.fileSizeColumnIndex = a("fileSize", "fileSize", objectSchemaInfo);
            this.createTimeColumnIndex = a("createTime", "createTime", objectSchemaInfo);
            this.createTimeStrColumnIndex = a("createTimeStr", "createTimeStr", objectSchemaInfo);
            this.cloudTypeColumnIndex = a("cloudType", "cloudType", objectSchemaInfo);
            this.fileIndexColumnIndex = a("fileIndex", "fileIndex", objectSchemaInfo);
            this.ownerIdColumnIndex = a("ownerId", "ownerId", objectSchemaInfo);
            this.lockedColumnIndex = a("locked", "locked", objectSchemaInfo);
            this.cryptColumnIndex = a("crypt", "crypt", objectSchemaInfo);
            this.checksumColumnIndex = a("checksum", "checksum", objectSchemaInfo);
            this.videoLongColumnIndex = a("videoLong", "videoLong", objectSchemaInfo);
            this.coverPicColumnIndex = a("coverPic", "coverPic", objectSchemaInfo);
            this.streamUrlColumnIndex = a("streamUrl", "streamUrl", objectSchemaInfo);
            this.isCloudColumnIndex = a("isCloud", "isCloud", objectSchemaInfo);
            this.isLoadColumnIndex = a("isLoad", "isLoad", objectSchemaInfo);
            // Read only after every column is resolved. It uses the native handle held in
            // objectSchemaInfo.a.
            this.maxColumnIndexValue = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        // Copies every column index from the source info into the destination info.
        @Override
        public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be CloudVideoColumnInfo. Any other ColumnInfo subclass fails here with
            // ClassCastException before anything is copied.
            final CloudVideoColumnInfo src = (CloudVideoColumnInfo) rawSrc;
            // After the copy, dst resolves every property to exactly the column src does, and
            // maxColumnIndexValue is carried over last along with them.
            final CloudVideoColumnInfo dst = (CloudVideoColumnInfo) rawDst;
            dst.seqIdColumnIndex = src.seqIdColumnIndex;
            dst.deviceSerialColumnIndex = src.deviceSerialColumnIndex;
            dst.channelNoColumnIndex = src.channelNoColumnIndex;
            dst.fileTypeColumnIndex = src.fileTypeColumnIndex;
            dst.fileNameColumnIndex = src.fileNameColumnIndex;
            dst.startTimeColumnIndex = src.startTimeColumnIndex;
            dst.startTimeStrColumnIndex = src.startTimeStrColumnIndex;
            dst.stopTimeColumnIndex = src.stopTimeColumnIndex;
            dst.stopTimeStrColumnIndex = src.stopTimeStrColumnIndex;
            dst.fileSizeColumnIndex = src.fileSizeColumnIndex;
            dst.createTimeColumnIndex = src.createTimeColumnIndex;
            dst.createTimeStrColumnIndex = src.createTimeStrColumnIndex;
            dst.cloudTypeColumnIndex = src.cloudTypeColumnIndex;
            dst.fileIndexColumnIndex = src.fileIndexColumnIndex;
            dst.ownerIdColumnIndex = src.ownerIdColumnIndex;
            dst.lockedColumnIndex = src.lockedColumnIndex;
            dst.cryptColumnIndex = src.cryptColumnIndex;
            dst.checksumColumnIndex = src.checksumColumnIndex;
            dst.videoLongColumnIndex = src.videoLongColumnIndex;
            dst.coverPicColumnIndex = src.coverPicColumnIndex;
            dst.streamUrlColumnIndex = src.streamUrlColumnIndex;
            dst.isCloudColumnIndex = src.isCloudColumnIndex;
            dst.isLoadColumnIndex = src.isLoadColumnIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     * It describes the schema this code expects, not the schema found in any opened file.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Every accessor dereferences it, so the object context
     * must have been injected before any getter or setter runs.
     */
    private CloudVideoColumnInfo columnInfo;
    /**
     * The code here uses field e as a BaseRealm and field c as a Row for every read and write, and
     * the setters branch on the flags b and f.
     */
    private ProxyState<CloudVideo> proxyState;

    /**
     * Package-private, so code outside io.realm cannot build a proxy directly. The static methods
     * below construct one only after the object context has been filled.
     */
    com_hikvision_hikconnect_sdk_restful_bean_resp_CloudVideoRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists. A second call therefore keeps the first realm and
        // row instead of reading whatever context happens to be current.
        if (this.proxyState != null) {
            return;
        }

        // Fetches the context from BaseRealm.f on each injection. Its field c must be a
        // CloudVideoColumnInfo, or the cast throws ClassCastException.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        this.columnInfo = (CloudVideoColumnInfo) context.c;

        // The new proxyState is bound to this proxy before its fields are filled from the context.
        this.proxyState = new ProxyState<CloudVideo>(this);
        // Takes the realm from context.a and the row from context.b. These are the two values
        // every accessor below depends on.
        proxyState.e = context.a;
        proxyState.c = context.b;
        // Copies context.d and context.e into the flags f and g. The setters consult f only when b
        // is set.
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public long realmGet$seqId() {
        // Every getter calls e() on the owning realm before touching the row, so whatever that
        // call enforces applies to every read.
        proxyState.e.e();
        // seqId is stored as a long column and returned without conversion.
        return proxyState.c.getLong(columnInfo.seqIdColumnIndex);
    }

    @Override
    public void realmSet$seqId(long value) {
        // When proxyState.b is set, the call does nothing at all, so the key column is left as it
        // was.
        if (proxyState.b) {
            // Primary Key
            return;
        }

        // Otherwise the realm call runs first and the method always throws. seqId of a managed
        // proxy cannot be changed to any value, not even the one it already holds.
        proxyState.e.e();
        throw new RealmException("Primary key field 'seqId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        // Can return null, because the column was declared nullable.
        return proxyState.c.getString(columnInfo.deviceSerialColumnIndex);
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        // Setters take one of two paths. With proxyState.b set, the value is written through the
        // row's Table by row index, and only when proxyState.f is also set. With b clear, the
        // realm call runs and the value is written on the Row directly.
        if (proxyState.b) {
            // With b set but f clear, the value is dropped silently and no exception is raised.
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                // Null takes the two-argument Table.a, which has no value parameter. A non-null
                // string takes the three-argument overload below.
                row.getTable().a(columnInfo.deviceSerialColumnIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.deviceSerialColumnIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        // The column accepts null, so a null value becomes setNull rather than an error.
        if (value == null) {
            proxyState.c.setNull(columnInfo.deviceSerialColumnIndex);
        } else {
            proxyState.c.setString(columnInfo.deviceSerialColumnIndex, value);
        }
    }

    @Override
    public int realmGet$channelNo() {
        proxyState.e.e();
        // The column holds a long, and the cast keeps only the low 32 bits. For example, a stored
        // 4294967301 (2^32 + 5) reads back as 5. Values written through realmSet$channelNo
        // round-trip exactly, because an int always fits in a long.
        return (int) proxyState.c.getLong(columnInfo.channelNoColumnIndex);
    }

    @Override
    public void realmSet$channelNo(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // The int widens to long for the Table call. There is no null branch, because the
            // parameter is primitive.
            row.getTable().a(columnInfo.channelNoColumnIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        // setLong stores the widened int, so -1 is stored as -1L and reads back as -1.
        proxyState.c.setLong(columnInfo.channelNoColumnIndex, value);
    }

    @Override
    public int realmGet$fileType() {
        proxyState.e.e();
        // Same narrowing as channelNo: a stored 2147483648 would read back as -2147483648.
        return (int) proxyState.c.getLong(columnInfo.fileTypeColumnIndex);
    }

    @Override
    public void realmSet$fileType(int value) {
        // Same two paths as the other setters. fileType is an int column, so only the value
        // overload of Table.a is needed.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.fileTypeColumnIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        // Written as a long even though the Java property is an int.
        proxyState.c.setLong(columnInfo.fileTypeColumnIndex, value);
    }

    @Override
    public String realmGet$fileName() {
        proxyState.e.e();
        // Nullable string, read straight from the row.
        return proxyState.c.getString(columnInfo.fileNameColumnIndex);
    }

    @Override
    public void realmSet$fileName(String value) {
        // Same b/f gating as realmSet$deviceSerial. A null fileName clears the column instead of
        // failing.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.fileNameColumnIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.fileNameColumnIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        // Null maps to setNull and any other string, including "", to setString.
        if (value == null) {
            proxyState.c.setNull(columnInfo.fileNameColumnIndex);
        } else {
            proxyState.c.setString(columnInfo.fileNameColumnIndex, value);
        }
    }

    @Override
    public long realmGet$startTime() {
        proxyState.e.e();
        // Returned as the full long, with no narrowing as in the int getters.
        return proxyState.c.getLong(columnInfo.startTimeColumnIndex);
    }

    @Override
    public void realmSet$startTime(long value) {
        // Either path stores the full long; there is no narrowing on write.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.startTimeColumnIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.startTimeColumnIndex, value);
    }

    @Override
    public String realmGet$startTimeStr() {
        proxyState.e.e();
        // Stored in a column separate from startTime. Nothing in this class keeps the two in
        // agreement, so each must be set on its own.
        return proxyState.c.getString(columnInfo.startTimeStrColumnIndex);
    }

    @Override
    public void realmSet$startTimeStr(String value) {
        // Same pattern as the other string setters. Setting startTimeStr never changes startTime.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.startTimeStrColumnIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.startTimeStrColumnIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.startTimeStrColumnIndex);
        } else {
            proxyState.c.setString(columnInfo.startTimeStrColumnIndex, value);
        }
    }

    @Override
    public long realmGet$stopTime() {
        proxyState.e.e();
        // Full long, independent of stopTimeStr.
        return proxyState.c.getLong(columnInfo.stopTimeColumnIndex);
    }

    @Override
    public void realmSet$stopTime(long value) {
        // With b set but f clear, the new stopTime is dropped silently.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.stopTimeColumnIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.stopTimeColumnIndex, value);
    }

    @Override
    public String realmGet$stopTimeStr() {
        proxyState.e.e();
        // Separate nullable string column. It is not derived from stopTime.
        return proxyState.c.getString(columnInfo.stopTimeStrColumnIndex);
    }

    @Override
    public void realmSet$stopTimeStr(String value) {
        // Null clears the column on either path; it never throws.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.stopTimeStrColumnIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.stopTimeStrColumnIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.stopTimeStrColumnIndex);
        } else {
            proxyState.c.setString(columnInfo.stopTimeStrColumnIndex, value);
        }
    }

    @Override
    public long realmGet$fileSize() {
        proxyState.e.e();
        // fileSize is a long column, so values above the int range are kept.
        return proxyState.c.getLong(columnInfo.fileSizeColumnIndex);
    }

    @Override
    public void realmSet$fileSize(long value) {
        // The long goes to Table.a unchanged on the b path, and to setLong otherwise.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.fileSizeColumnIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.fileSizeColumnIndex, value);
    }

    @Override
    public long realmGet$createTime() {
        proxyState.e.e();
        // Full long read, with no conversion.
        return proxyState.c.getLong(columnInfo.createTimeColumnIndex);
    }

    @Override
    public void realmSet$createTime(long value) {
        // Same gating as the other numeric setters; only the write target differs between the two
        // paths.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.createTimeColumnIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.createTimeColumnIndex, value);
    }

    @Override
    public String realmGet$createTimeStr() {
        proxyState.e.e();
        // Nullable string stored independently of createTime.
        return proxyState.c.getString(columnInfo.createTimeStrColumnIndex);
    }

    @Override
    public void realmSet$createTimeStr(String value) {
        // Strings and null follow the same two paths as deviceSerial.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.createTimeStrColumnIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.createTimeStrColumnIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.createTimeStrColumnIndex);
        } else {
            proxyState.c.setString(columnInfo.createTimeStrColumnIndex, value);
        }
    }

    @Override
    public int realmGet$cloudType() {
        proxyState.e.e();
        // Narrowed from long to int like the other int properties.
        return (int) proxyState.c.getLong(columnInfo.cloudTypeColumnIndex);
    }

    @Override
    public void realmSet$cloudType(int value) {
        // cloudType has no null branch because the column is non-nullable and the parameter
        // primitive.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.cloudTypeColumnIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.cloudTypeColumnIndex, value);
    }

    @Override
    public String realmGet$fileIndex() {
        proxyState.e.e();
        // fileIndex is a nullable string column, not a number, so it can come back null.
        return proxyState.c.getString(columnInfo.fileIndexColumnIndex);
    }

    @Override
    public void realmSet$fileIndex(String value) {
        // Null or any string; on the b path only when f is set.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.fileIndexColumnIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.fileIndexColumnIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.fileIndexColumnIndex);
        } else {
            proxyState.c.setString(columnInfo.fileIndexColumnIndex, value);
        }
    }

    @Override
    public String realmGet$ownerId() {
        proxyState.e.e();
        // Nullable string column.
        return proxyState.c.getString(columnInfo.ownerIdColumnIndex);
    }

    @Override
    public void realmSet$ownerId(String value) {
        // Same two write paths; null is accepted on both.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.ownerIdColumnIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.ownerIdColumnIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.ownerIdColumnIndex);
        } else {
            proxyState.c.setString(columnInfo.ownerIdColumnIndex, value);
        }
    }

    @Override
    public int realmGet$locked() {
        proxyState.e.e();
        // locked is read as a long and cast to int.
        return (int) proxyState.c.getLong(columnInfo.lockedColumnIndex);
    }

    @Override
    public void realmSet$locked(int value) {
        // Stored as a long, so any int value round-trips exactly.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.lockedColumnIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.lockedColumnIndex, value);
    }

    @Override
    public int realmGet$crypt() {
        proxyState.e.e();
        // crypt is cast from long to int like the other int properties.
        return (int) proxyState.c.getLong(columnInfo.cryptColumnIndex);
    }

    @Override
    public void realmSet$crypt(int value) {
        // Same gating as locked.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.cryptColumnIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.cryptColumnIndex, value);
    }

    @Override
    public String realmGet$checksum() {
        proxyState.e.e();
        // Nullable string column.
        return proxyState.c.getString(columnInfo.checksumColumnIndex);
    }

    @Override
    public void realmSet$checksum(String value) {
        // A null checksum clears the column and does not raise an error.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.checksumColumnIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.checksumColumnIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.checksumColumnIndex);
        } else {
            proxyState.c.setString(columnInfo.checksumColumnIndex, value);
        }
    }

    @Override
    public long realmGet$videoLong() {
        proxyState.e.e();
        // Full long value.
        return proxyState.c.getLong(columnInfo.videoLongColumnIndex);
    }

    @Override
    public void realmSet$videoLong(long value) {
        // Same gating as the other long setters.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.videoLongColumnIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.videoLongColumnIndex, value);
    }

    @Override
    public String realmGet$coverPic() {
        proxyState.e.e();
        // Nullable string column.
        return proxyState.c.getString(columnInfo.coverPicColumnIndex);
    }

    @Override
    public void realmSet$coverPic(String value) {
        // Either path accepts null.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.coverPicColumnIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.coverPicColumnIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.coverPicColumnIndex);
        } else {
            proxyState.c.setString(columnInfo.coverPicColumnIndex, value);
        }
    }

    @Override
    public String realmGet$streamUrl() {
        proxyState.e.e();
        // Nullable string column.
        return proxyState.c.getString(columnInfo.streamUrlColumnIndex);
    }

    @Override
    public void realmSet$streamUrl(String value) {
        // Same two paths as the other string setters.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.streamUrlColumnIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.streamUrlColumnIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.streamUrlColumnIndex);
        } else {
            proxyState.c.setString(columnInfo.streamUrlColumnIndex, value);
        }
    }

    @Override
    public boolean realmGet$isCloud() {
        proxyState.e.e();
        // Read with getBoolean; the column was declared BOOLEAN and non-nullable.
        return proxyState.c.getBoolean(columnInfo.isCloudColumnIndex);
    }

    @Override
    public void realmSet$isCloud(boolean value) {
        // The boolean goes to its own Table.a overload on the b path. There is no null branch.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.isCloudColumnIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setBoolean(columnInfo.isCloudColumnIndex, value);
    }

    @Override
    public boolean realmGet$isLoad() {
        proxyState.e.e();
        // Boolean column read like isCloud.
        return proxyState.c.getBoolean(columnInfo.isLoadColumnIndex);
    }

    @Override
    public void realmSet$isLoad(boolean value) {
        // Same gating as realmSet$isCloud.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.isLoadColumnIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setBoolean(columnInfo.isLoadColumnIndex, value);
    }

    /**
     * Declares the columns in the same order as CloudVideoColumnInfo. The 23 passed to the Builder
     * matches the number of builder.a calls that follow.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CloudVideo", 23);
        // seqId is the only entry with its first two flags true. The third flag is true for every
        // int, long and boolean column and false for every string column. This is the same split
        // that makes the JSON readers reject null for the non-key numeric and boolean fields.
        builder.a("seqId", RealmFieldType.INTEGER, true, true, true);
        builder.a("deviceSerial", RealmFieldType.STRING, false, false, false);
        builder.a("channelNo", RealmFieldType.INTEGER, false, false, true);
        builder.a("fileType", RealmFieldType.INTEGER, false, false, true);
        builder.a("fileName", RealmFieldType.STRING, false, false, false);
        builder.a("startTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("startTimeStr", RealmFieldType.STRING, false, false, false);
        builder.a("stopTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("stopTimeStr", RealmFieldType.STRING, false, false, false);
        builder.a("fileSize", RealmFieldType.INTEGER, false, false, true);
        builder.a("createTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("createTimeStr", RealmFieldType.STRING, false, false, false);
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
        // The no-argument builder.a() yields the OsObjectSchemaInfo that is returned.
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built at class load; each call gets the same object.
        return expectedObjectSchemaInfo;
    }

    public static CloudVideoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a new column info from the given schema on each call. Nothing is kept here, so
        // callers that want to share one must hold on to it.
        return new CloudVideoColumnInfo(schemaInfo);
    }

    /**
     * Works in two stages. It first finds or creates the row for seqId, then copies each JSON key
     * that is present onto it through the proxy setters. Absent keys leave their column as it was,
     * so a partial JSON changes only the fields it names.
     */
    public static CloudVideo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
            throws JSONException {
        // No fields are excluded. The list is only passed to realm.a when a new object is
        // requested.
        final List<String> excludeFields = Collections.<String> emptyList();
        CloudVideo obj = null;
        // With update false, the lookup is skipped and a new object is always requested, even when
        // a row with this seqId already exists.
        if (update) {
            Table table = realm.b(CloudVideo.class);
            // The key column position comes from realm.g.c(CloudVideo.class) and not from an
            // argument, and the cast requires a CloudVideoColumnInfo.
            long pkColumnIndex = ((CloudVideoColumnInfo) realm.g.c(CloudVideo.class)).seqIdColumnIndex;
            // -1 means not found. It stays -1 when seqId is JSON null and also when table.b finds
            // no row, and both cases fall through to creating an object.
            long rowIndex = -1L;
            if (!json.isNull("seqId")) {
                // getLong throws JSONException if seqId cannot be read as a number.
                rowIndex = table.b(pkColumnIndex, json.getLong("seqId"));
            }
            if (rowIndex != -1L) {
                // The context is filled with this realm, the matched row and the column info just
                // before the proxy is constructed. It is cleared in finally even if construction
                // throws, so no later construction picks up this row.
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(CloudVideo.class), false, Collections.<String> emptyList());
                    obj = new com_hikvision_hikconnect_sdk_restful_bean_resp_CloudVideoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. The key must be present, though it may
        // be JSON null, in which case null is passed to realm.a as the key.
        if (obj == null) {
            if (json.has("seqId")) {
                if (json.isNull("seqId")) {
                    obj = (com_hikvision_hikconnect_sdk_restful_bean_resp_CloudVideoRealmProxy) realm.a(CloudVideo.class, null, excludeFields);
                } else {
                    obj = (com_hikvision_hikconnect_sdk_restful_bean_resp_CloudVideoRealmProxy) realm.a(CloudVideo.class, json.getLong("seqId"), excludeFields);
                }
            } else {
                // A JSON without seqId fails here, before any field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'seqId'.");
            }
        }
        // From here on, every write goes through the proxy setters, so each one performs the realm
        // call and follows the nullability of its column.
        final CloudVideoRealmInterface objProxy = (CloudVideoRealmInterface) obj;
        if (json.has("deviceSerial")) {
            if (json.isNull("deviceSerial")) {
                // JSON null clears a string column. For example, {"seqId":1,"deviceSerial":null}
                // leaves the row with a null deviceSerial.
                objProxy.realmSet$deviceSerial(null);
            } else {
                objProxy.realmSet$deviceSerial(json.getString("deviceSerial"));
            }
        }
        if (json.has("channelNo")) {
            if (json.isNull("channelNo")) {
                // A non-nullable field set to JSON null fails here. Fields handled earlier in this
                // sequence, such as deviceSerial, have already been written by then.
                throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                objProxy.realmSet$channelNo(json.getInt("channelNo"));
            }
        }
        if (json.has("fileType")) {
            if (json.isNull("fileType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileType' to null.");
            } else {
                objProxy.realmSet$fileType(json.getInt("fileType"));
            }
        }
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                objProxy.realmSet$fileName(null);
            } else {
                objProxy.realmSet$fileName(json.getString("fileName"));
            }
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                // startTime is non-nullable; JSON null throws after channelNo, fileType and
                // fileName may already be written.
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            } else {
                // Any value readable by getLong is stored, and startTimeStr is not touched.
                objProxy.realmSet$startTime(json.getLong("startTime"));
            }
        }
        if (json.has("startTimeStr")) {
            if (json.isNull("startTimeStr")) {
                objProxy.realmSet$startTimeStr(null);
            } else {
                objProxy.realmSet$startTimeStr(json.getString("startTimeStr"));
            }
        }
        if (json.has("stopTime")) {
            if (json.isNull("stopTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stopTime' to null.");
            } else {
                objProxy.realmSet$stopTime(json.getLong("stopTime"));
            }
        }
        if (json.has("stopTimeStr")) {
            if (json.isNull("stopTimeStr")) {
                objProxy.realmSet$stopTimeStr(null);
            } else {
                objProxy.realmSet$stopTimeStr(json.getString("stopTimeStr"));
            }
        }
        if (json.has("fileSize")) {
            if (json.isNull("fileSize")) {
                // fileSize rejects null like the other numeric fields.
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileSize' to null.");
            } else {
                objProxy.realmSet$fileSize(json.getLong("fileSize"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                objProxy.realmSet$createTime(json.getLong("createTime"));
            }
        }
        if (json.has("createTimeStr")) {
            if (json.isNull("createTimeStr")) {
                objProxy.realmSet$createTimeStr(null);
            } else {
                objProxy.realmSet$createTimeStr(json.getString("createTimeStr"));
            }
        }
        if (json.has("cloudType")) {
            if (json.isNull("cloudType")) {
                // cloudType rejects null and is read with getInt.
                throw new IllegalArgumentException("Trying to set non-nullable field 'cloudType' to null.");
            } else {
                objProxy.realmSet$cloudType(json.getInt("cloudType"));
            }
        }
        if (json.has("fileIndex")) {
            if (json.isNull("fileIndex")) {
                objProxy.realmSet$fileIndex(null);
            } else {
                objProxy.realmSet$fileIndex(json.getString("fileIndex"));
            }
        }
        if (json.has("ownerId")) {
            if (json.isNull("ownerId")) {
                objProxy.realmSet$ownerId(null);
            } else {
                objProxy.realmSet$ownerId(json.getString("ownerId"));
            }
        }
        if (json.has("locked")) {
            if (json.isNull("locked")) {
                // locked rejects null and is read with getInt.
                throw new IllegalArgumentException("Trying to set non-nullable field 'locked' to null.");
            } else {
                objProxy.realmSet$locked(json.getInt("locked"));
            }
        }
        if (json.has("crypt")) {
            if (json.isNull("crypt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'crypt' to null.");
            } else {
                objProxy.realmSet$crypt(json.getInt("crypt"));
            }
        }
        if (json.has("checksum")) {
            if (json.isNull("checksum")) {
                objProxy.realmSet$checksum(null);
            } else {
                objProxy.realmSet$checksum(json.getString("checksum"));
            }
        }
        if (json.has("videoLong")) {
            if (json.isNull("videoLong")) {
                // videoLong rejects null and is read with getLong.
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoLong' to null.");
            } else {
                objProxy.realmSet$videoLong(json.getLong("videoLong"));
            }
        }
        if (json.has("coverPic")) {
            if (json.isNull("coverPic")) {
                objProxy.realmSet$coverPic(null);
            } else {
                objProxy.realmSet$coverPic(json.getString("coverPic"));
            }
        }
        if (json.has("streamUrl")) {
            if (json.isNull("streamUrl")) {
                objProxy.realmSet$streamUrl(null);
            } else {
                objProxy.realmSet$streamUrl(json.getString("streamUrl"));
            }
        }
        if (json.has("isCloud")) {
            if (json.isNull("isCloud")) {
                // Booleans reject null too; getBoolean throws JSONException for values it cannot
                // read as a boolean.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCloud' to null.");
            } else {
                objProxy.realmSet$isCloud(json.getBoolean("isCloud"));
            }
        }
        if (json.has("isLoad")) {
            if (json.isNull("isLoad")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLoad' to null.");
            } else {
                objProxy.realmSet$isLoad(json.getBoolean("isLoad"));
            }
        }
        // Returns either the proxy for the row that matched seqId or the object created by
        // realm.a, updated in place with every field the JSON named.
        return obj;
    }

    /**
     * Unlike the JSONObject path, this reads into a plain unmanaged CloudVideo and hands it to the
     * realm only after the whole object has been read. A failure part way through therefore writes
     * nothing to the realm from here. android.util.JsonReader needs API level 11, hence the
     * annotation.
     */
    @TargetApi(11)
    public static CloudVideo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain CloudVideo, not a proxy. The cast below requires CloudVideo to implement
        // CloudVideoRealmInterface.
        CloudVideo obj = new CloudVideo();
        final CloudVideoRealmInterface objProxy = (CloudVideoRealmInterface) obj;
        // Records whether seqId appeared. It is checked only after the whole object has been
        // consumed.
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Members are matched by name in whatever order they arrive. A repeated name simply
            // overwrites the earlier value.
            if (name.equals("seqId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, so the reader is past the value.
                    // Unlike createOrUpdateUsingJsonObject, this path does not accept a null
                    // seqId.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seqId' to null.");
                } else {
                    // nextLong throws when the token cannot be read as a long.
                    objProxy.realmSet$seqId(reader.nextLong());
                }
                hasPrimaryKey = true;
            } else if (name.equals("deviceSerial")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed first and then stored as a null string.
                    objProxy.realmSet$deviceSerial(null);
                } else {
                    objProxy.realmSet$deviceSerial(reader.nextString());
                }
            } else if (name.equals("channelNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Non-nullable ints reject null here, as the other numeric and boolean fields
                    // do below.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
                } else {
                    // nextInt reads the value as an int. For example, both 3 and "3" give
                    // channelNo 3.
                    objProxy.realmSet$channelNo(reader.nextInt());
                }
            } else if (name.equals("fileType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileType' to null.");
                } else {
                    objProxy.realmSet$fileType(reader.nextInt());
                }
            } else if (name.equals("fileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fileName(null);
                } else {
                    objProxy.realmSet$fileName(reader.nextString());
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
                } else {
                    // Any long is accepted; startTimeStr is set only if its own member appears.
                    objProxy.realmSet$startTime(reader.nextLong());
                }
            } else if (name.equals("startTimeStr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$startTimeStr(null);
                } else {
                    objProxy.realmSet$startTimeStr(reader.nextString());
                }
            } else if (name.equals("stopTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stopTime' to null.");
                } else {
                    objProxy.realmSet$stopTime(reader.nextLong());
                }
            } else if (name.equals("stopTimeStr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stopTimeStr(null);
                } else {
                    objProxy.realmSet$stopTimeStr(reader.nextString());
                }
            } else if (name.equals("fileSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileSize' to null.");
                } else {
                    // fileSize keeps the full long range.
                    objProxy.realmSet$fileSize(reader.nextLong());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    objProxy.realmSet$createTime(reader.nextLong());
                }
            } else if (name.equals("createTimeStr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createTimeStr(null);
                } else {
                    objProxy.realmSet$createTimeStr(reader.nextString());
                }
            } else if (name.equals("cloudType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cloudType' to null.");
                } else {
                    objProxy.realmSet$cloudType(reader.nextInt());
                }
            } else if (name.equals("fileIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fileIndex(null);
                } else {
                    objProxy.realmSet$fileIndex(reader.nextString());
                }
            } else if (name.equals("ownerId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ownerId(null);
                } else {
                    objProxy.realmSet$ownerId(reader.nextString());
                }
            } else if (name.equals("locked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'locked' to null.");
                } else {
                    objProxy.realmSet$locked(reader.nextInt());
                }
            } else if (name.equals("crypt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'crypt' to null.");
                } else {
                    objProxy.realmSet$crypt(reader.nextInt());
                }
            } else if (name.equals("checksum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$checksum(null);
                } else {
                    objProxy.realmSet$checksum(reader.nextString());
                }
            } else if (name.equals("videoLong")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoLong' to null.");
                } else {
                    objProxy.realmSet$videoLong(reader.nextLong());
                }
            } else if (name.equals("coverPic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$coverPic(null);
                } else {
                    objProxy.realmSet$coverPic(reader.nextString());
                }
            } else if (name.equals("streamUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$streamUrl(null);
                } else {
                    objProxy.realmSet$streamUrl(reader.nextString());
                }
            } else if (name.equals("isCloud")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCloud' to null.");
                } else {
                    // nextBoolean throws if the token is not a boolean.
                    objProxy.realmSet$isCloud(reader.nextBoolean());
                }
            } else if (name.equals("isLoad")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLoad' to null.");
                } else {
                    objProxy.realmSet$isLoad(reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped whole, including nested objects or arrays, so extra
                // members do not stop the import.
                reader.skipValue();
            }
        }
        // endObject runs before the key check, so a missing seqId is reported only after the whole
        // object has been read.
        reader.endObject();
        if (!hasPrimaryKey) {
            // Thrown after reading and before realm.a is called, so the realm is not touched.
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'seqId'.");
        }
        // The filled object goes to realm.a with an empty ImportFlag array, and that call's result
        // is returned instead of obj.
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * Wraps an existing Row in a proxy. The column info comes from realm.k().c(CloudVideo.class),
     * and construction happens between the call that fills the context and the call that clears
     * it.
     */
    private static com_hikvision_hikconnect_sdk_restful_bean_resp_CloudVideoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(CloudVideo.class), false, Collections.<String>emptyList());
        com_hikvision_hikconnect_sdk_restful_bean_resp_CloudVideoRealmProxy obj = new com_hikvision_hikconnect_sdk_restful_bean_resp_CloudVideoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Chooses one of four outcomes: return the object as is, return an earlier copy from the
     * cache, update the row that has the same seqId, or create a new row through copy.
     */
    public static CloudVideo copyOrUpdate(Realm realm, CloudVideoColumnInfo columnInfo, CloudVideo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object that is already managed may need no copy at all.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy rowProxy = (RealmObjectProxy) object;
            if (rowProxy.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = rowProxy.realmGet$proxyState().e;
                // Compares field c of the two realms. When they differ, the call fails with the
                // message shown.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // If the object belongs to a realm with the same g() value, it is returned
                // unchanged and no row is written.
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        // The cache maps source objects to proxies already produced during this operation, so the
        // same source appearing twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CloudVideo) cachedRealmObject;
        } else {
            CloudVideo realmObject = null;
            // canUpdate starts as the caller's update flag. It drops to false when no row has this
            // seqId, which sends the object to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.b(CloudVideo.class);
                long pkColumnIndex = columnInfo.seqIdColumnIndex;
                // For example, seqId 42 with no matching row gives -1 and a new row is copied in.
                // If the row sits at index 7, that row is wrapped and then updated.
                long rowIndex = table.b(pkColumnIndex, ((CloudVideoRealmInterface) object).realmGet$seqId());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The context is filled around construction and cleared in finally, as in
                        // the JSON path.
                        objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new com_hikvision_hikconnect_sdk_restful_bean_resp_CloudVideoRealmProxy();
                        // The proxy is cached under the source object before update writes the
                        // values.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            if (canUpdate) {
                // update writes all 23 values onto the found row and returns that proxy.
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                // copy receives the original update flag, not canUpdate.
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row holding all 23 values, read from newObject through its accessors.
     */
    public static CloudVideo copy(Realm realm, CloudVideoColumnInfo columnInfo, CloudVideo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its earlier proxy and no second row is
        // created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CloudVideo) cachedRealmObject;
        } else {
            CloudVideoRealmInterface source = (CloudVideoRealmInterface) newObject;
            Table table = realm.b(CloudVideo.class);
            // maxColumnIndexValue and the caller's ImportFlag set configure the builder for this
            // table.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            // The key is added along with the other columns. builder.b() below produces the Row
            // that the new proxy wraps.
            builder.a(columnInfo.seqIdColumnIndex, source.realmGet$seqId());
            builder.a(columnInfo.deviceSerialColumnIndex, source.realmGet$deviceSerial());
            builder.a(columnInfo.channelNoColumnIndex, source.realmGet$channelNo());
            builder.a(columnInfo.fileTypeColumnIndex, source.realmGet$fileType());
            builder.a(columnInfo.fileNameColumnIndex, source.realmGet$fileName());
            builder.a(columnInfo.startTimeColumnIndex, source.realmGet$startTime());
            builder.a(columnInfo.startTimeStrColumnIndex, source.realmGet$startTimeStr());
            builder.a(columnInfo.stopTimeColumnIndex, source.realmGet$stopTime());
            builder.a(columnInfo.stopTimeStrColumnIndex, source.realmGet$stopTimeStr());
            builder.a(columnInfo.fileSizeColumnIndex, source.realmGet$fileSize());
            builder.a(columnInfo.createTimeColumnIndex, source.realmGet$createTime());
            builder.a(columnInfo.createTimeStrColumnIndex, source.realmGet$createTimeStr());
            builder.a(columnInfo.cloudTypeColumnIndex, source.realmGet$cloudType());
            builder.a(columnInfo.fileIndexColumnIndex, source.realmGet$fileIndex());
            builder.a(columnInfo.ownerIdColumnIndex, source.realmGet$ownerId());
            builder.a(columnInfo.lockedColumnIndex, source.realmGet$locked());
            builder.a(columnInfo.cryptColumnIndex, source.realmGet$crypt());
            builder.a(columnInfo.checksumColumnIndex, source.realmGet$checksum());
            builder.a(columnInfo.videoLongColumnIndex, source.realmGet$videoLong());
            builder.a(columnInfo.coverPicColumnIndex, source.realmGet$coverPic());
            builder.a(columnInfo.streamUrlColumnIndex, source.realmGet$streamUrl());
            builder.a(columnInfo.isCloudColumnIndex, source.realmGet$isCloud());
            builder.a(columnInfo.isLoadColumnIndex, source.realmGet$isLoad());

            // newProxyInstance fills and clears the object context around the construction.
            com_hikvision_hikconnect_sdk_restful_bean_resp_CloudVideoRealmProxy realmObject = newProxyInstance(realm, builder.b());
            // Cached under the source object, so a later request for the same source returns this
            // proxy.
            cache.put(newObject, realmObject);
            return realmObject;
        }
    }

    /**
     * Writes one object straight to the native table and returns its row index. Unlike copy, it
     * never creates a proxy.
     */
    public static long insert(Realm realm, CloudVideo object, Map<RealmModel, Long> cache) {
        // An object that is already managed by a realm with the same g() value is not written
        // again; its current row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        long rowIndex = -1L;
        Table table = realm.b(CloudVideo.class);
        long tableNativePtr = table.getNativePtr();
        CloudVideoColumnInfo columnInfo = (CloudVideoColumnInfo) realm.g.c(CloudVideo.class);
        long pkColumnIndex = columnInfo.seqIdColumnIndex;
        CloudVideoRealmInterface object1 = (CloudVideoRealmInterface) object;
        Long primaryKeyValue = object1.realmGet$seqId();
        if (primaryKeyValue != null) {
            // Searches the key column for this seqId; -1 means no row matched.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object1.realmGet$seqId());
        }
        // With no match, a row is created with the key already set. Otherwise Table.a is called
        // with the key, and when it returns, the existing row's columns are overwritten below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object1.realmGet$seqId());
        } else {
            Table.a(primaryKeyValue);
        }
        // The row index is cached before any other column is written.
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$deviceSerial = object1.realmGet$deviceSerial();
        // A null string is skipped rather than written, so on an existing row the old value of
        // that column stays. For example, a stored deviceSerial "X" survives an object whose
        // deviceSerial is null. insertOrUpdate writes null instead.
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialColumnIndex, rowIndex, realmGet$deviceSerial, false);
        }
        // Numbers and booleans are always written. For example, channelNo 0 on the object
        // overwrites whatever the row held.
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoColumnIndex, rowIndex, object1.realmGet$channelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeColumnIndex, rowIndex, object1.realmGet$fileType(), false);
        String realmGet$fileName = object1.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameColumnIndex, rowIndex, realmGet$fileName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColumnIndex, rowIndex, object1.realmGet$startTime(), false);
        String realmGet$startTimeStr = object1.realmGet$startTimeStr();
        if (realmGet$startTimeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeStrColumnIndex, rowIndex, realmGet$startTimeStr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stopTimeColumnIndex, rowIndex, object1.realmGet$stopTime(), false);
        String realmGet$stopTimeStr = object1.realmGet$stopTimeStr();
        if (realmGet$stopTimeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stopTimeStrColumnIndex, rowIndex, realmGet$stopTimeStr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColumnIndex, rowIndex, object1.realmGet$fileSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColumnIndex, rowIndex, object1.realmGet$createTime(), false);
        String realmGet$createTimeStr = object1.realmGet$createTimeStr();
        if (realmGet$createTimeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeStrColumnIndex, rowIndex, realmGet$createTimeStr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cloudTypeColumnIndex, rowIndex, object1.realmGet$cloudType(), false);
        String realmGet$fileIndex = object1.realmGet$fileIndex();
        if (realmGet$fileIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIndexColumnIndex, rowIndex, realmGet$fileIndex, false);
        }
        String realmGet$ownerId = object1.realmGet$ownerId();
        if (realmGet$ownerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerIdColumnIndex, rowIndex, realmGet$ownerId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lockedColumnIndex, rowIndex, object1.realmGet$locked(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cryptColumnIndex, rowIndex, object1.realmGet$crypt(), false);
        String realmGet$checksum = object1.realmGet$checksum();
        if (realmGet$checksum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.checksumColumnIndex, rowIndex, realmGet$checksum, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLongColumnIndex, rowIndex, object1.realmGet$videoLong(), false);
        String realmGet$coverPic = object1.realmGet$coverPic();
        if (realmGet$coverPic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverPicColumnIndex, rowIndex, realmGet$coverPic, false);
        }
        String realmGet$streamUrl = object1.realmGet$streamUrl();
        if (realmGet$streamUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamUrlColumnIndex, rowIndex, realmGet$streamUrl, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCloudColumnIndex, rowIndex, object1.realmGet$isCloud(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadColumnIndex, rowIndex, object1.realmGet$isLoad(), false);
        // Returns the row index, whether the row was new or found by seqId.
        return rowIndex;
    }

    /**
     * Applies the single-object insert rules to every object from the iterator. The table, native
     * pointer and column info are looked up once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(CloudVideo.class);
        long tableNativePtr = table.getNativePtr();
        CloudVideoColumnInfo columnInfo = (CloudVideoColumnInfo) realm.g.c(CloudVideo.class);
        long pkColumnIndex = columnInfo.seqIdColumnIndex;
        CloudVideo object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            object = (CloudVideo) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    // Managed objects of the same realm are recorded with their existing row index
                    // and are not written.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Long primaryKeyValue = ((CloudVideoRealmInterface) object).realmGet$seqId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CloudVideoRealmInterface) object).realmGet$seqId());
                }
                if (rowIndex == -1L) {
                    // New key: the row is created with the key set. Existing key: Table.a is
                    // called before the row is overwritten.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CloudVideoRealmInterface) object).realmGet$seqId());
                } else {
                    Table.a(primaryKeyValue);
                }
                // Cached before the columns are written, as in the single insert.
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$deviceSerial = ((CloudVideoRealmInterface) object).realmGet$deviceSerial();
                // Null strings are skipped, leaving any existing value in place.
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialColumnIndex, rowIndex, realmGet$deviceSerial, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNoColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$channelNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$fileType(), false);
                String realmGet$fileName = ((CloudVideoRealmInterface) object).realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileNameColumnIndex, rowIndex, realmGet$fileName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$startTime(), false);
                String realmGet$startTimeStr = ((CloudVideoRealmInterface) object).realmGet$startTimeStr();
                if (realmGet$startTimeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTimeStrColumnIndex, rowIndex, realmGet$startTimeStr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stopTimeColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$stopTime(), false);
                String realmGet$stopTimeStr = ((CloudVideoRealmInterface) object).realmGet$stopTimeStr();
                if (realmGet$stopTimeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stopTimeStrColumnIndex, rowIndex, realmGet$stopTimeStr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$fileSize(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$createTime(), false);
                String realmGet$createTimeStr = ((CloudVideoRealmInterface) object).realmGet$createTimeStr();
                if (realmGet$createTimeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeStrColumnIndex, rowIndex, realmGet$createTimeStr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cloudTypeColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$cloudType(), false);
                String realmGet$fileIndex = ((CloudVideoRealmInterface) object).realmGet$fileIndex();
                if (realmGet$fileIndex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileIndexColumnIndex, rowIndex, realmGet$fileIndex, false);
                }
                String realmGet$ownerId = ((CloudVideoRealmInterface) object).realmGet$ownerId();
                if (realmGet$ownerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ownerIdColumnIndex, rowIndex, realmGet$ownerId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.lockedColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$locked(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cryptColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$crypt(), false);
                String realmGet$checksum = ((CloudVideoRealmInterface) object).realmGet$checksum();
                if (realmGet$checksum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.checksumColumnIndex, rowIndex, realmGet$checksum, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.videoLongColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$videoLong(), false);
                String realmGet$coverPic = ((CloudVideoRealmInterface) object).realmGet$coverPic();
                if (realmGet$coverPic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.coverPicColumnIndex, rowIndex, realmGet$coverPic, false);
                }
                String realmGet$streamUrl = ((CloudVideoRealmInterface) object).realmGet$streamUrl();
                if (realmGet$streamUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streamUrlColumnIndex, rowIndex, realmGet$streamUrl, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCloudColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$isCloud(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$isLoad(), false);
            }
        }
    }

    /**
     * Uses the same lookup as insert, but an existing row is reused without the Table.a call.
     * Every string column is written, null included, so the row ends up matching the object field
     * for field.
     */
    public static long insertOrUpdate(Realm realm, CloudVideo object, Map<RealmModel, Long> cache) {
        // Managed objects of the same realm return their row index and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(CloudVideo.class);
        long tableNativePtr = table.getNativePtr();
        CloudVideoColumnInfo columnInfo = (CloudVideoColumnInfo) realm.g.c(CloudVideo.class);
        long pkColumnIndex = columnInfo.seqIdColumnIndex;
        CloudVideoRealmInterface object1 = (CloudVideoRealmInterface) object;
        long rowIndex = -1L;
        Long primaryKeyValue = object1.realmGet$seqId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object1.realmGet$seqId());
        }
        // Only a missing key creates a row; a found row is overwritten below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object1.realmGet$seqId());
        }
        // The index is cached before the columns are written.
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$deviceSerial = object1.realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialColumnIndex, rowIndex, realmGet$deviceSerial, false);
        } else {
            // Writing null explicitly is what clears an old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoColumnIndex, rowIndex, object1.realmGet$channelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeColumnIndex, rowIndex, object1.realmGet$fileType(), false);
        String realmGet$fileName = object1.realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameColumnIndex, rowIndex, realmGet$fileName, false);
        } else {
            // For example, a stored fileName "a.mp4" becomes null when the object's fileName is
            // null, whereas insert would keep "a.mp4".
            Table.nativeSetNull(tableNativePtr, columnInfo.fileNameColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColumnIndex, rowIndex, object1.realmGet$startTime(), false);
        String realmGet$startTimeStr = object1.realmGet$startTimeStr();
        if (realmGet$startTimeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeStrColumnIndex, rowIndex, realmGet$startTimeStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeStrColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stopTimeColumnIndex, rowIndex, object1.realmGet$stopTime(), false);
        String realmGet$stopTimeStr = object1.realmGet$stopTimeStr();
        if (realmGet$stopTimeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stopTimeStrColumnIndex, rowIndex, realmGet$stopTimeStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stopTimeStrColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColumnIndex, rowIndex, object1.realmGet$fileSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColumnIndex, rowIndex, object1.realmGet$createTime(), false);
        String realmGet$createTimeStr = object1.realmGet$createTimeStr();
        if (realmGet$createTimeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeStrColumnIndex, rowIndex, realmGet$createTimeStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeStrColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cloudTypeColumnIndex, rowIndex, object1.realmGet$cloudType(), false);
        String realmGet$fileIndex = object1.realmGet$fileIndex();
        if (realmGet$fileIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIndexColumnIndex, rowIndex, realmGet$fileIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileIndexColumnIndex, rowIndex, false);
        }
        String realmGet$ownerId = object1.realmGet$ownerId();
        if (realmGet$ownerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerIdColumnIndex, rowIndex, realmGet$ownerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ownerIdColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lockedColumnIndex, rowIndex, object1.realmGet$locked(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cryptColumnIndex, rowIndex, object1.realmGet$crypt(), false);
        String realmGet$checksum = object1.realmGet$checksum();
        if (realmGet$checksum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.checksumColumnIndex, rowIndex, realmGet$checksum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.checksumColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLongColumnIndex, rowIndex, object1.realmGet$videoLong(), false);
        String realmGet$coverPic = object1.realmGet$coverPic();
        if (realmGet$coverPic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverPicColumnIndex, rowIndex, realmGet$coverPic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coverPicColumnIndex, rowIndex, false);
        }
        String realmGet$streamUrl = object1.realmGet$streamUrl();
        if (realmGet$streamUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streamUrlColumnIndex, rowIndex, realmGet$streamUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streamUrlColumnIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCloudColumnIndex, rowIndex, object1.realmGet$isCloud(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadColumnIndex, rowIndex, object1.realmGet$isLoad(), false);
        // Returns the index of the new or reused row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It shares the cache-skip and same-realm shortcut of the batch
     * insert, but uses insertOrUpdate's rule of writing null strings.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(CloudVideo.class);
        long tableNativePtr = table.getNativePtr();
        CloudVideoColumnInfo columnInfo = (CloudVideoColumnInfo) realm.g.c(CloudVideo.class);
        long pkColumnIndex = columnInfo.seqIdColumnIndex;
        CloudVideo object = null;
        while (objects.hasNext()) {
            object = (CloudVideo) objects.next();
            // An object seen earlier in this batch, or already in the caller's cache, is not
            // written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Long primaryKeyValue = ((CloudVideoRealmInterface) object).realmGet$seqId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CloudVideoRealmInterface) object).realmGet$seqId());
                }
                if (rowIndex == -1L) {
                    // A row is created only when seqId matched nothing.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CloudVideoRealmInterface) object).realmGet$seqId());
                }
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$deviceSerial = ((CloudVideoRealmInterface) object).realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialColumnIndex, rowIndex, realmGet$deviceSerial, false);
                } else {
                    // Null strings clear the column here, unlike in the batch insert.
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialColumnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNoColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$channelNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$fileType(), false);
                String realmGet$fileName = ((CloudVideoRealmInterface) object).realmGet$fileName();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileNameColumnIndex, rowIndex, realmGet$fileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileNameColumnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$startTime(), false);
                String realmGet$startTimeStr = ((CloudVideoRealmInterface) object).realmGet$startTimeStr();
                if (realmGet$startTimeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTimeStrColumnIndex, rowIndex, realmGet$startTimeStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startTimeStrColumnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stopTimeColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$stopTime(), false);
                String realmGet$stopTimeStr = ((CloudVideoRealmInterface) object).realmGet$stopTimeStr();
                if (realmGet$stopTimeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stopTimeStrColumnIndex, rowIndex, realmGet$stopTimeStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stopTimeStrColumnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$fileSize(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$createTime(), false);
                String realmGet$createTimeStr = ((CloudVideoRealmInterface) object).realmGet$createTimeStr();
                if (realmGet$createTimeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeStrColumnIndex, rowIndex, realmGet$createTimeStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createTimeStrColumnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cloudTypeColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$cloudType(), false);
                String realmGet$fileIndex = ((CloudVideoRealmInterface) object).realmGet$fileIndex();
                if (realmGet$fileIndex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileIndexColumnIndex, rowIndex, realmGet$fileIndex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileIndexColumnIndex, rowIndex, false);
                }
                String realmGet$ownerId = ((CloudVideoRealmInterface) object).realmGet$ownerId();
                if (realmGet$ownerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ownerIdColumnIndex, rowIndex, realmGet$ownerId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ownerIdColumnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.lockedColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$locked(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cryptColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$crypt(), false);
                String realmGet$checksum = ((CloudVideoRealmInterface) object).realmGet$checksum();
                if (realmGet$checksum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.checksumColumnIndex, rowIndex, realmGet$checksum, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.checksumColumnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.videoLongColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$videoLong(), false);
                String realmGet$coverPic = ((CloudVideoRealmInterface) object).realmGet$coverPic();
                if (realmGet$coverPic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.coverPicColumnIndex, rowIndex, realmGet$coverPic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.coverPicColumnIndex, rowIndex, false);
                }
                String realmGet$streamUrl = ((CloudVideoRealmInterface) object).realmGet$streamUrl();
                if (realmGet$streamUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streamUrlColumnIndex, rowIndex, realmGet$streamUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.streamUrlColumnIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCloudColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$isCloud(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoadColumnIndex, rowIndex, ((CloudVideoRealmInterface) object).realmGet$isLoad(), false);
            }
        }
    }

    /**
     * Fills a plain CloudVideo from a stored one. Returns null when realmObject is null or when
     * currentDepth has passed maxDepth.
     */
    public static CloudVideo createDetachedCopy(CloudVideo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache pairs each source with its copy and the shallowest depth at which that copy
        // was made.
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        CloudVideo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CloudVideo();
            // The entry is cached at currentDepth before any field is copied.
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // For example, with a copy cached at depth 2, a visit at depth 3 returns it unchanged.
            // A visit at depth 1 reuses the same object, records depth 1 and copies the fields
            // again.
            if (currentDepth >= cachedObject.a) {
                return (CloudVideo) cachedObject.b;
            } else {
                unmanagedObject = (CloudVideo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        CloudVideoRealmInterface unmanagedCopy = (CloudVideoRealmInterface) unmanagedObject;
        CloudVideoRealmInterface realmSource = (CloudVideoRealmInterface) realmObject;
        // All 23 fields are scalars or strings. Nothing here recurses, so currentDepth is never
        // increased.
        unmanagedCopy.realmSet$seqId(realmSource.realmGet$seqId());
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$channelNo(realmSource.realmGet$channelNo());
        unmanagedCopy.realmSet$fileType(realmSource.realmGet$fileType());
        unmanagedCopy.realmSet$fileName(realmSource.realmGet$fileName());
        unmanagedCopy.realmSet$startTime(realmSource.realmGet$startTime());
        unmanagedCopy.realmSet$startTimeStr(realmSource.realmGet$startTimeStr());
        unmanagedCopy.realmSet$stopTime(realmSource.realmGet$stopTime());
        unmanagedCopy.realmSet$stopTimeStr(realmSource.realmGet$stopTimeStr());
        unmanagedCopy.realmSet$fileSize(realmSource.realmGet$fileSize());
        unmanagedCopy.realmSet$createTime(realmSource.realmGet$createTime());
        unmanagedCopy.realmSet$createTimeStr(realmSource.realmGet$createTimeStr());
        unmanagedCopy.realmSet$cloudType(realmSource.realmGet$cloudType());
        unmanagedCopy.realmSet$fileIndex(realmSource.realmGet$fileIndex());
        unmanagedCopy.realmSet$ownerId(realmSource.realmGet$ownerId());
        unmanagedCopy.realmSet$locked(realmSource.realmGet$locked());
        unmanagedCopy.realmSet$crypt(realmSource.realmGet$crypt());
        unmanagedCopy.realmSet$checksum(realmSource.realmGet$checksum());
        unmanagedCopy.realmSet$videoLong(realmSource.realmGet$videoLong());
        unmanagedCopy.realmSet$coverPic(realmSource.realmGet$coverPic());
        unmanagedCopy.realmSet$streamUrl(realmSource.realmGet$streamUrl());
        unmanagedCopy.realmSet$isCloud(realmSource.realmGet$isCloud());
        unmanagedCopy.realmSet$isLoad(realmSource.realmGet$isLoad());
        // The copy has no proxyState, so later changes to it do not reach the row.
        return unmanagedObject;
    }

    /**
     * Writes every value of newObject into the table through a builder. It returns the existing
     * proxy realmObject without reading any value from it.
     */
    static CloudVideo update(Realm realm, CloudVideoColumnInfo columnInfo, CloudVideo realmObject, CloudVideo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        CloudVideoRealmInterface realmObjectSource = (CloudVideoRealmInterface) newObject;
        Table table = realm.b(CloudVideo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key is included, so the builder carries the seqId that was used to find the row.
        builder.a(columnInfo.seqIdColumnIndex, realmObjectSource.realmGet$seqId());
        builder.a(columnInfo.deviceSerialColumnIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.channelNoColumnIndex, realmObjectSource.realmGet$channelNo());
        builder.a(columnInfo.fileTypeColumnIndex, realmObjectSource.realmGet$fileType());
        builder.a(columnInfo.fileNameColumnIndex, realmObjectSource.realmGet$fileName());
        builder.a(columnInfo.startTimeColumnIndex, realmObjectSource.realmGet$startTime());
        builder.a(columnInfo.startTimeStrColumnIndex, realmObjectSource.realmGet$startTimeStr());
        builder.a(columnInfo.stopTimeColumnIndex, realmObjectSource.realmGet$stopTime());
        builder.a(columnInfo.stopTimeStrColumnIndex, realmObjectSource.realmGet$stopTimeStr());
        builder.a(columnInfo.fileSizeColumnIndex, realmObjectSource.realmGet$fileSize());
        builder.a(columnInfo.createTimeColumnIndex, realmObjectSource.realmGet$createTime());
        builder.a(columnInfo.createTimeStrColumnIndex, realmObjectSource.realmGet$createTimeStr());
        builder.a(columnInfo.cloudTypeColumnIndex, realmObjectSource.realmGet$cloudType());
        builder.a(columnInfo.fileIndexColumnIndex, realmObjectSource.realmGet$fileIndex());
        builder.a(columnInfo.ownerIdColumnIndex, realmObjectSource.realmGet$ownerId());
        builder.a(columnInfo.lockedColumnIndex, realmObjectSource.realmGet$locked());
        builder.a(columnInfo.cryptColumnIndex, realmObjectSource.realmGet$crypt());
        builder.a(columnInfo.checksumColumnIndex, realmObjectSource.realmGet$checksum());
        builder.a(columnInfo.videoLongColumnIndex, realmObjectSource.realmGet$videoLong());
        builder.a(columnInfo.coverPicColumnIndex, realmObjectSource.realmGet$coverPic());
        builder.a(columnInfo.streamUrlColumnIndex, realmObjectSource.realmGet$streamUrl());
        builder.a(columnInfo.isCloudColumnIndex, realmObjectSource.realmGet$isCloud());
        builder.a(columnInfo.isLoadColumnIndex, realmObjectSource.realmGet$isLoad());
        // Finishes with builder.a(), where copy uses builder.b(); no new proxy is created.
        builder.a();
        // The returned proxy reads the row, so its getters show the values just written.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints fixed text and never reads a column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like "CloudVideo =
        // proxy[{seqId:7},{deviceSerial:null},...,{isLoad:false}]". Null strings print as the text
        // null.
        StringBuilder stringBuilder = new StringBuilder("CloudVideo = proxy[");
        stringBuilder.append("{seqId:");
        stringBuilder.append(realmGet$seqId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceSerial:");
        // A non-null string getter runs twice, once for the test and once for the value.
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
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTimeStr:");
        stringBuilder.append(realmGet$startTimeStr() != null ? realmGet$startTimeStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stopTime:");
        stringBuilder.append(realmGet$stopTime());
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
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTimeStr:");
        stringBuilder.append(realmGet$createTimeStr() != null ? realmGet$createTimeStr() : "null");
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
        // The closing bracket follows isLoad, so there is no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // copyOrUpdate and the insert methods read the realm and row of other objects through this
        // accessor.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the realm's g() text, the table name and the row index, the same three parts
        // that equals compares, so equal proxies always hash alike.
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        // 17 seeds the hash and each part is added after multiplying by 31.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For rowIndex 4294967299 (2^32 + 3), the shift gives
        // 1, the XOR gives 4294967298 and the cast gives 2. With both strings null and rowIndex 5,
        // the result is 31 * (31 * (31 * 17)) + 5 = 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a plain CloudVideo never equals a proxy, even with the
        // same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_sdk_restful_bean_resp_CloudVideoRealmProxy aCloudVideo = (com_hikvision_hikconnect_sdk_restful_bean_resp_CloudVideoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aCloudVideo.proxyState.e.g();
        // Null-safe comparison: two null paths count as equal, and null against non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aCloudVideo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same realm and table with a different row index means a different object.
        if (proxyState.c.getIndex() != aCloudVideo.proxyState.c.getIndex()) return false;

        // Two proxies on the same row are equal even if they are separate instances.
        return true;
    }

    public static String getSimpleClassName() {
        // Returns the same name used for the schema lookup and for the expected schema.
        return "CloudVideo";
    }

    public static final class ClassNameHelper {}

}
