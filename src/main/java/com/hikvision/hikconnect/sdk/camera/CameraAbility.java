package com.hikvision.hikconnect.sdk.camera;

import com.hikvision.hikconnect.sdk.deviceability.ConvertStreamPara;

/** A camera's abilities: the converted stream it offers, null when it converts none. */
public class CameraAbility {

    public ConvertStreamPara convertStreamPara;
}
