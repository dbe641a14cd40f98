/*
 * Gson reads the hub's card list: the JSON key "List" holds entries that each wrap one Card under
 * the key "Card".
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import java.util.List;

/** The hub's cards. */
public class CardListResp extends BaseResponseStatusResp {
    @com.google.gson.annotations.SerializedName("List")
    public List<CardItem> list;

    public static class CardItem {
        public Card Card;
    }

    public static class Card {
        public int id;
        public String name;
        public String seq;
        /** CardTypeEnum */
        public String cardType;
        public String userName;
    }
}
