package com.hikvision.hikconnect.sdk.pre.model.account.terminalbindV3;

/**
 * The terminal binding state as the v3 interface reports it: "1" for bound and for turned on.
 */
public class TerminalBindStatusInfoV3 {
    private String terminalBinded;
    private String terminalOpened;

    public String getTerminalBinded() {
        return terminalBinded;
    }

    public String getTerminalOpened() {
        return terminalOpened;
    }
}
