/*
 * Wraps one SelKeyReq, a single key fob key's function, under SelKey.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import java.io.Serializable;

public class SelKeyItemReq implements Serializable {
    public SelKeyReq SelKey;
}
