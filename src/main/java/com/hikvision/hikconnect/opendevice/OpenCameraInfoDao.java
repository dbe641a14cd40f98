/*
 * A Realm DAO for OpenCameraInfo keyed by the String cameraId. Its ModelHolder describes all
 * twelve persisted fields as ModelField entries, stored by name, that read and write through the
 * model's realmGet$ and realmSet$ accessors. The holder marks cameraId as the key field and
 * supplies copy, which builds a detached OpenCameraInfo from any source. The RealmDao base class
 * receives the model class and the session in the constructor and the field descriptions from
 * newModelHolder.
 */
package com.hikvision.hikconnect.opendevice;

import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmDao;
import com.ys.ezdatasource.db.model.ModelField;
import com.ys.ezdatasource.db.model.ModelHolder;

import io.realm.RealmList;

public class OpenCameraInfoDao extends RealmDao<OpenCameraInfo, String> {

    /**
     * 构造器
     *
     * @param ds
     */
    public OpenCameraInfoDao(DbSession ds) {
        // Binds this DAO to OpenCameraInfo and the given session; the generic key type String
        // matches the type of cameraId.
        super(OpenCameraInfo.class, ds);
    }


    @Override
    public ModelHolder<OpenCameraInfo, String> newModelHolder() {
        return new ModelHolder<OpenCameraInfo,String>() {

            {
                // The name passed to ModelField must match the model's field name exactly, because
                // getFieldName supplies the key under which the entry is stored in fields.
                ModelField field = new ModelField("cameraId") {
                    @Override
                    public Object getFieldValue(Object target) {
                        // Reading through realmGet$ means a managed proxy returns the stored
                        // value, not the plain Java field.
                        return ((OpenCameraInfo)target).realmGet$cameraId();
                    }

                    @Override
                    public void setFieldValue(Object target, Object value) {
                        ((OpenCameraInfo) target).realmSet$cameraId((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                // keyField points to the same ModelField object that was just stored in fields, so
                // the key is also reachable by its name.
                keyField = field;
            }

            {
                // String fields cast the incoming value to String; null passes through unchanged,
                // and a value of any other type throws ClassCastException.
                ModelField field = new ModelField("deviceSerial") {
                    @Override
                    public Object getFieldValue(Object target) {
                        return ((OpenCameraInfo)target).realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(Object target, Object value) {
                        ((OpenCameraInfo) target).realmSet$deviceSerial((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }

            {
                ModelField field = new ModelField("capability") {
                    @Override
                    public Object getFieldValue(Object target) {
                        return ((OpenCameraInfo)target).realmGet$capability();
                    }

                    @Override
                    public void setFieldValue(Object target, Object value) {
                        ((OpenCameraInfo) target).realmSet$capability((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }

            {
                // For int fields, the getter boxes the value to Integer and the setter casts to
                // Integer and then unboxes. A null value throws NullPointerException, and a Long
                // or another Number throws ClassCastException.
                ModelField field = new ModelField("cameraNo") {
                    @Override
                    public Object getFieldValue(Object target) {
                        return ((OpenCameraInfo)target).realmGet$cameraNo();
                    }

                    @Override
                    public void setFieldValue(Object target, Object value) {
                        ((OpenCameraInfo) target).realmSet$cameraNo((Integer) value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }

            {
                ModelField field = new ModelField("videoLevel") {
                    @Override
                    public Object getFieldValue(Object target) {
                        return ((OpenCameraInfo)target).realmGet$videoLevel();
                    }

                    @Override
                    public void setFieldValue(Object target, Object value) {
                        ((OpenCameraInfo) target).realmSet$videoLevel((Integer) value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }

            {
                ModelField field = new ModelField("permission") {
                    @Override
                    public Object getFieldValue(Object target) {
                        return ((OpenCameraInfo)target).realmGet$permission();
                    }

                    @Override
                    public void setFieldValue(Object target, Object value) {
                        ((OpenCameraInfo) target).realmSet$permission((Integer) value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }

            {
                ModelField field = new ModelField("type") {
                    @Override
                    public Object getFieldValue(Object target) {
                        return ((OpenCameraInfo)target).realmGet$type();
                    }

                    @Override
                    public void setFieldValue(Object target, Object value) {
                        ((OpenCameraInfo) target).realmSet$type((Integer) value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }

            {
                ModelField field = new ModelField("streamBiz") {
                    @Override
                    public Object getFieldValue(Object target) {
                        return ((OpenCameraInfo)target).realmGet$streamBiz();
                    }

                    @Override
                    public void setFieldValue(Object target, Object value) {
                        ((OpenCameraInfo) target).realmSet$streamBiz((Integer) value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }

            {
                ModelField field = new ModelField("forceStreamType") {
                    @Override
                    public Object getFieldValue(Object target) {
                        return ((OpenCameraInfo)target).realmGet$forceStreamType();
                    }

                    @Override
                    public void setFieldValue(Object target, Object value) {
                        ((OpenCameraInfo) target).realmSet$forceStreamType((Integer) value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }

            {
                // isShared is stored as a String, not a boolean, so its setter casts to String
                // like the other text fields.
                ModelField field = new ModelField("isShared") {
                    @Override
                    public Object getFieldValue(Object target) {
                        return ((OpenCameraInfo)target).realmGet$isShared();
                    }

                    @Override
                    public void setFieldValue(Object target, Object value) {
                        ((OpenCameraInfo) target).realmSet$isShared((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }

            {
                // status follows the same Integer boxing rules as the other int fields; its setter
                // fails on null just as they do.
                ModelField field = new ModelField("status") {
                    @Override
                    public Object getFieldValue(Object target) {
                        return ((OpenCameraInfo)target).realmGet$status();
                    }

                    @Override
                    public void setFieldValue(Object target, Object value) {
                        ((OpenCameraInfo) target).realmSet$status((Integer) value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }

            {
                // The setter casts to the raw RealmList type, so any other list type throws
                // ClassCastException. The element type is not checked here.
                ModelField field = new ModelField("videoQualityInfos") {
                    @Override
                    public Object getFieldValue(Object target) {
                        return ((OpenCameraInfo)target).realmGet$videoQualityInfos();
                    }

                    @Override
                    public void setFieldValue(Object target, Object value) {
                        ((OpenCameraInfo) target).realmSet$videoQualityInfos((RealmList) value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }


            @Override
            public OpenCameraInfo copy(OpenCameraInfo source) {
                OpenCameraInfo cameraInfo = new OpenCameraInfo();
                //拷贝key值，确保一致性
                cameraInfo.realmSet$cameraId(source.realmGet$cameraId());

                cameraInfo.realmSet$deviceSerial(source.realmGet$deviceSerial());
                cameraInfo.realmSet$capability(source.realmGet$capability());
                cameraInfo.realmSet$cameraNo(source.realmGet$cameraNo());
                cameraInfo.realmSet$videoLevel(source.realmGet$videoLevel());
                cameraInfo.realmSet$permission(source.realmGet$permission());
                cameraInfo.realmSet$type(source.realmGet$type());
                cameraInfo.realmSet$streamBiz(source.realmGet$streamBiz());
                cameraInfo.realmSet$forceStreamType(source.realmGet$forceStreamType());
                cameraInfo.realmSet$isShared(source.realmGet$isShared());
                cameraInfo.realmSet$status(source.realmGet$status());
                // Only the reference is copied, so the copy and the source share one RealmList
                // object, not two separate lists.
                cameraInfo.realmSet$videoQualityInfos(source.realmGet$videoQualityInfos());
                return cameraInfo;
            }
        };
    }
}
