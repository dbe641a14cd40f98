package com.hikvision.hikconnect.thermometry.list

import androidx.lifecycle.Observer
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import unnamed.Result3
import com.hikvision.hikconnect.R

class RefreshResultObserver(private val activity: PersonThermometryActivity) : Observer<Result3<Boolean>?> {
    override fun onChanged(result: Result3<Boolean>?) {
        // Success and failure both rebuild the list from current view model data.
        when (result) {
            is Result3.Success -> {
                activity.adapter.setDataItems(activity.viewModel.buildCards())
            }
            is Result3.Failure -> {
                activity.adapter.setDataItems(activity.viewModel.buildCards())
            }
            else -> {}
        }
        // Runs for every result, null included, so the spinner always stops and the footer stays
        // disabled.
        activity.findViewById<PullToRefreshRecyclerView>(R.id.recyclerView).onRefreshComplete()
        activity.findViewById<PullToRefreshRecyclerView>(R.id.recyclerView).setFooterRefreshEnabled(false)
    }
}
