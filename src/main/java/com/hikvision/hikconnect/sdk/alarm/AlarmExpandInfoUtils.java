/*
 * Turns the key/value details attached to an alarm log into labelled, mostly localized entries,
 * and reads a few flags out of the log's raw extra-info string. getAlarmExpandInfo branches on the
 * "type" code of a detail map, and getHostExpandInfo branches on the "hostAlarmType" value from
 * the log's ext-info map. Both return maps keyed by MsgExpandInfoType resource ids, with values
 * that are either raw fields or Android resource strings. For host type "10", getHostExpandInfo
 * writes the serial and channel back into the AlarmLogInfo and returns no entries. isVideoAlarm,
 * isHostAlarmType10 and getVideoType each parse logInfo.extInfo the same way on their own.
 */
package com.hikvision.hikconnect.sdk.alarm;

import android.content.Context;
import android.text.TextUtils;

import com.hikvision.hikconnect.sdk.pre.model.device.alarmhost.axiom.Ax2DetectorTypeEnum;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.hikvision.hikconnect.R;

/**
 * <p>
 *  报警日志扩展信息获取
 * </p>
 *
 */
public class AlarmExpandInfoUtils {

    /**
     * Builds the entries for one alarm. The "type" field selects the branch, and each branch
     * copies or translates its own fields. Entries are inserted in a fixed order per branch, so
     * the LinkedHashMap iterates them in that order. An unknown type code falls to default and
     * yields an empty map.
     */
    public static Map<Integer, String> getAlarmExpandInfo(Context context, Map<String, String> map,
                                                          AlarmLogInfo logInfo) {
        Map<Integer, String> result = new LinkedHashMap<Integer, String>();
        // A null or empty detail map returns an empty map before "type" is read. A non-empty map
        // must contain "type", because switching on a null String throws NullPointerException.
        if (map == null || map.isEmpty()) {
            return result;
        }
        String type = map.get("type");
        switch (type) {
            case "1004":
                // 1004:人车检测
                String targetType = map.get("targetType");
                String value = null;
                // Only target codes "0", "1" and "2" produce a label. A missing or unlisted code
                // leaves value null, and no entry is added.
                if (null != targetType) {
                    switch (targetType) {
                        case "1":
                            // 追踪目标是行人
                            value = context.getResources().getString(R.string.person);
                            break;
                        case "2":
                            // 追踪目标是车辆
                            value = context.getResources().getString(R.string.car);
                            break;
                        case "0":
                            // 追踪目标未知
                            value = context.getResources().getString(R.string.unkonwn_user);
                            break;
                    }
                }
                if (value != null) {
                    result.put(MsgExpandInfoType.MSG_TARGET_TYPE.TYPE.getResId(), value);
                }
                break;
            case "1006":// 1006:热成像测温告警
            case "1012":// 1012:热成像告警
                String scenesId = map.get("senid");//场景ID
                String preset = map.get("preid");//预置点号
                String ruleId = map.get("ruleid");//规则通道号
                String temperature = map.get("temp");//测温值
                String channelNo = map.get("channelNo");//通道号
                String tempDiffValue = map.get("value");// 温差告警温差绝对值
                String temperatureUnit = map.get("unit");// 温差告警温度单位

                // The channel entry is added unconditionally, even when "channelNo" is absent and
                // the value is null. It is always the first entry for thermal alarms.
                result.put(MsgExpandInfoType.MSG_THERMAL_IMAGE.CHANNEL.getResId(), channelNo);
                // Each optional field is skipped both when it is empty and when it holds the
                // literal text "null".
                if (!TextUtils.isEmpty(scenesId) && !"null".equals(scenesId)) {
                    result.put(MsgExpandInfoType.MSG_THERMAL_IMAGE.SCENES.getResId(), scenesId);
                }
                if (!TextUtils.isEmpty(preset) && !"null".equals(preset)) {
                    result.put(MsgExpandInfoType.MSG_THERMAL_IMAGE.PREID.getResId(), preset);
                }
                if (!TextUtils.isEmpty(ruleId) && !"null".equals(ruleId)) {
                    // Rule numbers arrive joined by dashes and are shown comma-separated, for
                    // example "1-2-3" becomes "1,2,3".
                    ruleId = ruleId.replaceAll("-", ",");
                    result.put(MsgExpandInfoType.MSG_THERMAL_IMAGE.RULES.getResId(), ruleId);
                }
                // A measured temperature takes precedence. The difference value is used only when
                // "temp" is unusable and both "value" and "unit" are present.
                if (!TextUtils.isEmpty(temperature) && !"null".equals(temperature)) {
                    assert temperature != null;
                    temperature = formatTemperature(temperature);
                    result.put(MsgExpandInfoType.MSG_THERMAL_IMAGE.TEMPERATURE.getResId(), temperature);
                } else if (!TextUtils.isEmpty(tempDiffValue) && !"null".equals(tempDiffValue)
                        && !TextUtils.isEmpty(temperatureUnit) && !"null".equals(temperatureUnit)) {
                    assert tempDiffValue != null;
                    assert temperatureUnit != null;
                    // Joining value and unit lets formatTemperature add the degree sign, for
                    // example "5" and "C" give "5C" and then "5°C".
                    temperature = tempDiffValue + temperatureUnit;
                    temperature = formatTemperature(temperature);
                    result.put(MsgExpandInfoType.MSG_THERMAL_IMAGE.TEMPERATURE.getResId(), temperature);
                }
                break;
            case "1007":// 1007:硬盘异常
                String hardDiskNum = map.get("hardDiskNum");// 硬盘编码
                if (!TextUtils.isEmpty(hardDiskNum)) {
                    // The disk number is prefixed literally, so "2" is shown as "HDD No.2".
                    result.put(MsgExpandInfoType.MSG_DISK_NO.DISK.getResId(), "HDD No." + hardDiskNum);
                }
                break;
            case "1008":// 1008:车牌识别
                String plate = map.get("plat");
                // 车牌
                if (null != plate) {
                    // The marker "noPlate" is replaced by the localized "unrecognized" text. Any
                    // other plate string is shown as received.
                    String plateNo = "noPlate".equals(plate)
                            ? context.getResources().getString(R.string.unrecognized) : plate;
                    result.put(MsgExpandInfoType.MSG_LINCE_PLATE.PLATE.getResId(), plateNo);
                }
                break;
            case "1001":// 1001:主机防区报警
                String zoneName = map.get("zoneName");// 防区名称
                String userName = map.get("username");//用户名称
                if (!TextUtils.isEmpty(zoneName)) {
                    result.put(MsgExpandInfoType.MSG_ZONE.ZONE.getResId(), zoneName);
                }
                if (!TextUtils.isEmpty(userName)) {
                    result.put(MsgExpandInfoType.MSG_ZONE.USER_NAME.getResId(), userName);
                }
                // The input source comes from the log's ext-info map rather than from the detail
                // map passed in.
                Map<String, String> extInfo = logInfo.getExtInfoMap();
                String evtAlarmType = extInfo.get("input");
                if (TextUtils.equals("1", evtAlarmType)
                        || TextUtils.equals("2", evtAlarmType)) {
                    // Codes "1" and "2" share one format string that takes the code itself as its
                    // argument. Codes "3" to "7" each map to a fixed string, and any other code
                    // adds no input entry.
                    result.put(MsgExpandInfoType.MSG_ZONE.INPUT.getResId(),
                            context.getString(R.string.magnetic_external_contact_format, evtAlarmType));
                } else if (TextUtils.equals("3", evtAlarmType)) {
                    result.put(MsgExpandInfoType.MSG_ZONE.INPUT.getResId(),
                            context.getString(R.string.ax2_msg_Tilt));
                } else if (TextUtils.equals("4", evtAlarmType)) {
                    result.put(MsgExpandInfoType.MSG_ZONE.INPUT.getResId(),
                            context.getString(R.string.ax2_setting_label_primary_contact));
                } else if (TextUtils.equals("5", evtAlarmType)) {
                    result.put(MsgExpandInfoType.MSG_ZONE.INPUT.getResId(),
                            context.getString(R.string.ax2_msg_shock));
                } else if (TextUtils.equals("6", evtAlarmType)) {
                    result.put(MsgExpandInfoType.MSG_ZONE.INPUT.getResId(),
                            context.getString(R.string.ax2_msg_glass_break));
                } else if (TextUtils.equals("7", evtAlarmType)) {
                    // 红外感应器
                    result.put(MsgExpandInfoType.MSG_ZONE.INPUT.getResId(),
                            context.getString(R.string.ax2_msg_pir));
                }
                // 报警类型
                String alarmType = map.get("evttype");
                // 模式
                String mode = extInfo.get("Mode");
                // 获取类型
                AlarmHostMsgType msgType = null;
                // An empty "evttype" skips the lookup. Both an empty value and a failed lookup
                // fall back to the generic zone-alarm label, so a zone alarm always has an
                // event-type entry.
                if (!TextUtils.isEmpty(alarmType)) {
                    msgType = AlarmHostMsgType.getType(alarmType);
                }
                if (msgType != null) {
                    result.put(MsgExpandInfoType.MSG_ZONE.EVT_TYPE.getResId(), context.getString(msgType.getResId()));
                } else {
                    // 防区报警
                    result.put(MsgExpandInfoType.MSG_ZONE.EVT_TYPE.getResId(), context.getString(R.string.zone_alarm));
                }
                // Mode codes "0" to "3" get a label. Any other value, including a missing "Mode",
                // adds nothing.
                if (TextUtils.equals("0", mode)) {
                    // 关闭
                    result.put(MsgExpandInfoType.MSG_ZONE.MODE.getResId(), context.getString(R.string.ax2_mc_closed));
                } else if (TextUtils.equals("1", mode)) {
                    // 打开
                    result.put(MsgExpandInfoType.MSG_ZONE.MODE.getResId(), context.getString(R.string.ax2_mc_open));
                } else if (TextUtils.equals("2", mode)) {
                    // 自定义
                    result.put(MsgExpandInfoType.MSG_ZONE.MODE.getResId(), context.getString(R.string.external_contact_type_custom));
                } else if (TextUtils.equals("3", mode)) {
                    // 防拆
                    result.put(MsgExpandInfoType.MSG_ZONE.MODE.getResId(), context.getString(R.string.ax2_mc_tamper));
                }
                break;
            case "1002":// 1002:主机子系统报警
                String areaNo = map.get("partitionNo");// 子系统编号
                String areaName = map.get("partitionName");// 子系统名称
                // Partition "0" means all subsystems and wins even when a name is present.
                // Otherwise a name beats the number.
                if (TextUtils.equals(areaNo, "0")) {
                    result.put(MsgExpandInfoType.MSG_SUB_SYSTEM.AREA.getResId(), context.getString(R.string.all_subsys));
                } else if (!TextUtils.isEmpty(areaName)) {
                    result.put(MsgExpandInfoType.MSG_SUB_SYSTEM.AREA.getResId(), areaName);
                } else if (!TextUtils.isEmpty(areaNo)) {
                    // The number is parsed to fill the subsystem format, for example "3" becomes
                    // 3. A non-numeric value makes Integer.valueOf throw NumberFormatException.
                    result.put(MsgExpandInfoType.MSG_SUB_SYSTEM.AREA.getResId(), context.getString(R.string.subsystem_name_format, Integer.valueOf(areaNo)));
                }
                String subSystemTpe = map.get("evttype");
                String subSystemUserName = map.get("username");//用户名称
                AlarmHostMsgType subSystemMsgType = null;
                if (!TextUtils.isEmpty(subSystemTpe)) {
                    subSystemMsgType = AlarmHostMsgType.getType(subSystemTpe);
                }
                if (!TextUtils.isEmpty(subSystemUserName)) {
                    result.put(MsgExpandInfoType.MSG_SUB_SYSTEM.USER_NAME.getResId(), subSystemUserName);
                }
                // As with zones, an unknown or empty event type falls back to the generic
                // partition-alarm label.
                if (subSystemMsgType != null) {
                    result.put(MsgExpandInfoType.MSG_SUB_SYSTEM.EVT_TYPE.getResId(), context.getString(subSystemMsgType.getResId()));
                } else {
                    // 子系统报警
                    result.put(MsgExpandInfoType.MSG_SUB_SYSTEM.EVT_TYPE.getResId(), context.getString(R.string.partition_alarm));
                }
                break;
            case "1003":// 1003:主机音视频报警
                String cameraId = map.get("chanNo");// 摄像头编号
                if (!TextUtils.isEmpty(cameraId)) {
                    result.put(MsgExpandInfoType.MSG_CHANNEL_ALARM.CAMERA_NAME.getResId(), cameraId);
                }
                // 报警类型
                String videoAlarmType = map.get("evttype");
                AlarmHostMsgType videoMsgType = null;
                if (!TextUtils.isEmpty(videoAlarmType)) {
                    videoMsgType = AlarmHostMsgType.getType(videoAlarmType);
                }
                // An unknown or empty event type falls back to the generic channel-alarm label.
                if (videoMsgType != null) {
                    result.put(MsgExpandInfoType.MSG_CHANNEL_ALARM.EVT_TYPE.getResId(), context.getString(videoMsgType.getResId()));
                } else {
                    result.put(MsgExpandInfoType.MSG_CHANNEL_ALARM.EVT_TYPE.getResId(), context.getString(R.string.channel_alarm));
                }
                break;
            case "1005":// 1005:无线设备报警
                String expandModNo = map.get("ModNo");// 扩展模块编号
                String expandName = map.get("devname");//扩展模块名称
                // The module name is preferred. Without it, the label is built from the localized
                // prefix and the module number, for example "<expand_device> 2".
                if (!TextUtils.isEmpty(expandName)) {
                    result.put(MsgExpandInfoType.MSG_WIRELESS_DEVICE.EXT_DEVICE.getResId(), expandName);
                } else if (!TextUtils.isEmpty(expandModNo)) {
                    result.put(MsgExpandInfoType.MSG_WIRELESS_DEVICE.EXT_DEVICE.getResId(),
                            context.getString(R.string.expand_device) + " " + expandModNo);
                }
                String wirelessEvtType = map.get("evttype");
                String userNumber = map.get("userNo");//用户号
                String wirelessUserName = map.get("username");//用户名称
                // The user name is preferred, with the user number as a fallback, for example
                // "<user_no> 5".
                if (!TextUtils.isEmpty(wirelessUserName)) {
                    result.put(MsgExpandInfoType.MSG_WIRELESS_DEVICE.USER_NAME.getResId(), wirelessUserName);
                } else if (!TextUtils.isEmpty(userNumber)) {
                    result.put(MsgExpandInfoType.MSG_WIRELESS_DEVICE.USER_NAME.getResId(), context.getString(R.string.user_no) + " "
                            + userNumber);
                }

                AlarmHostMsgType wirelessMsgType = null;
                if (!TextUtils.isEmpty(wirelessEvtType)) {
                    wirelessMsgType = AlarmHostMsgType.getType(wirelessEvtType);
                }
                // Unlike the zone, subsystem and channel branches, wireless alarms get no fallback
                // event type. An unknown code leaves the entry out.
                if (wirelessMsgType != null) {
                    result.put(MsgExpandInfoType.MSG_WIRELESS_DEVICE.EVT_TYPE.getResId(), context.getString(wirelessMsgType.getResId()));
                }
                break;
            case "1009":// 1009:上传报警号码报警
                String centerChannelNo = map.get("channelNo");// 通道号
                // Without a channel number this branch adds nothing, and "evttype" is not read
                // either.
                if (!TextUtils.isEmpty(centerChannelNo)) {
                    String chanType = map.get("chanType");
                    // "chanType" "1" labels the channel as a SIM card. Any other value, including
                    // a missing one, labels it as an alarm receiver center.
                    if (TextUtils.equals(chanType, "1")) {
                        result.put(MsgExpandInfoType.MSG_ALARM_CENTER_NO.SIM_CARD.getResId(), context.getString(R.string.sim_card) + " " + centerChannelNo);

                    } else {
                        result.put(MsgExpandInfoType.MSG_ALARM_CENTER_NO.ALARM_RECEIVER_CENTER.getResId(), context.getString(R.string.alarm_receiver_center) + " " + centerChannelNo);
                    }
                    String centerEvtType = map.get("evttype");
                    AlarmHostMsgType centerMsgType = null;
                    if (!TextUtils.isEmpty(centerEvtType)) {
                        centerMsgType = AlarmHostMsgType.getType(centerEvtType);
                    }
                    if (centerMsgType != null) {
                        result.put(MsgExpandInfoType.MSG_ALARM_CENTER_NO.EVT_TYPE.getResId(), context.getString(centerMsgType.getResId()));
                    }
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Builds host-alarm entries from the ext-info "hostAlarmType". Codes "0", "1" and "2" each add
     * a location entry and a generic event-type entry. Code "10" updates logInfo instead and
     * returns an empty map, as does any other code.
     */
    public static Map<Integer, String> getHostExpandInfo(Context context, Map<String, String> map, AlarmLogInfo logInfo) {
        Map<Integer, String> result = new LinkedHashMap<Integer, String>();
        // If getExtInfoMap returns a map without "hostAlarmType", the value is null and no branch
        // matches.
        String hostAlarmType = logInfo.getExtInfoMap().get(String.valueOf("hostAlarmType"));
        if (TextUtils.equals(hostAlarmType, "0")) {
            //防区
            result.put(MsgExpandInfoType.MSG_ZONE.ZONE.getResId(), map.get("zoneName"));
            //报警类型
            result.put(MsgExpandInfoType.MSG_ZONE.EVT_TYPE.getResId(), context.getString(R.string.zone_alarm));
        } else if (TextUtils.equals(hostAlarmType, "1")) {
            //子系统
            result.put(MsgExpandInfoType.MSG_SUB_SYSTEM.AREA.getResId(), context.getString(R.string.host_sub_system) + " " + map.get("partitionNo"));
            //子系统报警
            result.put(MsgExpandInfoType.MSG_SUB_SYSTEM.EVT_TYPE.getResId(), context.getString(R.string.partition_alarm));
        } else if (TextUtils.equals(hostAlarmType, "2")) {
            //摄像头
            result.put(MsgExpandInfoType.MSG_CHANNEL_ALARM.CAMERA_NAME.getResId(), context.getString(R.string.kCamera) + " " + map.get("chanNo"));
            //通道报警
            result.put(MsgExpandInfoType.MSG_CHANNEL_ALARM.EVT_TYPE.getResId(), context.getString(R.string.channel_alarm));
        } else if (TextUtils.equals(hostAlarmType, "10")) {
            // The serial is replaced only when the key is present. A present key with a null value
            // still overwrites the serial with null.
            if (map.containsKey("SerialNum")) {
                logInfo.deviceSerial = map.get("SerialNum");
            }
            String chanNo = map.get("chanNo");
            if (!TextUtils.isEmpty(chanNo)) {
                // A non-numeric "chanNo" makes Integer.valueOf throw NumberFormatException, which
                // reaches the caller.
                int currentChannel = Integer.valueOf(chanNo);
                // A zero channel never replaces a non-zero one. For example, stored 3 with
                // incoming "0" stays 3; stored 3 with "5" becomes 5; stored 0 with "0" stays 0.
                if (currentChannel != 0 || logInfo.channelNo == 0) {
                    logInfo.channelNo = currentChannel;
                }
            }
        }
        return result;
    }

    /**
     * 是否是视频通道报警
     */
    public static boolean isVideoAlarm(AlarmLogInfo logInfo) {
        // extInfo is read as alternating key and value tokens split on "=". For example,
        // "hostAlarmType=10=isVedio=1" gives the pairs hostAlarmType→10 and isVedio→1.
        Map<String, String> mapProperties = new HashMap<>();
        if (!TextUtils.isEmpty(logInfo.extInfo)) {
            String[] map = logInfo.extInfo.split("=");
            for (int i = 0; i < map.length; i++) {
                // Keys sit at even indexes. A trailing key with no value is dropped, and a
                // repeated key keeps its last value.
                if(i % 2 == 0 && i + 1 < map.length){
                    mapProperties.put(map[i], map[i + 1]);
                }
            }
            // The result is true only for host type "10" with "isVedio" equal to "1" or "2". Any
            // other combination, or an empty extInfo, returns false.
            if (TextUtils.equals(mapProperties.get("hostAlarmType"), "10")) {
                if (TextUtils.equals(mapProperties.get("isVedio"), "1") || TextUtils.equals(mapProperties.get("isVedio"), "2")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the same alternating-token parse as isVideoAlarm, but checks only that "hostAlarmType"
     * is "10".
     */
    public static boolean isHostAlarmType10(AlarmLogInfo logInfo) {
        Map<String, String> mapProperties = new HashMap<>();
        if (!TextUtils.isEmpty(logInfo.extInfo)) {
            String[] map = logInfo.extInfo.split("=");
            for (int i = 0; i < map.length; i++) {
                if(i % 2 == 0 && i + 1 < map.length){
                    mapProperties.put(map[i], map[i + 1]);
                }
            }
            if (TextUtils.equals(mapProperties.get("hostAlarmType"), "10")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 格式化温度字符串
     */
    private static String formatTemperature(String temp) {
        // Only a trailing "C" or "F" is rewritten, for example "36.5C" becomes "36.5°C". Any other
        // input is returned unchanged.
        String temperature = "";
        if (temp.endsWith("C")) {
            temperature = temp.substring(0, temp.length() - 1) + "°C";
        } else if (temp.endsWith("F")) {
            temperature = temp.substring(0, temp.length() - 1) + "°F";
        } else {
            temperature = temp;
        }

        return temperature;
    }

    /**
     * 获取探测器类型
     */
    public static Ax2DetectorTypeEnum getDetectorType(AlarmLogInfo logInfo) {
        // The detector type is read only for type "1001" entries that have a non-empty "detType".
        // Every other case returns null.
        Map<String, String> info = logInfo.getExpandInfoMap();
        if (TextUtils.equals(info.get("type"), "1001") && !TextUtils.isEmpty(info.get("detType"))) {
            try {
                // "detType" is parsed as hexadecimal, for example "1A" gives 26. intValue keeps
                // only the low 32 bits of larger values. Parse failures, and any exception from
                // the enum lookup, return null.
                return Ax2DetectorTypeEnum.getDetectorType(new BigInteger(info.get("detType"), 16).intValue());
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static int getVideoType(AlarmLogInfo logInfo) {
        // Uses the same alternating-token parse as isVideoAlarm.
        Map<String, String> mapProperties = new HashMap<>();
        if (!TextUtils.isEmpty(logInfo.extInfo)) {
            String[] map = logInfo.extInfo.split("=");
            for (int i = 0; i < map.length; i++) {
                if(i % 2 == 0 && i + 1 < map.length){
                    mapProperties.put(map[i], map[i + 1]);
                }
            }
            String isVedio = mapProperties.get("isVedio");
            if (!TextUtils.isEmpty(isVedio)) {
                // The raw "isVedio" number is returned without range checks. A non-numeric value
                // makes Integer.valueOf throw NumberFormatException.
                return Integer.valueOf(isVedio);
            }
        }
        // An empty extInfo, or a missing or empty "isVedio" value, yields 0.
        return 0;
    }
}
