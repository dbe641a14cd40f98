package com.hc.CASClient;

/** Stand-in for the cloud access server client's device information (operation code and key). */
public class ST_DEV_INFO {
    public String szDevSerial;
    public String szOperationCode;
    public String szKey;
    public int enEncryptType;
}
