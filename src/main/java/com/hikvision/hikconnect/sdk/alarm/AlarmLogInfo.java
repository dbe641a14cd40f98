package com.hikvision.hikconnect.sdk.alarm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An alarm message: what happened (alarm type, event type, the time), on which device and
 * channel, its picture (a URL; encrypted pictures are opened with the device's check sum) and the
 * alarms linked to it. The cloud's alarm lists and the pushes fill it by these field names.
 *
 * extInfo holds extra "key=value" pairs written as key=value=key=value (see AlarmExpandInfoUtils);
 * a hub's alarm holds Base64 JSON there instead (DevicePushInfo).
 */
public class AlarmLogInfo implements Parcelable {

    public String alarmId;
    public String alarmLogId;
    public int alarmType;
    public String alarmName;
    /** yyyy-MM-dd HH:mm:ss */
    public String alarmTime;
    public String alarmStartTime;
    public String alarmOccurTime;
    public String deviceSerial;
    public String deviceName;
    public int channelNo;
    /** The device that recorded the alarm's video, when not the alarm's own device. */
    public String relatedDeviceSerial;
    /** One picture URL, or several separated by ";". */
    public String picUrl;
    /** The key of an encrypted picture: the device's check sum. */
    public String checksum;
    public boolean encrypted;
    public String localPicPath;
    public String extInfo;
    public String customerInfo;
    public String eventType;
    public int sourceType;
    public String sourceName;
    public int picIndex;
    public int picCount;
    public int checkState;
    /** 0 unread, 1 read. */
    public int readState;
    public boolean videoAlarm;
    public String pyroDeviceSerial;
    public String pyroStartTime;
    public String pyroEndTime;
    public List<AlarmLogInfo> relationAlarms;
    /** The alarms shown together with this one as one group. */
    public List<AlarmLogInfo> groupInfo;
    /** Whether the message list shows this alarm's detail; not kept. */
    public transient boolean isExpanded;

    public AlarmLogInfo() {
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getAlarmLogId() {
        return alarmLogId;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public AlarmType getAlarmTypeEnum() {
        return AlarmType.valueOf(alarmType);
    }

    public AlarmType getEnumAlarmType() {
        return getAlarmTypeEnum();
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getAlarmOccurTime() {
        return TextUtils.isEmpty(alarmOccurTime) ? alarmTime : alarmOccurTime;
    }

    public void setAlarmOccurTime(String alarmOccurTime) {
        this.alarmOccurTime = alarmOccurTime;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public String getLinkedDeviceSerial() {
        return relatedDeviceSerial;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /** The first picture, which the lists show. */
    public String getAlarmPicUrl() {
        List<String> urls = getPicUrls();
        return urls.isEmpty() ? picUrl : urls.get(0);
    }

    public List<String> getPicUrls() {
        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(picUrl)) {
            for (String url : picUrl.split(";")) {
                if (!TextUtils.isEmpty(url.trim())) {
                    urls.add(url.trim());
                }
            }
        }
        return urls;
    }

    public String getCheckSum() {
        return checksum;
    }

    public String getDecryptKey() {
        return checksum;
    }

    public String getSecureKey() {
        return checksum;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public String getLocalPicPath() {
        return localPicPath;
    }

    /** The extInfo pairs, in their order; empty without extInfo. */
    public Map<String, String> getExtInfoMap() {
        Map<String, String> map = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(extInfo)) {
            String[] parts = extInfo.split("=");
            for (int i = 0; i + 1 < parts.length; i += 2) {
                map.put(parts[i], parts[i + 1]);
            }
        }
        return map;
    }

    public Map<String, String> getExpandInfoMap() {
        return getExtInfoMap();
    }

    public Map<String, String> getExpandInfo() {
        return getExtInfoMap();
    }

    /** An alarm of a hub (network switch): a port, PoE or fibre link event. */
    public boolean isHubAlarm() {
        return eventType != null && (eventType.startsWith("fiberOpticalLink") || eventType.startsWith("PoEPower")
                || eventType.startsWith("portLink"));
    }

    /** The group's alarms as messages of their own; empty without a group. */
    public List<AlarmLogInfoEx> getGroupAlarms() {
        List<AlarmLogInfoEx> alarms = new ArrayList<>();
        if (groupInfo != null) {
            for (AlarmLogInfo info : groupInfo) {
                AlarmLogInfoEx alarm = new AlarmLogInfoEx();
                alarm.copyFrom(info);
                alarms.add(alarm);
            }
        }
        return alarms;
    }

    /** Takes over every field of the other alarm. */
    public void copyFrom(AlarmLogInfo other) {
        alarmId = other.alarmId;
        alarmLogId = other.alarmLogId;
        alarmType = other.alarmType;
        alarmName = other.alarmName;
        alarmTime = other.alarmTime;
        alarmStartTime = other.alarmStartTime;
        alarmOccurTime = other.alarmOccurTime;
        deviceSerial = other.deviceSerial;
        deviceName = other.deviceName;
        channelNo = other.channelNo;
        relatedDeviceSerial = other.relatedDeviceSerial;
        picUrl = other.picUrl;
        checksum = other.checksum;
        encrypted = other.encrypted;
        localPicPath = other.localPicPath;
        extInfo = other.extInfo;
        customerInfo = other.customerInfo;
        eventType = other.eventType;
        sourceType = other.sourceType;
        sourceName = other.sourceName;
        picIndex = other.picIndex;
        picCount = other.picCount;
        checkState = other.checkState;
        readState = other.readState;
        videoAlarm = other.videoAlarm;
        pyroDeviceSerial = other.pyroDeviceSerial;
        pyroStartTime = other.pyroStartTime;
        pyroEndTime = other.pyroEndTime;
        relationAlarms = other.relationAlarms;
        groupInfo = other.groupInfo;
    }

    protected AlarmLogInfo(Parcel in) {
        alarmId = in.readString();
        alarmLogId = in.readString();
        alarmType = in.readInt();
        alarmName = in.readString();
        alarmTime = in.readString();
        alarmStartTime = in.readString();
        alarmOccurTime = in.readString();
        deviceSerial = in.readString();
        deviceName = in.readString();
        channelNo = in.readInt();
        relatedDeviceSerial = in.readString();
        picUrl = in.readString();
        checksum = in.readString();
        encrypted = in.readByte() != 0;
        localPicPath = in.readString();
        extInfo = in.readString();
        customerInfo = in.readString();
        eventType = in.readString();
        sourceType = in.readInt();
        sourceName = in.readString();
        picIndex = in.readInt();
        picCount = in.readInt();
        checkState = in.readInt();
        readState = in.readInt();
        videoAlarm = in.readByte() != 0;
        pyroDeviceSerial = in.readString();
        pyroStartTime = in.readString();
        pyroEndTime = in.readString();
        relationAlarms = readList(in);
        groupInfo = readList(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBase(dest);
    }

    /** The fields of this class, which the lists of linked alarms hold of each of their alarms. */
    protected final void writeBase(Parcel dest) {
        dest.writeString(alarmId);
        dest.writeString(alarmLogId);
        dest.writeInt(alarmType);
        dest.writeString(alarmName);
        dest.writeString(alarmTime);
        dest.writeString(alarmStartTime);
        dest.writeString(alarmOccurTime);
        dest.writeString(deviceSerial);
        dest.writeString(deviceName);
        dest.writeInt(channelNo);
        dest.writeString(relatedDeviceSerial);
        dest.writeString(picUrl);
        dest.writeString(checksum);
        dest.writeByte((byte) (encrypted ? 1 : 0));
        dest.writeString(localPicPath);
        dest.writeString(extInfo);
        dest.writeString(customerInfo);
        dest.writeString(eventType);
        dest.writeInt(sourceType);
        dest.writeString(sourceName);
        dest.writeInt(picIndex);
        dest.writeInt(picCount);
        dest.writeInt(checkState);
        dest.writeInt(readState);
        dest.writeByte((byte) (videoAlarm ? 1 : 0));
        dest.writeString(pyroDeviceSerial);
        dest.writeString(pyroStartTime);
        dest.writeString(pyroEndTime);
        writeList(dest, relationAlarms);
        writeList(dest, groupInfo);
    }

    private static void writeList(Parcel dest, List<AlarmLogInfo> list) {
        if (list == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(list.size());
        for (AlarmLogInfo info : list) {
            info.writeBase(dest);
        }
    }

    private static List<AlarmLogInfo> readList(Parcel in) {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        List<AlarmLogInfo> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(new AlarmLogInfo(in));
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlarmLogInfo> CREATOR = new Creator<AlarmLogInfo>() {
        @Override
        public AlarmLogInfo createFromParcel(Parcel in) {
            return new AlarmLogInfo(in);
        }

        @Override
        public AlarmLogInfo[] newArray(int size) {
            return new AlarmLogInfo[size];
        }
    };
}
