/*
 * A catalog of the device categories the add-device flow offers. Each constant holds a numeric id,
 * string and image resource ids, an optional intro text, a DEVICE_LEVEL and the NetConfigType
 * methods it supports. The constructors chain together, so the shorter forms fill in defaults and
 * delegate to the longer ones. The static helpers list every constant, filter the GENERAL ones, or
 * find one by id. The instance helpers work out Wi-Fi and wired support from the NetConfigType
 * array alone.
 */
package com.hikvision.hikconnect.sdk.devicemgt.add;

import com.hikvision.hikconnect.sdk.constant.Config;
import com.hikvision.hikconnect.sdk.devicemgt.DEVICE_LEVEL;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.hikvision.hikconnect.R;

/**
 * 说明: 可以添加的设备的分类
 */

public enum AddDeviceType {
    /**
     * Declaration order sets the order of getDeviceTypeList and getGeneralDeviceList, and it
     * decides lookups.
     */
    MAIN_WIRELESS_IPC(21, R.string.wireless_ipc, R.drawable.wireless_camera_small, R.drawable.wire_camera_connect_big, false, DEVICE_LEVEL.GENERAL, NetConfigType.SMART_CONFIG, NetConfigType.AP_MODE),
    /**
     * This constant and SMB_IPC reuse the images of MAIN_WIRELESS_IPC but are SUBTYPE, so
     * getGeneralDeviceList leaves them out.
     */
    WIRELESS_IPC(1, R.string.standard_cameras, R.drawable.wireless_camera_small, R.drawable.wire_camera_connect_big, false, DEVICE_LEVEL.SUBTYPE, NetConfigType.SMART_CONFIG, NetConfigType.AP_MODE, NetConfigType.LINE_CONNECT),
    SMB_IPC(9999, R.string.smb_cameras, R.drawable.wireless_camera_small, R.drawable.wire_camera_connect_big, false, DEVICE_LEVEL.SUBTYPE, NetConfigType.SMART_CONFIG, NetConfigType.AP_MODE, NetConfigType.LINE_CONNECT),

    LINE_IPC(2, R.string.line_ipc, R.drawable.visi_camera_small, R.drawable.visi_camera_big, false, DEVICE_LEVEL.GENERAL, NetConfigType.LINE_CONNECT),
    DVR(3, R.string.device_type_dvr_or_nvr, R.drawable.nvr_image_small, R.drawable.nvr_image_big, false, DEVICE_LEVEL.GENERAL, NetConfigType.LINE_CONNECT),

