package com.ez.stream;

/** Stand-in for the stream library's P2P server address. */
public class EZP2PServerInfo {
    public String szP2PServerIp;
    public int iP2PServerPort;
}
