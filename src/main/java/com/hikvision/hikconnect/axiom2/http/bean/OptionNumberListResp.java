package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** A capability listing the numbers a field takes. */
public class OptionNumberListResp implements Serializable {
    @SerializedName("@opt")
    public List<Integer> opt;
}
