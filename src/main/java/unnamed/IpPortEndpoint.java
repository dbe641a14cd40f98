package unnamed;

/**
 * The IP may be null, while the port is a plain int.
 */
public interface IpPortEndpoint {
    String getIp();

    int getPort();
}
