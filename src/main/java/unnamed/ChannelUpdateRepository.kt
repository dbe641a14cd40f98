/*
 * Reads from the cloud how the device's last firmware upgrade went on each of its channels.
 * getChannelUpdateInfo only wraps the serial in a ChannelUpdateRequest, and nothing is sent until
 * asyncGet is called. asyncGet builds the Retrofit API, runs the blocking call on an io thread and
 * hands the callback the channel list on the main thread, or an ExtException on failure.
 */
package unnamed

import com.hikvision.hikconnect.devicesetting.deviceupgrade.Callback
import com.hikvision.hikconnect.devicesetting.deviceupgrade.ExtException
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.device.ChanelUpdateInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * How a wireless NVR's last firmware upgrade went on each of its cameras, as the cloud keeps it.
 */
object ChannelUpdateRepository {

    interface ChannelUpdateApi {
        /**
         * Retrofit puts the deviceSerial argument into the {deviceSerial} segment of the path.
         */
        @GET("v3/upgrades/devices/{deviceSerial}/channels")
        fun getChannelUpdateInfo(@Path("deviceSerial") deviceSerial: String): HttpCall<ChannelUpdateResp>
    }

    class ChannelUpdateResp : BaseRespV3() {
        /**
         * This is null when the cloud sends no channels; asyncGet turns that into an empty list.
         */
        var channels: List<ChanelUpdateInfo>? = null
    }

    /** A request for the device's cameras' results. */
    class ChannelUpdateRequest internal constructor(private val deviceSerial: String) {

        /** Asks in the background and answers on the main thread. */
        fun asyncGet(callback: Callback<List<ChanelUpdateInfo>>) {
            // fromCallable defers the blocking execute() until subscription, so it runs on the io
            // scheduler, and anything it throws goes to the error branch.
            Observable.fromCallable {
                RetrofitFactory.getRetrofit().create(ChannelUpdateApi::class.java)
                    .getChannelUpdateInfo(deviceSerial).execute().channels.orEmpty()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callback.onSuccess(it) }, {
                    // A failure that is not a YSNetSDKException, such as a runtime exception, is
                    // reported with SERVER_ERROR as its code.
                    val code = (it as? YSNetSDKException)?.errorCode ?: YSNetSDKException.SERVER_ERROR
                    callback.onError(ExtException(code, it.message, it))
                })
        }
    }

    /**
     * JvmStatic lets Java callers write ChannelUpdateRepository.getChannelUpdateInfo(...) without
     * going through INSTANCE.
     */
    @JvmStatic
    fun getChannelUpdateInfo(deviceSerial: String): ChannelUpdateRequest = ChannelUpdateRequest(deviceSerial)
}
