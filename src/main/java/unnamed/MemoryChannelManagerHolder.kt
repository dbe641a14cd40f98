package unnamed

import com.elvoro.iVMS.entity.MemoryChannel

/**
 * The channels that the live view remembers (the "memory point" the device list plays again):
 * cloud cameras and local device channels, in the order they were remembered.
 */
class MemoryChannelManagerHolder private constructor() {

    private val channels = mutableListOf<MemoryChannel>()

    /** A copy of the remembered channels, safe to change. */
    val allChannelWithClone: List<MemoryChannel>
        get() = synchronized(channels) { ArrayList(channels) }

    companion object {
        @Volatile
        private var holder: MemoryChannelManagerHolder? = null

        /** Creates the holder at the app's start. */
        @JvmStatic
        fun init() {
            getInstance()
        }

        @JvmStatic
        fun getInstance(): MemoryChannelManagerHolder =
            holder ?: synchronized(this) { holder ?: MemoryChannelManagerHolder().also { holder = it } }
    }
}
