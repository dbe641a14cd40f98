/*
 * The areas' configurations under JSON key "List", with status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import java.util.List;

public class SubsysConfigResp extends BaseResponseStatusResp {
    public List<SubsysConfigItem> List;
}