    /**
     * No NetConfigType is passed here, so the varargs array is empty and both getIsSupportWifi and
     * isSupportLineConnect return false. The same holds for DOORBELL_FIRST_GENERAL,
     * LINE_ENTRACEDOOR and W2S.
     */
    DOORBELL(-1, R.string.add_doorbell_device, R.drawable.wireless_doorbell_small, R.drawable.wire_doorbell_big, R.string.doorbell_init, false, DEVICE_LEVEL.GENERAL),
    /**
     * The name resource is picked once, when the enum class initializes. A later change to
     * Config.isCustomBuild does not switch it.
     */
    DOORBELL_FIRST_GENERAL(-2, !Config.isCustomBuild ? R.string.add_first_doorbell_type : R.string.add_first_custom_doorbell_type, R.drawable.wireless_doorbell_small, R.drawable.wire_doorbell_big, R.string.doorbell_init, false, DEVICE_LEVEL.SUBTYPE),
    DOORBELL_FIRST_GENERAL_WIRELESS(4, R.string.wireless_doorbell, R.drawable.wireless_doorbell_small, R.drawable.wire_doorbell_big, R.string.doorbell_init, false, DEVICE_LEVEL.SUBTYPE, NetConfigType.QRCODE_BITMAP),
    DOORBELL_FIRST_GENERAL_LINE(5, R.string.line_doorbell, R.drawable.wireless_doorbell_small, R.drawable.wire_doorbell_big, R.string.doorbell_init, false, DEVICE_LEVEL.SUBTYPE, NetConfigType.LINE_CONNECT),
    /**
     * One of three constants with isSupport5GWiFi true, along with YS_DOORBELL and YS_DS_HD.
     */
    DOORBELL_SECOND_GENERAL(11, !Config.isCustomBuild ? R.string.add_second_doorbell_type : R.string.add_second_custom_doorbell_type, R.drawable.wireless_doorbell_second_generation_small, R.mipmap.open_device_wifi, R.string.open_doorbell_ap_mode_hint, true, DEVICE_LEVEL.SUBTYPE, NetConfigType.AP_MODE, NetConfigType.LINE_CONNECT),
    LINE_ENTRACEDOOR(-4, R.string.line_entrace, R.drawable.entrace_small, R.drawable.entrace_big, false, DEVICE_LEVEL.GENERAL),
    ENTRACEDOOR_GENERAL(17, R.string.add_second_entrance_type, R.drawable.wireless_entrace_small, R.drawable.wireless_entrace_big, R.string.open_entrance_ap_mode_hint, false, DEVICE_LEVEL.SUBTYPE, NetConfigType.AP_MODE, NetConfigType.LINE_CONNECT),
    LINE_ENTRACEDOOR_OTHER(18, R.string.line_entrance_other, R.drawable.entrace_small, R.drawable.entrace_big, R.string.doorbell_init, false, DEVICE_LEVEL.SUBTYPE, NetConfigType.LINE_CONNECT),



    /**
     * Uses the longest constructor, whose argument order is small image, big image,
     * stationModeImage, initIntroduce, stationModeDes. So ic_switch_ap is the big image and
     * ic_switch_station is the station-mode image. It is the only constant with manualSwitchAP
     * true.
     */
    AXIOM_HUB(12, R.string.add_axiom_hub, R.drawable.ic_add_axim_type, R.drawable.ic_switch_ap, R.drawable.ic_switch_station, R.string.open_axiom_ap_mode_hint, R.string.open_station_mode_hint, false, true, DEVICE_LEVEL.SUBTYPE, NetConfigType.AP_MODE, NetConfigType.LINE_CONNECT),
    WIRELESS_ALARMHOST(8, R.string.wireless_alarmhost, R.drawable.wireless_alarm_host_small, R.drawable.wire_alarm_host_big, false, DEVICE_LEVEL.SUBTYPE, NetConfigType.SMART_CONFIG),
    LINE_ALARMHOST(9, R.string.line_alarmhost, R.drawable.visible_alarm_host_small, R.drawable.visible_alarm_host_big, false, DEVICE_LEVEL.SUBTYPE, NetConfigType.LINE_CONNECT),

    INTERCOM(10, R.string.visi_intercom, R.drawable.visible_intercom_small, R.drawable.visible_intercom_big, false, DEVICE_LEVEL.GENERAL, NetConfigType.LINE_CONNECT),
    /**
     * The id Integer.MAX_VALUE stays distinct from every other id. The same drawable serves as
     * both the small and the big image.
     */
    W2S(Integer.MAX_VALUE, R.string.wireless_recorder, R.drawable.w2s_device_small, R.drawable.w2s_device_small, false, DEVICE_LEVEL.GENERAL),

    /**
     * YS_AP_MODE is not one of the types getIsSupportWifi counts, so YS_DOORBELL, YS_DS_HD, YS_LC1
     * and C6N_IPC all report false there.
     */
    YS_DOORBELL(13, R.string.ys_doorbell, R.drawable.icon_ys_doorbell_1, R.drawable.ys_doorbell_1_big, R.string.add_ys_doorbell_reset_tips, true, DEVICE_LEVEL.SUBTYPE, NetConfigType.YS_AP_MODE),
    YS_DS_HD(19, R.string.ys_ds_hd, R.drawable.icon_ys_ds_hd, R.drawable.ys_doorbell_1_big, R.string.add_ys_doorbell_reset_tips, true, DEVICE_LEVEL.SUBTYPE, NetConfigType.YS_AP_MODE),
    YS_LC1(15, R.string.flood_ipc_lc1, R.drawable.ic_lc1_small, R.drawable.ic_lc1_big, R.string.add_ys_doorbell_reset_tips, false, DEVICE_LEVEL.GENERAL, NetConfigType.YS_AP_MODE),

