/*
 * Declares the account endpoints the app calls on its cloud service: registration, login and
 * session refresh, verification codes, nickname and password changes, logout, account
 * cancellation, and a few device, token and policy calls. Each method maps to one HTTP request
 * through Retrofit annotations. Form methods put every @Field argument into a URL-encoded body,
 * and query methods append their @Query arguments to the URL. The verification-code calls come in
 * request and check pairs keyed by bizType, such as requestVerifyCode followed by checkVerifyCode
 * on the same path with POST and then PUT.
 */
package com.hikvision.hikconnect.sdk.pre.http.api;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.CancellationCheckRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.CancellationRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.GetVercodeResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.LoginRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.RefreshRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.RegisterResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.RegisterRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.RequestCodeMtRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.TokenListResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.TransPercentResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.UserConfigResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.UserInfoByTempResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.UserRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.VerifyCodeRespV3;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import unnamed.HttpCall;

public interface UserApi {

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("v3/users/info")
    HttpCall<UserRespV3> getUserInfo();

    /**
     * 注册
     *
     * @param userName
     * @param password  使用AES加密
     * @param phone
     * @param email
     * @param smsCode
     * @param featureCode
     * @param cuName
     * @param areaId      域码认证
     * @param referrals   推荐人
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/regist")
    Observable<RegisterResp> registerUser(@Field("userName") String userName,
                                          @Field("password") String password, @Field("userType") int userType,
                                          @Field("email") String email, @Field("phoneNumber") String phone,
                                          @Field("smsCode") String smsCode, @Field("enableFeatureCode") int enableFeatureCode,
                                          @Field("featureCode") String featureCode, @Field("cuName") String cuName,
                                          @Field("oAuth") String oAuth, @Field("oAuthId") String oAuthId,
                                          @Field("oAuthAccToken") String oAuthAccToken, @Field("referrals") String referrals,
                                          @Field("areaId") String areaId, @Field("regType") int regType);

    /**
     * 注册
     *
     * @param password      使用AES加密
     * @param phone
     * @param email
     * @param smsCode
     * @param featureCode
     * @param cuName
     * @param areaId        域码认证
     * @param regType       注册方式，0表示邮箱注册，1表示手机号注册，3表示微信注册
     * @param oAuth         用户不绑定手机，oAuth激活，0表示手机号注册，1表示邮箱注册，2 表示注销变相激活 3表示微博激活
     * @param oAuthId       用户微博识别码 oauth为0，1，2，3 都不传值
     * @param oAuthAccToken 存放ticket（微信eden），oauth为3 accToken传值
     * @param smsToken      验证码隶属标识
     * @return
     */
    @FormUrlEncoded
    @POST("v3/users/regist/v2")
    Observable<RegisterRespV3> registerUserV3(@Field("password") String password, @Field("phone") String phone,
                                              @Field("email") String email, @Field("smsCode") String smsCode,
                                              @Field("featureCode") String featureCode, @Field("cuName") String cuName,
                                              @Field("areaId") String areaId, @Field("regType") int regType,
                                              @Field("oAuth") String oAuth, @Field("oAuthId") String oAuthId,
                                              @Field("oAuthAccToken") String oAuthAccToken, @Field("smsToken") String smsToken);

    /**
     * Posts the login form to the v5 endpoint with the same fields as login except
     * pushRegisterJson, which this call never includes. The Java parameter named key fills the
     * bizType field. Optional inputs such as imageCode, smsCode, smsToken or the coordinates can
     * be passed as null to leave them out of the body, while an empty string still sends the field
     * with no value.
     */
    @FormUrlEncoded
    @POST("v3/users/login/v5")
    HttpCall<LoginRespV3> loginV5(@Field("account") String account,
                                  @Field("password") String password, @Field("imageCode") String imageCode,
                                  @Field("featureCode") String featureCode, @Field("smsCode") String smsCode,
                                  @Field("cuName") String cuName,
                                  @Field("longitude") String longitude, @Field("latitude") String latitude,
                                  @Field("bizType") String key, @Field("smsToken") String smsToken,
                                  @Field("redirect") String redirect);

