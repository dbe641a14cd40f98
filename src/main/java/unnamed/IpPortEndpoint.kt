/*
 * Network endpoint with an optional IP address and a port number.
 */
package unnamed

interface IpPortEndpoint {
    val ip: String?
    val port: Int
}
