package unnamed

import com.hikvision.hikconnect.sdk.restful.bean.resp.AreaItem

/**
 * Contract between the area selection view and its presenter.
 */
interface AreaSelectContract {
    interface AreaSelectView : MvpContract.View2 {
        fun showAreas(areas: List<AreaItem>)
        fun showEmpty()
        fun showSelectedIndex(index: Int)

        /** The chosen area's server is set and its guest and unbind abilities fetched. */
        fun onDomainReady()
    }

    interface AreaSelectPresenter : MvpContract.Presenter {
        fun loadDomain(areaItem: AreaItem)
    }
}
