/*
 * Tells the DAO base how to handle PlayP2pConfigInfo rows, keyed by their area string.
 * newModelHolder returns a holder whose key field reads and writes the area. Its copy builds a new
 * object from a source, including the nested secret.
 */
package com.ys.ezplayer.param.model;

import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmDao;
import com.ys.ezdatasource.db.model.ModelField;
import com.ys.ezdatasource.db.model.ModelHolder;

public class PlayP2pConfigInfoDao extends RealmDao<PlayP2pConfigInfo, String> {

    public PlayP2pConfigInfoDao(DbSession realmSession) {
        super(PlayP2pConfigInfo.class, realmSession);
    }

    @Override
    public ModelHolder<PlayP2pConfigInfo, String> newModelHolder() {
        return new ModelHolder<PlayP2pConfigInfo, String>() {
            {
                // The key field maps the name "area" to getArea and setArea. The setter casts, so
                // a value that is not a String throws ClassCastException.
                keyField = new ModelField<PlayP2pConfigInfo>("area") {
                    @Override
                    public Object getFieldValue(PlayP2pConfigInfo modelObject) {
                        return modelObject.getArea();
                    }

                    @Override
                    public void setFieldValue(PlayP2pConfigInfo modelObject, Object fieldValue) {
                        modelObject.setArea((String) fieldValue);
                    }
                };
                // The key field is registered in fields under the name it was built with.
                fields.put(keyField.getFieldName(), keyField);
            }

            @Override
            public Object copy(PlayP2pConfigInfo srcModelObject) {
                PlayP2pConfigInfo data = new PlayP2pConfigInfo();
                data.setArea(srcModelObject.getArea());
                data.setExpireTime(srcModelObject.getExpireTime());
                data.setTicket(srcModelObject.getTicket());
                // The copy gets its own new PlayP2pSecret, filled field by field, instead of the
                // source's secret object. A null secret leaves the copy's secret unset.
                PlayP2pSecret secret = srcModelObject.getSecret();
                if (secret != null) {
                    PlayP2pSecret secretCopy = new PlayP2pSecret();
                    secretCopy.setData(secret.getData());
                    secretCopy.setExpireTime(secret.getExpireTime());
                    secretCopy.setSaltIndex(secret.getSaltIndex());
                    secretCopy.setVersion(secret.getVersion());
                    data.setSecret(secretCopy);
                }
                return data;
            }
        };
    }
}
