package com.hikvision.hikconnect.sdk.pre.http.bean.isapi;

import java.io.Serializable;
import java.util.List;

/**
 * A relay output of the first-generation hub: the events that switch it, and how long it stays
 * switched.
 */
public class OutputInfo implements Serializable {
    public int id;
    public String name;
    public List<LinkageEventType> LinkageList;
    public boolean durationConstOutputEnable;
    public int duration;
}
