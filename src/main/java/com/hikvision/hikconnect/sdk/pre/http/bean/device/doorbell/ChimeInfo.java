package com.hikvision.hikconnect.sdk.pre.http.bean.device.doorbell;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

public class ChimeInfo extends BaseRespV3 {

    /** 1 mechanical chime, 2 electronic chime, other values none. */
    public int type;
}
