/*
 * Holds the three drawable ids shown for a device kind: a primary picture, a secondary picture and
 * a detail image. Each constant passes raw ids to the constructor. The public properties swap any
 * id of 0 for a default drawable, so a 0 given to the constructor never reaches readers.
 * DeviceModel copies these three properties into its own constants. Every constant here passes the
 * same second and detail drawables, so only the first id differs between groups.
 */
package com.hikvision.hikconnect.sdk.pre.model.device.category

import com.hikvision.hikconnect.R as CommonResources

enum class DevicePicGroup(
    _drawable1ResId: Int,
    _drawable2ResId: Int,
    _detailDrawableResId: Int
) {

    ALARM_HOST(
        CommonResources.drawable.ic_alarm_host,
        CommonResources.drawable.results_pic_default,
        CommonResources.drawable.device_default_details
    ), ALARM_BOX(
        CommonResources.drawable.device_alarm_box,
        CommonResources.drawable.results_pic_default,
        CommonResources.drawable.device_default_details
    ),
    VIS(
        CommonResources.drawable.device_visible_intercom_set,
        CommonResources.drawable.results_pic_default,
        CommonResources.drawable.device_default_details
    ),
    ENTRANCE_DOOR(
        CommonResources.drawable.entrace_door,
        CommonResources.drawable.results_pic_default,
        CommonResources.drawable.device_default_details
    ),
    DOORBELL(
        CommonResources.drawable.device_doorbell_set,
        CommonResources.drawable.results_pic_default,
        CommonResources.drawable.device_default_details
    ),
    W2S(
        CommonResources.drawable.device_w2s,
        CommonResources.drawable.results_pic_default,
        CommonResources.drawable.device_default_details
    ),
    IPC(
        CommonResources.drawable.device_ipc_dome,
        CommonResources.drawable.results_pic_default,
        CommonResources.drawable.device_default_details
    ),
    DVR(
        CommonResources.drawable.device_dvr,
        CommonResources.drawable.results_pic_default,
        CommonResources.drawable.device_default_details
    ),
    OTHER(
        CommonResources.drawable.device_other,
        CommonResources.drawable.results_pic_default,
        CommonResources.drawable.device_default_details
    ), PYRONIX(
        CommonResources.drawable.home_pyronix,
        CommonResources.drawable.results_pic_default,
        CommonResources.drawable.device_default_details
    ), YS_LC1(
        CommonResources.drawable.device_lc1,
        CommonResources.drawable.results_pic_default,
        CommonResources.drawable.device_default_details
    ),
    CLOUD_NET_SWITCH(
        CommonResources.drawable.device_net_switch,
        CommonResources.drawable.results_pic_default,
        CommonResources.drawable.device_default_details
    );


    /**
     * Example: a constant built with 0 as its first id exposes device_other here, the same picture
     * OTHER passes explicitly.
     */
    val drawable1ResId = if (_drawable1ResId == 0) CommonResources.drawable.device_other else _drawable1ResId

    /**
     * Same rule as above. The default is the drawable every constant already passes as its second
     * id.
     */
    val drawable2ResId =
        if (_drawable2ResId == 0) CommonResources.drawable.results_pic_default else _drawable2ResId

    /**
     * Same rule for the detail image. Its default matches the detail drawable every constant
     * already passes.
     */
    val detailDrawableResId =
        if (_detailDrawableResId == 0) CommonResources.drawable.device_default_details else _detailDrawableResId


}
