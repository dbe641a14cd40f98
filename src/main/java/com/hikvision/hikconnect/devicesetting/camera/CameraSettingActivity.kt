package com.hikvision.hikconnect.devicesetting.camera

/**
 * The settings of one camera of a wireless recorder kit (EXTRA_DEVICE_ID, EXTRA_CHANNEL_NO), which
 * its channel list opens: the camera's name and its cascade, as for the cameras of other recorders.
 */
class CameraSettingActivity : CameraConfigActivity()
