/*
 * Reply carrying a temporary user id, readable from the field or through getTempId.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

public class TempUserIdResp extends BaseRespV3 {

    public String tempId;

    public String getTempId() {
        return tempId;
    }
}
