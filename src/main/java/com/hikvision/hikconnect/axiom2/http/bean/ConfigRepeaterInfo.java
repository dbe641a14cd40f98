package com.hikvision.hikconnect.axiom2.http.bean;

/** A repeater's configuration, as read and written: {"Repeater": {...}}. */
public class ConfigRepeaterInfo {
    public RepeaterInfo Repeater;
}
