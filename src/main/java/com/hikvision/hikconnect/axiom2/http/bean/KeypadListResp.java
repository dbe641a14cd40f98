/*
 * Reply whose JSON key "List" holds the hub's keypad entries.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import java.util.List;

/** The hub's keypads. */
public class KeypadListResp extends BaseResponseStatusResp {
    public List<KeypadInfo> List;
}