    /**
     * Posts the login form to the v2 endpoint; pushRegisterJson is the one field it adds over
     * loginV5, and both return LoginRespV3, so callers can switch between them without changing
     * how they read the response. As in loginV5, the parameter key fills bizType. longitude and
     * latitude are sent as strings, so the server receives exactly the text the caller formats,
     * for example "30.27".
     */
    @FormUrlEncoded
    @POST("v3/users/login/v2")
    HttpCall<LoginRespV3> login(@Field("account") String account,
                                @Field("password") String password, @Field("imageCode") String imageCode,
                                @Field("featureCode") String featureCode, @Field("smsCode") String smsCode,
                                @Field("cuName") String cuName,
                                @Field("longitude") String longitude, @Field("latitude") String latitude,
                                @Field("bizType") String key, @Field("smsToken") String smsToken,
                                @Field("redirect") String redirect, @Field("pushRegisterJson") String pushRegisterJson);

    /**
     * Sends refreshSessionId together with featureCode, cuName and pushRegisterJson as a form body
     * on a PUT rather than a POST, and gets back a RefreshRespV3. The path is the gateway login
     * path, not the v3/users login paths used by login and loginV5, so the two must not be merged.
     * As with the other form calls, a null pushRegisterJson is simply left out.
     */
    @FormUrlEncoded
    @PUT("v3/apigateway/login")
    HttpCall<RefreshRespV3> refreshSession(@Field("refreshSessionId") String refreshSessionId, @Field("featureCode") String featureCode,
                                           @Field("cuName") String cuName, @Field("pushRegisterJson") String pushRegisterJson);

    /**
     * Posts grayType as the only form field to the older api/user path. Because it is an int, it
     * is always present in the body; a value of 0 goes as the text "0" and is not omitted.
     */
    @FormUrlEncoded
    @POST("api/user/fetchConfig")
    HttpCall<UserConfigResp> fetchUserConfig(@Field("grayType") int grayType);

    /**
     * 获取注册短信验证码
     *
     * @param reqInfo
     * @return
     */
    @FormUrlEncoded
    @POST("api/other/smsCode/regist")
    Observable<GetVercodeResp> getVerCodeForRegister(@Field("phoneNumber") String reqInfo,
                                                     @Field("identyCode") String identyCode,
                                                     @Field("imageCode") String imageCode);

    /**
     * 校验验证码
     *
     * @param account
     * @param smsCode
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/sms/check")
    Observable<BaseResp> validatePhoneCode(@Field("account") String account,
                                           @Field("smsCode") String smsCode);

    /**
     * 校验验证码 找回密码
     *
     * @param checkcode
     * @param smsToken
     * @param account
     * @return
     */
    @GET("v3/users/checkcode/mt/unlogin")
    HttpCall<BaseRespV3> validatePhoneCodeV3(@Query("checkcode") String checkcode,
                                             @Query("smsToken") String smsToken,
                                             @Query("account") String account,
                                             @Query("bizType") String bizType);

    /**
     * 修改昵称
     *
     * @param nickName
     * @return
     */
    @FormUrlEncoded
    @PUT("/v3/users/info/nickname")
    HttpCall<BaseRespV3> modifyNickName(@Field("nickname") String nickName);

    /**
     * 是否可注销
     *
     * @return
     */
    @GET("v3/userdevices/v1/users/annul")
    HttpCall<CancellationCheckRespV3> checkCanCancellation();

    /**
     * 销户
     *
     * @param checkcode
     * @return
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "v3/users", hasBody = true)
    HttpCall<CancellationRespV3> deleteUser(@Field("checkcode") String checkcode);

    /**
     * Changes the logged-in user's password; both passwords go as their MD5 digests, as at login.
     */
    @FormUrlEncoded
    @PUT("v3/users/password")
    HttpCall<BaseRespV3> modifyPassword(@Field("oldPassword") String oldPassword,
                                        @Field("newPassword") String newPassword);

    /**
     * Sets a new password (its MD5, as at login) for the account that a code, asked for with
     * requestNotLoginVerifyCode, was sent to; the code and its token go along.
     */
    @FormUrlEncoded
    @PUT("v3/users/password/reset")
    HttpCall<BaseRespV3> resetPassword(@Field("account") String account, @Field("smsToken") String smsToken,
                                       @Field("checkcode") String checkcode, @Field("password") String password);

    /**
     * 登出
     *
     * @return
     */
    @DELETE("v3/users/logout/v2")
    HttpCall<BaseRespV3> logout();

