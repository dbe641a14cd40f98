package com.ys.yslog

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import unnamed.SystemName
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * The app's statistics log ("DC log"). Each entry is one JSON line: the event's fields, its
 * system name (the log type), the client type, the user and the time. Entries are kept in memory
 * and written to files/yslog/<day>.log under the app's files folder; the server address set with
 * setLogServer is recorded for the upload that the log server takes, which is not part of the app.
 */
object YsLog {

    private const val TAG = "YsLog"
    private const val BATCH = 20

    private val gson = Gson()
    private val pending = mutableListOf<String>()

    @Volatile
    private var enabled = false
    private var printEnabled = false
    private var instant = false
    private var options: Options = Options.Builder().build()
    private var clientId: String? = null
    private var logDir: File? = null
    private var userId: String? = null
    private var sessionId: String? = null
    private var lifecycleId: String = UUID.randomUUID().toString().replace("-", "")

    private var logServer: String? = null

    @JvmStatic
    fun enable(enable: Boolean) {
        enabled = enable
    }

    /** print: entries also go to logcat; instant: every entry is written out at once. */
    @JvmStatic
    fun log(print: Boolean, instant: Boolean) {
        printEnabled = print
        this.instant = instant
    }

    @JvmStatic
    fun onCreate(context: Context, clientId: String?, options: Options) {
        this.clientId = clientId
        this.options = options
        lifecycleId = UUID.randomUUID().toString().replace("-", "")
        logDir = File(context.filesDir, "yslog")
    }

    @JvmStatic
    fun optionsBuilder(): Options.Builder = Options.Builder()

    @JvmStatic
    fun setLogServer(url: String?) {
        logServer = url
    }

    @JvmStatic
    fun login(userId: String?, sessionId: String?) {
        this.userId = userId
        this.sessionId = sessionId
    }

    @JvmStatic
    fun logout() {
        flush()
        userId = null
        sessionId = null
    }

    @JvmStatic
    fun getLifecycleId(): String = lifecycleId

    /** Logs each event: a SystemName event as its fields, any other value as its text. */
    @JvmStatic
    fun log(vararg events: Any?) {
        events.forEach { add(it, LogType.NORMAL) }
    }

    @JvmStatic
    fun log(event: Any?, type: LogType) {
        add(event, type)
    }

    /** Logs the lines as one entry. */
    @JvmStatic
    fun group(vararg lines: String?) {
        add(lines.filterNotNull().joinToString("\n"), LogType.NORMAL)
    }

    private fun add(event: Any?, type: LogType) {
        if (!enabled || event == null) {
            return
        }
        val json = if (event is SystemName) {
            val name = systemNameOf(event)
            if (name != null && options.blacklist.contains(name)) {
                return
            }
            (gson.toJsonTree(event) as JsonObject).apply { addProperty("systemName", name) }
        } else {
            JsonObject().apply { addProperty("log", event.toString()) }
        }
        json.addProperty("clientType", options.clientType)
        json.addProperty("clientId", clientId)
        json.addProperty("userId", userId)
        json.addProperty("lid", lifecycleId)
        json.addProperty("time", System.currentTimeMillis())
        val line = json.toString()
        if (printEnabled) {
            Log.d(TAG, line)
        }
        val full = synchronized(pending) {
            pending.add(line)
            pending.size >= BATCH
        }
        if (instant || type == LogType.INSTANT || full) {
            flush()
        }
    }

    /** Writes the pending entries to today's file; they stay pending while no folder is known. */
    private fun flush() {
        val dir = logDir ?: return
        val lines = synchronized(pending) {
            pending.toList().also { pending.clear() }
        }
        if (lines.isEmpty()) {
            return
        }
        try {
            dir.mkdirs()
            val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
            File(dir, "$day.log").appendText(lines.joinToString("\n", postfix = "\n"))
        } catch (e: Exception) {
            Log.w(TAG, "flush failed", e)
        }
    }

    private fun systemNameOf(event: SystemName): String? = try {
        SystemName::class.java.getDeclaredField("systemName").run {
            isAccessible = true
            get(event) as String?
        }
    } catch (e: Exception) {
        null
    }

    class Options private constructor(val blacklist: Set<String>, val clientType: Int, val official: Boolean) {

        class Builder {
            private val blacklist = mutableSetOf<String>()
            private var clientType = 0
            private var official = false

            /** Log types that are never recorded. */
            fun blacklist(vararg systemNames: String): Builder = apply { blacklist.addAll(systemNames) }

            fun clientType(clientType: Int, official: Boolean): Builder = apply {
                this.clientType = clientType
                this.official = official
            }

            fun build(): Options = Options(blacklist.toSet(), clientType, official)
        }
    }
}
