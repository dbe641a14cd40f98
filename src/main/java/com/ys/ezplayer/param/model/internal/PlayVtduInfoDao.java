/*
 * Tells the DAO base how to handle PlayVtduInfo rows, one per device serial. The holder's key
 * field reads and writes deviceSerial. Its copy builds a new PlayVtduInfo with the source's
 * serial, IP and port.
 */
package com.ys.ezplayer.param.model.internal;

import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmDao;
import com.ys.ezdatasource.db.model.ModelField;
import com.ys.ezdatasource.db.model.ModelHolder;

public class PlayVtduInfoDao extends RealmDao<PlayVtduInfo, String> {

    public PlayVtduInfoDao(DbSession realmSession) {
        super(PlayVtduInfo.class, realmSession);
    }

    @Override
    public ModelHolder<PlayVtduInfo, String> newModelHolder() {
        return new ModelHolder<PlayVtduInfo, String>() {
            {
                // The key field is named "deviceSerial". setFieldValue casts to String, so a value
                // of another type throws ClassCastException.
                keyField = new ModelField<PlayVtduInfo>("deviceSerial") {
                    @Override
                    public Object getFieldValue(PlayVtduInfo modelObject) {
                        return modelObject.getDeviceSerial();
                    }

                    @Override
                    public void setFieldValue(PlayVtduInfo modelObject, Object fieldValue) {
                        modelObject.setDeviceSerial((String) fieldValue);
                    }
                };
                fields.put(keyField.getFieldName(), keyField);
            }

            @Override
            public Object copy(PlayVtduInfo srcModelObject) {
                // The copy is a separate object, so setting values on it leaves the source
                // unchanged. It carries the serial, IP and port.
                PlayVtduInfo data = new PlayVtduInfo();
                data.setDeviceSerial(srcModelObject.getDeviceSerial());
                data.setIp(srcModelObject.getIp());
                data.setPort(srcModelObject.getPort());
                return data;
            }
        };
    }
}
