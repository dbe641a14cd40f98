package unnamed;

/**
 * The token is never null, but getServer may return null.
 */
public interface P2pConfigInfo {
    String getToken();

    P2pServerInfo getServer();

    long getExpireTime();
}
