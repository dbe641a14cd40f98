package com.hikvision.hikconnect.sdk.pre.http.bean.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * Reply of a session renewal: the new session and the new refresh session.
 */
public class RefreshRespV3 extends BaseRespV3 {

    public SessionInfo sessionInfo;

    public boolean hcGvIsolate;

    public static class SessionInfo {
        public String sessionId;
        public String refreshSessionId;
    }
}
