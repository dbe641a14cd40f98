package com.ys.ezplayer.common

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The network the player streams over, read from the ConnectivityManager of the context given to
 * init. Listeners hear of each connectivity change.
 */
class NetworkHelper {

    /** One reading of the active network. type: 0 mobile, 1 Wi-Fi, -1 none. */
    class Network internal constructor(
        val isAvailable: Boolean,
        val type: Int,
        /** Identifies the network, so that what was learnt about it (its NAT type) can be kept. */
        val id: String
    ) {
        fun isMobile(): Boolean = type == ConnectivityManager.TYPE_MOBILE
    }

    private var context: Context? = null
    private val listeners: MutableList<Runnable> = CopyOnWriteArrayList()

    fun registerNetworkChangeListener(listener: Runnable) {
        listeners.add(listener)
    }

    val current: Network
        get() {
            var info: NetworkInfo? = null
            context?.let {
                val manager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                info = manager?.activeNetworkInfo
            }
            val active = info
            if (active == null || !active.isConnected) {
                return Network(false, -1, "none")
            }
            return Network(true, active.type, active.type.toString() + ":" + active.subtype + ":" + active.extraInfo)
        }

    fun isAvailable(): Boolean = current.isAvailable

    fun isMobile(): Boolean = current.isMobile()

    companion object {
        @SuppressLint("StaticFieldLeak")
        private val INSTANCE = NetworkHelper()

        @JvmStatic
        fun getInstance(): NetworkHelper = INSTANCE

        @JvmStatic
        fun init(context: Context) {
            INSTANCE.context = context.applicationContext
            INSTANCE.context!!.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    for (listener in INSTANCE.listeners) {
                        listener.run()
                    }
                }
            }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }

        /** The first IPv4 address of an interface that is up, not loopback; null when there is none. */
        @JvmStatic
        fun getLocalIpAddress(): String? {
            try {
                for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (!networkInterface.isUp || networkInterface.isLoopback) {
                        continue
                    }
                    for (address in Collections.list(networkInterface.inetAddresses)) {
                        if (address is Inet4Address && !address.isLoopbackAddress) {
                            return address.hostAddress
                        }
                    }
                }
            } catch (e: Exception) {
                return null
            }
            return null
        }
    }
}
