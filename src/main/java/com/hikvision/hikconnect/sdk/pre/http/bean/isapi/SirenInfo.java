/*
 * Carries one siren's settings as public fields, with IndicatorCfg holding the arm and disarm
 * indicator LED and buzzer settings. copy() builds a duplicate for editing. It assigns each siren
 * field, rebuilds the subSystem, zoneEvent and LinkageList lists, and copies the indicator through
 * IndicatorCfg.copy(). Changes to the copy's scalar fields, its list membership or its indicator
 * settings therefore leave the original as it was.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi;

import java.util.ArrayList;
import java.util.List;

public class SirenInfo {

    /**
     * 布撤防指示灯 配置
     */
    public static class IndicatorCfg {
        public Boolean LEDEnabled;
        public Integer LEDTimes;
        public Integer LEDFrequency;
        public Boolean buzzerEnabled;
        public Integer buzzerTimes;

        /**
         * All five fields are boxed values, so plain assignment gives a fully separate copy, and
         * null values stay null.
         */
        public IndicatorCfg copy() {
            IndicatorCfg indicatorCfg = new IndicatorCfg();
            indicatorCfg.LEDEnabled = this.LEDEnabled;
            indicatorCfg.LEDTimes = this.LEDTimes;
            indicatorCfg.LEDFrequency = this.LEDFrequency;
            indicatorCfg.buzzerEnabled = this.buzzerEnabled;
            indicatorCfg.buzzerTimes = this.buzzerTimes;
            return indicatorCfg;
        }


    }

    public int id;

    public String name;

    public boolean related;

    //警号状态 00_mute 未静音 都是00 01_mute 静音 01 02_standby 待机 02 03 好像没有
    public String status;


    //联动对象, 01-防区触发, 02-防区和防区报警恢复, 03-外置警号和键盘触发, 04-键盘触发
    public String linkage;

    //联动对象
    public List<Integer> subSystem;
    //联动对象
    public List<Integer> zoneEvent;
    //联动报警类型
    public List<LinkageEventType> LinkageList;

    public String seq;

    public String location;
    //音量 0 静音，1-10音量级别 10最大
    public Integer volume;

    // 外置警号防拆检测时间
    public Integer checkTime;

    // 警号属性 00-自动侦测 01-内置主机 02-内置扩展 03-外置警号
    public String sirenAttrib;

    // 防拆使能
    public Boolean tamperEnabled;

    //主机联动警号地址と主机接收的主机联动得报警类型相对应；00表示主机和外接警号报警；01表示主机防区和与其关联的警号地址相对应（和状态是否布防无关）；02表示主机键盘和键盘关联的警号地址相对应
    public Integer linkageAddress;

    public Integer address;

    //外置警号寻呼功能；
    public Boolean findMeEnabled;

    //外置警号LED灯常亮时间；单位：秒
    public Integer LEDLatchTime;

    //外置警号 LED使能
    public Boolean LEDEnabled;

    //外置警号预注册考试；
    public Boolean preRegisterEnable;
    public Boolean tryAlarmEnable;

    /**
     * A null value stays null in copy() instead of becoming an empty IndicatorCfg.
     */
    public IndicatorCfg ArmAndDisarmIndicatorCfg;


    /**
     * Every field of the siren is carried over; the boxed fields keep null as null, so a setting
     * that is absent stays absent in the duplicate.
     */
    public SirenInfo copy() {
        SirenInfo sirenInfo = new SirenInfo();
        sirenInfo.id = this.id;
        sirenInfo.name = this.name;
        sirenInfo.related = this.related;
        sirenInfo.volume = this.volume;
        sirenInfo.seq = this.seq;
        sirenInfo.address = this.address;
        sirenInfo.linkageAddress = this.linkageAddress;
        sirenInfo.checkTime = this.checkTime;
        sirenInfo.sirenAttrib = this.sirenAttrib;
        sirenInfo.LEDEnabled = this.LEDEnabled;
        // A null list stays null rather than becoming an empty list.
        if (this.subSystem != null) {
            sirenInfo.subSystem = new ArrayList<>();
            sirenInfo.subSystem.addAll(this.subSystem);
        }
        if (this.zoneEvent != null) {
            sirenInfo.zoneEvent = new ArrayList<>();
            sirenInfo.zoneEvent.addAll(this.zoneEvent);
        }

        sirenInfo.linkage = this.linkage;
        sirenInfo.location = this.location;
        sirenInfo.findMeEnabled = this.findMeEnabled;
        sirenInfo.LEDLatchTime = this.LEDLatchTime;
        sirenInfo.status = this.status;
        sirenInfo.preRegisterEnable = this.preRegisterEnable;
        sirenInfo.tryAlarmEnable = this.tryAlarmEnable;
        sirenInfo.tamperEnabled = this.tamperEnabled;
        // The new list holds the same LinkageEventType objects, so editing an entry's fields
        // through the copy also changes the original's entry.
        if (this.LinkageList != null) {
            sirenInfo.LinkageList = new ArrayList<>();
            sirenInfo.LinkageList.addAll(this.LinkageList);
        }
        sirenInfo.status = this.status;

        if (this.ArmAndDisarmIndicatorCfg != null) {
            sirenInfo.ArmAndDisarmIndicatorCfg = this.ArmAndDisarmIndicatorCfg.copy();
        }

        return sirenInfo;
    }
}
