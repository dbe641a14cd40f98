/*
 * Fetches the first page of linkage records and holds the paging cursor that the fragment's
 * pull-up handler reads and overwrites. loadFirstPage stores the result's repeatCount and record
 * list, then calls showRecords, or showEmptyView when the list is null or the request fails.
 */
package com.hikvision.hikconnect.msg.page.linkage

import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.data.PageList
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.LinkageRecordInfo
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.LinkageRecordInfoResult
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import unnamed.ConvergenceRepository
import unnamed.LinkageRecordContract

class LinkageRecordPresenter(
    view: LinkageRecordContract.View
) : BasePresenter(view), LinkageRecordContract.Presenter {
    /**
     * Starts as an empty page, so a pull-up before any load ends at the fragment's empty check.
     */
    var lastRecordList: PageList<LinkageRecordInfo>? = PageList()
    var repeatCount: Int = 0
    val view: LinkageRecordContract.View = view

    fun loadFirstPage() {
        // Offset, repeat count and time are all zero here, unlike pull-up, which passes the stored
        // cursor.
        ConvergenceRepository.getLinkageRecords(0, 0, 0L)
            .asyncGet(object : AsyncListener<LinkageRecordInfoResult, YSNetSDKException>() {
                override fun onError(error: YSNetSDKException) {
                    super.onError(error)
                    view.showEmptyView()
                }

                override fun onResult(result: LinkageRecordInfoResult?, from: From) {
                    // The result is assumed non-null; the cursor is overwritten even when the list
                    // turns out to be null.
                    repeatCount = result!!.getRepeatCount()
                    lastRecordList = result.getLinkageRecords()
                    if (result.getLinkageRecords() != null) {
                        val records = result.getLinkageRecords()
                        view.showRecords(records!!)
                    } else {
                        view.showEmptyView()
                    }
                }
            })
    }
}
