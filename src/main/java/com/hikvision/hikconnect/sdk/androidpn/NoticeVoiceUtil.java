package com.hikvision.hikconnect.sdk.androidpn;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.sdk.alarm.AlarmType;

/** The notification sound of each alarm type, for the setting "a sound per alarm type". */
public final class NoticeVoiceUtil {

    private NoticeVoiceUtil() {
    }

    /** A doorbell rings like a call; every other alarm beeps. */
    public static int getAlarmSoundResId(int alarmType) {
        return AlarmType.valueOf(alarmType) == AlarmType.DOORBELL_ALARM ? R.raw.ring_device_intercom : R.raw.beep;
    }
}
