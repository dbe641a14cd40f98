/*
 * Describes one P2P server by id, protocol code, optional address and port.
 */
package unnamed

interface P2pServerInfo {
    fun getId(): Long
    fun getProtocol(): Int
    fun getAddress(): String?
    fun getPort(): Int
}
