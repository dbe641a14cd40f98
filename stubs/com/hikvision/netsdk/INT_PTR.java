package com.hikvision.netsdk;

/** Stand-in for the device SDK's int out-parameter. */
public class INT_PTR {
    public int iValue;
}
