package com.hikvision.hikconnect.thermometry.list

import androidx.lifecycle.Observer
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import unnamed.LoadResult
import com.hikvision.hikconnect.R

class RefreshResultObserver(private val activity: PersonThermometryActivity) : Observer<LoadResult<Boolean>?> {
    override fun onChanged(result: LoadResult<Boolean>?) {
        // Success and failure both rebuild the list from current view model data.
        when (result) {
            is LoadResult.Success -> {
                activity.adapter.setDataItems(PersonThermometryViewModel.buildItems(activity.viewModel))
            }
            is LoadResult.Failure -> {
                activity.adapter.setDataItems(PersonThermometryViewModel.buildItems(activity.viewModel))
            }
            else -> {}
        }
        // Runs for every result, null included, so the spinner always stops and the footer stays
        // disabled.
        activity.findViewById<PullToRefreshRecyclerView>(R.id.recyclerView).onRefreshComplete()
        activity.findViewById<PullToRefreshRecyclerView>(R.id.recyclerView).setFooterRefreshEnabled(false)
    }
}
