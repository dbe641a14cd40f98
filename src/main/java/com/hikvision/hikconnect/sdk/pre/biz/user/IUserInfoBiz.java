/*
 * Looks up user information by a temporary id, and fetches a temporary id wrapped in a
 * QRDeviceShare.
 */
package com.hikvision.hikconnect.sdk.pre.biz.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.user.UserInfoByTempResp;
import com.hikvision.hikconnect.sdk.pre.model.qrcode.QRDeviceShare;

import io.reactivex.Observable;

public interface IUserInfoBiz {

    Observable<UserInfoByTempResp> getUserInfoById(String tempId);

    Observable<QRDeviceShare> getTempUserId();
}
