package com.hikvision.hikconnect.axiom2.http.bean;

/** One entry of a panic button's type list. */
public class PanicButtonType {
    public String panicButtonType;
}
