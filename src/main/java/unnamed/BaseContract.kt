package unnamed

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

interface BaseContract {

    /**
     * These methods are annotated, so a lifecycle this presenter is added to calls them on the
     * matching events. WaitingDialogView adds presenters in registerPresenter.
     */
    interface MvpPresenter : LifecycleObserver {
        @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
        fun onStart()

        @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
        fun onStop()

        @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
        fun onCreate()

        @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
        fun onDestroy()

        @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
        fun onPause()

        @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
        fun onResume()
    }

    /**
     * View operations shared by screens: a blocking wait dialog and toasts.
     */
    interface MvpView {
        fun registerPresenter(presenter: BaseContract.MvpPresenter)
        fun showWaitingDialog()
        fun showWaitingDialog(texString: String?)
        fun dismissWaitingDialog()
        fun showToast(str: String?)
        fun showToast(resId: Int)
    }

    /**
     * The view of the alarm hub screens: a base screen (MvpContract.View2) that also shows and
     * hides an in-page loading state. MvpContract.PresenterView and BaseView.PresenterView are
     * the same view under the names their callers give it.
     */
    interface PresenterView : MvpContract.View2 {
        fun showLoading()
        fun hideLoading()
        fun dismissLoading()
        fun getContext(): Context?
    }

    interface View : PresenterView
}
