package unnamed

import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasMessageInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The service (SaaS) messages loaded so far, kept while the app runs: the rows of the pages read,
 * the next page to read (1 for a reload), and the count the cloud last gave.
 */
object MessageCache {

    private val messages = CopyOnWriteArrayList<SaasMessageInfo>()

    @Volatile
    private var page = 1

    @Volatile
    private var count = 0

    @JvmStatic
    fun getPage(): Int = page

    @JvmStatic
    fun setPage(page: Int) {
        this.page = page
    }

    /** The rows loaded so far, in page order. */
    @JvmStatic
    fun getMessages(): List<SaasMessageInfo> = messages

    /** Replaces the rows with a first page. */
    @JvmStatic
    fun setMessages(list: List<SaasMessageInfo>?) {
        messages.clear()
        list?.let { messages.addAll(it) }
    }

    /** Adds the rows of a further page. */
    @JvmStatic
    fun appendMessages(list: List<SaasMessageInfo>?) {
        list?.let { messages.addAll(it) }
    }

    @JvmStatic
    fun clear() {
        messages.clear()
    }

    /** Keeps the count of the service messages that the cloud gave. */
    @JvmStatic
    fun saveCount(count: Int) {
        this.count = count
    }
}
