package unnamed

/**
 * The IP may be null, while the port is a plain Int.
 */
interface IpPortEndpoint {
    fun getIp(): String?
    fun getPort(): Int
}
