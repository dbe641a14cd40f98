package com.hikvision.hikconnect.sdk.data.constant

import java.util.Properties

/**
 * Where the cloud server is. The default address comes from the settings: the system property
 * cloud.server when set, else the "server" entry of cloud-server.properties. Once an area is
 * chosen, the server names that area's own API domain, which takes over at the next reset.
 */
object ServerAddressManager {

    const val SERVER_PROPERTY = "cloud.server"

    private const val SETTINGS = "/cloud-server.properties"

    private val areaDomains = HashMap<Int, String>()

    @Volatile
    private var serverAddress: String? = null

    @Volatile
    private var areaDomain: String? = null

    /**
     * The base URL of the cloud interfaces, ending in "/". An address without a scheme gets https
     * when https is asked for, else http. dev picks the "dev.server" setting where there is one.
     */
    @JvmStatic
    fun getServerAddress(dev: Boolean, https: Boolean): String {
        return serverAddress ?: compute(dev, https, areaDomain).also { serverAddress = it }
    }

    /**
     * Reads the settings again, e.g. after another area or server was chosen.
     */
    @JvmStatic
    fun reset(dev: Boolean, https: Boolean) {
        serverAddress = compute(dev, https, areaDomain)
    }

    /**
     * The API domain of the chosen area; it is used from the next reset on.
     */
    @JvmStatic
    fun setAreaDomain(domain: String?) {
        areaDomain = domain?.takeIf { it.isNotBlank() }
    }

    /**
     * The server from the settings, whatever area is chosen.
     */
    @JvmStatic
    fun getDefaultAddress(https: Boolean): String = compute(false, https, null)

    @JvmStatic
    fun isDevServer(areaId: Int?): Boolean {
        val devAreas = settings().getProperty("dev.areas", "")
        return areaId != null && devAreas.split(',').any { it.trim() == areaId.toString() }
    }

    /**
     * The full base URL for a domain that the server named, such as an area's API domain.
     */
    @JvmStatic
    fun toAddress(domain: String, https: Boolean): String {
        val withScheme = if (domain.contains("://")) domain else (if (https) "https://" else "http://") + domain
        return if (withScheme.endsWith("/")) withScheme else "$withScheme/"
    }

    private fun compute(dev: Boolean, https: Boolean, domain: String?): String {
        val settings = settings()
        if (domain != null && !dev) {
            return toAddress(domain, https)
        }
        val configured = settings.getProperty("dev.server")?.takeIf { dev && it.isNotBlank() }
            ?: System.getProperty(SERVER_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: settings.getProperty("server")
            ?: throw IllegalStateException("no cloud server configured: set $SERVER_PROPERTY")
        return toAddress(configured.trim(), https)
    }

    /**
     * Another server's setting, such as the Pyronix push server's: the system property of that
     * name when set, else its entry in the settings.
     */
    @JvmStatic
    fun setting(name: String): String? =
        System.getProperty(name)?.takeIf { it.isNotBlank() } ?: settings().getProperty(name)?.trim()

    private fun settings(): Properties {
        val properties = Properties()
        ServerAddressManager::class.java.getResourceAsStream(SETTINGS)?.use { properties.load(it) }
        return properties
    }

    /**
     * The API domain of each area, as the server named it.
     */
    object DomainEnum {

        @JvmStatic
        fun getDomain(areaId: Int?, defaultDomain: String): String {
            synchronized(areaDomains) {
                return areaId?.let { areaDomains[it] } ?: defaultDomain
            }
        }

        @JvmStatic
        fun putDomain(areaId: Int, domain: String) {
            synchronized(areaDomains) {
                areaDomains[areaId] = domain
            }
        }
    }
}
