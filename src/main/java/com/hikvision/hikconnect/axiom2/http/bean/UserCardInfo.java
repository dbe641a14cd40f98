package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

/** A card that belongs to a user. */
public class UserCardInfo {
    @SerializedName("Card")
    public IdName card;

    public static class IdName {
        public Integer id;
        public String name;
    }
}
