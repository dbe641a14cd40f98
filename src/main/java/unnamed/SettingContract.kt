/*
 * An MVP contract whose view shows an error message and handles confirm, cancel and retry.
 */
package unnamed

interface SettingContract {

    interface SettingPresenter : MvpContract.Presenter

    interface SettingView : MvpContract.View2 {

        fun showError(msg: String)

        fun onConfirm()

        fun onCancel()

        fun onRetry()
    }
}
