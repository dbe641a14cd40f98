package com.hikvision.hikconnect.axiom2.setting.model

import unnamed.AppResources

/**
 * 设置项模型
 */
enum class SettingTypeEnum(val nameResId:Int,val imgResId:Int) {

    /**
     * Entries with a drawable head a group. Those after them with imgResId 0 have no icon, since 0
     * is never a valid Android resource id.
     */
    UserManager(AppResources.StringIds.user_management, AppResources.DrawableIds.axiom2_option_user),
    User(AppResources.StringIds.axiom_user, 0),  //用户管理-人员
    Card(AppResources.StringIds.card, 0),  //用户管理-卡
    RemoteControl(AppResources.StringIds.remote_control,0),   //遥控器

    /**
     * Same pattern as above. SystemConfig and SystemOption carry no icon.
     */
    System(AppResources.StringIds.system_str, AppResources.DrawableIds.axiom2_option_system),
    SystemConfig(AppResources.StringIds.kConfig, 0),     //设备配置-系统配置
    SystemOption(AppResources.StringIds.system_option, 0),     //设备配置-系统选项

    Subsystem(AppResources.StringIds.host_sub_system, AppResources.DrawableIds.axiom2_option_subsystem),

    Wifi(AppResources.StringIds.ax2_config_wifi, AppResources.DrawableIds.axiom2_status_wifi),

    /**
     * MobileNetwork, MsgPush and ReceiveAlarmCenter follow with imgResId 0, so they have no icon.
     */
    Communication(AppResources.StringIds.network_parameter, AppResources.DrawableIds.axiom2_option_communication),
    MobileNetwork(AppResources.StringIds.mobile_net_parameter, 0),
    MsgPush(AppResources.StringIds.later_alarm, 0),
    ReceiveAlarmCenter(AppResources.StringIds.arc_center, 0),

    ProjectMaintain(AppResources.StringIds.project_maintain, AppResources.DrawableIds.axiom2_option_maintenance),
    DeviceMaintain(AppResources.StringIds.kOSCVGEquipmentMaintenance, 0),
    DeviceUpdate(AppResources.StringIds.device_upgrade, 0),           //设备升级
    DeviceRestart(AppResources.StringIds.restart_device, 0),           //重启设备

    Ipc(AppResources.StringIds.ipc_title, AppResources.DrawableIds.axiom2_option_camera),
    IpcManagement(AppResources.StringIds.ipc_channel,0),
    VideoParameter(AppResources.StringIds.event_video_parameter_setting,0),

    /**
     * TrustService and Line each carry their own drawable and have no icon-less entries after
     * them.
     */
    TrustService(AppResources.StringIds.device_setting_authorize_services, AppResources.DrawableIds.axiom2_setting_list_hikproconnect),
    Line(AppResources.StringIds.line_link, AppResources.DrawableIds.axiom2_setting_list_line)
}
