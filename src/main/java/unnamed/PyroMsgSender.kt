package unnamed

import android.content.Context
import com.hikvision.hikconnect.sdk.pyronix.bean.PyroMsgInfo

/**
 * Writes what the user did with a Pyronix message back to the stored messages: read in the list,
 * or looked at in the alarm detail (which also updates the unread counts).
 */
class PyroMsgSender private constructor(private val context: Context) {

    fun updateMessage(message: PyroMsgInfo) {
        PyroDbManager.getInstance(context).updateMessage(message.msgId)
    }

    fun sendMessage(message: PyroMsgInfo) {
        message.isRead = 1
        updateMessage(message)
        BackgroundSync.getInstance().update(context)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): PyroMsgSender = PyroMsgSender(context.applicationContext)
    }
}
