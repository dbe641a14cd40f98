package com.hikvision.hikconnect.sdk.pre.model.account.terminalbind;

/**
 * A phone or other terminal bound to the account, as the terminal list reports it.
 */
public class TerminalBindDeviceInfo {
}
