package unnamed

import com.hikvision.hikconnect.sdk.pre.model.config.AreaDomain

/**
 * The area (country) that the account belongs to, and the cloud domains that serve it, as the
 * sign-in reported them. Kept in the preference store.
 */
object AccountInfo {

    private val areaIdPref = Preference.factory.createLocalDefault("ACCOUNT_AREA_ID", Int::class.java, 0)
    private val areaNamePref = Preference.factory.createLocalDefault("ACCOUNT_AREA_NAME", String::class.java, "")
    private val apiDomainPref = Preference.factory.createLocalDefault("ACCOUNT_API_DOMAIN", String::class.java, "")

    @JvmStatic
    fun getInstance(): AccountInfo = this

    /** The area's id; 0 before an area is chosen. */
    @JvmStatic
    fun getAreaId(): Int = areaIdPref.get() ?: 0

    @get:JvmName("areaIdValue")
    val areaId: Int
        get() = getAreaId()

    /** The area id, which the area picker takes as the account's kind. */
    @JvmStatic
    fun getAccountType(): Int = getAreaId()

    @JvmStatic
    fun setAreaId(areaId: Int?) {
        areaIdPref.set(areaId)
    }

    /** The area of the account, with its API domain as its region. */
    @JvmStatic
    fun area(): AreaInfo = AreaInfo(areaNamePref.get().orEmpty(), apiDomainPref.get().orEmpty())

    /** The area's name, which the area picker starts from. */
    @JvmStatic
    fun getInfo(): String = areaNamePref.get().orEmpty()

    /** The API domain of the account's area. */
    @JvmStatic
    fun getDomain(): String = apiDomainPref.get().orEmpty()

    /** The telephone code of the account's area, which the account signed in with. */
    @JvmStatic
    fun getAreaPhoneCode(): String = UserManager.getUserInfo()?.logintc.orEmpty()

    /** The area that the sign-in found the account in. */
    @JvmStatic
    fun setLoginArea(area: AreaDomain?) {
        area ?: return
        areaIdPref.set(area.areaId)
        areaNamePref.set(area.areaName)
        apiDomainPref.set(area.apiDomain)
    }

    /** The account name that the sign-in page offers. */
    @JvmStatic
    fun setHistoryAccount(account: String?) {
        PreferenceKeys.userLoginName.set(account)
    }
}
