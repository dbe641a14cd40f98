/*
 * Runs an HttpCall synchronously and wraps the outcome in HcResult.
 */
package unnamed

import android.util.Log

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS

fun <T : BaseRespSaaS> HttpCall<T>.toHcResult(): HcResult<T> {
    try {
        val result = execute()
        // Only the string "0" counts as success. Any other code becomes a Server failure carrying
        // the parsed integer, or -1 if it is null or not numeric.
        if (result.errorCode == "0") {
            return HcResult.Success(result)
        } else {
            return HcResult.Failure(type = "Server", errorCode = result.errorCode?.toIntOrNull() ?: -1)
        }
    } catch (e: Exception) {
        Log.i("asHCResult", "asHCResult: ", e)
        return HcResult.Failure(type = "Exception", exception = e)
    }
}
