package unnamed;

/**
 * The client facts sent along with the requests to the cloud: filled at start, the network type
 * kept current by the network listener.
 */
public final class CommonInfo {
    private static final CommonInfo instance = new CommonInfo();

    public String osVersion;
    public String appVersion;
    public String clientType;
    public String netType;
    public String channel;
    public String appType;
    public String sdkVersion;
    public String clientId;
    public int areaId;

    public static CommonInfo getInstance() {
        return instance;
    }

    private CommonInfo() {
    }
}
