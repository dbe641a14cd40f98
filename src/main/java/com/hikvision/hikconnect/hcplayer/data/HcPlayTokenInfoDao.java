/*
 * Realm DAO for HcPlayTokenInfo, keyed by the token string. newModelHolder describes the model by
 * field name, with "token" as the key and "time" as the other field. Each field has a getter and
 * setter adapter and is registered in the holder's fields map. Its copy method builds a new
 * HcPlayTokenInfo carrying the same token and time.
 */
package com.hikvision.hikconnect.hcplayer.data;

import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmDao;
import com.ys.ezdatasource.db.model.ModelField;
import com.ys.ezdatasource.db.model.ModelHolder;

public class HcPlayTokenInfoDao extends RealmDao<HcPlayTokenInfo, String> {


    public HcPlayTokenInfoDao(DbSession realmSession) {
        super(HcPlayTokenInfo.class, realmSession);
    }

    @Override
    public ModelHolder<HcPlayTokenInfo, String> newModelHolder() {
        return new ModelHolder<HcPlayTokenInfo, String>() {
            {
                // The key field's name has to match the model's primary-key field "token"; it is
                // stored in fields under that name.
                keyField = new ModelField<HcPlayTokenInfo>("token") {
                    @Override
                    public Object getFieldValue(HcPlayTokenInfo modelObject) {
                        return modelObject.getToken();
                    }

                    @Override
                    public void setFieldValue(HcPlayTokenInfo modelObject, Object fieldValue) {
                        modelObject.setToken((String) fieldValue);
                    }
                };
                fields.put(keyField.getFieldName(), keyField);

                ModelField timeField =  new ModelField<HcPlayTokenInfo>("time") {
                    @Override
                    public Object getFieldValue(HcPlayTokenInfo modelObject) {
                        return modelObject.getTime();
                    }

                    @Override
                    public void setFieldValue(HcPlayTokenInfo modelObject, Object fieldValue) {
                        // Writes the field directly because HcPlayTokenInfo has no time setter;
                        // fieldValue has to be a Long for the cast to succeed.
                        modelObject.time = (Long) fieldValue;
                    }
                };
                fields.put(timeField.getFieldName(), timeField);

            }

            @Override
            public Object copy(HcPlayTokenInfo srcModelObject) {
                // The no-arg constructor stamps the current time, which is then overwritten with
                // the source's time so the copy keeps the original value.
                HcPlayTokenInfo data = new HcPlayTokenInfo();
                data.setToken(srcModelObject.getToken());
                data.time = srcModelObject.getTime();
                return data;
            }
        };
    }
}
