/*
 * Holds account access data (token, app key, area domain, expiry, challenge and iteration count)
 * behind plain getters and setters.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.attendance;

public class SaasBAccountInfoBean {
    String accessToken = "";
    String appKey = "";
    String areaDomain = "";
    /**
     * Boxed with a 0 default, so the getter returns non-null until a setter or deserializer stores
     * null; unboxing such a null into a long would throw a NullPointerException.
     */
    Long expireTime = 0L;
    String challenge = "";
    /**
     * Same as expireTime: defaults to 0, but a stored null throws when unboxed to int.
     */
    Integer iterateNum = 0;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAreaDomain() {
        return areaDomain;
    }

    public void setAreaDomain(String areaDomain) {
        this.areaDomain = areaDomain;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public Integer getIterateNum() {
        return iterateNum;
    }

    public void setIterateNum(Integer iterateNum) {
        this.iterateNum = iterateNum;
    }

}
