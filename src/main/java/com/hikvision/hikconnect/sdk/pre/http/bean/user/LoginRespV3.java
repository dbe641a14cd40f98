package com.hikvision.hikconnect.sdk.pre.http.bean.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.model.config.AreaDomain;
import com.hikvision.hikconnect.sdk.pre.model.user.UserInfo;

/**
 * Reply of a login. When the account lives in another area, the login fails with 101100 and this
 * reply, as the exception's object, names that area in loginArea; when the account needs a second
 * check (101102) it carries tempToken.
 */
public class LoginRespV3 extends BaseRespV3 {

    public LoginUser loginUser;

    public LoginSession loginSession;

    public AreaDomain loginArea;

    public String tempToken;

    public boolean hcGvIsolate;

    /**
     * A reply made from the stored user, for a login that only renewed the session.
     */
    public static LoginRespV3 newLoginRespV3(UserInfo userInfo) {
        LoginRespV3 resp = new LoginRespV3();
        resp.meta.code = CODE_SUCCESS;
        if (userInfo != null) {
            resp.loginUser = new LoginUser();
            resp.loginUser.userId = userInfo.getUserId();
            resp.loginUser.username = userInfo.getUsername();
            resp.loginUser.phone = userInfo.getPhone();
            resp.loginUser.email = userInfo.getEmail();
            resp.loginUser.userCode = userInfo.getUserCode();
            resp.loginUser.homeTitle = userInfo.getNikeName();
            resp.loginSession = new LoginSession();
            resp.loginSession.sessionId = userInfo.getSessionid();
            resp.loginSession.rfSessionId = userInfo.getRfSessionId();
        }
        return resp;
    }

    public static class LoginUser {
        public String userId;
        public String username;
        public String phone;
        public String email;
        public String userCode;
        /** The nickname. */
        public String homeTitle;
        /** The account must first be moved to another area. */
        public boolean needTrans;
        /** The account is being moved to a region of its own. */
        public boolean transferringToStandaloneRegion;
    }

    public static class LoginSession {
        public String sessionId;
        public String rfSessionId;
    }
}
