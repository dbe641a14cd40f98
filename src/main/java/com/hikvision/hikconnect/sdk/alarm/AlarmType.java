package com.hikvision.hikconnect.sdk.alarm;

import com.hikvision.hikconnect.R;

/**
 * The kinds of alarm message, by the alarm type id that the cloud and the pushes carry: the name
 * the message list shows and the picture shown when an alarm has none of its own.
 */
public enum AlarmType {
    UNKNOWN(0, R.string.alarm_type_unknown),
    MOTION_DETECTION(1, R.string.event_motion_detection),
    FACE_COMPARE_ALARM(2, R.string.event_face_detection),
    LICENSE_PLATE_ALARM(3, R.string.coresdk_alarm_license_plate),
    DOORBELL_ALARM(4, R.string.event_smart_doorbell_alarm),
    LOW_BATTERY(5, R.string.coresdk_alarm_low_battery),
    LOW_BATTERY_SERIOUS(6, R.string.message_device_low_battery_serious);

    private final int id;
    private final int textResId;

    AlarmType(int id, int textResId) {
        this.id = id;
        this.textResId = textResId;
    }

    public int getId() {
        return id;
    }

    public int getTextResId() {
        return textResId;
    }

    public int getDetailDrawableResId() {
        return R.drawable.coresdk_alarm_no_picture;
    }

    /** The type of the id; UNKNOWN for an id the app doesn't know. */
    public static AlarmType valueOf(int id) {
        for (AlarmType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
