/*
 * Thirteen fields of the stored user, each with one getter and one setter, covering identity,
 * contact details, session, sign-in details and cloud availability.
 */
package unnamed;

/**
 * Field accessors of the Realm model UserInfo, as its generated proxy com_hikvision_hikconnect_sdk_pre_model_user_UserInfoRealmProxy reads and writes them.
 */
public interface UserInfoRealmInterface {
    String realmGet$userId();
    void realmSet$userId(String value);
    String realmGet$username();
    void realmSet$username(String value);
    String realmGet$phone();
    void realmSet$phone(String value);
    String realmGet$email();
    void realmSet$email(String value);
    /**
     * UserManager writes rfSessionId and sessionid on UserInfo when it saves or clears a session,
     * and loginmode, loginaccount, logintc and password when it records a login.
     */
    String realmGet$rfSessionId();
    void realmSet$rfSessionId(String value);
    String realmGet$sessionid();
    void realmSet$sessionid(String value);
    int realmGet$loginmode();
    void realmSet$loginmode(int value);
    String realmGet$loginaccount();
    void realmSet$loginaccount(String value);
    String realmGet$logintc();
    void realmSet$logintc(String value);
    String realmGet$password();
    void realmSet$password(String value);
    String realmGet$userCode();
    void realmSet$userCode(String value);
    String realmGet$nikeName();
    void realmSet$nikeName(String value);
    boolean realmGet$cloudAvailable();
    void realmSet$cloudAvailable(boolean value);
}
