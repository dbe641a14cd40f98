/*
 * Describes one permission grant for a device: which policy it covers, how long it lasts, when it
 * was granted, whether it is held and whether its duration is selected. The public int constants
 * name the codes used in these fields, and the POLICY_ values are the same codes DevicesEntity
 * searches for in curPolicy and in each entry's type. The class is a Parcelable whose
 * package-private Parcel constructor reads the five fields in the order writeToParcel writes them.
 */
package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * timeType codes run from -1 to 3 and share numbers with the POLICY_ codes, but they belong to a
 * different field, so 0 means one hour in timeType and preview in type.
 */
public class ExpPolicyEntity implements Parcelable {
    /**
     * 权限时长类型：永久
     */
    public static final int TIME_TYPE_PERMANENT = -1;
    /**
     * 权限时长类型：一小时
     */
    public static final int TIME_TYPE_AN_HOUR = 0;
    /**
     * 权限时长类型：两小时
     */
    public static final int TIME_TYPE_TWO_HOURS = 1;
    /**
     * 权限时长类型：四小时
     */
    public static final int TIME_TYPE_FOUR_HOURS = 2;
    /**
     * 权限时长类型：八小时
     */
    public static final int TIME_TYPE_EIGHT_HOURS = 3;

    /**
     * 预览权限标识
     */
    public static final int POLICY_PREVIEW = 0;
    /**
     * 配置权限标识
     */
    public static final int POLICY_CONFIG = 1;
    /**
     * ARC权限标识
     */
    public static final int POLICY_ARC = 2;
    /**
     * 回放权限标识
     */
    public static final int POLICY_REPLAY = 3;
    /**
     * 考勤权限标识
     */
    public static final int POLICY_ATTENDANCE = 4;
    /**
     * 第三方系统考勤权限标识
     */
    public static final int POLICY_ATTENDANCE_THIRD = 5;

    /**
     * 没有权限
     */
    public static final int STATUS_NOT_HAVE = 0;
    /**
     * 有权限
     */
    public static final int STATUS_HAVE = 1;

    /**
     * 过期时长类型 -1表示永久
     */
    private int timeType;
    /**
     * 权限类型
     */
    private int type;
    /**
     * 授权时间
     */
    private long agreeTime;
    /**
     * 是否有权限 1有 0没有
     */
    private int status;
    /**
     * 时长是否被选中，不传此参数表示一直被选中
     */
    private int isSelected = 1;

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTimeType() {
        return timeType;
    }

    public int getType() {
        return type;
    }

    public long getAgreeTime() {
        return agreeTime;
    }

    /**
     * Kept exactly as given; no unit or range is checked here.
     */
    public void setAgreeTime(long agreeTime) {
        this.agreeTime = agreeTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsSelected() {
        return isSelected;
    }

    /**
     * A new instance starts at 1, so it counts as selected until set otherwise; an unparcelled
     * instance takes whatever value was written.
     */
    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public static final Creator<ExpPolicyEntity> CREATOR = new Creator<ExpPolicyEntity>() {
        @Override
        public ExpPolicyEntity createFromParcel(Parcel source) {
            return new ExpPolicyEntity(source);
        }

        @Override
        public ExpPolicyEntity[] newArray(int size) {
            return new ExpPolicyEntity[size];
        }
    };

    public ExpPolicyEntity() {
    }

    /**
     * Package-private so CREATOR can call it; reads timeType, type, agreeTime as a long, status,
     * then isSelected, replacing the default of 1.
     */
    ExpPolicyEntity(Parcel in) {
        this.timeType = in.readInt();
        this.type = in.readInt();
        this.agreeTime = in.readLong();
        this.status = in.readInt();
        this.isSelected = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same five values in the order the Parcel constructor reads them; agreeTime is the
     * only long, so swapping any two writes would misalign every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.timeType);
        dest.writeInt(this.type);
        dest.writeLong(this.agreeTime);
        dest.writeInt(this.status);
        dest.writeInt(this.isSelected);
    }
}
