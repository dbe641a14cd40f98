package com.hikvision.hikconnect.alarmhost.axiom.view;

import com.hikvision.hikconnect.axiom2.http.bean.ZoneCapInfo;
import com.hikvision.hikconnect.axiom2.http.bean.ZoneConfigResp;

/**
 * Groups the presenter and view interfaces of the zone setting screen. Both are package-private,
 * so only types in this package can implement or refer to them.
 */
public class DefendZoneSettingContract {

    /**
     * Adds no methods to BaseAxiomContract.Presenter.
     */
    interface Presenter extends BaseAxiomContract.Presenter {

    }

    /**
     * Several methods take arguments of the same type, so their order matters and a swap still
     * compiles. setTriggerValues takes the current trigger value, then the status type, then the
     * trigger type. showConnectStatus takes the status, the unit, then the trigger value.
     * showRelatedZone takes the text before the title. isSupportedZone is the only method that
     * returns a value; all the others return void.
     */
    interface View2 extends BaseAxiomContract.View {
        /**
         * 刷新整个下页布防面板
         */
        void refreshZoneInfo();

        /**
         * 显示加载中
         */
        void showLoading();

        /**
         * 展示布防表面板
         * @param info
         * @param capInfo
         */
        void bindZoneConfig(ZoneConfigResp info, ZoneCapInfo capInfo);

        /**
         * 展示能力全集
         * @param capInfo
         */
        void showCapability(ZoneCapInfo capInfo);

        /**
         * 显示无线防区面板
         * @param capInfo
         */
        void showWirelessZone(ZoneCapInfo capInfo);

        /**
         * 设置延迟时间
         * @param delayTime 延迟时间
         */
        void setDelayTime(int delayTime);

        /**
         * 显示错误提示
         * @param errorMsg
         */
        void showErrorTip(String errorMsg);

        /**
         * 展示失败时候界面
         */
        void showLoadFailure();

        /**
         * 隐藏加载中，展示内容面板
         */
        void showContent();

        /**
         * 展示布防表
         * @param info
         * @param capInfo
         */
        void showZoneConfig(ZoneConfigResp info, ZoneCapInfo capInfo);


        /**
         * 展示报警类型
         * @param content
         */
        void setAlarmTypeText(String content);

        /**
         * 展示延迟报警是否开启
         * @param isAlarm
         */
        void setAlarmSwitch(boolean isAlarm);

        /**
         * 展示延迟时间
         * @param timeOut
         */
        void setAlarmType(String timeOut);

        /**
         * 展示音报类型
         * @param content
         */
        void setChimeType(String content);

        /**
         * 设置单元防区开关状态
         * @param isSwitch
         */
        void setDoubleZoneSwitch(boolean isSwitch);

        /**
         * 设置关联的防区号显示
         * @param text
         * @param title
         */
        void showRelatedZone(String text, String title);

        /**
         * 设置双击开关状态
         * @param isSwitch
         */
        void setDoubleKnockSwitch(boolean isSwitch);

        /**
         * 展示防区触发类型
         */
        void setTriggerValues(int mZoneTriggerValue, int zoneStatusType, int zoneTriggerType);

        /**
         * 展示连接状态
         * @param status
         * @param unit
         * @param triggerValue
         */
        void showConnectStatus(String status, String unit, String triggerValue);

        /**
         * 展示防区Bypass 状态
         * @param bypass
         */
        void setBypass(boolean bypass);

        /**
         * 设置防区类型
         * @param curType
         */
        void setDefendType(int curType);

        /**
         * 设置信号显示
         * @param isSupport
         */
        void setSignalState(boolean isSupport);

        /**
         * 设置串口号
         * @param signalSN
         */
        void setSerialNumber(String signalSN);

        /**
         * 设置家用Bypass 状态
         * @param homeByPass
         */
        void setHomeBypass(boolean homeByPass);

        /**
         * 门铃设置
         * @param isSupport
         */
        void setDoorbellState(boolean isSupport);



        /**
         * 静音设置
         * @param isSupport
         */
        void setSilentState(boolean isSupport);


        /**
         * 设置防区偏移时间
         * @param content
         */
        void setOfflineTime(String content);


        /**
         * 触发类型
         * @param isSupport
         */
        void setDetectorSwitch(boolean isSupport);

        /**
         * 删除防区
         */
        void deleteZone();

        /**
         * 判断防区是否是支持的防区类型
         * @return
         */
        boolean isSupportedZone();
    }

}
