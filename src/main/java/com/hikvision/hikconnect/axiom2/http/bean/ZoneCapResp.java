/*
 * Zone capability response: the ZonesCap object plus the status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class ZoneCapResp extends BaseResponseStatusResp {
    public ZoneCapInfo ZonesCap;
}
