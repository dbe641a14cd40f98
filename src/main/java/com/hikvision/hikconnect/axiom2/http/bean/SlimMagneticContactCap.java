/*
 * Slim magnetic contact capability; it adds nothing to the base detector capability.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class SlimMagneticContactCap extends BaseDetectorCap {

}
