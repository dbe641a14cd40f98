package com.hc.CASClient;

/** Stand-in for the cloud access server client's server address structure. */
public class ST_SERVER_INFO {
    public String szServerIP;
    public int nServerPort;
}
