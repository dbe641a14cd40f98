/*
 * Water leak detector capability; it adds nothing to the base detector capability.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class WaterLeakCap extends BaseDetectorCap {

}
