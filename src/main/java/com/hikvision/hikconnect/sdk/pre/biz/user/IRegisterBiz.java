package com.hikvision.hikconnect.sdk.pre.biz.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.user.RegisterRespV3;

import io.reactivex.Observable;

public interface IRegisterBiz {

    /**
     * Registers an account by phone or e-mail, with the code that was sent there.
     *
     * @param regType 1 phone, 2 e-mail
     */
    Observable<RegisterRespV3> registerUserV3(String smsCode, String email, String password, String phone,
                                              String cuName, String oAuth, String oAuthId, String oAuthAccToken,
                                              String areaId, int regType);
}
