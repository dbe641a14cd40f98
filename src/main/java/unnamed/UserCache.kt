package unnamed

import java.util.concurrent.atomic.AtomicReference

/** What is kept in memory for the signed-in user only; logout clears it. */
object UserCache {
    /** The user's account details as last read from the cloud. */
    @JvmField
    val accountCache = AtomicReference<Any?>()

    /** The user's play tokens as last fetched. */
    @JvmField
    val tokenCache = AtomicReference<List<String>?>()
}
