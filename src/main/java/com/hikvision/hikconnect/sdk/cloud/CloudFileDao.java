/*
 * Maps the CloudFile model onto the generic RealmDao by describing each persisted property as a
 * named pair of read and write accessors. newModelHolder builds a ModelHolder whose instance
 * initializer registers twenty-six ModelField objects in the inherited fields map. It also marks
 * the key accessor as the holder's key field, matching the String key type of the DAO. Every
 * accessor casts the untyped model to CloudFile and goes through its realmGet$ and realmSet$
 * methods. copy walks the same twenty-six properties to build a new CloudFile from an existing
 * one.
 */
package com.hikvision.hikconnect.sdk.cloud;

import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmDao;
import com.ys.ezdatasource.db.model.ModelField;
import com.ys.ezdatasource.db.model.ModelHolder;

/**
 * 云存储文件表
 *
 */

public class CloudFileDao extends RealmDao<CloudFile, String> {

    /**
     * Passes CloudFile.class and the session straight to RealmDao; this class declares no fields,
     * so it holds no state of its own beyond what the base class keeps.
     */
    public CloudFileDao(DbSession dbSession) {
        super(CloudFile.class, dbSession);
    }

    /**
     * Each call builds a new anonymous holder with a new set of accessor objects and a new copy
     * routine; nothing is cached in this class between calls.
     */
    @Override
    public ModelHolder<CloudFile, String> newModelHolder() {
        // The work happens in an instance initializer block, which runs while the anonymous holder
        // is constructed, so fields and keyField are already filled when newModelHolder returns
        // the holder to its caller.
        return new ModelHolder<CloudFile, String>() {
            {
                // Each property gets one anonymous ModelField that reads through a realmGet$
                // method and writes through a realmSet$ method, and is then put into fields under
                // getFieldName(); the same three steps repeat for every property below.
                ModelField keyModelField = new ModelField("key") {
                    @Override
                    public Object getFieldValue(Object model) {
                        // getFieldValue casts without checking: a model of another class fails
                        // with ClassCastException, and a null model fails with
                        // NullPointerException on the accessor call.
                        return ((CloudFile)model).realmGet$key();
                    }
                    // setFieldValue casts value to String before writing; a non-String value such
                    // as an Integer fails the cast, while null passes the cast unchanged.
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$key((String)value);
                    }
                };
                fields.put(keyModelField.getFieldName(), keyModelField);
                // Only key is assigned to keyField, so it is the one property the holder treats as
                // the identity of a CloudFile; its String type matches the second type argument of
                // RealmDao<CloudFile, String>.
                keyField = keyModelField;

                // mCloudDateString keeps its prefixed name as the lookup name, so code that reads
                // it through fields has to use that exact string.
                ModelField mCloudDateStringModelField = new ModelField("mCloudDateString") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$mCloudDateString();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$mCloudDateString((String)value);
                    }
                };
                fields.put(mCloudDateStringModelField.getFieldName(), mCloudDateStringModelField);

