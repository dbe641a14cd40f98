package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS;

import java.util.List;

/**
 * The attendance systems the account is an employee of, with its rights there.
 */
public class AttendanceEmployeeAuthResp extends BaseRespSaaS {

    public List<AttendanceEmployee> data;

    public static class AttendanceEmployee {
        /** 0: administrator of the system */
        public int employeeType;
        public String employeeId;
        public String systemId = "";
        public String systemName;
        /** 1: the system is in service */
        public int systemStatus;
        public String avatar;
        public String email;
        public String phone;
    }
}
