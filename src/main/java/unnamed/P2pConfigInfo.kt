/*
 * P2P settings made of an access token, an optional server and an expiry time.
 */
package unnamed

interface P2pConfigInfo {
    fun getToken(): String
    fun getServer(): P2pServerInfo?
    fun getExpireTime(): Long
}
