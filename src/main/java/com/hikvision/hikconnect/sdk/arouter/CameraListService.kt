/*
 * Declares an ARouter provider that builds camera-list fragments. These fragments report user
 * choices through the four nested callback interfaces, not through return values. The pair,
 * selection and time fragments are all returned as nullable Fragment, so callers must handle null.
 */
package com.hikvision.hikconnect.sdk.arouter

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import java.util.Calendar
import unnamed.CameraItem

/**
 * 视频列表页
 */
interface CameraListService: IProvider{

    interface DoneCallback {
        fun onDone()
    }

    interface SelectionCallback {
        fun onSelected(list: MutableList<SimpleDeviceCameraPair>)
    }

    interface PairCallback {
        fun onPicked(pair: SimpleDeviceCameraPair)
    }

    interface TimeSelectCallback {
        fun onTimeSelected(
            list: List<SimpleDeviceCameraPair>,
            with: Long
        )
    }

    fun getTitle(): String
    fun openCameras(context: Context, cameraItemList: List<CameraItem>)
    /**
     * 首页
     */
    fun createFragment(): Fragment
    /**
     * 搜索
     */
    fun setSearchKey(keyword: String?)
    /**
     * isEmpty takes no arguments, so it reports on state the implementation keeps.
     */
    fun isEmpty(): Boolean
    /**
     * doneCallback is nullable here and in createSelectFragment, while pairCallback and callback
     * must be supplied.
     */
    fun createPairFragment(
        timeSelection: ArrayList<SimpleDeviceCameraPair>,
        isPlayBack: Boolean,
        pairCallback: PairCallback,
        doneCallback: DoneCallback?
    ): Fragment?

    fun createSelectFragment(
        existing: ArrayList<SimpleDeviceCameraPair>,
        callback: SelectionCallback,
        doneCallback: DoneCallback?
    ): Fragment?

    fun createTimeFragment(
        time: Calendar,
        timeSelection: ArrayList<SimpleDeviceCameraPair>,
        callback: TimeSelectCallback
    ): Fragment?

    companion object
}
