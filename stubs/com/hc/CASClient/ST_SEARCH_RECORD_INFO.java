package com.hc.CASClient;

/** Stand-in for the cloud access server client's record search condition (times yyyyMMddTHHmmssZ). */
public class ST_SEARCH_RECORD_INFO {
    public int iChannelNo;
    public String szDevSerial;
    public int iRecordType;
    public String szRes;
    public int iSearchType;
    public String szStartTime;
    public String szStopTime;
}
