package com.hikvision.netsdk;

/** Stand-in for the device SDK's device information structure that a login fills. */
public class NET_DVR_DEVICEINFO_V30 {
    public byte[] sSerialNumber = new byte[48];
    public byte byChanNum;
    public byte byStartChan;
    public byte byIPChanNum;
    public byte byStartDChan;
    public byte byAlarmOutPortNum;
}
