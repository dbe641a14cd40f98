package com.hikvision.hikconnect.axiom2.http.bean;

import java.util.List;

/** What the hub lets the app set on its output modules, per module type. */
public class OutputModuleCapResp {
    public List<OutputModuleTypeCap> moduleTypeList;
    public OptionNumberListResp heartBeatInterval;
    public RangeResp name;
}