    C6N_IPC(16, R.string.c6n, R.drawable.c6n_small, R.drawable.wire_camera_connect_big, false, DEVICE_LEVEL.SUBTYPE, NetConfigType.YS_AP_MODE, NetConfigType.LINE_CONNECT),
    ALARM_AX2(14, R.string.alarm_host_ax2, R.drawable.axiom2_add_device_type, R.drawable.axiom2_add_device_bg, false, DEVICE_LEVEL.SUBTYPE, NetConfigType.AP_MODE, NetConfigType.LINE_CONNECT),
    EXPLOSION_DOOR(20, R.string.explosion_door, R.drawable.add_choose_explosion_door_small, R.drawable.add_choose_explosion_door_small, false, DEVICE_LEVEL.SUBTYPE, NetConfigType.LINE_CONNECT),

    ;

    /**
     * The ids of the declared constants are all distinct and not contiguous, so they work as
     * lookup keys and not as indexes.
     */
    private int id;
    private int deviceTypeName;
    private int bigDeviceImage;
    private int smallDeviceImage;
    /**
     * Stays 0 when a constant passes no intro text.
     */
    private int initIntroduce;
    /**
     * Only the two shortest constructors leave this null, and every declared constant passes a
     * level.
     */
    private DEVICE_LEVEL level;
    /**
     * The 8-argument constructor replaces this with the varargs array, which is empty, not null,
     * when a constant lists no types.
     */
    private NetConfigType[] netConfigTypes = new NetConfigType[]{};
    private boolean isSupport5GWiFi = false;

    // 双模机相关联的数据
    private int stationModeImage;
    private int stationModeDes;
    /**
     * Set to true only by AXIOM_HUB.
     */
    private boolean manualSwitchAP = false;

    /**
     * No declared constant uses this or the next constructor, so such a constant would keep a null
     * level and an empty netConfigTypes.
     */
    AddDeviceType(int id, int deviceTypeName, int smallDeviceImage, int bigDeviceImage) {
        this(id, deviceTypeName, smallDeviceImage, bigDeviceImage, 0);
    }

    AddDeviceType(int id, int deviceTypeName, int smallDeviceImage, int bigDeviceImage, int initIntroduce) {
        this.id = id;
        this.deviceTypeName = deviceTypeName;
        this.bigDeviceImage = bigDeviceImage;
        this.smallDeviceImage = smallDeviceImage;
        this.initIntroduce = initIntroduce;
    }

    AddDeviceType(int id, int deviceTypeName, int smallDeviceImage, int bigDeviceImage, boolean isSupport5GWiFi, DEVICE_LEVEL level, NetConfigType... netConfigType) {
        this(id, deviceTypeName, smallDeviceImage, bigDeviceImage, 0, isSupport5GWiFi, level, netConfigType);
    }

    AddDeviceType(int id, int deviceTypeName, int smallDeviceImage, int bigDeviceImage, int initIntroduce, boolean isSupport5GWiFi, DEVICE_LEVEL level, NetConfigType... netConfigType) {
        this(id, deviceTypeName, smallDeviceImage, bigDeviceImage, initIntroduce);

        this.level = level;
        // The array reference is stored as it is, so the constant shares it with the varargs call
        // site.
        this.netConfigTypes = netConfigType;
        this.isSupport5GWiFi = isSupport5GWiFi;
    }

