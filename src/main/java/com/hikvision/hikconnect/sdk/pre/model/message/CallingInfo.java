/*
 * Describes one call-log entry and moves it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel handle the eleven plain fields in the same order; the related
 * alarm list and the open flag are transient and left out, so an entry read from a parcel has an
 * empty alarm list and is closed. equals and hashCode both use only callingId, so entries can be
 * found or deduplicated in collections by that id.
 */
package com.hikvision.hikconnect.sdk.pre.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx;

import java.util.ArrayList;
import java.util.List;

/**
 * A call that a door station or doorbell made, as the call log lists it. Two entries are equal
 * when they have the same calling id. The related alarms stay with the list and are not parceled.
 */
public class CallingInfo implements Parcelable {
    private String callingId;
    private String callingTime;
    /** 2: the call was answered. */
    private int callingStatus;
    private int msgStatus;
    private String deviceSerial;
    private int channelNo;
    private String picUrl;
    private String checksum;
    private int crypt;
    private String customInfo;
    /** Who answered the call. */
    private String hanlder;
    /**
     * Never null: it starts as an empty list and the setter turns null into an empty list, so
     * callers can iterate without a check.
     */
    private transient List<AlarmLogInfoEx> relationAlarmExs = new ArrayList<>();
    /** Whether the call log shows the entry's detail; not kept. */
    private transient boolean isOpen;

    public CallingInfo() {
    }

    protected CallingInfo(Parcel in) {
        callingId = in.readString();
        callingTime = in.readString();
        callingStatus = in.readInt();
        msgStatus = in.readInt();
        deviceSerial = in.readString();
        channelNo = in.readInt();
        picUrl = in.readString();
        checksum = in.readString();
        crypt = in.readInt();
        customInfo = in.readString();
        hanlder = in.readString();
    }

    public String getCallingId() {
        return callingId;
    }

    public String getCallingTime() {
        // Returns an empty string instead of null, so callers can format or compare the time
        // without a null check.
        return callingTime == null ? "" : callingTime;
    }

    public int getCallingStatus() {
        return callingStatus;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getChecksum() {
        return checksum;
    }

    public int getCrypt() {
        return crypt;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    public String getHanlder() {
        return hanlder;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public List<AlarmLogInfoEx> getRelationAlarmExs() {
        return relationAlarmExs;
    }

    public void setRelationAlarmExs(List<AlarmLogInfoEx> relationAlarmExs) {
        this.relationAlarmExs = relationAlarmExs == null ? new ArrayList<AlarmLogInfoEx>() : relationAlarmExs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CallingInfo)) {
            return false;
        }
        CallingInfo other = (CallingInfo) o;
        // An entry whose callingId is null equals only itself, because this check fails even
        // against another entry with a null id; the instanceof test also lets subclasses compare
        // equal.
        return callingId != null && callingId.equals(other.callingId);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: entries with the same id hash alike, and every null id hashes to 0.
        return callingId == null ? 0 : callingId.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes follow the order in which the Parcel constructor reads; the two transient
        // fields are not written.
        dest.writeString(callingId);
        dest.writeString(callingTime);
        dest.writeInt(callingStatus);
        dest.writeInt(msgStatus);
        dest.writeString(deviceSerial);
        dest.writeInt(channelNo);
        dest.writeString(picUrl);
        dest.writeString(checksum);
        dest.writeInt(crypt);
        dest.writeString(customInfo);
        dest.writeString(hanlder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CallingInfo> CREATOR = new Creator<CallingInfo>() {
        @Override
        public CallingInfo createFromParcel(Parcel in) {
            return new CallingInfo(in);
        }

        @Override
        public CallingInfo[] newArray(int size) {
            return new CallingInfo[size];
        }
    };
}
