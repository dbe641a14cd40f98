package unnamed;

/**
 * Field accessors of the Realm model TicketInfo, as its generated proxy com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy reads and writes them.
 */
public interface TicketInfoRealmProxyInterface {
    String realmGet$key();
    void realmSet$key(String value);
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    int realmGet$channelNo();
    void realmSet$channelNo(int value);
    String realmGet$sessionId();
    void realmSet$sessionId(String value);
    String realmGet$ticket();
    void realmSet$ticket(String value);
}
