package unnamed;

/**
 * Field accessors of the Realm model ChannelInfo, as its generated proxy com_ys_devicemgr_model_camera_ChannelInfoRealmProxy reads and writes them.
 */
public interface ChannelInfoRealmProxyInterface {
    int realmGet$privacyStatus();
    void realmSet$privacyStatus(int value);
    int realmGet$powerStatus();
    void realmSet$powerStatus(int value);
    int realmGet$globalStatus();
    void realmSet$globalStatus(int value);
    int realmGet$signalStatus();
    void realmSet$signalStatus(int value);
}
