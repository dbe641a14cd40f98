package com.hikvision.hikconnect.axiom2.http.bean;

import android.text.TextUtils;

import com.hikvision.hikconnect.axiom2.http.bean.constant.ZoneStatus;

import java.util.List;

import com.hikvision.hikconnect.R;

/**
 * @ClassName: ZoneStatusResp
 * @Description: 防区状态返回bean
 */
public class ZoneStatusResp {


    /**
     * id : 1
     * armed : false
     * alarm : false
     * tamperEvident : false
     * RelatedChanList : [1,2,3]
     * name : Key Fob-8:a378
     * isArming : false
     * subSystemNo : 1
     * detectorType : "alarmButton"
     * status : online
     * charge : "noElectric"
     * chargeValue:3
     * repeaterName : "扩展设备名称"
     */
    public int id;
    /**
     * These fields are boxed so an absent field stays null; unboxing one in a condition throws
     * NullPointerException.
     */
    public Boolean armed;
    public Boolean alarm;
    public Boolean tamperEvident;
    /**
     * The list reference is shared, not copied, when passed on by convert().
     */
    public List<RelatedChanListResp> RelatedChanList;
    public String name;
    public Boolean isArming;
    public Integer subSystemNo;
    public String detectorType;
    public String status;
    public String charge;
    //0-3，无数据
    public Integer chargeValue;
    public String repeaterName;
    //信号强度
    public Integer signal;
    //旁路
    public Boolean bypassed;
    //隔离
    public Boolean shielded;

    /**
     * zoneType-防区类型-可查
     * {"Instant",即时防区
     * "Delay",延时防区
     * "Follow",跟随防区
     * "Perimeter",周界防区
     * "24hNoSound",24H硬件防区
     * "Emergency",紧急防区
     * "Fire",24H单防区
     * "Gas",气感防区
     * "Medical",医疗防区
     * "Timeout",超时防区
     * "Non-alarm",不报警防区
     * "Key",开关防区
     * "24h",24小时防区
     */
    public String zoneType;
    public String zoneAttrib;
    /**
     * 长时间无人离开，触发警告参数关联到区域status
     * 链接亮暗
     */
    public Boolean stayAway;
    /**
     * 烟尘超标
     * {"alarm":"exceed","normal":"normal","noData":"noData"},异常/正常/noData
     */
    public String smokeDetectedExceed;

    /**
     * 高温/低温
     * {"highTemperatureExceed":"温度过高对应值",
     * "lowTemperatureExceed":"温度过低对应值"}
     */
    public String temperatureExceed;
    /**
     * This is a primitive that starts at -1000, unlike the boxed neighbours that start null.
     */
    public int temperature = -1000;

    public Boolean alwaysActiveEnabled;//始终活动"alwaysActiveEnabled":false
    public Boolean pollingOptionEnable;//复位"pollingOptionEnable":false
    public List<Integer> linkageSubSystem;

    public Boolean isViaRepeater;
    public String model;

    //漏水报警
    //{"alarm":"exceed","normal":"normal","noData":"noData"}
    public String waterDetectorAlarm;

    /**
     * 转换为老版本区域配置需要的接口
     */
    @Deprecated
    public ZoneConfigResp convert() {
        ZoneConfigResp configResp = new ZoneConfigResp();
        configResp.id = id;
        configResp.zoneName = name;
        // Only an exact match to the not-related status clears this flag, so a null status counts
        // as related.
        configResp.relateDetector = !TextUtils.equals(status, ZoneStatus.NOT_RELATED.getStatus());  //获取状态和关联状态作区分

        configResp.RelatedChanList = RelatedChanList;
        configResp.subSystemNo = subSystemNo;
        configResp.zoneAttrib = zoneAttrib;
        return configResp;
    }

    /**
     * Returns -1 for a null or empty status. Any other value except "offline", including unknown
     * ones, maps to the online text.
     */
    public int getStatusStrId() {
        if (TextUtils.isEmpty(status)) {
            return -1;
        }

        if ("offline".equals(status)) {
            return R.string.offline_text;
        } else {
            return R.string.online_str;
        }
    }

    /**
     * Only the exact string "offline" alerts; null or any other status returns false.
     */
    public boolean getStatusNeedAlert() {
        return  "offline".equals(status);
    }
}
