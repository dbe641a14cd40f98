/*
 * Tells the DAO base how to handle PlayNatType rows, one per network id. The holder's key field
 * reads and writes networkId. Its copy builds a new PlayNatType that carries the source's network
 * id and NAT type.
 */
package com.ys.ezplayer.param.model.internal;

import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmDao;
import com.ys.ezdatasource.db.model.ModelField;
import com.ys.ezdatasource.db.model.ModelHolder;

public class PlayNatTypeDao extends RealmDao<PlayNatType, String> {

    public PlayNatTypeDao(DbSession realmSession) {
        super(PlayNatType.class, realmSession);
    }

    @Override
    public ModelHolder<PlayNatType, String> newModelHolder() {
        return new ModelHolder<PlayNatType, String>() {
            {
                // The key field is named "networkId". Its setter casts the value to String, so a
                // value of any other type throws ClassCastException.
                keyField = new ModelField<PlayNatType>("networkId") {
                    @Override
                    public Object getFieldValue(PlayNatType modelObject) {
                        return modelObject.getNetworkId();
                    }

                    @Override
                    public void setFieldValue(PlayNatType modelObject, Object fieldValue) {
                        modelObject.setNetworkId((String) fieldValue);
                    }
                };
                fields.put(keyField.getFieldName(), keyField);
            }

            @Override
            public Object copy(PlayNatType srcModelObject) {
                // The copy sets the two values read here, the key and the NAT type, on a new
                // object.
                PlayNatType data = new PlayNatType();
                data.setNetworkId(srcModelObject.getNetworkId());
                data.setNatType(srcModelObject.getNatType());
                return data;
            }
        };
    }
}
