/*
 * Gives the generic RealmDao what it needs to handle NoiseCancellingInfo rows under a String key.
 * newModelHolder builds a holder that registers accessors for key, deviceSerial, channelNo and
 * level, marks key as the key accessor, and supplies a copy routine. Every accessor and the copy
 * use the model's realmGet$/realmSet$ methods, so on a managed object they read and write the
 * database row; on a plain one they touch its fields.
 */
package com.hikvision.hikconnect.sdk.pre.model.device;

import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmDao;
import com.ys.ezdatasource.db.model.ModelField;
import com.ys.ezdatasource.db.model.ModelHolder;

/**
 * DAO for NoiseCancellingInfo (a channel's noise cancelling level), keyed by the String key "serial-channel".
 */
public class NoiseCancellingInfoDao extends RealmDao<NoiseCancellingInfo, String> {
    public NoiseCancellingInfoDao(DbSession session) {
        // NoiseCancellingInfo.class names the Realm model the base DAO serves within this session.
        super(NoiseCancellingInfo.class, session);
    }

    @Override
    public ModelHolder<NoiseCancellingInfo, String> newModelHolder() {
        return new ModelHolder<NoiseCancellingInfo, String>() {
            {
                // The anonymous holder's instance initializer fills its fields map, one entry per
                // name, reusing one raw ModelField variable.
                ModelField field;
                field = new ModelField<NoiseCancellingInfo>("key") {
                    @Override
                    public Object getFieldValue(NoiseCancellingInfo info) {
                        return info.realmGet$key();
                    }

                    @Override
                    public void setFieldValue(NoiseCancellingInfo info, Object value) {
                        info.realmSet$key((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                // key, not deviceSerial or channelNo, is the key accessor, so the DAO finds a row
                // by that single String; deviceSerial and channelNo are ordinary fields next to
                // it.
                keyField = field;
                field = new ModelField<NoiseCancellingInfo>("deviceSerial") {
                    @Override
                    public Object getFieldValue(NoiseCancellingInfo info) {
                        return info.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(NoiseCancellingInfo info, Object value) {
                        info.realmSet$deviceSerial((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                field = new ModelField<NoiseCancellingInfo>("channelNo") {
                    @Override
                    public Object getFieldValue(NoiseCancellingInfo info) {
                        return info.realmGet$channelNo();
                    }

                    @Override
                    public void setFieldValue(NoiseCancellingInfo info, Object value) {
                        // The value arrives as Object; any type but Integer, a Long for example,
                        // throws ClassCastException at this cast, and level's setter below behaves
                        // the same.
                        info.realmSet$channelNo((Integer) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                field = new ModelField<NoiseCancellingInfo>("level") {
                    @Override
                    public Object getFieldValue(NoiseCancellingInfo info) {
                        return info.realmGet$level();
                    }

                    @Override
                    public void setFieldValue(NoiseCancellingInfo info, Object value) {
                        info.realmSet$level((Integer) value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }

            @Override
            public Object copy(NoiseCancellingInfo source) {
                // new NoiseCancellingInfo() is unmanaged, so the copy is detached: later writes to
                // the source row do not reach it, and changing it does not touch the database.
                NoiseCancellingInfo copy = new NoiseCancellingInfo();
                copy.realmSet$key(source.realmGet$key());
                copy.realmSet$deviceSerial(source.realmGet$deviceSerial());
                copy.realmSet$channelNo(source.realmGet$channelNo());
                copy.realmSet$level(source.realmGet$level());
                return copy;
            }
        };
    }
}
