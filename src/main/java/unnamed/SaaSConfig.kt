package unnamed

/**
 * The converged cloud (SaaS) settings: the environment the SaaS pages are served from (its name
 * under "customer/proxy/", "" for the live one; see SaaSEnv) and the service abilities of the
 * account's country as the last sign-in reported them ("11,13,35").
 */
object SaaSConfig {

    private val envPref = Preference.factory.createLocalDefault("SAAS_ENV", String::class.java, "")
    private val abilityPref = Preference.factory.createLocalDefault("SAAS_ABILITY_LIST", String::class.java, "")

    @JvmStatic
    val currentEnv: String
        get() = envPref.get().orEmpty()

    /** The abilities of the account's country, comma-joined; null before they are known. */
    @JvmStatic
    val customer: String?
        get() = abilityPref.get()?.takeIf { it.isNotEmpty() }

    @JvmStatic
    fun setEnv(env: String) {
        envPref.set(env)
    }

    /** The environment's name under the SaaS proxy path. */
    @JvmStatic
    fun getProxyName(): String = currentEnv

    @JvmStatic
    fun saveAbilityList(abilities: String) {
        abilityPref.set(abilities)
    }
}
