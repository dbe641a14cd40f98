/*
 * Builds the body of a user lookup: the outer object carries GetUserInfoByType under its
 * capitalised JSON key, and inside it mode names the kind of search beside three criteria blocks,
 * one each for user name, phone number and email. Only the user-name path has setters, so a lookup
 * by name sets mode to MODE_USER_NAME and a UserNameMode holding the name; the phone and email
 * blocks are filled through their public fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

/** Finds the hub's users by user name, phone number or email address. */
public class GetUsersByTypeReq {
    /**
     * The mode value for a search by user name; this class defines no constants for the phone or
     * email modes.
     */
    public static final String MODE_USER_NAME = "userName";

    @SerializedName("GetUserInfoByType")
    public GetUserInfoByType getUserInfoByType;

    public GetUserInfoByType getGetUserInfoByType() {
        return getUserInfoByType;
    }

    public void setGetUserInfoByType(GetUserInfoByType getUserInfoByType) {
        this.getUserInfoByType = getUserInfoByType;
    }

    public static class GetUserInfoByType {
        public String mode;
        /**
         * Gson writes each criteria block under a capitalised key, for example "UserNameMode",
         * rather than the field's own name.
         */
        @SerializedName("UserNameMode")
        public UserNameMode userNameMode;
        @SerializedName("PhoneNoMode")
        public PhoneNoMode phoneNoMode;
        @SerializedName("EmailMode")
        public EmailMode emailMode;

        public void setMode(String mode) {
            this.mode = mode;
        }

        public UserNameMode getUserNameMode() {
            return userNameMode;
        }

        public void setUserNameMode(UserNameMode userNameMode) {
            this.userNameMode = userNameMode;
        }
    }

    public static class UserNameMode {
        public String userName;

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    public static class PhoneNoMode {
        public String phoneNo;
    }

    public static class EmailMode {
        public String emailAddress;
    }
}
