package com.hikvision.hikconnect.axiom2.http.bean;

/** An output's configuration, as written: {"Output": {...}}. */
public class ConfigOutputInfo {
    public OutputInfo Output;
}
