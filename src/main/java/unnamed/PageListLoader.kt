package unnamed

import com.hikvision.hikconnect.sdk.data.PageList
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SiteInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From

/**
 * The first page of the user's sites, as the cloud last gave it. A change of the user's devices or
 * sites drops it and loads it again.
 */
object PageListLoader {

    @Volatile
    var pageList: PageList<SiteInfo>? = null
        private set

    @JvmStatic
    fun loadPageList(refresh: Boolean) {
        if (refresh) {
            pageList = null
        } else if (pageList != null) {
            return
        }
        ConvergenceRepository.getSiteList().asyncRemote(object : AsyncListener<PageList<SiteInfo>, YSNetSDKException>() {
            override fun onResult(result: PageList<SiteInfo>?, from: From?) {
                pageList = result
            }
        })
    }
}
