package com.hikvision.hikconnect.axiom2.util

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * JSON of the hub screens' stored lists.
 */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    /** The value the text holds, read as the given (generic) type; callers pass non-empty text. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson<T>(json, type)
}
