package unnamed

import com.hikvision.hikconnect.sdk.pre.model.config.AreaDomain
import com.hikvision.hikconnect.sdk.restful.bean.resp.AreaItem
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.BaseDataRequest
import com.ys.ezdatasource.DataRequest

/**
 * The app's stored configuration: the account's area with its cloud domains (as the sign-in or the
 * area pick stored it in AccountInfo), and the areas the app offers, looked up by id.
 */
object ConfigStore {

    /** The account's area; area id 0 before one is chosen. */
    @JvmStatic
    fun getInstance(): DataRequest<AreaDomain, YSNetSDKException> = object : BaseDataRequest<AreaDomain, YSNetSDKException>() {
        override fun rawLocal(data: AreaDomain?): AreaDomain = AreaDomain().apply {
            areaId = AccountInfo.getAreaId()
            areaName = AccountInfo.getInfo()
            apiDomain = AccountInfo.getDomain()
        }
    }

    @JvmStatic
    fun getAreaDomainHolder(): DataRequest<AreaDomain, YSNetSDKException> = getInstance()

    /** The offered area with the id; null when the app offers none with it. */
    @JvmStatic
    fun areaById(areaId: Int): DataRequest<AreaItem, YSNetSDKException> = object : BaseDataRequest<AreaItem, YSNetSDKException>() {
        override fun rawLocal(data: AreaItem?): AreaItem? =
            AreaHelper.getAreas(LocalInfo.getInstance().context).firstOrNull { it.id == areaId }
    }
}
