/*
 * Request body that Gson writes under the key "CloudUserManage"; the getter and setter only read
 * and write that one field, with no checks or copying.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

/** Adds or changes one of the hub's users: {"CloudUserManage": {...}}. */
public class CloudUserManageReq {
    @SerializedName("CloudUserManage")
    public CloudUserManage cloudUserManage;

    public void setCloudUserManage(CloudUserManage cloudUserManage) {
        this.cloudUserManage = cloudUserManage;
    }

    public CloudUserManage getCloudUserManage() {
        return cloudUserManage;
    }
}
