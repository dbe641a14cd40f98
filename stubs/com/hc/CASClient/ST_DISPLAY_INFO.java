package com.hc.CASClient;

/** Stand-in for the cloud access server client's display (light) command. */
public class ST_DISPLAY_INFO {
    public String szCommand;
    public int iChannel;
    public String szRes;
}
