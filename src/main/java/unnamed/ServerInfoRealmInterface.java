/*
 * Gives each persisted server-configuration field a realmGet$ and realmSet$ pair that model code
 * and the Realm proxy share. Addresses, domains, URLs and config are strings; each port is an int
 * kept beside its address.
 */
package unnamed;

/**
 * Field accessors of the Realm model ServerInfo, as its generated proxy com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy reads and writes them.
 */
public interface ServerInfoRealmInterface {
    String realmGet$area();
    void realmSet$area(String value);
    /**
     * Each of the two STUN servers has its own address and port. The push, TTS and push DAS
     * endpoints follow the same address-and-port pairing.
     */
    String realmGet$stun1Addr();
    void realmSet$stun1Addr(String value);
    int realmGet$stun1Port();
    void realmSet$stun1Port(int value);
    String realmGet$stun2Addr();
    void realmSet$stun2Addr(String value);
    int realmGet$stun2Port();
    void realmSet$stun2Port(int value);
    String realmGet$pushAddr();
    void realmSet$pushAddr(String value);
    int realmGet$pushHttpsPort();
    void realmSet$pushHttpsPort(int value);
    String realmGet$ttsAddr();
    void realmSet$ttsAddr(String value);
    int realmGet$ttsPort();
    void realmSet$ttsPort(int value);
    String realmGet$devicePicDomain();
    void realmSet$devicePicDomain(String value);
    String realmGet$dclogUrl();
    void realmSet$dclogUrl(String value);
    String realmGet$dclogHttpsUrl();
    void realmSet$dclogHttpsUrl(String value);
    String realmGet$sysConf();
    void realmSet$sysConf(String value);
    String realmGet$pushDasDomain();
    void realmSet$pushDasDomain(String value);
    int realmGet$pushDasPort();
    void realmSet$pushDasPort(int value);
}
