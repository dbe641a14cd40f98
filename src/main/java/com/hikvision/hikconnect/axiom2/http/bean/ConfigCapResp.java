package com.hikvision.hikconnect.axiom2.http.bean;

import java.io.Serializable;

/** Which optional hub settings the hub supports. */
public class ConfigCapResp implements Serializable {
    public boolean isSptEventRecord;
    public boolean isSptzoneAlarmTimeFilter;
}
