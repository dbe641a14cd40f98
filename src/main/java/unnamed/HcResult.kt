package unnamed

sealed class HcResult<out T> {
    data class Success<T>(val value: T) : HcResult<T>()

    /**
     * Failure extends HcResult of Nothing, so it can stand for any result type.
     */
    data class Failure(
            val type: String,
            val errorCode: Int = 0,
            val subStatusCode: String? = null,
            val exception: Exception? = null,
    ) : HcResult<Nothing>()
}
