package com.ys.ezdatasource.db.model;

/**
 * One stored field of a model class: its name and how to read and write it on an object.
 *
 * @param <T> model class
 */
public abstract class ModelField<T> {
    private final String fieldName;

    public ModelField(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public abstract Object getFieldValue(T model);

    public abstract void setFieldValue(T model, Object value);
}
