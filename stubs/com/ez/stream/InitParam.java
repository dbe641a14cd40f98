package com.ez.stream;

/**
 * Stand-in for the stream library's play parameters: where and how a stream is fetched (device,
 * channel, servers, allowed paths, LAN login) and, for playback, the time span.
 */
public class InitParam {
    /** Bits of the paths not to try: 1 direct inner, 2 direct outer, 4 P2P, 8 reverse direct, 16 relay. */
    public int iStreamInhibit;
    public int iStreamSource;
    public int iStreamType;
    public int iChannelNumber;
    public int iChannelCount;
    public int iClnType;
    public int iShared;
    public int iSupportNAT34;
    public int iSupportPlayBackEndFlag;
    public int iCheckInterval;
    public int iInternetType;
    public int iNeedProxy;
    public int iVoiceChannelNumber;
    public boolean support_new_talk;
    /** Login id of a LAN session on the device, -1 when the stream goes through the cloud. */
    public int iNetSDKUserId = -1;
    public int iNetSDKChannelNumber;
    public int iP2PVersion;
    public int usP2PKeyVer;
    public byte[] szP2PLinkKey;
    public EZP2PServerInfo[] p2pServerList;
    public String szDevSerial;
    public String szChnlSerial;
    public String szDevIP;
    public String szDevLocalIP;
    public int iDevCmdPort;
    public int iDevCmdLocalPort;
    public int iDevStreamPort;
    public int iDevStreamLocalPort;
    public String szCasServerIP;
    public int iCasServerPort;
    public String szStunIP;
    public int iStunPort;
    public String szVtmIP;
    public int iVtmPort;
    public String szVtduIpCache;
    public int iVtduPortCache;
    public String szTtsIP;
    public int iTtsPort;
    public String szCloudServerIP;
    public int iCloudServerPort;
    public int iStorageVersion;
    public int iVideoType;
    public int iPlaybackSpeed = 1;
    public String szClientSession;
    public String szTicketToken;
    public String szHardwareCode;
    public String szUserID;
    public String szLid;
    public String szPermanetkey;
    public String szExtensionParas;
    /** Playback span, yyyyMMddTHHmmssZ; empty for live view. */
    public String szStartTime;
    public String szStopTime;
}
