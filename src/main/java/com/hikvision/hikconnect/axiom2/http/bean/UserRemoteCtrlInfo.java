package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

/** A key fob that belongs to a user. */
public class UserRemoteCtrlInfo {
    @SerializedName("RemoteCtrl")
    public UserCardInfo.IdName remoteCtrl;
}
