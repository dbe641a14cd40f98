package unnamed

import com.hikvision.hikconnect.sdk.restful.bean.resp.AreaItem

/**
 * Contract between the first-run country/area screen and its presenter.
 */
interface LoginAutoSelectCountryContract {
    interface View : MvpContract.View2 {
        fun showSelectedArea(areaItem: AreaItem?)

        fun showGetAreaError(errCode: Int)

        fun onDomainChanged()

        /** The presenter's name for showing the picked area. */
        fun onAreaSelected(areaItem: AreaItem?) = showSelectedArea(areaItem)
    }

    interface Presenter : MvpContract.Presenter
}
