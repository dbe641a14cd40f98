/*
 * Request bean kept in private fields behind plain getters and setters, with the account's email,
 * phone and user name nested in SpfAccount; nothing here checks or converts a value, so each field
 * holds what the caller last set.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas;

/**
 * A page of a people-counting group's alarms, from offset (the last alarm id seen; "" for the
 * first page) within the time range.
 */
public class SaasPassengerFlowRequest {

    /**
     * Null until setAccount is called; the nested object is held by reference, so later changes to
     * it show in this request.
     */
    private SpfAccount account;
    private String offset;
    /**
     * Stays 0 unless setPageSize is called, since an int field starts at zero.
     */
    private int pageSize;
    /**
     * Both time bounds are stored as the strings given; their format is not checked here.
     */
    private String beginTime;
    private String endTime;
    private String groupId;

    public SpfAccount getAccount() {
        return account;
    }

    public void setAccount(SpfAccount account) {
        this.account = account;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /** The account the alarms are of. */
    public static class SpfAccount {

        private String email;
        private String phone;
        private String userName;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
