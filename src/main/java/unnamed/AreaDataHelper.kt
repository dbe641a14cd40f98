package unnamed

import android.content.Context
import com.hikvision.hikconnect.sdk.restful.bean.resp.AreaItem

object AreaDataHelper {

    /** The areas whose telephone code is the given one, e.g. "1" gives the United States and Canada. */
    @JvmStatic
    fun getAreaListByTelCode(context: Context, telCode: String): List<AreaItem> =
        AreaHelper.getAreas(context).filter { it.telephoneCode == telCode }
}
