/*
 * Describes one device's name, type and permission state, and turns that state into a
 * comma-separated capability string. Permissions come from two sources: curPolicy, an array of
 * integer policy codes, and expPolicy, a list of ExpPolicyEntity entries whose type uses the same
 * codes. Each has*CurPolicy method scans the array and each has*ExpPolicy method scans the list
 * for one code, and getPolicyStr checks them in pairs to decide which capability groups to emit.
 * Instances travel between Android components as a Parcelable, with the private Parcel constructor
 * reading values in the exact order writeToParcel writes them.
 */
package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.Logger;

public class DevicesEntity implements Parcelable {
    public static String TAG = "DevicesEntity";
    /**
     * 设备序列号
     */
    private String deviceSerial;
    /**
     * 设备名称
     */
    private String deviceName;
    /**
     * 设备类型
     */
    private String deviceType;
    /**
     * 过期权限信息
     */
    private List<ExpPolicyEntity> expPolicy;
    /**
     * 当前权限
     */
    private int[] curPolicy;
    /**
     * 相对权限
     */
    private int[] relPolicy;
    /**
     * 是否启用精细化权限
     */
    private boolean enable;
    /**
     * 是否开启流量服务
     */
    private boolean isOpenFlowService;
    /**
     * 是否开启临时授权升级服务
     */
    private boolean isOpenTempService;
    /**
     * 设备是否在本域
     */
    private boolean isLocal;

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * The list is stored by reference, so later changes to it show up in the has*ExpPolicy checks
     * and getPolicyStr.
     */
    public void setExpPolicy(List<ExpPolicyEntity> expPolicy) {
        this.expPolicy = expPolicy;
    }

    /**
     * Stored by reference as well; edits to the passed array change what the has*CurPolicy methods
     * find.
     */
    public void setCurPolicy(int[] curPolicy) {
        this.curPolicy = curPolicy;
    }

    public void setRelPolicy(int[] relPolicy) {
        this.relPolicy = relPolicy;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    /**
     * Android looks up this static CREATOR field when unparcelling; it rebuilds an instance
     * through the private Parcel constructor.
     */
    public static final Creator<DevicesEntity> CREATOR = new Creator<DevicesEntity>() {
        @Override
        public DevicesEntity createFromParcel(Parcel source) {
            return new DevicesEntity(source);
        }

        @Override
        public DevicesEntity[] newArray(int size) {
            return new DevicesEntity[size];
        }
    };

    public DevicesEntity() {
    }

    /**
     * Parcel values carry no field names, so any change to this read order must be matched in
     * writeToParcel.
     */
    private DevicesEntity(Parcel in) {
        this.deviceSerial = in.readString();
        this.deviceName = in.readString();
        this.deviceType = in.readString();
        // The list is rebuilt element by element with ExpPolicyEntity.CREATOR; a null list written
        // by writeTypedList comes back as null.
        this.expPolicy = in.createTypedArrayList(ExpPolicyEntity.CREATOR);
        // curPolicy is read before relPolicy, matching the write order; a null array written with
        // writeIntArray reads back as null.
        this.curPolicy = in.createIntArray();
        this.relPolicy = in.createIntArray();
        // Booleans travel as one byte each: 1 for true, 0 for false, and any nonzero byte reads as
        // true.
        this.enable = in.readByte() != 0;
        this.isLocal = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eight values in fixed order: three strings, the typed policy list, two int
        // arrays, then enable and isLocal as bytes.
        dest.writeString(this.deviceSerial);
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceType);
        dest.writeTypedList(this.expPolicy);
        dest.writeIntArray(this.curPolicy);
        dest.writeIntArray(this.relPolicy);
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLocal ? (byte) 1 : (byte) 0);
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public List<ExpPolicyEntity> getExpPolicy() {
        return expPolicy;
    }

    public int[] getCurPolicy() {
        return curPolicy;
    }

    public int[] getRelPolicy() {
        return relPolicy;
    }

    public boolean isOpenFlowService() {
        return isOpenFlowService;
    }

    public void setOpenFlowService(boolean openFlowService) {
        isOpenFlowService = openFlowService;
    }

    public boolean isOpenTempService() {
        return isOpenTempService;
    }

    public void setOpenTempService(boolean openTempService) {
        isOpenTempService = openTempService;
    }

