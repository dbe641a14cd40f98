/*
 * Maps OpenCasDeviceInfo rows to String keys for the RealmDao base class. newModelHolder describes
 * each of the five stored fields by name, with a getter and setter that call the model's
 * realmGet$/realmSet$ accessors. It marks deviceSerial as the key field and supplies a copy that
 * builds a new object field by field.
 */
package com.hikvision.hikconnect.openplayer.data;

import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmDao;
import com.ys.ezdatasource.db.model.ModelField;
import com.ys.ezdatasource.db.model.ModelHolder;

/**
 * The String key type matches deviceSerial, which is the field that newModelHolder sets as
 * keyField.
 */
public class OpenCasDeviceInfoDao extends RealmDao<OpenCasDeviceInfo, String> {
    public OpenCasDeviceInfoDao(DbSession dbSession){
        super(OpenCasDeviceInfo.class, dbSession);
    }
    @Override
    public ModelHolder<OpenCasDeviceInfo, String> newModelHolder() {
        // The instance initializer block fills the inherited fields map and keyField as soon as
        // the holder is built, so callers get a complete holder.
        return new ModelHolder(){
            {
                ModelField deviceSerial = new ModelField("deviceSerial"){

                    @Override
                    public final Object getFieldValue(Object model) {
                        return ((OpenCasDeviceInfo) model).realmGet$deviceSerial();
                    }

                    @Override
                    public final void setFieldValue(Object model, Object value) {
                        ((OpenCasDeviceInfo) model).realmSet$deviceSerial((String) value);

                    }
                };
                // Each field is stored under its own name, so the map key and the ModelField name
                // always agree.
                fields.put(deviceSerial.getFieldName(), deviceSerial);
                // Only deviceSerial is made the key field, which matches the @PrimaryKey on the
                // model.
                keyField = deviceSerial;


                ModelField operationCode = new ModelField("operationCode"){

                    @Override
                    public final Object getFieldValue(Object model) {
                        return ((OpenCasDeviceInfo) model).realmGet$operationCode();
                    }

                    @Override
                    public final void setFieldValue(Object model, Object value) {
                        ((OpenCasDeviceInfo) model).realmSet$operationCode((String) value);

                    }
                };
                fields.put(operationCode.getFieldName(), operationCode);


                ModelField key = new ModelField("key"){

                    @Override
                    public final Object getFieldValue(Object model) {
                        return ((OpenCasDeviceInfo) model).realmGet$key();
                    }

                    @Override
                    public final void setFieldValue(Object model, Object value) {
                        ((OpenCasDeviceInfo) model).realmSet$key((String) value);

                    }
                };
                fields.put(key.getFieldName(), key);

                // The getter returns a boxed Integer. The setter casts to Integer before unboxing,
                // so a null value throws NullPointerException and a Long throws
                // ClassCastException.
                ModelField encryptType = new ModelField("encryptType"){

                    @Override
                    public final Object getFieldValue(Object model) {
                        return ((OpenCasDeviceInfo) model).realmGet$encryptType();
                    }

                    @Override
                    public final void setFieldValue(Object model, Object value) {
                        ((OpenCasDeviceInfo) model).realmSet$encryptType((Integer) value);

                    }
                };
                fields.put(encryptType.getFieldName(), encryptType);

                // The access token is included here, although the native-structure constructors
                // never fill it.
                ModelField accessToken = new ModelField("accessToken"){

                    @Override
                    public final Object getFieldValue(Object model) {
                        return ((OpenCasDeviceInfo) model).realmGet$accessToken();
                    }

                    @Override
                    public final void setFieldValue(Object model, Object value) {
                        ((OpenCasDeviceInfo) model).realmSet$accessToken((String) value);

                    }
                };
                fields.put(accessToken.getFieldName(), accessToken);
            }

            // Makes a new OpenCasDeviceInfo through the no-argument constructor and sets all five
            // values, so changing the copy leaves the source unchanged. The strings are shared,
            // which is harmless because strings are immutable.
            @Override
            public final Object copy(Object obj) {
                OpenCasDeviceInfo source = (OpenCasDeviceInfo) obj;
                OpenCasDeviceInfo target = new OpenCasDeviceInfo();
                target.realmSet$deviceSerial(source.realmGet$deviceSerial());
                target.realmSet$operationCode(source.realmGet$operationCode());
                target.realmSet$key(source.realmGet$key());
                target.realmSet$encryptType(source.realmGet$encryptType());
                target.realmSet$accessToken(source.realmGet$accessToken());
                return target;
            }
        };
    }
}
