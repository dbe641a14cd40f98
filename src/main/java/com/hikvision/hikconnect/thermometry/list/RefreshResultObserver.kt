/*
 * Applies each refresh result to the list. Success and failure both rebuild the cards from the
 * view model, and any other value leaves the cards as they are. In every case the refresh spinner
 * ends and footer refresh is switched off again.
 */
package com.hikvision.hikconnect.thermometry.list

import androidx.lifecycle.Observer
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import unnamed.HcResult
import com.hikvision.hikconnect.R

class RefreshResultObserver(private val activity: PersonThermometryActivity) : Observer<HcResult<Boolean>?> {
    override fun onChanged(result: HcResult<Boolean>?) {
        // A failure still rebuilds the cards, so the list shows whatever the view model built,
        // including its reload card model.
        when (result) {
            is HcResult.Success -> {
                activity.adapter.setDataItems(activity.viewModel.buildCards())
            }
            is HcResult.Failure -> {
                activity.adapter.setDataItems(activity.viewModel.buildCards())
            }
            else -> {}
        }
        // This runs for null and any other result too, so the header spinner started in onCreate
        // or by a pull always stops.
        activity.findViewById<PullToRefreshRecyclerView>(R.id.recyclerView).onRefreshComplete()
        activity.findViewById<PullToRefreshRecyclerView>(R.id.recyclerView).setFooterRefreshEnabled(false)
    }
}
