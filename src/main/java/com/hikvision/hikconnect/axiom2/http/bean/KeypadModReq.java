/*
 * Body that sends a keypad's enrolment-mode request under the key keypadMode.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class KeypadModReq {
    public AsyncAddModeReq keypadMode;
}
