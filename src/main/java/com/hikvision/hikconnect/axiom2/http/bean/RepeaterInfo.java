/*
 * Plain fields for one repeater. id is a primitive and reads 0 when absent, while the boxed fields
 * stay null.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import java.io.Serializable;

/** A repeater's configuration. */
public class RepeaterInfo implements Serializable {
    public int id;
    public String name;
    public String seq;
    public String model;
    public Boolean related;
    public String status;
    public Integer heartBeatInterval;
}
