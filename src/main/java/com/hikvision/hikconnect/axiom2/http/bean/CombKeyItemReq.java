/*
 * Wraps one key combination under the JSON key "CombKey"; Serializable like the object it holds.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import java.io.Serializable;

public class CombKeyItemReq implements Serializable {
    public CombKeyReq CombKey;
}
