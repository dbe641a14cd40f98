/*
 * Describes VideoQualityInfosEntity to the RealmDao base as three named fields: videoQualityName,
 * streamType and videoLevel. Each field has a getter and setter that convert between Object and
 * the entity's types. The key type is Void and the holder never assigns keyField, so no property
 * is marked as the key. newModelHolder builds a fresh holder on each call, and its copy method
 * duplicates an entity through the public constructor and setters.
 */
package com.hikvision.hikconnect.opendevice;

import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmDao;
import com.ys.ezdatasource.db.model.ModelField;
import com.ys.ezdatasource.db.model.ModelHolder;

public class VideoQualityInfosEntityDao extends RealmDao<VideoQualityInfosEntity, Void> {


    public VideoQualityInfosEntityDao(DbSession dbSession) {
        super(VideoQualityInfosEntity.class, dbSession);
    }

    @Override
    public ModelHolder<VideoQualityInfosEntity, Void> newModelHolder() {
        return new ModelHolder() {
            {
                ModelField fieldVideoQualityName = new ModelField(
                        "videoQualityName") {
                    @Override
                    public final Object getFieldValue(Object entity) {
                        return ((VideoQualityInfosEntity) entity).getVideoQualityName();
                    }

                    @Override
                    public final void setFieldValue(Object entity, Object newValue) {
                        ((VideoQualityInfosEntity) entity).setVideoQualityName((String) newValue);
                    }
                };
                this.fields.put(fieldVideoQualityName.getFieldName(), fieldVideoQualityName);

                ModelField fieldStreamType = new ModelField(
                        "streamType") {
                    @Override
                    public final Object getFieldValue(Object entity) {
                        return ((VideoQualityInfosEntity) entity).getStreamType();
                    }

                    // setStreamType takes a primitive int, so a null newValue throws
                    // NullPointerException when the Integer is unboxed, and a non-Integer value
                    // throws ClassCastException. The videoLevel writer below behaves the same way.
                    @Override
                    public final void setFieldValue(Object entity, Object newValue) {
                        ((VideoQualityInfosEntity) entity).setStreamType((Integer) newValue);
                    }
                };
                this.fields.put(fieldStreamType.getFieldName(), fieldStreamType);

                ModelField modelField = new ModelField(
                        "videoLevel") {
                    @Override
                    public final Object getFieldValue(Object entity) {
                        return ((VideoQualityInfosEntity) entity).getVideoLevel();
                    }

                    @Override
                    public final void setFieldValue(Object entity, Object newValue) {
                        ((VideoQualityInfosEntity) entity).setVideoLevel((Integer) newValue);
                    }
                };
                this.fields.put(modelField.getFieldName(), modelField);
            }

            // new VideoQualityInfosEntity() is never a RealmObjectProxy, so the copy skips context
            // injection and holds its own three values. For example, a source with name "HD",
            // streamType 1 and videoLevel 2 yields a fresh object reporting "HD", 1 and 2.
            @Override
            public final Object copy(Object source) {
                VideoQualityInfosEntity entity = (VideoQualityInfosEntity) source;
                VideoQualityInfosEntity videoQualityInfosEntity = new VideoQualityInfosEntity();
                videoQualityInfosEntity.setVideoQualityName(entity.getVideoQualityName());
                videoQualityInfosEntity.setStreamType(entity.getStreamType());
                videoQualityInfosEntity.setVideoLevel(entity.getVideoLevel());
                return videoQualityInfosEntity;
            }
        };
    }
}
