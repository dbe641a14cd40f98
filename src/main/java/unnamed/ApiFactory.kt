package unnamed

import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import retrofit2.Retrofit

/** The cloud interfaces of the custom sounds, the ISAPI pass-through included. */
object ApiFactory {
    fun retrofit(): Retrofit = RetrofitFactory.retrofit()
}
