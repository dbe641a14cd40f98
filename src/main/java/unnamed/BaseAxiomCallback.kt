package unnamed

import com.hikvision.hikconnect.alarmhost.axiom.view.BaseAxiomContract
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.sdk.exception.BaseException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From

/**
 * Receives a 1st-generation hub request's answer on the UI thread: onSuccess with the reply;
 * onError, then onFailure, when the hub refuses or can't be reached, which tells the user why.
 */
abstract class BaseAxiomCallback(private val view: BaseAxiomContract.View) : AsyncListener<Any, BaseException>() {

    override fun onResult(result: Any?, from: From?) {
        onSuccess(result)
    }

    override fun onError(error: BaseException?) {
        onError(error as Any?)
    }

    open fun onSuccess(t: Any?) {
    }

    open fun onError(t: Any?) {
        onFailure(t as Throwable)
    }

    open fun onFailure(e: Throwable) {
        view.showToast(Axiom2Subscriber.errorText(e))
    }
}
