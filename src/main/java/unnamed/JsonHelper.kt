/*
 * Thin wrapper that hands JSON encoding and decoding to JsonUtils; decoding may return null.
 */
package unnamed

import com.hikvision.hikconnect.sdk.util.JsonUtils

object JsonHelper {

    fun toJson(obj: Any): String {
        return JsonUtils.toJson(obj)
    }

    fun <T : Any> fromJson(json: String, cls: Class<T>): T? {
        return JsonUtils.fromJson(json, cls)
    }

}
