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
    }

    interface AreaSelectPresenter : MvpContract.Presenter
}
