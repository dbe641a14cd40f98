/*
 * Pairs one realmGet$ with one realmSet$ for each stored field, nine fields in all, so the Realm
 * proxy can read and write each column of the model.
 */
package unnamed;

/**
 * Field accessors of the Realm model SaasBAccountInfo, as its generated proxy com_hikvision_hikconnect_attendance_datasource_dao_SaasBAccountInfoRealmProxy reads and writes them.
 */
public interface AccountInfoSource {
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    String realmGet$accessToken();
    void realmSet$accessToken(String value);
    String realmGet$appKey();
    void realmSet$appKey(String value);
    String realmGet$areaDomain();
    void realmSet$areaDomain(String value);
    /**
     * expireTime and iterateNum are boxed Long and Integer, so they can hold null, unlike
     * primitive fields.
     */
    Long realmGet$expireTime();
    void realmSet$expireTime(Long value);
    String realmGet$challenge();
    void realmSet$challenge(String value);
    Integer realmGet$iterateNum();
    void realmSet$iterateNum(Integer value);
    String realmGet$decryptAccessToken();
    void realmSet$decryptAccessToken(String value);
    String realmGet$decryptAppKey();
    void realmSet$decryptAppKey(String value);
}
