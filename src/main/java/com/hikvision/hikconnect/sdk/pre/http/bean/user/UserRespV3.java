/*
 * Account reply whose userInfo holds the user's ids, name, phone, email and area; Gson fills each
 * field by its name from the reply's JSON.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * The logged-in user's account details.
 */
public class UserRespV3 extends BaseRespV3 {

    public User userInfo;

    public static class User {
        public String userId;
        public String username;
        public String phone;
        public String email;
        public String userCode;
        public String homeTitle;
        public int areaId;
    }
}
