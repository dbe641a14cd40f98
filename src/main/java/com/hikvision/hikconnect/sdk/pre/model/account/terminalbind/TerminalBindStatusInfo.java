package com.hikvision.hikconnect.sdk.pre.model.account.terminalbind;

/**
 * Whether this terminal is bound to the account and whether terminal binding is turned on
 * (1 yes, 0 no).
 */
public class TerminalBindStatusInfo {
    private final int isBind;
    private final int isOpen;

    public TerminalBindStatusInfo(int isBind, int isOpen) {
        this.isBind = isBind;
        this.isOpen = isOpen;
    }

    public int getIsBind() {
        return isBind;
    }

    public int getIsOpen() {
        return isOpen;
    }
}
