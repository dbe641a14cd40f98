/*
 * Describes CloudVideoRecord to the generic RealmDao as six named accessors plus a copy routine.
 * The key accessor writes the key raw, but the other five go through the public getters and
 * setters, so writing deviceSerial, channelNo or date also rebuilds the composite key. copy
 * depends on that, rebuilding the key of the new record from its parts.
 */
package com.hikvision.hikconnect.sdk.cloud;

import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmDao;
import com.ys.ezdatasource.db.model.ModelField;
import com.ys.ezdatasource.db.model.ModelHolder;

/**
 * 云视频记录表
 *
 */

public class CloudVideoRecordDao extends RealmDao<CloudVideoRecord, String> {

    /**
     * Passes CloudVideoRecord.class and the session to RealmDao; the String type argument is the
     * type of the composite key.
     */
    public CloudVideoRecordDao(DbSession dbSession) {
        super(CloudVideoRecord.class, dbSession);
    }

    @Override
    public ModelHolder<CloudVideoRecord, String> newModelHolder() {
        return new ModelHolder<CloudVideoRecord, String>() {
            {
                ModelField keyModelField = new ModelField("key") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudVideoRecord)model).realmGet$key();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudVideoRecord)model).realmSet$key((String)value);
                    }
                };
                fields.put(keyModelField.getFieldName(), keyModelField);
                // key is the holder's key field and the one accessor using the raw realmSet$ path,
                // so setting it leaves the three parts unchanged.
                keyField = keyModelField;

                ModelField deviceSerialModelField = new ModelField("deviceSerial") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudVideoRecord)model).getDeviceSerial();
                    }
                    // setDeviceSerial calls generateKey, so a key written earlier through the key
                    // accessor is replaced by serial|channel|date built from the current values.
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudVideoRecord)model).setDeviceSerial((String)value);
                    }
                };
                fields.put(deviceSerialModelField.getFieldName(), deviceSerialModelField);

                ModelField channelNoModelField = new ModelField("channelNo") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudVideoRecord)model).getChannelNo();
                    }
                    // setChannelNo takes an int, so the Integer is unboxed: null throws
                    // NullPointerException and a Long fails the cast with ClassCastException.
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudVideoRecord)model).setChannelNo((Integer)value);
                    }
                };
                fields.put(channelNoModelField.getFieldName(), channelNoModelField);

                ModelField dateModelField = new ModelField("date") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudVideoRecord)model).getDate();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudVideoRecord)model).setDate((String)value);
                    }
                };
                fields.put(dateModelField.getFieldName(), dateModelField);

                // The maxCreateTime and delListHash setters leave the key alone; delListHash is
                // unboxed to int the same way as channelNo.
                ModelField maxCreateTimeModelField = new ModelField("maxCreateTime") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudVideoRecord)model).getMaxCreateTime();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudVideoRecord)model).setMaxCreateTime((String)value);
                    }
                };
                fields.put(maxCreateTimeModelField.getFieldName(), maxCreateTimeModelField);

                ModelField delListHashModelField = new ModelField("delListHash") {
                    @Override
                    public Object getFieldValue(Object model) {
                        return ((CloudVideoRecord)model).getDelListHash();
                    }
                    @Override
                    public void setFieldValue(Object model, Object value) {
                        ((CloudVideoRecord)model).setDelListHash((Integer)value);
                    }
                };
                fields.put(delListHashModelField.getFieldName(), delListHashModelField);

            }

            @Override
            public Object copy(CloudVideoRecord from) {
                CloudVideoRecord src = (CloudVideoRecord)from;
                // The no-argument constructor leaves dst with an empty maxCreateTime and a null
                // key until the lines below run.
                CloudVideoRecord dst = new CloudVideoRecord();
                // The copied key is overwritten by the three part setters: for a source S1|2|D it
                // goes to S1|0|null, then S1|2|null, then S1|2|D, so the final key equals the
                // source's only when the source key matched its parts.
                dst.realmSet$key(src.realmGet$key());
                dst.setDeviceSerial(src.getDeviceSerial());
                dst.setChannelNo(src.getChannelNo());
                dst.setDate(src.getDate());
                dst.setMaxCreateTime(src.getMaxCreateTime());
                dst.setDelListHash(src.getDelListHash());
                return dst;
            }

        };

    }
}
