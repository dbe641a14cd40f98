/*
 * Curtain detector capabilities: the base ones plus the allowed range of triggerNumLimited.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class CurtainInfraredDetectorCap extends BaseDetectorCap {
    public RangeResp triggerNumLimited;
}
