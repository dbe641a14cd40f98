package unnamed

import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException

/**
 * Pairs a view that shows an error code with its network exception and dismisses loading, with its
 * presenter.
 */
interface ErrorContract {
    interface ErrorView : BaseContract.MvpView {
        fun showError(errorCode: Int, error: YSNetSDKException)
        fun dismissLoading()
    }

    interface ErrorPresenter : BaseContract.MvpPresenter
}
