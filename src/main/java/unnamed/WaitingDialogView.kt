/*
 * Shows and hides one blocking loading dialog for a screen and shows toasts. It also ties
 * registered presenters to the screen's lifecycle so their annotated callbacks run with it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.Gravity
import androidx.lifecycle.Lifecycle
import com.hikvision.hikconnect.sdk.constant.Constant
import com.hikvision.hikconnect.sdk.util.Utils

class WaitingDialogView(val context: Context, private val lifecycle: Lifecycle?) : BaseContract.MvpView {

    private val presenters = ArrayList<BaseContract.MvpPresenter>()

    val showProgressText = Constant.showProgressText

    val isPad = Constant.isPad

    var dialog: LoadingDialog? = null

    /**
     * With a null lifecycle the presenter is only listed and receives no lifecycle callbacks.
     */
    override fun registerPresenter(presenter: BaseContract.MvpPresenter) {
        presenters.add(presenter)
        lifecycle?.addObserver(presenter)
    }

    override fun showWaitingDialog() {
        showWaitingDialog(null)
    }

    override fun showWaitingDialog(textString: String?) {
        // Any earlier dialog is closed first, so the field holds at most one dialog.
        if (dialog != null) {
            dismissWaitingDialog()
        }
        WaitFeatureUtil.isFeatureEnabled()
        dialog = LoadingDialog(context)
        dialog?.setCancelable(false)
        dialog?.setMessage(textString)

        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.show()
    }

    override fun dismissWaitingDialog() {
        if (dialog != null) {
            // Dismiss runs only for an Activity context that is not finishing, and the field is
            // cleared in every case.
            if (context is Activity) {
                val act = context
                if (!act.isFinishing) {
                    dialog?.dismiss()
                }
            }
        }
        dialog = null
    }

    override fun showToast(str: String?) {
        Utils.showToast(context, str)
    }

    override fun showToast(resId: Int) {
        Utils.showToast(context, resId)
    }

    /**
     * Called when the screen goes: closes the dialog and stops the presenters following the lifecycle.
     */
    fun onDestroy() {
        // Unlike dismissWaitingDialog, this ignores the Activity's finishing state and checks only
        // isShowing.
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
        unregisterPresenters()
    }

    fun unregisterPresenters() {
        presenters.forEach {
            lifecycle?.removeObserver(it)
        }
    }
}
