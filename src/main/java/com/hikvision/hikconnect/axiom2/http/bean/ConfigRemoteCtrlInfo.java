package com.hikvision.hikconnect.axiom2.http.bean;

/** A key fob's configuration, as read and written: {"RemoteCtrl": {...}}. */
public class ConfigRemoteCtrlInfo {
    public RemoteCtrlInfo RemoteCtrl;
}