    /**
     * The order of stationModeImage, initIntroduce and stationModeDes differs from the field
     * order, so take care when adding constants that use this form.
     */
    AddDeviceType(int id, int deviceTypeName, int smallDeviceImage, int bigDeviceImage, int stationModeImage,int initIntroduce,int stationModeDes, boolean isSupport5GWiFi, boolean manualSwitchAP, DEVICE_LEVEL level, NetConfigType... netConfigTypes) {
        this(id, deviceTypeName, smallDeviceImage, bigDeviceImage, initIntroduce, isSupport5GWiFi, level, netConfigTypes);
        this.stationModeImage = stationModeImage;
        this.manualSwitchAP = manualSwitchAP;
        this.stationModeDes=stationModeDes;
    }

    public int getBigDeviceImage() {
        return bigDeviceImage;
    }

    public int getSmallDeviceImage() {
        return smallDeviceImage;
    }

    public int getDeviceTypeName() {
        return deviceTypeName;
    }

    /**
     * Returns the same field as getInitIntroduce.
     */
    public int getInitTroduce() {
        return initIntroduce;
    }

    public int getStationModeImage() {
        return stationModeImage;
    }

    public int getStationModeDes() {
        return stationModeDes;
    }

    /**
     * Only AP_MODE, QRCODE_BITMAP and SMART_CONFIG count as Wi-Fi setup. For example,
     * DOORBELL_FIRST_GENERAL_WIRELESS is true through QRCODE_BITMAP, while C6N_IPC (YS_AP_MODE and
     * LINE_CONNECT) is false.
     */
    public boolean getIsSupportWifi() {
        if (netConfigTypes == null) {
            return false;
        }

        for(NetConfigType netConfigType : netConfigTypes) {
            if (netConfigType == NetConfigType.AP_MODE || netConfigType == NetConfigType.QRCODE_BITMAP || netConfigType == NetConfigType.SMART_CONFIG) {
                return true;
            }
        }

        return false;
    }

    public int getInitIntroduce() {
        return this.initIntroduce;
    }

    public DEVICE_LEVEL getLevel() {
        return level;
    }

    /**
     * Returns the field itself, so writing into the array changes this constant for every caller.
     */
    public NetConfigType[] getNetConfigTypes() {
        return netConfigTypes;
    }

    public boolean isSupport5GWiFi() {
        return isSupport5GWiFi;
    }

    public int getId() {
        return id;
    }

    public boolean isManualSwitchAP() {
        return manualSwitchAP;
    }

    /**
     * Builds a new mutable list on each call, in declaration order, so callers may change it
     * without affecting the enum.
     */
    public static List<AddDeviceType> getDeviceTypeList() {
        List<AddDeviceType> list = new ArrayList<>();
        Collections.addAll(list, AddDeviceType.values());
        return list;
    }

    /**
     * 通常设备添加界面
     */
    public static List<AddDeviceType> getGeneralDeviceList() {
        // With the constants as declared, this yields eight entries in order: MAIN_WIRELESS_IPC,
        // LINE_IPC, DVR, DOORBELL, LINE_ENTRACEDOOR, INTERCOM, W2S and YS_LC1.
        List<AddDeviceType> list = new ArrayList<>();
        for (AddDeviceType type : AddDeviceType.values()) {
            if (type.level == DEVICE_LEVEL.GENERAL) {
                list.add(type);
            }
        }

        return list;
    }

    /**
     * Scans linearly and returns the first match, or null for an unknown id. For example, 21 gives
     * MAIN_WIRELESS_IPC and 7 gives null, so callers must check for null.
     */
    public static AddDeviceType getDeviceTypeById(int id) {
        for (AddDeviceType addDeviceType : AddDeviceType.values()) {
            if (addDeviceType.getId() == id) {
                return addDeviceType;
            }
        }

        return null;
    }

    /**
     * True only when LINE_CONNECT is listed. For example, DVR returns true, and DOORBELL returns
     * false because its array is empty.
     */
    public boolean isSupportLineConnect() {
        if (netConfigTypes != null && netConfigTypes.length > 0) {
            for (NetConfigType type : netConfigTypes) {
                if (type == NetConfigType.LINE_CONNECT) {
                    return true;
                }
            }
        }

        return false;
    }
}
