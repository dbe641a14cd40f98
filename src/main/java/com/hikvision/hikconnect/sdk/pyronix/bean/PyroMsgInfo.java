package com.hikvision.hikconnect.sdk.pyronix.bean;

import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfo;
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx;

/**
 * A message of a Pyronix alarm panel as the Pyronix message list keeps it: its id on the push
 * server, the time, the panel, what happened, and whether the user read it.
 */
public class PyroMsgInfo {

    public long msgId;
    /** yyyy-MM-dd HH:mm:ss */
    public String time;
    public String panelId;
    public String eventDetail;
    /** The camera linked to the panel, if any. */
    public String ipc;
    public String userName;
    /** Whether the list shows the message's detail; not kept. */
    public transient boolean showDetail;
    /** 0 unread, 1 read. */
    private int isRead;

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** The message as an alarm of message type 5, which the alarm detail shows. */
    public AlarmLogInfoEx convertAlarmInfo() {
        AlarmLogInfoEx alarm = new AlarmLogInfoEx();
        alarm.messageType = 5;
        alarm.alarmId = String.valueOf(msgId);
        alarm.alarmLogId = String.valueOf(msgId);
        alarm.alarmTime = time;
        alarm.alarmStartTime = time;
        alarm.deviceSerial = panelId;
        alarm.alarmName = eventDetail;
        alarm.readState = isRead;
        alarm.pyroDeviceSerial = ipc == null || ipc.isEmpty() ? null : ipc;
        return alarm;
    }

    /** Takes the message back from its alarm form. */
    public void convertFromAlarm(AlarmLogInfo alarm) {
        if (alarm == null) {
            return;
        }
        try {
            msgId = Long.parseLong(alarm.alarmId);
        } catch (NumberFormatException e) {
            msgId = 0;
        }
        time = alarm.alarmTime;
        panelId = alarm.deviceSerial;
        eventDetail = alarm.alarmName;
        isRead = alarm.readState;
        ipc = alarm.pyroDeviceSerial;
    }
}
