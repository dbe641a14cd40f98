package unnamed

/**
 * MVP contract of the app's base screens (BaseActivity, BaseFragment, BaseDialog, BaseLayout) and
 * BasePresenter. A presenter follows the lifecycle of the screen it registers with.
 */
interface MvpContract {

    interface Presenter : BaseContract.MvpPresenter

    interface View2 {
        fun registerPresenter(presenter: Presenter)
        fun showWaitingDialog()
        fun showWaitingDialog(text: String?)
        fun dismissWaitingDialog()
        fun showToast(content: String?)
        fun showToast(resId: Int)
    }

    interface View : View2

    interface PresenterView : BaseContract.View

    interface MvpPresenter : Presenter
}
