package com.hikvision.hikconnect.axiom2.http.bean;

import java.io.Serializable;

/** What one key of a key fob does: its function, and the relay for operateOutputs. */
public class SelKeyReq implements Serializable {
    public Integer key;
    public String func;
    public Integer outputNo;
}
