package unnamed

import com.hikvision.hikconnect.sdk.pre.http.api.UserApi
import com.hikvision.hikconnect.sdk.pre.http.bean.user.RequestCodeMtRespV3
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.BaseDataRequest
import com.ys.ezdatasource.DataRequest

/** Verification codes asked for without a login. */
object VercodeApi {

    /**
     * Sends a code to the phone areaCode + account, or to the mail address account (areaCode "");
     * the reply's smsToken goes with the code when it is checked.
     */
    @JvmStatic
    fun requestRegisterCode(areaCode: String, account: String, bizType: String): DataRequest<RequestCodeMtRespV3, YSNetSDKException> =
        object : BaseDataRequest<RequestCodeMtRespV3, YSNetSDKException>() {
            override fun rawRemote(data: RequestCodeMtRespV3?): RequestCodeMtRespV3 =
                RetrofitFactory.createV3().create(UserApi::class.java)
                    .requestNotLoginVerifyCodeMt(areaCode + account, bizType).execute()
        }
}
