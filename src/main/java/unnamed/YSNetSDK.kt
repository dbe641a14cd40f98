package unnamed

/**
 * The cloud client's session: the session id that the cloud requests carry. It is the signed-in
 * user's session of UserManager; setting it here makes later requests use it at once.
 */
object YSNetSDK {

    @JvmStatic
    fun getInstance(): YSNetSDK = this

    fun setSession(sessionId: String?) {
        UserManager.setSessionCache(sessionId)
    }

    @JvmStatic
    fun getSessionId(): String? = UserManager.getSessionId()
}
