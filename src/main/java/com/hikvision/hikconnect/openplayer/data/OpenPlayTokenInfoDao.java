/*
 * Maps OpenPlayTokenInfo rows to String keys for the RealmDao base class. newModelHolder registers
 * the token, time and accessToken fields by name, each with a getter and setter that call the
 * model's realmGet$/realmSet$ accessors. It makes token the key field and supplies a copy that
 * preserves the source's stored time.
 */
package com.hikvision.hikconnect.openplayer.data;

import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmDao;
import com.ys.ezdatasource.db.model.ModelField;
import com.ys.ezdatasource.db.model.ModelHolder;

/**
 * The String key type matches the token field, which is set as keyField below.
 */
public class OpenPlayTokenInfoDao extends RealmDao<OpenPlayTokenInfo, String> {
    public OpenPlayTokenInfoDao(DbSession dbSession) {
        super(OpenPlayTokenInfo.class, dbSession);
    }

    @Override
    public ModelHolder<OpenPlayTokenInfo, String> newModelHolder() {
        return new ModelHolder(){
            {
                ModelField token = new ModelField("token"){

                    @Override
                    public final Object getFieldValue(Object model) {
                        return ((OpenPlayTokenInfo) model).realmGet$token();
                    }

                    @Override
                    public final void setFieldValue(Object model, Object value) {
                        ((OpenPlayTokenInfo) model).realmSet$token((String) value);

                    }
                };

                fields.put(token.getFieldName(), token);
                // Only token is made the key field, which matches the @PrimaryKey on the model.
                keyField = token;


                ModelField time = new ModelField("time"){

                    @Override
                    public final Object getFieldValue(Object model) {
                        return ((OpenPlayTokenInfo) model).realmGet$time();
                    }

                    // The value must be a Long. A null value throws NullPointerException on
                    // unboxing, and an Integer throws ClassCastException.
                    @Override
                    public final void setFieldValue(Object model, Object value) {
                        ((OpenPlayTokenInfo) model).realmSet$time((Long) value);

                    }
                };
                fields.put(time.getFieldName(), time);


                ModelField accessToken = new ModelField("accessToken"){

                    @Override
                    public final Object getFieldValue(Object model) {
                        return ((OpenPlayTokenInfo) model).realmGet$accessToken();
                    }

                    @Override
                    public final void setFieldValue(Object model, Object value) {
                        ((OpenPlayTokenInfo) model).realmSet$accessToken((String) value);

                    }
                };
                fields.put(accessToken.getFieldName(), accessToken);
            }

            // The no-argument constructor first stamps the current time. Setting the time from the
            // source afterwards is what keeps the original time. The copy gets its own new
            // formatter.
            @Override
            public final Object copy(Object obj) {
                OpenPlayTokenInfo source = (OpenPlayTokenInfo) obj;
                OpenPlayTokenInfo target = new OpenPlayTokenInfo();
                target.realmSet$token(source.realmGet$token());
                target.realmSet$time(source.realmGet$time());
                target.realmSet$accessToken(source.realmGet$accessToken());
                return target;
            }
        };
    }
}
