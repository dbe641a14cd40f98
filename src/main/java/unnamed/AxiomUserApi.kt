package unnamed

import com.hikvision.hikconnect.alarmhost.axiom2.http.ISAPIFactory
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.UserPermission
import com.hikvision.hikconnect.sdk.exception.BaseException
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.UserPermissionCapResp
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.ys.ezdatasource.BaseDataRequest
import com.ys.ezdatasource.DataRequest

/** The settings of an alarm hub's users and keys, through the cloud. */
object AxiomUserApi {

    /** Turns the hub's function key on (1) or off (0); the cloud reports it in the device's status. */
    @JvmStatic
    fun setFuncKeyEnable(deviceSerial: String?, enable: Int): DataRequest<Any, BaseException> =
        object : BaseDataRequest<Any, BaseException>() {
            override fun rawRemote(data: Any?): Any =
                RetrofitFactory.getRetrofit().create(DeviceApi::class.java).setFuncKeyEnable(deviceSerial, enable).execute()
        }

    /** Writes the user's permissions (those of user permission.id) to the hub. */
    @JvmStatic
    fun updateUser(deviceSerial: String?, permission: UserPermission): DataRequest<Any, BaseException> =
        object : BaseDataRequest<Any, BaseException>() {
            override fun rawRemote(data: Any?): Any = ISAPIFactory.emitter().send(deviceSerial, "PUT",
                "/ISAPI/Security/UserPermission/${permission.id}", permission, BaseResponseStatusResp::class.java)
        }

    /** What the hub lets an operator (or else an administrator) be granted. */
    @JvmStatic
    fun getPermissionCap(deviceSerial: String?, operator: Boolean): UserPermissionCapResp =
        ISAPIFactory.emitter().send(deviceSerial, "GET",
            "/ISAPI/Security/UserPermission/" + if (operator) "operatorCap" else "adminCap", null, UserPermissionCapResp::class.java)
}
