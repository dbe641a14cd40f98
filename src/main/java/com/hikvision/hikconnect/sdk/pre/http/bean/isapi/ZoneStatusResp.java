/*
 * Holds one zone's live status and turns it into a configuration object and a display string.
 * convert() maps the identifying fields into a ZoneConfigResp and works out from status whether a
 * detector is linked. getStatusStrId() maps the same status text to a string resource for the UI.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi;

import android.text.TextUtils;

import com.hikvision.hikconnect.axiom2.http.bean.RelatedChanListResp;
import com.hikvision.hikconnect.axiom2.http.bean.ZoneConfigResp;
import com.hikvision.hikconnect.axiom2.http.bean.constant.ZoneStatus;

import java.util.List;

import com.hikvision.hikconnect.R;

public class ZoneStatusResp {
    public int id;
    public String name;
    /**
     * 联动状态 notRelated: 未关联
     */
    public String status;

    /**
     * 电量
     */
    public String charge;

    /**
     * 1代表正常 2代表维护 3代表低电量，4代表低电量，欠压加热 5代表低电量，脱机
     */
    public int chargeValue;

    /**
     * 信号强度
     */
    public int signal = -1;

    /**
     * 读数 范围百分比
     */
    public int voltage;

    /**
     * 防区类型
     */
    public String detectorType;

    /**
     * 是否在布防中
     */
    public boolean isArming;

    /**
     * 温度值
     */
    public int temperature;

    /**
     * 防拆
     */
    public boolean tamperEvident;

    /**
     * 旁路
     */
    public boolean bypassed;

    /**
     * 报警
     */
    public boolean alarm;


    /**
     * 关联摄像通道
     */
    public List<RelatedChanListResp> RelatedChanList;

    /**
     * 防区属性
     */
    public String zoneAttrib;


    public int subSystemNo;

    public boolean armed;

    public boolean shielded;

    public ZoneConfigResp convert() {
        ZoneConfigResp resp = new ZoneConfigResp();
        resp.id = this.id;
        resp.zoneName = this.name;
        // TextUtils.equals accepts null, so a null status counts as related unless getStatus()
        // also returns null.
        resp.relateDetector = !TextUtils.equals(this.status, ZoneStatus.NOT_RELATED.getStatus());
        // The channel list is shared with the new object, not copied.
        resp.RelatedChanList = this.RelatedChanList;
        resp.subSystemNo = this.subSystemNo;
        resp.zoneAttrib = this.zoneAttrib;
        return resp;
    }

    /**
     * Each comparison calls equals on the literal, so a null status cannot throw. A null status,
     * or any text not matched below such as "standby", falls through to the same offline text that
     * "offline" gets.
     */
    public int getStatusStrId() {
        if ("notRelated".equals(status)) {
            return R.string.not_link;
        } else if ("online".equals(status)) {
            return R.string.online_str;
        } else if ("offline".equals(status)) {
            return R.string.offline_text;
        } else if ("trigger".equals(status)) {
            return R.string.zone_status_trigger;
        } else if ("breakDown".equals(status)) {
            return R.string.host_break_down;
        } else {
            return R.string.offline_text;
        }
    }
}
