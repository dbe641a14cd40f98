package unnamed

/**
 * The code of the last failure of a local-network device operation (device SDK codes), kept for
 * the screen that reports it.
 */
class ErrorReporter private constructor() {

    @Volatile
    private var lastErrorCode = 0

    fun setLastError(errorCode: Int) {
        lastErrorCode = errorCode
    }

    fun getLastErrorCode(): Int = lastErrorCode

    /** The text shown for a code: the code itself, as the device SDK gives no text. */
    fun getErrorDescription(errorCode: Int): String = "$errorCode"

    companion object {
        private val instance = ErrorReporter()

        @JvmStatic
        fun getInstance(): ErrorReporter = instance
    }
}
