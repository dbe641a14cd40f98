/*
 * Terminal-binding operations built on Retrofit and RxJava. Each method calls TerminalBindApi or
 * AccountMgtApi and maps the raw response into a small result: a status pair, a response code
 * string, a list or Unit. Requests use either the shared default Retrofit client or a client
 * created for that call, depending on a flag or the current server. The validation way and server
 * choice are read from the BindConfig and AccountState singletons when the call is made.
 */
package com.hikvision.hikconnect.sdk.pre.biz.account.terminalbind.impl;

import com.hikvision.hikconnect.sdk.pre.biz.account.terminalbind.ITerminalBindBiz;
import com.hikvision.hikconnect.sdk.pre.http.api.AccountMgtApi;
import com.hikvision.hikconnect.sdk.pre.http.api.TerminalBindApi;
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.account.TerminalBindListRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.account.TerminalBindStatusRespV3;
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory;
import com.hikvision.hikconnect.sdk.pre.model.account.terminalbind.TerminalBindDeviceInfo;
import com.hikvision.hikconnect.sdk.pre.model.account.terminalbind.TerminalBindStatusInfo;
import com.hikvision.hikconnect.sdk.pre.model.account.terminalbindV3.TerminalBindStatusInfoV3;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import unnamed.AccountState;
import unnamed.BindConfig;
import unnamed.Logger;

/**
 *终端绑定的业务处理
 */
public class TerminalBindBiz implements ITerminalBindBiz {
    private static final String TAG = "TerminalBindBiz";
    /**
     * Created once from the shared Retrofit instance and reused unless a call needs a different
     * server.
     */
    private TerminalBindApi mTerminalBindApi;
    /**
     * Message types sent to the bind endpoint. terminalBind chooses only between 1 and 3.
     */
    public static final int MSG_TYPE_PHONE = 1;
    public static final int MSG_TYPE_VOICE = 2;
    public static final int MSG_TYPE_EMAIL = 3;
    public static final String BIZ_TYPE_TERMINAL_BIND = "TERMINAL_BIND";
    public static final String PHONE_VALIDATE_WAY = "PHONE";

    public TerminalBindBiz() {
        this.mTerminalBindApi = RetrofitFactory.getRetrofit().create(TerminalBindApi.class);//初始化apiService
    }
    /**
     *查询终端绑定的状态
     */
    @Override
    public Observable<TerminalBindStatusInfo> queryTerminalBindStatus(String appProtectSid) {
        // The server sends flags as strings. Only the exact text "1" becomes 1, so "0", other text
        // or null all become 0.
        return this.mTerminalBindApi.getTerminalBindStatus(appProtectSid).map(
                (v) -> {
                    TerminalBindStatusInfoV3 info = v.getTerminalStatus();
                    return new TerminalBindStatusInfo("1".equals(info.getTerminalBinded()) ? 1 : 0,//判断是否已经绑定,否则未绑定
                            "1".equals(info.getTerminalOpened()) ? 1 : 0);//判断是否已开启
                });
    }

    @Override
    public Observable<String> enableOneTerminalBindStatus(String token, int isEnable) {
        return this.mTerminalBindApi.putTerminalBindStatus(token, isEnable).map((v) -> {
            Logger.log("TerminalBindBiz", "baseResp" + v);
            // The response is reduced to its meta code as text, and the caller reads success or
            // failure from that value.
            return String.valueOf(v.meta.code);
        });
    }

    @Override
    public Observable<Unit> deleteBindTerminals(String token, String apiUrl, String accessToken, String areaDomain) {
        // Only areaDomain and accessToken are sent. The response body is dropped and Unit marks
        // completion.
        return this.mTerminalBindApi.deleteTerminalBind(areaDomain, accessToken).map((v) -> {
            return Unit.INSTANCE;
        });
    }

    //查询绑定列表
    @Override
    public Observable<List<TerminalBindDeviceInfo>> queryTerminalBindList() {
        // Called with the fixed arguments 100 and 0.
        return this.mTerminalBindApi.getTerminalBind(100, 0).map((v) -> {
            // A missing list becomes an empty ArrayList, so subscribers never receive null.
            return v.terminals == null ? new ArrayList<>() : v.terminals;
        });
    }

    @Override
    public Observable<Unit> terminalBindValidateByPhoneOrEmail(String account, String verify, int customType, boolean expectUseLocalServer) {
        // True uses the shared account Retrofit. False builds a new default-URL client for this
        // call.
        if (expectUseLocalServer) {
            return RetrofitFactory.getAccountRetrofit().create(AccountMgtApi.class).terminalBindVaildateByPhoneOrEmail(account, verify, customType).map((resp) -> Unit.INSTANCE);
        } else {
            return RetrofitFactory.createRetrofit(64, RetrofitFactory.BaseUrlType.DEFAULT).create(AccountMgtApi.class).terminalBindVaildateByPhoneOrEmail(account, verify, customType).map((resp) -> Unit.INSTANCE);
        }
    }

    @Override
    public Observable<Unit> terminalBind(String verifyCode, String subAccount, String deviceSerial) {
        // A validation way of exactly "PHONE" sends type 1. Any other value sends the email type
        // 3.
        int validateType = BindConfig.getInstance().validateWay.equals("PHONE") ? MSG_TYPE_PHONE : MSG_TYPE_EMAIL;
        AccountState accountState = AccountState.INSTANCE;
        // The cached API is reused on the default server. Otherwise a new default-URL client is
        // built for each call.
        TerminalBindApi api = AccountState.isDefaultServer() ? this.mTerminalBindApi : RetrofitFactory.createRetrofit(64, RetrofitFactory.BaseUrlType.DEFAULT).create(TerminalBindApi.class);
        // The literal business type equals BIZ_TYPE_TERMINAL_BIND. The response is returned as is,
        // with no mapping.
        return api.bindTerminal(validateType, subAccount, deviceSerial, verifyCode, "TERMINAL_BIND");
    }
}
