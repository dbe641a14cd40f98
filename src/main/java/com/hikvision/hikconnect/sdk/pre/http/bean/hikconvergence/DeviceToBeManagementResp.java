package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

import java.util.List;

/**
 * Sites that asked for the user's trust and got no answer yet.
 */
public class DeviceToBeManagementResp extends BaseRespV3 {

    public List<Group> resultList;

    public static class Group {
        public String groupId;
        public String groupName;
    }
}
