/*
 * Describes one linkage entry: its subsystems, the linked camera channels as a string joined by |,
 * for example "1|2|5", and the zone and event types it covers.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi;

import java.io.Serializable;
import java.util.List;

public class LinkageEventType implements Serializable {

    /**
     * subSystem
     */
    public List<Integer> subSystem;

    /**
     * linkage
     * 联动摄像通道，多个用|隔开 如 1|2|5 （id对应通道）
     */
    public String linkage;

    /**
     * zoneEvent
     */
    public List<Integer> zoneEvent;

    public List<String> alarmMinorType;

    public List<String> sysEventMinorType;
}
