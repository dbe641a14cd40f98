/*
 * PIR detector capability: the base detector options plus triggerNumLimited's allowed range.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class PassiveInfraredDetectorCap extends BaseDetectorCap {
    public RangeResp triggerNumLimited;
}
