package unnamed

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap

/**
 * Turns a host name into its IP address for the SDKs that take addresses only. Text that is
 * already an address, empty text and names that do not resolve come back unchanged. Resolved
 * names are remembered for the process.
 */
object HostResolver {

    private val cache = ConcurrentHashMap<String, String>()

    private val IPV4 = Regex("^\\d{1,3}(\\.\\d{1,3}){3}$")

    /** The address of host; useCache false asks the name service again. */
    @JvmStatic
    fun resolve(host: String?, useCache: Boolean): String? {
        if (host.isNullOrBlank() || IPV4.matches(host) || host.contains(':')) {
            return host
        }
        if (useCache) {
            cache[host]?.let { return it }
        }
        return try {
            InetAddress.getByName(host).hostAddress.also { cache[host] = it }
        } catch (e: UnknownHostException) {
            host
        } catch (e: SecurityException) {
            host
        }
    }

    @JvmStatic
    fun resolveHost(host: String?): String? = resolve(host, true)

    @JvmStatic
    fun resolveTtsAddr(host: String?): String? = resolve(host, true)

    @JvmStatic
    fun getIpByHost(host: String?): String? = resolve(host, true)
}
