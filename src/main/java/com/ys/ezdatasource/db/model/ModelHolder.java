package com.ys.ezdatasource.db.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stored fields of a model class by name, its key field, and how to copy an object.
 *
 * @param <T> model class
 * @param <K> key type
 */
public abstract class ModelHolder<T, K> {
    protected final Map<String, ModelField> fields = new LinkedHashMap<>();
    protected ModelField keyField;

    /** A new object with the fields of the given one. */
    public abstract Object copy(T model);

    public Map<String, ModelField> getFields() {
        return fields;
    }

    public ModelField getKeyField() {
        return keyField;
    }

    public ModelField getField(String name) {
        ModelField field = fields.get(name);
        if (field == null) {
            throw new IllegalArgumentException("No field " + name);
        }
        return field;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public K getKey(T model) {
        return keyField == null ? null : (K) ((ModelField) keyField).getFieldValue(model);
    }
}
