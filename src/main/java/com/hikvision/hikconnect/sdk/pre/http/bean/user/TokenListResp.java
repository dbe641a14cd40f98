package com.hikvision.hikconnect.sdk.pre.http.bean.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseResp;

import java.util.List;

/**
 * Play tokens handed out to the logged-in user.
 */
public class TokenListResp extends BaseResp {

    public List<String> tokens;
}
