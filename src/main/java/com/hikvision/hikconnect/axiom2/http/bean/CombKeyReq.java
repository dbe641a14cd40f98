package com.hikvision.hikconnect.axiom2.http.bean;

import java.io.Serializable;

/** What a key combination of a key fob does, e.g. keys "13": arm and key I together. */
public class CombKeyReq implements Serializable {
    public String keys;
    public String func;
    public Integer outputNo;
}
