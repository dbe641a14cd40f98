package com.hikvision.hikconnect.sdk.alarm;

import android.os.Parcel;

import java.util.Map;

/**
 * An alarm as the message screens and the pushes handle it: the alarm with the push's message
 * type and subtype (1 alarm, 3 device event such as a call, 4 system, 5 Pyronix), the call it
 * belongs to, the push's id and sound.
 */
public class AlarmLogInfoEx extends AlarmLogInfo {

    public int messageType;
    public int subType;
    public String callId;
    /** 0 a call from the device, otherwise a call answered elsewhere. */
    public int callMode;
    /** 0 a door station's call, otherwise an indoor station's. */
    public int deviceCallType;
    public String notificationId;
    public String sound;

    public AlarmLogInfoEx() {
    }

    public int getMessageType() {
        return messageType;
    }

    public int getSubType() {
        return subType;
    }

    public int getMessageSubType() {
        return subType;
    }

    public String getCallId() {
        return callId;
    }

    public int getCallMode() {
        return callMode;
    }

    public int getDeviceCallType() {
        return deviceCallType;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    /** The first linked alarm, or null. */
    public AlarmLogInfo getRelatedAlarm() {
        return relationAlarms == null || relationAlarms.isEmpty() ? null : relationAlarms.get(0);
    }

    public Map<String, String> getExtInfo() {
        return getExtInfoMap();
    }

    public void markRead() {
        readState = 1;
    }

    @Override
    public void copyFrom(AlarmLogInfo other) {
        super.copyFrom(other);
        if (other instanceof AlarmLogInfoEx) {
            AlarmLogInfoEx ex = (AlarmLogInfoEx) other;
            messageType = ex.messageType;
            subType = ex.subType;
            callId = ex.callId;
            callMode = ex.callMode;
            deviceCallType = ex.deviceCallType;
            notificationId = ex.notificationId;
            sound = ex.sound;
        }
    }

    protected AlarmLogInfoEx(Parcel in) {
        super(in);
        messageType = in.readInt();
        subType = in.readInt();
        callId = in.readString();
        callMode = in.readInt();
        deviceCallType = in.readInt();
        notificationId = in.readString();
        sound = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBase(dest);
        dest.writeInt(messageType);
        dest.writeInt(subType);
        dest.writeString(callId);
        dest.writeInt(callMode);
        dest.writeInt(deviceCallType);
        dest.writeString(notificationId);
        dest.writeString(sound);
    }

    public static final Creator<AlarmLogInfoEx> CREATOR = new Creator<AlarmLogInfoEx>() {
        @Override
        public AlarmLogInfoEx createFromParcel(Parcel in) {
            return new AlarmLogInfoEx(in);
        }

        @Override
        public AlarmLogInfoEx[] newArray(int size) {
            return new AlarmLogInfoEx[size];
        }
    };
}
