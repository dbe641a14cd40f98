/*
 * Panic button capability: the base detector options plus the selectable panic button types, read
 * from key "PanicButtonTypeList".
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PanicButtonCap extends BaseDetectorCap {
    @SerializedName("PanicButtonTypeList")
    public List<PanicButtonTypeCap> panicButtonTypeList;
}
