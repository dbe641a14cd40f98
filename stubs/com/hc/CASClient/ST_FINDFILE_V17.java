package com.hc.CASClient;

/** Stand-in for the cloud access server client's record found by a search. */
public class ST_FINDFILE_V17 {
    public String szFileName;
    public String szStartTime;
    public String szStopTime;
    public int iFileSize;
    public int iFileType;
    public int iIsCrypt;
    public String szCheckSum;
}