    /**
     * 更新账号绑定的域
     * customer 域码校验
     *
     * @param areaId
     * @param tempToken
     * @return
     */
    @FormUrlEncoded
    @PUT("v3/users/info/area")
    HttpCall<LoginRespV3> bindAccountArea(@Field("toUpdateAreaId") String areaId,
                                          @Header("tempToken") String tempToken);

    /**
     * 客服邮箱获取图片验证码
     *
     * @param account     用户名
     * @param featureCode 客服提供
     * @return
     */
    @GET("v3/captcha")
    HttpCall<ResponseBody> getCaptcha(@Query("account") String account,
                                      @Query("featureCode") String featureCode);

    /**
     * 不登录，不带验证码，手机验证码
     *
     * @param from    来自邮箱还是手机号
     * @param bizType 业务类型：1注册，2附件登录，3找回密码
     * @return
     */
    @FormUrlEncoded
    @POST("v3/sms/nologin/checkcode")
    HttpCall<VerifyCodeRespV3> requestNotLoginVerifyCode(@Field("from") String from,
                                                         @Field("bizType") String bizType);

    /**
     * Asks, without a login, for a code sent to from for the given bizType. It posts to the same
     * path that validatePhoneCodeV3 reads with GET, so only the HTTP verb tells the two calls
     * apart and neither verb can change without hitting the other endpoint. Unlike
     * requestNotLoginVerifyCode, it uses the v3/users path and returns a RequestCodeMtRespV3.
     */
    @FormUrlEncoded
    @POST("v3/users/checkcode/mt/unlogin")
    HttpCall<RequestCodeMtRespV3> requestNotLoginVerifyCodeMt(@Field("from") String from,
                                                              @Field("bizType") String bizType);

    /**
     * 登录状态下获取验证码
     *
     * @param bizType 业务类型
     * @return
     */
    @FormUrlEncoded
    @POST("v3/sms/login/checkcode")
    HttpCall<VerifyCodeRespV3> requestVerifyCode(@Field("bizType") String bizType);

    /**
     * 校验手机验证码
     *
     * @param checkcode
     * @param bizType
     * @return
     */
    @FormUrlEncoded
    @PUT("v3/sms/login/checkcode")
    HttpCall<VerifyCodeRespV3> checkVerifyCode(@Field("bizType") String bizType,
                                               @Field("checkcode") String checkcode);


    /**
     * 添加pyronix
     *
     * @param token
     * @param deviceSerial
     */
    @FormUrlEncoded
    @POST("api/pyronix/add")
    Observable<BaseResp> addPyronixDevice(@Field("deviceName") String token, @Field("serial") String deviceSerial);

    /**
     * 删除pyronix
     *
     * @param token
     * @param deviceSerial
     */
    @FormUrlEncoded
    @POST("api/pyronix/delete")
    Observable<BaseResp> deletePyronixDevice(@Field("deviceName") String token, @Field("serial") String deviceSerial);

    /**
     * 同步pyronix
     *
     * @param token
     * @param deviceSerial
     */
    @FormUrlEncoded
    @POST("api/pyronix/update")
    Observable<BaseResp> updatePyronixDevice(@Field("deviceName") String token, @Field("serial") String deviceSerial);

    /**
     * 获取令牌
     *
     * @param featureCode
     * @param count
     */
    @FormUrlEncoded
    @POST("api/user/token/get")
    HttpCall<TokenListResp> getTokenList(@Field("featureCode") String featureCode, @Field("count") int count);

    /**
     * 根据保存在本地的二维码id 获取用户username
     *
     * @param sessionId
     * @param osVersion
     * @param netType
     * @param version
     * @param clientType
     * @param clientNo
     * @param tempId
     * @return
     */
    @GET("api/mobile/share/qrcode/username")
    Observable<UserInfoByTempResp> getUserInfoByTempId(
            @Query("sessionId") String sessionId,
            @Query("osVersion") String osVersion,
            @Query("netType") String netType,
            @Query("clientVersion") String version,
            @Query("clientType") String clientType,
            @Query("clientNo") String clientNo,
            @Query("tempId") String tempId);

    /**
     * 同意隐私政策
     *
     * @return
     */
    @PUT("v3/users/policy/agree")
    Observable<BaseRespV3> agreePolicy();

    /**
     * 获取传输进度
     *
     * @param sessionId
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/trans/percent")
    Observable<TransPercentResp> getTransPercent(@Field("sessionId") String sessionId);


}
