package com.hikvision.hikconnect.axiom2.http.bean;

/** Enters or leaves a peripheral's enrolment mode: the device's serial and type, "enter" or "exit". */
public class AsyncAddModeReq {
    public String sequence;
    public String deviceType;
    public String mode;
}