    /**
     * A group is enabled when its code appears in either curPolicy or expPolicy. Code 2 returns a
     * fixed full string at once. Otherwise groups are checked in the order real (0), config (1),
     * attendance (4 or 5), replay (3); the first group found starts the builder with a leading
     * Get, and later ones are appended after a comma. Example: curPolicy {0, 3} and a null
     * expPolicy give Get,Real,Capture, then ,Replay is appended, returning
     * Get,Real,Capture,Replay. With no matching code the result is the empty string.
     */
    public String getPolicyStr() {
        // The || short-circuits, so the expPolicy scan and its log line run only when curPolicy
        // lacks the code.
        if (hasArcCurPolicy() || hasArcExpPolicy()) {
            return "Real,Capture,Get,Alarm,Upgrade,Pipe,Config,Replay";
        }
        // Stays null until some group matches; a null builder at the end is how the empty result
        // is detected.
        StringBuilder stringBuilder = null;
        if (hasRealCurPolicy() || hasRealExpPolicy()) {
            stringBuilder = new StringBuilder("Get,Real,Capture");
        }
        if (hasConfigCurPolicy() || hasConfigExpPolicy()) {
            if (stringBuilder != null) {
                stringBuilder.append(",Alarm,Upgrade,Pipe,Config");
            } else {
                stringBuilder = new StringBuilder("Get,Alarm,Upgrade,Pipe,Config");
            }
        }
        if (hasAttendanceCurPolicy() || hasAttendanceExpPolicy() || hasThirdAttendanceCurPolicy() || hasThirdAttendanceExpPolicy()) {
            if (stringBuilder != null) {
                stringBuilder.append(",Real,Pipe,Config");
            } else {
                stringBuilder = new StringBuilder("Get,Real,Pipe,Config");
            }
        }
        if (hasPlayCurPolicy() || hasPlayExpPolicy()) {
            if (stringBuilder != null) {
                stringBuilder.append(",Replay");
            } else {
                stringBuilder = new StringBuilder("Get,Replay");
            }
        }
        if (stringBuilder == null) {
            return "";
        }
        // Reached only when code 2 is absent and at least one group matched.
        Logger.log(TAG, "权限测试 总共权限：" + stringBuilder.toString());
        return stringBuilder.toString();
    }

    /**
     * Scans curPolicy for code 0, the value of ExpPolicyEntity.POLICY_PREVIEW, returning false for
     * a null or empty array and stopping at the first match with one log line. The other five Cur
     * methods do the same for codes 1 to 5.
     */
    public boolean hasRealCurPolicy() {
        if (curPolicy == null) {
            return false;
        }
        for (int i : curPolicy) {
            if (i == 0) {
                Logger.log(TAG, "权限测试 有预览权限");
                return true;
            }
        }
        return false;
    }

    public boolean hasConfigCurPolicy() {
        if (curPolicy == null) {
            return false;
        }
        for (int i : curPolicy) {
            if (i == 1) {
                Logger.log(TAG, "权限测试 有配置权限");
                return true;
            }
        }
        return false;
    }

    /**
     * Code 2 equals ExpPolicyEntity.POLICY_ARC; a match here makes getPolicyStr return before any
     * other check runs.
     */
    public boolean hasArcCurPolicy() {
        if (curPolicy == null) {
            return false;
        }
        for (int i : curPolicy) {
            if (i == 2) {
                Logger.log(TAG, "权限测试 有ARC权限");
                return true;
            }
        }
        return false;
    }

    public boolean hasPlayCurPolicy() {
        if (curPolicy == null) {
            return false;
        }
        for (int i : curPolicy) {
            if (i == 3) {
                Logger.log(TAG, "权限测试 有回放权限");
                return true;
            }
        }
        return false;
    }

    public boolean hasAttendanceCurPolicy() {
        if (curPolicy == null) {
            return false;
        }
        for (int i : curPolicy) {
            if (i == 4) {
                Logger.log(TAG, "权限测试 有考勤权限");
                return true;
            }
        }
        return false;
    }

    /**
     * Code 5 equals POLICY_ATTENDANCE_THIRD; getPolicyStr treats it the same as code 4.
     */
    public boolean hasThirdAttendanceCurPolicy() {
        if (curPolicy == null) {
            return false;
        }
        for (int i : curPolicy) {
            if (i == 5) {
                Logger.log(TAG, "权限测试 有第三方考勤权限");
                return true;
            }
        }
        return false;
    }


    //=============申请权限===================

    public boolean hasRealExpPolicy() {
        // Looks only at each entry's type; status, timeType and isSelected are not consulted, so
        // an entry counts whatever its status. A null or empty list returns false.
        if (expPolicy != null) {
            for (ExpPolicyEntity entity : expPolicy) {
                if (entity.getType() == 0) {
                    Logger.log(TAG, "权限测试 申请了预览权限");
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasConfigExpPolicy() {
        if (expPolicy != null) {
            for (ExpPolicyEntity entity : expPolicy) {
                if (entity.getType() == 1) {
                    Logger.log(TAG, "权限测试 申请了配置权限");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as hasRealExpPolicy, for code 2; a match makes getPolicyStr return the fixed full
     * string.
     */
    public boolean hasArcExpPolicy() {
        if (expPolicy != null) {
            for (ExpPolicyEntity entity : expPolicy) {
                if (entity.getType() == 2) {
                    Logger.log(TAG, "权限测试 申请了ARC权限");
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasPlayExpPolicy() {
        if (expPolicy != null) {
            for (ExpPolicyEntity entity : expPolicy) {
                if (entity.getType() == 3) {
                    Logger.log(TAG, "权限测试 申请了回放权限");
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasAttendanceExpPolicy() {
        if (expPolicy != null) {
            for (ExpPolicyEntity entity : expPolicy) {
                if (entity.getType() == 4) {
                    Logger.log(TAG, "权限测试 申请了考勤权限");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Last of the six list scans; like the others it logs only on the first matching entry.
     */
    public boolean hasThirdAttendanceExpPolicy() {
        if (expPolicy != null) {
            for (ExpPolicyEntity entity : expPolicy) {
                if (entity.getType() == 5) {
                    Logger.log(TAG, "权限测试 申请了第三方考勤权限");
                    return true;
                }
            }
        }
        return false;
    }
}
