/*
 * Magnetic contact capabilities: the base ones plus the options of the magneticEnabled switch.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class MagneticContactCap extends BaseDetectorCap {
    public OptionBooleanListResp magneticEnabled;
}