                ModelField seqIdModelField = new ModelField("seqId") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$seqId();
                    }
                    // seqId is written through a (Long) cast; a boxed Integer such as 5 is not
                    // widened and fails with ClassCastException, so callers must box it as 5L.
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$seqId((Long)value);
                    }
                };
                fields.put(seqIdModelField.getFieldName(), seqIdModelField);

                ModelField deviceSerialModelField = new ModelField("deviceSerial") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$deviceSerial();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$deviceSerial((String)value);
                    }
                };
                fields.put(deviceSerialModelField.getFieldName(), deviceSerialModelField);

                // Integer casts guard channelNo, fileType, cloudType, locked, crypt,
                // storageVersion, videoType and playCount, while seqId, fileSize and videoLong use
                // Long; handing a property a value of the other box type fails the cast.
                ModelField channelNoModelField = new ModelField("channelNo") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$channelNo();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$channelNo((Integer)value);
                    }
                };
                fields.put(channelNoModelField.getFieldName(), channelNoModelField);

                ModelField fileTypeModelField = new ModelField("fileType") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$fileType();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$fileType((Integer)value);
                    }
                };
                fields.put(fileTypeModelField.getFieldName(), fileTypeModelField);

                // fileName, like the other String properties, is passed through as is; nothing in
                // this holder trims, validates or converts it.
                ModelField fileNameModelField = new ModelField("fileName") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$fileName();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$fileName((String)value);
                    }
                };
                fields.put(fileNameModelField.getFieldName(), fileNameModelField);

                // startTimeStr and stopTimeStr are stored as text, so the holder never parses them
                // and any format rules live with the code that fills them.
                ModelField startTimeStrModelField = new ModelField("startTimeStr") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$startTimeStr();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$startTimeStr((String)value);
                    }
                };
                fields.put(startTimeStrModelField.getFieldName(), startTimeStrModelField);

                ModelField stopTimeStrModelField = new ModelField("stopTimeStr") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$stopTimeStr();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$stopTimeStr((String)value);
                    }
                };
                fields.put(stopTimeStrModelField.getFieldName(), stopTimeStrModelField);

                // fileSize is a Long property; reading it returns whatever realmGet$fileSize
                // yields, boxed into the Object return type if it is a primitive.
                ModelField fileSizeModelField = new ModelField("fileSize") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$fileSize();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$fileSize((Long)value);
                    }
                };
                fields.put(fileSizeModelField.getFieldName(), fileSizeModelField);

                // createTime is a String, unlike fileSize and videoLong, so a numeric time value
                // has to be turned into text before it is written here.
                ModelField createTimeModelField = new ModelField("createTime") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$createTime();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$createTime((String)value);
                    }
                };
                fields.put(createTimeModelField.getFieldName(), createTimeModelField);

                ModelField cloudTypeModelField = new ModelField("cloudType") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$cloudType();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$cloudType((Integer)value);
                    }
                };
                fields.put(cloudTypeModelField.getFieldName(), cloudTypeModelField);

                ModelField fileIndexModelField = new ModelField("fileIndex") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$fileIndex();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$fileIndex((String)value);
                    }
                };
                // fileIndex is a String, not a number, so an index value has to be written as
                // text.
                fields.put(fileIndexModelField.getFieldName(), fileIndexModelField);

                ModelField ownerIdModelField = new ModelField("ownerId") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$ownerId();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$ownerId((String)value);
                    }
                };
                fields.put(ownerIdModelField.getFieldName(), ownerIdModelField);

                // locked is written as an Integer, not a Boolean; passing Boolean.TRUE fails the
                // cast, so callers must pass a number such as 1.
                ModelField lockedModelField = new ModelField("locked") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$locked();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$locked((Integer)value);
                    }
                };
                fields.put(lockedModelField.getFieldName(), lockedModelField);

                // crypt follows the same Integer rule as locked; this accessor only moves the
                // number and gives it no meaning.
                ModelField cryptModelField = new ModelField("crypt") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$crypt();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$crypt((Integer)value);
                    }
                };
                fields.put(cryptModelField.getFieldName(), cryptModelField);

                ModelField checksumModelField = new ModelField("checksum") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$checksum();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$checksum((String)value);
                    }
                };
                fields.put(checksumModelField.getFieldName(), checksumModelField);

                // videoLong takes a Long, the third and last property with that box type after
                // seqId and fileSize.
                ModelField videoLongModelField = new ModelField("videoLong") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$videoLong();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$videoLong((Long)value);
                    }
                };
                fields.put(videoLongModelField.getFieldName(), videoLongModelField);

                ModelField coverPicModelField = new ModelField("coverPic") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$coverPic();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$coverPic((String)value);
                    }
                };
                fields.put(coverPicModelField.getFieldName(), coverPicModelField);

                ModelField streamUrlModelField = new ModelField("streamUrl") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$streamUrl();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$streamUrl((String)value);
                    }
                };
                fields.put(streamUrlModelField.getFieldName(), streamUrlModelField);

                // isCloud, isLoad and isLocalFilter take Boolean values; a null value survives the
                // cast and is handed to the setter, so what happens to null depends on the
                // CloudFile setter.
                ModelField isCloudModelField = new ModelField("isCloud") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$isCloud();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$isCloud((Boolean)value);
                    }
                };
                fields.put(isCloudModelField.getFieldName(), isCloudModelField);

                ModelField isLoadModelField = new ModelField("isLoad") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$isLoad();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$isLoad((Boolean)value);
                    }
                };
                fields.put(isLoadModelField.getFieldName(), isLoadModelField);

                // storageVersion and videoType follow the Integer rule; a Long read from elsewhere
                // has to be narrowed to int and boxed again before it is passed in.
                ModelField storageVersionModelField = new ModelField("storageVersion") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$storageVersion();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$storageVersion((Integer)value);
                    }
                };
                fields.put(storageVersionModelField.getFieldName(), storageVersionModelField);

                ModelField videoTypeModelField = new ModelField("videoType") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$videoType();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$videoType((Integer)value);
                    }
                };
                fields.put(videoTypeModelField.getFieldName(), videoTypeModelField);

                ModelField playCountModelField = new ModelField("playCount") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$playCount();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$playCount((Integer)value);
                    }
                };
                fields.put(playCountModelField.getFieldName(), playCountModelField);

                // isLocalFilter is the last of the twenty-six registrations and the last property
                // that copy transfers.
                ModelField isLocalFilterModelField = new ModelField("isLocalFilter") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudFile)model).realmGet$isLocalFilter();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudFile)model).realmSet$isLocalFilter((Boolean)value);
                    }
                };
                fields.put(isLocalFilterModelField.getFieldName(), isLocalFilterModelField);

            }

            // copy builds a separate CloudFile with the no-argument constructor and moves each of
            // the twenty-six properties across, in the same order as they are registered above.
            // Values move as the getters return them, so String properties end up sharing the same
            // immutable String objects with the source. A property added to the fields map has to
            // be added here too, or copies keep that property's default value.
            @Override
            public Object copy(CloudFile from) {
                // A null argument makes the first realmGet$ call below throw NullPointerException,
                // so no copy is returned.
                CloudFile src = (CloudFile)from;
                // dst is a new object from the plain constructor, so later writes to it through
                // realmSet$ change dst only and leave src untouched.
                CloudFile dst = new CloudFile();
                // The key is copied as is, so the copy and the source share the same key value.
                dst.realmSet$key(src.realmGet$key());
                dst.realmSet$mCloudDateString(src.realmGet$mCloudDateString());
                dst.realmSet$seqId(src.realmGet$seqId());
                dst.realmSet$deviceSerial(src.realmGet$deviceSerial());
                dst.realmSet$channelNo(src.realmGet$channelNo());
                dst.realmSet$fileType(src.realmGet$fileType());
                dst.realmSet$fileName(src.realmGet$fileName());
                dst.realmSet$startTimeStr(src.realmGet$startTimeStr());
                dst.realmSet$stopTimeStr(src.realmGet$stopTimeStr());
                dst.realmSet$fileSize(src.realmGet$fileSize());
                dst.realmSet$createTime(src.realmGet$createTime());
                dst.realmSet$cloudType(src.realmGet$cloudType());
                dst.realmSet$fileIndex(src.realmGet$fileIndex());
                dst.realmSet$ownerId(src.realmGet$ownerId());
                dst.realmSet$locked(src.realmGet$locked());
                dst.realmSet$crypt(src.realmGet$crypt());
                dst.realmSet$checksum(src.realmGet$checksum());
                dst.realmSet$videoLong(src.realmGet$videoLong());
                dst.realmSet$coverPic(src.realmGet$coverPic());
                dst.realmSet$streamUrl(src.realmGet$streamUrl());
                dst.realmSet$isCloud(src.realmGet$isCloud());
                dst.realmSet$isLoad(src.realmGet$isLoad());
                dst.realmSet$storageVersion(src.realmGet$storageVersion());
                dst.realmSet$videoType(src.realmGet$videoType());
                dst.realmSet$playCount(src.realmGet$playCount());
                // The result is typed Object, so callers cast it back to CloudFile before use.
                dst.realmSet$isLocalFilter(src.realmGet$isLocalFilter());
                return dst;
            }

        };

    }
}
