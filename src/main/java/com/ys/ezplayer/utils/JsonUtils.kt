package com.ys.ezplayer.utils

import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    /**
     * The event's fields with the statistics' fields laid over them; a key present in both takes
     * the statistics' value. Statistics that are not a JSON object leave the event as it is.
     */
    @JvmStatic
    fun combineJson(event: Any?, statistics: String?): String {
        val combined = JSONObject(toJson(event))
        if (statistics != null) {
            try {
                val extra = JSONObject(statistics)
                val keys = extra.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    combined.put(key, extra.get(key))
                }
            } catch (e: JSONException) {
                LogHelper.w("PlayerComponent", e)
            }
        }
        return combined.toString()
    }
}
