package unnamed

/** A call log entry was opened: status 0 asks the call log list to mark it read. */
class CallingStatusEvent(private val callingId: String, val status: Int) {

    fun getCallingid(): String = callingId

    override fun toString(): String = "CallingStatusEvent(callingId=$callingId, status=$status)"
}
