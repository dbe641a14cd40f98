/*
 * Requests the temperature record for a user name from the remote source and passes the response
 * to onResult. Errors go only to the listener's default handling, so onResult is not called when
 * the request fails.
 */
package unnamed

import com.hikvision.hikconnect.sdk.pre.http.bean.thermometry.ThermometryMessageResp
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From

object ThermometryMessageRepository {
    
    fun fetchThermometryMessages(
        userName: String,
        onResult: (ThermometryMessageResp) -> Unit
    ) {
        ConvergenceRepository.getThermometryRecord(userName)
            .asyncRemote(object : AsyncListener<ThermometryMessageResp, YSNetSDKException>() {
                
                override fun onError(throwable: YSNetSDKException) {
                    super.onError(throwable)
                }

                // The From argument is not used.
                override fun onResult(response: ThermometryMessageResp, from: From?) {
                    onResult(response)
                }
            })
    }
}
