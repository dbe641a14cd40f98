package com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace;

/**
 * The working state of an access control device: the door contacts' states, per door (1 closed).
 */
public class AcsWorkStatusRes {

    public int[] magneticStatus;
}
