/*
 * Describes SaasDeviceInfo to RealmDao as a String-keyed model. newModelHolder registers one named
 * ModelField per stored field, each bridging to the model's realmGet$ and realmSet$ accessors, and
 * marks deviceSerial as keyField. It also supplies a copier that builds a detached SaasDeviceInfo.
 * The structure matches SaasBAccountInfoDao, except that four fields here are primitive ints,
 * which changes how null and mistyped values behave in setFieldValue.
 */
package com.hikvision.hikconnect.attendance.datasource.dao;

import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmDao;
import com.ys.ezdatasource.db.model.ModelField;
import com.ys.ezdatasource.db.model.ModelHolder;

public class SaasDeviceInfoDao extends RealmDao<SaasDeviceInfo, String> {
    public SaasDeviceInfoDao(DbSession session) {
        super(SaasDeviceInfo.class, session);
    }

    @Override
    public ModelHolder<SaasDeviceInfo, String> newModelHolder() {
        // A fresh holder is built on every call; its initializer fills fields and keyField before
        // the holder is returned.
        return new ModelHolder<SaasDeviceInfo, String>() {
            {
                // The name string is spelled exactly as the model's field and is the key this
                // ModelField is stored under in fields.
                ModelField field = new ModelField<SaasDeviceInfo>("deviceSerial") {
                    @Override
                    public Object getFieldValue(final SaasDeviceInfo saasDeviceInfo) {
                        return saasDeviceInfo.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(final SaasDeviceInfo saasDeviceInfo, final Object value) {
                        saasDeviceInfo.realmSet$deviceSerial((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                // Only deviceSerial becomes keyField, matching the model's @PrimaryKey and the
                // String key type of this DAO.
                keyField = field;
                field = new ModelField<SaasDeviceInfo>("online") {
                    @Override
                    public Object getFieldValue(final SaasDeviceInfo saasDeviceInfo) {
                        // Reading autoboxes the int, so getFieldValue returns an Integer and never
                        // null.
                        return saasDeviceInfo.realmGet$online();
                    }

                    @Override
                    public void setFieldValue(final SaasDeviceInfo saasDeviceInfo, final Object value) {
                        // The (Integer) cast then unboxes into the int parameter, so a Long such
                        // as 1L fails with ClassCastException, and null fails with
                        // NullPointerException instead of storing 0.
                        saasDeviceInfo.realmSet$online((Integer) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                field = new ModelField<SaasDeviceInfo>("deviceName") {
                    @Override
                    public Object getFieldValue(final SaasDeviceInfo saasDeviceInfo) {
                        return saasDeviceInfo.realmGet$deviceName();
                    }

                    @Override
                    public void setFieldValue(final SaasDeviceInfo saasDeviceInfo, final Object value) {
                        saasDeviceInfo.realmSet$deviceName((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                field = new ModelField<SaasDeviceInfo>("openDoorRemote") {
                    @Override
                    public Object getFieldValue(final SaasDeviceInfo saasDeviceInfo) {
                        return saasDeviceInfo.realmGet$openDoorRemote();
                    }

                    @Override
                    public void setFieldValue(final SaasDeviceInfo saasDeviceInfo, final Object value) {
                        saasDeviceInfo.realmSet$openDoorRemote((Integer) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                field = new ModelField<SaasDeviceInfo>("previewRemote") {
                    @Override
                    public Object getFieldValue(final SaasDeviceInfo saasDeviceInfo) {
                        return saasDeviceInfo.realmGet$previewRemote();
                    }

                    @Override
                    public void setFieldValue(final SaasDeviceInfo saasDeviceInfo, final Object value) {
                        saasDeviceInfo.realmSet$previewRemote((Integer) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                field = new ModelField<SaasDeviceInfo>("doorStatus") {
                    @Override
                    public Object getFieldValue(final SaasDeviceInfo saasDeviceInfo) {
                        return saasDeviceInfo.realmGet$doorStatus();
                    }

                    @Override
                    public void setFieldValue(final SaasDeviceInfo saasDeviceInfo, final Object value) {
                        // The same unboxing rule holds for doorStatus and the other int fields:
                        // the value must be a non-null Integer.
                        saasDeviceInfo.realmSet$doorStatus((Integer) value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }
            @Override
            public Object copy(final SaasDeviceInfo data) {
                SaasDeviceInfo copy = new SaasDeviceInfo();
                SaasDeviceInfo source = (SaasDeviceInfo) data;
                copy.realmSet$deviceSerial(source.realmGet$deviceSerial());
                copy.realmSet$online(source.realmGet$online());
                copy.realmSet$deviceName(source.realmGet$deviceName());
                copy.realmSet$openDoorRemote(source.realmGet$openDoorRemote());
                copy.realmSet$previewRemote(source.realmGet$previewRemote());
                copy.realmSet$doorStatus(source.realmGet$doorStatus());
                // All six values are Strings or ints, so the copy shares nothing mutable with the
                // source.
                return copy;
            }
        };
    }
}
