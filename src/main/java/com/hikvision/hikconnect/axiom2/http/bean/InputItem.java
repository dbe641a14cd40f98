package com.hikvision.hikconnect.axiom2.http.bean;

/** One of a detector's external inputs. */
public class InputItem {
    public Integer id;
    public Boolean enabled;
    public String mode;
    public Integer pulseNum;
    public Integer timeout;
}
