package com.hikvision.hikconnect.sdk.restful.bean.resp;

import java.io.Serializable;

/**
 * An area (country or region) that accounts belong to: its id, name and telephone code.
 */
public class AreaItem implements Serializable {

    public int id;

    public String name;

    public String telephoneCode;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTelephoneCode() {
        return telephoneCode;
    }

    /** The telephone code, as the phone-number screens name it. */
    public String getPhoneCode() {
        return telephoneCode;
    }
}
