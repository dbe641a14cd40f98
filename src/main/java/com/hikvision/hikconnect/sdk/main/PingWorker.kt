package com.hikvision.hikconnect.sdk.main

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import unnamed.Logger

/**
 * Checks once, a while after the start, that the cloud server answers: connects to its address and
 * logs how long that took, or that it failed. The check never fails the work.
 */
class PingWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val url = try {
            URL(ServerAddressManager.getServerAddress(false, true))
        } catch (e: Exception) {
            Logger.warn(TAG, "no server address", e)
            return Result.success()
        }
        val port = if (url.port != -1) url.port else url.defaultPort
        val start = System.currentTimeMillis()
        try {
            Socket().use { it.connect(InetSocketAddress(url.host, port), TIMEOUT_MS) }
            Logger.info(TAG, "ping ${url.host}:$port ${System.currentTimeMillis() - start} ms")
        } catch (e: Exception) {
            Logger.warn(TAG, "ping ${url.host}:$port failed", e)
        }
        return Result.success()
    }

    companion object {
        private const val TAG = "PingWorker"
        private const val TIMEOUT_MS = 5000
    }
}
