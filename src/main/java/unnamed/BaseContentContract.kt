/*
 * Pairs a list screen's presenter with a view that replaces or appends list data, shows and hides
 * loading, hands out its adapter and refreshes.
 */
package unnamed

import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter

interface BaseContentContract {

    interface Presenter : BaseContract.MvpPresenter {
    }

    interface View2 : BaseContract.MvpView {
        fun setData(data: List<*>)
        fun addData(data: List<*>)
        fun showLoading()
        fun hideLoading()
        fun getAdapter(): BaseRecycleViewAdapter<*>
        fun refresh()
    }
}
