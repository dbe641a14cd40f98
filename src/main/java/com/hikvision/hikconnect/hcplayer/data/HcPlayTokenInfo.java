/*
 * Realm model recording a token, which is the primary key, and the millisecond time the object was
 * created. Both constructors stamp time with System.currentTimeMillis(). printString gives a short
 * log form with a slice of the token and the formatted time. The realmGet$/realmSet$ methods
 * implement Realm's accessors for the two persisted fields.
 */
package com.hikvision.hikconnect.hcplayer.data;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import unnamed.RealmModelMarker;

import java.text.SimpleDateFormat;
import java.util.Locale;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class HcPlayTokenInfo implements RealmModelMarker, RealmModel {
    @PrimaryKey
    String token;
    long time;

    public HcPlayTokenInfo() {
        // Only Realm proxy subclasses take this branch; a plain instance just gets its time
        // stamped.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        time = System.currentTimeMillis();
    }

    /**
     * Unlike the no-arg constructor, this one skips the proxy context injection.
     */
    public HcPlayTokenInfo(String token) {
        this.time = System.currentTimeMillis();
        this.token = token;
    }

    /**
     * token
     * @return String
     */
    public String getToken(){
       return token;
    }

    /**
     * 设置token
     * @param token String
     */
    public void setToken(String token){
        this.token = token;
    }

    /**
     * 时间
     * @return long
     */
    public long getTime(){
        return time;
    }

    /**
     * HcPlayTokenInfo转成string, token只截取其中一段
     * @return String
     */
    public String printString(){
        StringBuilder stringBuilder = new StringBuilder();
        String shownToken = token;
        // Example: "abcdefghij" prints as "defgh", the characters at indices 3 to 7. A token of 8
        // characters or fewer prints whole.
        if (token.length() > 8) {
            shownToken = token.substring(3, 8);
        }
        // Time is formatted as "yyyy-MM-dd HH:mm:ss" in the device's default time zone.
        stringBuilder.append("[").append(shownToken)
                .append(",").append(format.format(time))
                .append("]");
        return stringBuilder.toString();
    }

    @Ignore
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    @Override
    public java.lang.String realmGet$token() {
        return token;
    }

    @Override
    public void realmSet$token(java.lang.String value) {
        this.token = value;
    }

    @Override
    public long realmGet$time() {
        return time;
    }

    @Override
    public void realmSet$time(long value) {
        this.time = value;
    }
}
