package com.hc.CASClient;

/** Stand-in for the cloud access server client's cloud record download request. */
public class ST_CLOUDREPLAY_INFO {
    public int iFileType;
    public int iStreamType;
    public int iPlayType;
    public String szAuthorization;
    public String szFileID;
    public String szOffsetTime;
    public int iFrontType;
    public String szBeginTime;
    public String szEndTime;
    /** deviceSerial_channelNo */
    public String szCamera;
    public String szClientSession;
    public String szTicketToken;
}
