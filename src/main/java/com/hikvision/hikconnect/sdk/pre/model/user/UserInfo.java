/*
 * Keeps the signed-in user's account record in Realm: ids, the session values, login mode, account
 * and logintc, password, user code, nikeName and the cloud flag. Every public getter and setter
 * goes through the matching realmGet$ or realmSet$ method instead of the field. When the object is
 * Realm's managed proxy subclass, those methods are overridden to read and write the database. On
 * a plain instance they just read and write the fields below. getFullLoginAccount joins logintc
 * and loginaccount into one account string.
 */
package com.hikvision.hikconnect.sdk.pre.model.user;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.UserInfoRealmInterface;

/**
 * Realm model UserInfo; its fields are those its generated proxy com_hikvision_hikconnect_sdk_pre_model_user_UserInfoRealmProxy stores.
 */
@RealmClass
public class UserInfo implements UserInfoRealmInterface, RealmModel {
    /**
     * Storage for an unmanaged instance only; a managed proxy keeps its values in the database, so
     * code must use the accessors, because reading these fields directly on a managed object does
     * not see stored data.
     */
    String userId;
    String username;
    String phone;
    String email;
    String rfSessionId;
    String sessionid;
    int loginmode;
    String loginaccount;
    String logintc;
    String password;
    String userCode;
    String nikeName;
    boolean cloudAvailable;

    /**
     * The check is true only for Realm's proxy subclass, which is attached to its Realm context
     * here before any accessor runs; a plain new UserInfo() skips it and starts with null strings,
     * 0 and false.
     */
    public UserInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each pair reads and writes only through realmGet$userId and realmSet$userId, so the same
     * call works whether the object is managed or not.
     */
    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getRfSessionId() {
        return realmGet$rfSessionId();
    }

    public void setRfSessionId(String rfSessionId) {
        realmSet$rfSessionId(rfSessionId);
    }

    public String getSessionid() {
        return realmGet$sessionid();
    }

    public void setSessionid(String sessionid) {
        realmSet$sessionid(sessionid);
    }

    /**
     * Holds any int without checks; an unmanaged object that was never set gives 0.
     */
    public int getLoginmode() {
        return realmGet$loginmode();
    }

    public void setLoginmode(int loginmode) {
        realmSet$loginmode(loginmode);
    }

    public String getLoginaccount() {
        return realmGet$loginaccount();
    }

    public void setLoginaccount(String loginaccount) {
        realmSet$loginaccount(loginaccount);
    }

    public String getLogintc() {
        return realmGet$logintc();
    }

    public void setLogintc(String logintc) {
        realmSet$logintc(logintc);
    }

    /** The account signed in with, after its area code when it has one (as the login sends it). */
    public String getFullLoginAccount() {
        // A null loginaccount is turned into "", so the result is never null.
        String account = getLoginaccount() == null ? "" : getLoginaccount();
        String areaCode = getLogintc();
        // Example: logintc "86" and loginaccount "12345" give "8612345"; a null or empty logintc
        // gives "12345" alone; both null give "".
        return areaCode == null || areaCode.isEmpty() ? account : areaCode + account;
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public String getUserCode() {
        return realmGet$userCode();
    }

    public void setUserCode(String userCode) {
        realmSet$userCode(userCode);
    }

    public String getNikeName() {
        return realmGet$nikeName();
    }

    public void setNikeName(String nikeName) {
        realmSet$nikeName(nikeName);
    }

    /**
     * Reads through realmGet$cloudAvailable, so an unset unmanaged object reports false.
     */
    public boolean isCloudAvailable() {
        return realmGet$cloudAvailable();
    }

    public void setCloudAvailable(boolean cloudAvailable) {
        realmSet$cloudAvailable(cloudAvailable);
    }

    /**
     * Plain field reads and writes; Realm's proxy overrides each of these, so changing one here
     * affects only unmanaged objects.
     */
    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String value) {
        this.userId = value;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$username(String value) {
        this.username = value;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$phone(String value) {
        this.phone = value;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String value) {
        this.email = value;
    }

    @Override
    public String realmGet$rfSessionId() {
        return rfSessionId;
    }

    @Override
    public void realmSet$rfSessionId(String value) {
        this.rfSessionId = value;
    }

    @Override
    public String realmGet$sessionid() {
        return sessionid;
    }

    @Override
    public void realmSet$sessionid(String value) {
        this.sessionid = value;
    }

    @Override
    public int realmGet$loginmode() {
        return loginmode;
    }

    @Override
    public void realmSet$loginmode(int value) {
        this.loginmode = value;
    }

    @Override
    public String realmGet$loginaccount() {
        return loginaccount;
    }

    @Override
    public void realmSet$loginaccount(String value) {
        this.loginaccount = value;
    }

    @Override
    public String realmGet$logintc() {
        return logintc;
    }

    @Override
    public void realmSet$logintc(String value) {
        this.logintc = value;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public void realmSet$password(String value) {
        this.password = value;
    }

    @Override
    public String realmGet$userCode() {
        return userCode;
    }

    @Override
    public void realmSet$userCode(String value) {
        this.userCode = value;
    }

    @Override
    public String realmGet$nikeName() {
        return nikeName;
    }

    @Override
    public void realmSet$nikeName(String value) {
        this.nikeName = value;
    }

    @Override
    public boolean realmGet$cloudAvailable() {
        return cloudAvailable;
    }

    @Override
    public void realmSet$cloudAvailable(boolean value) {
        this.cloudAvailable = value;
    }
}
