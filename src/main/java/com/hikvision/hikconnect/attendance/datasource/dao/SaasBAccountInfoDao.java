/*
 * Describes SaasBAccountInfo to the RealmDao base class as a set of named fields plus a copier,
 * for a DAO keyed by String. newModelHolder builds an anonymous ModelHolder whose instance
 * initializer registers one ModelField per stored field in the inherited fields map. Each
 * ModelField reads and writes through the model's realmGet$ and realmSet$ accessors, and
 * deviceSerial is also installed as keyField. Its copy method produces a detached SaasBAccountInfo
 * with the same values, and the constructor hands the session straight to RealmDao along with the
 * model class.
 */
package com.hikvision.hikconnect.attendance.datasource.dao;

import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmDao;
import com.ys.ezdatasource.db.model.ModelField;
import com.ys.ezdatasource.db.model.ModelHolder;

/**
 * The second type argument, String, is the type of deviceSerial, the field installed as keyField
 * below.
 */
public class SaasBAccountInfoDao extends RealmDao<SaasBAccountInfo, String> {
    public SaasBAccountInfoDao(DbSession session) {
        super(SaasBAccountInfo.class, session);
    }

    @Override
    public ModelHolder<SaasBAccountInfo, String> newModelHolder() {
        // Each call returns a fresh holder; the double-brace initializer runs once per holder and
        // fills fields and keyField before the holder is returned.
        return new ModelHolder<SaasBAccountInfo, String>() {
            {
                // Each ModelField name is spelled exactly as the matching field of
                // SaasBAccountInfo and is the key it is stored under in fields.
                ModelField field = new ModelField<SaasBAccountInfo>("deviceSerial") {
                    @Override
                    public Object getFieldValue(final SaasBAccountInfo accountInfo) {
                        return accountInfo.realmGet$deviceSerial();
                    }

                    @Override
                    public void setFieldValue(final SaasBAccountInfo accountInfo, final Object value) {
                        // The cast makes a value of the wrong type fail with ClassCastException;
                        // null passes through the cast and is stored.
                        accountInfo.realmSet$deviceSerial((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                // Set right after deviceSerial is registered, matching its @PrimaryKey; every
                // other field is only added to fields.
                keyField = field;
                field = new ModelField<SaasBAccountInfo>("accessToken") {
                    @Override
                    public Object getFieldValue(final SaasBAccountInfo accountInfo) {
                        return accountInfo.realmGet$accessToken();
                    }

                    @Override
                    public void setFieldValue(final SaasBAccountInfo accountInfo, final Object value) {
                        accountInfo.realmSet$accessToken((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                field = new ModelField<SaasBAccountInfo>("appKey") {
                    @Override
                    public Object getFieldValue(final SaasBAccountInfo accountInfo) {
                        return accountInfo.realmGet$appKey();
                    }

                    @Override
                    public void setFieldValue(final SaasBAccountInfo accountInfo, final Object value) {
                        accountInfo.realmSet$appKey((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                field = new ModelField<SaasBAccountInfo>("areaDomain") {
                    @Override
                    public Object getFieldValue(final SaasBAccountInfo accountInfo) {
                        return accountInfo.realmGet$areaDomain();
                    }

                    @Override
                    public void setFieldValue(final SaasBAccountInfo accountInfo, final Object value) {
                        accountInfo.realmSet$areaDomain((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                // expireTime takes a Long, so an Integer value such as 5 fails the cast in
                // setFieldValue even though it is numeric; a caller must pass 5L.
                field = new ModelField<SaasBAccountInfo>("expireTime") {
                    @Override
                    public Object getFieldValue(final SaasBAccountInfo accountInfo) {
                        return accountInfo.realmGet$expireTime();
                    }

                    @Override
                    public void setFieldValue(final SaasBAccountInfo accountInfo, final Object value) {
                        accountInfo.realmSet$expireTime((Long) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                field = new ModelField<SaasBAccountInfo>("challenge") {
                    @Override
                    public Object getFieldValue(final SaasBAccountInfo accountInfo) {
                        return accountInfo.realmGet$challenge();
                    }

                    @Override
                    public void setFieldValue(final SaasBAccountInfo accountInfo, final Object value) {
                        accountInfo.realmSet$challenge((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                field = new ModelField<SaasBAccountInfo>("iterateNum") {
                    @Override
                    public Object getFieldValue(final SaasBAccountInfo accountInfo) {
                        return accountInfo.realmGet$iterateNum();
                    }

                    @Override
                    public void setFieldValue(final SaasBAccountInfo accountInfo, final Object value) {
                        // Same exact-type rule: iterateNum accepts only an Integer, and null stays
                        // allowed because the model field is boxed.
                        accountInfo.realmSet$iterateNum((Integer) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                field = new ModelField<SaasBAccountInfo>("decryptAccessToken") {
                    @Override
                    public Object getFieldValue(final SaasBAccountInfo accountInfo) {
                        return accountInfo.realmGet$decryptAccessToken();
                    }

                    @Override
                    public void setFieldValue(final SaasBAccountInfo accountInfo, final Object value) {
                        accountInfo.realmSet$decryptAccessToken((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
                field = new ModelField<SaasBAccountInfo>("decryptAppKey") {
                    @Override
                    public Object getFieldValue(final SaasBAccountInfo accountInfo) {
                        return accountInfo.realmGet$decryptAppKey();
                    }

                    @Override
                    public void setFieldValue(final SaasBAccountInfo accountInfo, final Object value) {
                        accountInfo.realmSet$decryptAppKey((String) value);
                    }
                };
                fields.put(field.getFieldName(), field);
            }
            // Reads the source through its accessors, so a managed proxy gives up its stored
            // values. It writes them into a new plain instance that is not attached to any Realm.
            @Override
            public Object copy(final SaasBAccountInfo data) {
                // The constructor's defaults are all overwritten by the lines that follow, since
                // all nine fields are copied.
                SaasBAccountInfo copy = new SaasBAccountInfo();
                SaasBAccountInfo source = (SaasBAccountInfo) data;
                copy.realmSet$deviceSerial(source.realmGet$deviceSerial());
                copy.realmSet$accessToken(source.realmGet$accessToken());
                copy.realmSet$appKey(source.realmGet$appKey());
                copy.realmSet$areaDomain(source.realmGet$areaDomain());
                copy.realmSet$expireTime(source.realmGet$expireTime());
                copy.realmSet$challenge(source.realmGet$challenge());
                copy.realmSet$iterateNum(source.realmGet$iterateNum());
                copy.realmSet$decryptAccessToken(source.realmGet$decryptAccessToken());
                copy.realmSet$decryptAppKey(source.realmGet$decryptAppKey());
                // References are shared, but all nine values are String, Long or Integer, which
                // are immutable, so later changes to either object do not reach the other.
                return copy;
            }
        };
    }
}
