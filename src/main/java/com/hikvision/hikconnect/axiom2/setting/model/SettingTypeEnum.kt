/*
 * Lists the setting entries, each pairing a string resource for its label with a drawable resource
 * for its icon. Top-level entries pass a real drawable, while the entries declared right after
 * some of them pass 0, which is never a valid Android resource id, so those entries carry no icon.
 */
package com.hikvision.hikconnect.axiom2.setting.model

import com.hikvision.hikconnect.R as AppResources

/**
 * 设置项模型
 */
enum class SettingTypeEnum(val nameResId:Int,val imgResId:Int) {

    /**
     * Declaration order keeps each zero-icon entry directly below the icon entry it belongs with,
     * e.g. User, Card and RemoteControl follow UserManager.
     */
    UserManager(AppResources.string.user_management, AppResources.drawable.axiom2_option_user),
    User(AppResources.string.axiom_user, 0),  //用户管理-人员
    Card(AppResources.string.card, 0),  //用户管理-卡
    RemoteControl(AppResources.string.remote_control,0),   //遥控器

    System(AppResources.string.system_str, AppResources.drawable.axiom2_option_system),
    SystemConfig(AppResources.string.kConfig, 0),     //设备配置-系统配置
    SystemOption(AppResources.string.system_option, 0),     //设备配置-系统选项

    Subsystem(AppResources.string.host_sub_system, AppResources.drawable.axiom2_option_subsystem),

    /**
     * Wifi, Subsystem, TrustService and Line have no zero-icon entries after them.
     */
    Wifi(AppResources.string.ax2_config_wifi, AppResources.drawable.axiom2_status_wifi),

    Communication(AppResources.string.network_parameter, AppResources.drawable.axiom2_option_communication),
    MobileNetwork(AppResources.string.mobile_net_parameter, 0),
    MsgPush(AppResources.string.later_alarm, 0),
    ReceiveAlarmCenter(AppResources.string.arc_center, 0),

    ProjectMaintain(AppResources.string.project_maintain, AppResources.drawable.axiom2_option_maintenance),
    DeviceMaintain(AppResources.string.kOSCVGEquipmentMaintenance, 0),
    DeviceUpdate(AppResources.string.device_upgrade, 0),           //设备升级
    DeviceRestart(AppResources.string.restart_device, 0),           //重启设备

    Ipc(AppResources.string.ipc_title, AppResources.drawable.axiom2_option_camera),
    IpcManagement(AppResources.string.ipc_channel,0),
    VideoParameter(AppResources.string.event_video_parameter_setting,0),

    TrustService(AppResources.string.device_setting_authorize_services, AppResources.drawable.axiom2_setting_list_hikproconnect),
    Line(AppResources.string.line_link, AppResources.drawable.axiom2_setting_list_line)
}
