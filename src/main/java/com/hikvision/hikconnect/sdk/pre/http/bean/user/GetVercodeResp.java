package com.hikvision.hikconnect.sdk.pre.http.bean.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseResp;

/**
 * Where a verification code was sent: the kind of contact and the contact with most of it hidden.
 */
public class GetVercodeResp extends BaseResp {

    public Contact contact;

    public static class Contact {
        /** "PHONE" or "EMAIL". */
        public String type;
        public String fuzzyContact;
    }
}
