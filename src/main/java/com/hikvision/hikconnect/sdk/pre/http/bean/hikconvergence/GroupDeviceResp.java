package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

import java.util.HashMap;
import java.util.Map;

/**
 * The names of the sites (groups) and devices asked for, by group id and by serial.
 */
public class GroupDeviceResp extends BaseRespV3 {

    public Map<String, String> groupNames = new HashMap<>();

    public Map<String, String> deviceNames = new HashMap<>();
}
