package com.hikvision.netsdk;

/** Stand-in for the device SDK's time structure (month counted from 1). */
public class NET_DVR_TIME {
    public int dwYear;
    public int dwMonth;
    public int dwDay;
    public int dwHour;
    public int dwMinute;
    public int dwSecond;
}
