package com.hikvision.hikconnect.axiom2.http.bean;

/** A siren's configuration, as read and written: {"Siren": {...}}. */
public class ConfigSirenItemInfo {
    public SirenInfo Siren;
}
