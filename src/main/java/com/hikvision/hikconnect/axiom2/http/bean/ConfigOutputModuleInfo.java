package com.hikvision.hikconnect.axiom2.http.bean;

/** An output module's configuration, as read and written: {"OutputModule": {...}}. */
public class ConfigOutputModuleInfo {
    public OutputModuleInfo OutputModule;
}
