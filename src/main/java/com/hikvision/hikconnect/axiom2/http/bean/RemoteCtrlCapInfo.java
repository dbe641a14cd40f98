package com.hikvision.hikconnect.axiom2.http.bean;

import java.io.Serializable;

/** What the hub lets the app set on a key fob: its name, and which keys and combinations. */
public class RemoteCtrlCapInfo implements Serializable {
    public RangeResp name;
    /** the single keys that can be given a function, e.g. "3", "4" */
    public OptionListResp selKey;
    /** the key combinations, e.g. "13", "24", "34", "12" */
    public OptionListResp combKey;
}
