/*
 * Declares the calls that bind the account to its terminals and manage that binding. Each call
 * returns an RxJava Observable, and calls with no value to return emit Kotlin's Unit.
 */
package com.hikvision.hikconnect.sdk.pre.biz.account.terminalbind;

import com.hikvision.hikconnect.sdk.pre.model.account.terminalbind.TerminalBindDeviceInfo;
import com.hikvision.hikconnect.sdk.pre.model.account.terminalbind.TerminalBindStatusInfo;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;

/**
 * Binding the account to the phones it may log in on.
 */
public interface ITerminalBindBiz {

    Observable<TerminalBindStatusInfo> queryTerminalBindStatus(String appProtectSid);

    Observable<String> enableOneTerminalBindStatus(String token, int isEnable);

    Observable<Unit> deleteBindTerminals(String token, String apiUrl, String accessToken, String areaDomain);

    Observable<List<TerminalBindDeviceInfo>> queryTerminalBindList();

    Observable<Unit> terminalBindValidateByPhoneOrEmail(String account, String verify, int customType, boolean expectUseLocalServer);

    /**
     * The verification code is passed with the sub-account and the device serial.
     */
    Observable<Unit> terminalBind(String verifyCode, String subAccount, String deviceSerial);
}
