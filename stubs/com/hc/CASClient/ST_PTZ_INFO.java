package com.hc.CASClient;

/** Stand-in for the cloud access server client's PTZ command. */
public class ST_PTZ_INFO {
    public String szCommand;
    public int iChannel;
    public String szAction;
    public int iSpeed;
    public int iPresetIndex;
}
