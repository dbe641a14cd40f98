package com.hikvision.hikconnect.sdk.alarm;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The alarm handed to the message screens in an Intent: its linked alarms, which may be of the
 * push's subclass, keep their own fields and those after them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlarmLogInfoParcelTest {

    @Test
    public void linkedAlarmsOfTheSubclassKeepTheFieldsAfterThem() {
        AlarmLogInfoEx linked = new AlarmLogInfoEx();
        linked.alarmId = "linked";
        linked.messageType = 3;
        AlarmLogInfoEx alarm = new AlarmLogInfoEx();
        alarm.alarmId = "main";
        alarm.relationAlarms = Arrays.<AlarmLogInfo>asList(linked);
        alarm.pyroEndTime = "2024-01-01 10:00:00";
        alarm.callId = "call";

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(alarm, 0);
        parcel.setDataPosition(0);
        AlarmLogInfoEx read = parcel.readParcelable(AlarmLogInfoEx.class.getClassLoader());
        parcel.recycle();

        assertEquals("linked", read.getRelatedAlarm().alarmId);
        assertEquals("call", read.getCallId());
        assertEquals("2024-01-01 10:00:00", read.pyroEndTime);
    }
}
