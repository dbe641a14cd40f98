/*
 * Reads the configured key fobs from JSON key "List" into list, with status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemoteCtrlListResp extends BaseResponseStatusResp {
    @SerializedName("List")
    public List<ConfigRemoteCtrlInfo> list;
}
