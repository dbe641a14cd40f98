package unnamed

sealed class Result3<out T> {
    data class Success<T>(val value: T) : Result3<T>()

    /**
     * Failure extends Result3 of Nothing, so it can stand for any result type.
     */
    data class Failure(
            val type: String,
            val errorCode: Int = 0,
            val subStatusCode: String? = null,
            val exception: Exception? = null,
    ) : Result3<Nothing>()
}
