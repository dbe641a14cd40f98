/*
 * Gives the generic RealmDao what it needs to handle CasDeviceInfo rows under a String key. The
 * holder built in newModelHolder registers four named field accessors, marks deviceSerial as the
 * key accessor, and supplies a copy routine. Each accessor and the copy call the model's
 * realmGet$/realmSet$ methods, so on a managed object they reach its database row.
 */
package com.hikvision.hikconnect.sdk.pre.model.device;

import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmDao;
import com.ys.ezdatasource.db.model.ModelField;
import com.ys.ezdatasource.db.model.ModelHolder;

/**
 * DAO for CasDeviceInfo (a device's CAS operation code and key), keyed by the String deviceSerial.
 */
public class CasDeviceInfoDao extends RealmDao<CasDeviceInfo, String> {
    public CasDeviceInfoDao(DbSession session) {
        // CasDeviceInfo.class tells the base DAO which Realm model it works on, within the given
        // session.
        super(CasDeviceInfo.class, session);
    }

    @Override
    public ModelHolder<CasDeviceInfo, String> newModelHolder() {
        return new ModelHolder<CasDeviceInfo, String>() {
            {
                // The anonymous holder's instance initializer fills its fields map, one entry per
                // name, reusing one raw ModelField variable for each accessor.
                ModelField field;
                field = new ModelField<CasDeviceInfo>("deviceSerial") {
                    @Override
                    public Object getFieldValue(CasDeviceInfo info) {
                        return info.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(CasDeviceInfo info, Object value) {
                        info.realmSet$deviceSerial((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                // Set right after deviceSerial is registered, so the key accessor reads
                // deviceSerial; its String values match the DAO's String key type.
                keyField = field;
                field = new ModelField<CasDeviceInfo>("operationCode") {
                    @Override
                    public Object getFieldValue(CasDeviceInfo info) {
                        return info.realmGet$operationCode();
                    }

                    @Override
                    public void setFieldValue(CasDeviceInfo info, Object value) {
                        info.realmSet$operationCode((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                field = new ModelField<CasDeviceInfo>("key") {
                    @Override
                    public Object getFieldValue(CasDeviceInfo info) {
                        return info.realmGet$key();
                    }

                    @Override
                    public void setFieldValue(CasDeviceInfo info, Object value) {
                        info.realmSet$key((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                field = new ModelField<CasDeviceInfo>("encryptType") {
                    @Override
                    public Object getFieldValue(CasDeviceInfo info) {
                        return info.realmGet$encryptType();
                    }

                    @Override
                    public void setFieldValue(CasDeviceInfo info, Object value) {
                        // The value arrives as Object; anything but an Integer throws
                        // ClassCastException here, just as non-String values do in the String
                        // setters above.
                        info.realmSet$encryptType((Integer) value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }

            @Override
            public Object copy(CasDeviceInfo source) {
                // new CasDeviceInfo() is unmanaged, so the result is a detached copy that does not
                // follow later changes to the source row; reading the source through realmGet$
                // works whether or not it is managed.
                CasDeviceInfo copy = new CasDeviceInfo();
                copy.realmSet$deviceSerial(source.realmGet$deviceSerial());
                copy.realmSet$operationCode(source.realmGet$operationCode());
                copy.realmSet$key(source.realmGet$key());
                copy.realmSet$encryptType(source.realmGet$encryptType());
                return copy;
            }
        };
    }
}
