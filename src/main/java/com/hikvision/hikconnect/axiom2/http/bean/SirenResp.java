/*
 * Reads the sirens from JSON key "List" into list through the fully qualified SerializedName.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import java.util.List;

/** The hub's sirens. */
public class SirenResp extends BaseResponseStatusResp {
    @com.google.gson.annotations.SerializedName("List")
    public List<ConfigSirenItemInfo> list;
}
