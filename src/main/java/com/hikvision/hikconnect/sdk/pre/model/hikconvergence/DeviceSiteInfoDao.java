/*
 * Describes DeviceSiteInfo records to the ezdatasource Realm layer. newModelHolder lists each
 * stored column as a named ModelField that reads and writes the record through its
 * realmGet$/realmSet$ accessors, marks deviceSerial as the key and supplies a copy routine. The
 * constructor hands the model class and the DbSession to RealmDao.
 */
package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmDao;
import com.ys.ezdatasource.db.model.ModelField;
import com.ys.ezdatasource.db.model.ModelHolder;

/**
 * DAO for DeviceSiteInfo (the site a device is trusted to), keyed by the String deviceSerial.
 */
public class DeviceSiteInfoDao extends RealmDao<DeviceSiteInfo, String> {
    public DeviceSiteInfoDao(DbSession session) {
        super(DeviceSiteInfo.class, session);
    }

    @Override
    public ModelHolder<DeviceSiteInfo, String> newModelHolder() {
        // The fields are registered in the holder's instance initializer, so every holder this
        // method returns already has all five fields and its key in place; the map is keyed by
        // each field's own name.
        return new ModelHolder<DeviceSiteInfo, String>() {
            {
                ModelField field = new ModelField<DeviceSiteInfo>("deviceSerial") {
                    @Override
                    public Object getFieldValue(DeviceSiteInfo info) {
                        return info.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(DeviceSiteInfo info, Object value) {
                        // The value is cast, so a value that is not a String fails here with a
                        // ClassCastException.
                        info.realmSet$deviceSerial((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                // Only the first field becomes the key; the same local variable is then reused for
                // the other fields, so each put must come before field is reassigned.
                keyField = field;
                field = new ModelField<DeviceSiteInfo>("siteId") {
                    @Override
                    public Object getFieldValue(DeviceSiteInfo info) {
                        return info.realmGet$siteId();
                    }

                    @Override
                    public void setFieldValue(DeviceSiteInfo info, Object value) {
                        info.realmSet$siteId((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                field = new ModelField<DeviceSiteInfo>("convergedCloud") {
                    @Override
                    public Object getFieldValue(DeviceSiteInfo info) {
                        return info.realmGet$convergedCloud();
                    }

                    @Override
                    public void setFieldValue(DeviceSiteInfo info, Object value) {
                        // Integer columns take boxed Integer values; a value of any other type
                        // fails the cast.
                        info.realmSet$convergedCloud((Integer) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                field = new ModelField<DeviceSiteInfo>("trustStatus") {
                    @Override
                    public Object getFieldValue(DeviceSiteInfo info) {
                        return info.realmGet$trustStatus();
                    }

                    @Override
                    public void setFieldValue(DeviceSiteInfo info, Object value) {
                        info.realmSet$trustStatus((Integer) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                field = new ModelField<DeviceSiteInfo>("groupPushStatus") {
                    @Override
                    public Object getFieldValue(DeviceSiteInfo info) {
                        return info.realmGet$groupPushStatus();
                    }

                    @Override
                    public void setFieldValue(DeviceSiteInfo info, Object value) {
                        info.realmSet$groupPushStatus((Integer) value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }

            @Override
            public Object copy(DeviceSiteInfo source) {
                // Builds a new DeviceSiteInfo with all five columns copied through the accessors,
                // so the copy holds the values read from the source at this moment and later
                // changes to the source do not reach it.
                DeviceSiteInfo copy = new DeviceSiteInfo();
                copy.realmSet$deviceSerial(source.realmGet$deviceSerial());
                copy.realmSet$siteId(source.realmGet$siteId());
                copy.realmSet$convergedCloud(source.realmGet$convergedCloud());
                copy.realmSet$trustStatus(source.realmGet$trustStatus());
                copy.realmSet$groupPushStatus(source.realmGet$groupPushStatus());
                return copy;
            }
        };
    }
}
