/*
 * Builds the field table that RealmDao needs for a model class by reflection, instead of per-class
 * code. newModelHolder walks the class's public methods and pairs each no-argument realmGet$
 * accessor with the realmSet$ accessor of the same name that takes its return type. It wraps each
 * pair in a ModelField and marks the field named keyName as the key. copy builds a new instance
 * and moves every field value across through those accessors. Subclasses supply only the class and
 * the key name.
 */
package com.ys.devicemgr.data.db;

import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmDao;
import com.ys.ezdatasource.db.model.ModelField;
import com.ys.ezdatasource.db.model.ModelHolder;

import java.lang.reflect.Method;

/**
 * DAO of a device model: its stored fields are those it has realmGet$/realmSet$ accessors for,
 * and its key is a String field.
 *
 * @param <T> model class
 */
public abstract class DeviceModelDao<T> extends RealmDao<T, String> {
    private static final String GET = "realmGet$";
    private static final String SET = "realmSet$";
    private final Class<T> modelClass;
    private final String keyName;

    protected DeviceModelDao(Class<T> modelClass, DbSession session, String keyName) {
        super(modelClass, session);
        this.modelClass = modelClass;
        this.keyName = keyName;
    }

    /**
     * Reflection failures are rethrown as unchecked IllegalStateException carrying the cause.
     */
    private static ModelField field(String name, final Method getter, final Method setter) {
        return new ModelField(name) {
            @Override
            public Object getFieldValue(Object model) {
                try {
                    return getter.invoke(model);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void setFieldValue(Object model, Object value) {
                try {
                    setter.invoke(model, value);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    @Override
    public ModelHolder<T, String> newModelHolder() {
        return new ModelHolder<T, String>() {
            {
                // getMethods lists public methods, inherited ones included, so accessors declared
                // on a superclass count as well.
                for (Method getter : modelClass.getMethods()) {
                    if (getter.getName().startsWith(GET) && getter.getParameterTypes().length == 0) {
                        // For example, realmGet$deviceSerial gives the field name deviceSerial,
                        // which is then compared with keyName.
                        String name = getter.getName().substring(GET.length());
                        Method setter;
                        try {
                            // The setter must take exactly the getter's return type; a getter
                            // without such a setter makes building the holder fail.
                            setter = modelClass.getMethod(SET + name, getter.getReturnType());
                        } catch (NoSuchMethodException e) {
                            throw new IllegalStateException(e);
                        }
                        ModelField field = field(name, getter, setter);
                        fields.put(name, field);
                        // If no accessor name equals keyName, this block never assigns keyField.
                        if (name.equals(keyName)) {
                            keyField = field;
                        }
                    }
                }
            }

            @Override
            public T copy(T model) {
                try {
                    // Needs an accessible no-argument constructor; if it fails, the failure
                    // surfaces as IllegalStateException.
                    T copy = modelClass.newInstance();
                    for (ModelField field : fields.values()) {
                        // Every field in the table is copied, the key included, so the copy
                        // carries the same key as the model.
                        field.setFieldValue(copy, field.getFieldValue(model));
                    }
                    return copy;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }
}
