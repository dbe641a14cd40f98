/*
 * Repeaters, keyed by the field's own name "List", with status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import java.util.List;

/** The hub's repeaters. */
public class RepeaterListResp extends BaseResponseStatusResp {
    public List<ConfigRepeaterInfo> List;
}
