/*
 * Carries one card's settings as public fields and can build a duplicate for editing.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardInfo implements Serializable {
    private static final long serialVersionUID = -8535071965977214838L;

    public int id;

    /**
     * Boxed, unlike id, so the value can be absent; callers must check for null before using it as
     * a boolean.
     */
    public Boolean enabled;
    public String seq;//ID号
    public String name;
    public String status;
    public Boolean armEnabled;//布防使能 ture 使能 false undefined 禁止
    public Boolean disarmEnabled;//撤防使能 ture 使能 false undefined 禁止
    public List<Integer> subSystem;
    public String cardType;// 卡的类型 普通卡（NORMAL）, 巡更卡（PATROL）, 胁迫卡（DURESS）, 超级卡（SUPER），解除卡（DISARM），访客卡（VISITOR）。card 对应的值 0,1, 2, 3，4, 5。
    public String relatedNetUserName;

    /**
     * Assigns every field directly except subSystem, which gets a new ArrayList when non-null and
     * stays null otherwise. The Boolean flags carry over as null, true or false exactly as they
     * are.
     */
    public CardInfo copy() {
        CardInfo cardInfo = new CardInfo();
        cardInfo.status = this.status;
        cardInfo.id = this.id;
        cardInfo.enabled = this.enabled;
        cardInfo.seq = this.seq;
        cardInfo.name = this.name;
        cardInfo.armEnabled = this.armEnabled;
        cardInfo.disarmEnabled = this.disarmEnabled;
        cardInfo.cardType = this.cardType;
        cardInfo.relatedNetUserName = this.relatedNetUserName;
        if (this.subSystem != null) {
            cardInfo.subSystem = new ArrayList<>();
            cardInfo.subSystem.addAll(this.subSystem);
        }
        return cardInfo;
    }
}
