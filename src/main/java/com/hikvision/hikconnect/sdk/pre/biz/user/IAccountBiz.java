/*
 * Account deletion in three calls, each an Observable: checking whether the account can be
 * deleted, getting a verification code, and deleting with a code.
 */
package com.hikvision.hikconnect.sdk.pre.biz.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.user.CancellationCheckRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.CancellationRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.VerifyCodeRespV3;

import io.reactivex.Observable;

/**
 * Deleting the account.
 */
public interface IAccountBiz {

    Observable<CancellationCheckRespV3> checkCanCancellation();

    Observable<VerifyCodeRespV3> getCancellationVerCode();

    /**
     * The code is passed to the server as it is.
     */
    Observable<CancellationRespV3> deleteUser(String code);
}
