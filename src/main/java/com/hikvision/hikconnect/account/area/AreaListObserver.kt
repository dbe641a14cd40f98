/*
 * Feeds an area list to the presenter's view: onNext casts the value to a List of AreaItem and
 * shows it, while completion or failure closes the waiting dialog.
 */
package com.hikvision.hikconnect.account.area

import android.content.Context
import com.hikvision.hikconnect.sdk.restful.bean.resp.AreaItem
import com.hikvision.hikconnect.sdk.util.Utils
import io.reactivex.observers.DefaultObserver

class AreaListObserver(private val presenter: AreaSelectionPresenter) : DefaultObserver<Any>()
{
    override fun onComplete()
    {
        presenter.view.dismissWaitingDialog();
    }

    override fun onNext(t: Any)
    {
        presenter.view.showAreas(t as List<AreaItem>)
    }

    override fun onError(e: Throwable)
    {
        presenter.view.dismissWaitingDialog();
        // The view must itself be a Context, as an activity is, or this cast throws.
        Utils.showToast(presenter.view as Context, e.toString());
    }
}
