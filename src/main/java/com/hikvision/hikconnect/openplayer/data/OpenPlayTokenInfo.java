/*
 * Pairs a token, which is the Realm primary key, with an access token and a creation time in epoch
 * milliseconds. Both constructors take the time from the system clock. A date formatter that is
 * not stored exists only for printString, which builds a shortened log form of the three values.
 */
package com.hikvision.hikconnect.openplayer.data;

import com.hikvision.hikconnect.sdk.proguard.ProguardFree;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.OpenPlayTokenInfoRealmInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Ignore;

@RealmClass
public class OpenPlayTokenInfo implements ProguardFree, OpenPlayTokenInfoRealmInterface, RealmModel {

    @PrimaryKey
    String token;


    /**
     * The time is set at construction. There is no public setter, so only realmSet$time, for
     * example through the DAO, changes it.
     */
    long time;

    @Ignore
    private SimpleDateFormat format;

    String accessToken;

    public OpenPlayTokenInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$time(System.currentTimeMillis());
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }

    /**
     * The time is still taken from the clock here; only the two token strings come from the
     * caller.
     */
    public OpenPlayTokenInfo(String token, String accessToken) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$time(System.currentTimeMillis());
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        realmSet$token(token);
        realmSet$accessToken(accessToken);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public long getTime() {
        return realmGet$time();
    }


    public String getAccessToken() {
        return realmGet$accessToken();
    }

    public void setAccessToken(String accessToken) {
        realmSet$accessToken(accessToken);
    }

    @Override
    public String realmGet$accessToken() {
        return this.accessToken;
    }

    @Override
    public long realmGet$time() {
        return this.time;
    }

    @Override
    public String realmGet$token() {
        return this.token;
    }

    @Override
    public void realmSet$accessToken(String str) {
        this.accessToken = str;
    }

    @Override
    public void realmSet$time(long j) {
        this.time = j;
    }

    @Override
    public void realmSet$token(String str) {
        this.token = str;
    }


    /**
     * A token longer than 8 characters is cut to characters 3 to 7. For example, "abcdefghij"
     * becomes "defgh", while "abcd" is kept whole. A null token or access token throws
     * NullPointerException.
     */
    public String printString(){
        String token1 = realmGet$token();
        String accessToken1 = realmGet$accessToken();
        // The millisecond value is boxed and formatted as "yyyy-MM-dd HH:mm:ss" in the default
        // time zone.
        String time1 = format.format(realmGet$time());
        if(token1.length() > 8) {
            token1 = token1.substring(3, 8);
        }
        if(accessToken1.length() > 8){
            accessToken1 = accessToken1.substring(3, 8);
        }
        return "[" + token1 + "," + accessToken1 + "," + time1 + "]";
    }
}
