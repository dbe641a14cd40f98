package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A capability giving the range of a number, or the length range of a string. */
public class RangeResp implements Serializable {
    @SerializedName("@min")
    public Integer min;

    @SerializedName("@max")
    public Integer max;
}
