package unnamed

/**
 * What a successful hub user check leaves for the session: the hub's nonce, the user's two salts
 * and when the check was made (elapsed realtime, ms).
 */
data class LoginCredentials(
    val nonce: String?,
    val salt: String,
    val salt2: String,
    val time: Long
)
