/*
 * Shows cloud recordings as a horizontal strip of segments, and the point under the strip's
 * horizontal center stands for the playback time. Times from outside arrive through
 * onTimeChanging, updateProgressForTime maps them to a segment and a fraction, and scrollToSegment
 * scrolls that point to the center. When the user drags, SegmentScrollListener turns the centered
 * point back into a time, sends it to onTimeChanged while scrolling and dispatches it once the
 * drag settles. The flags seekPending and scrolling, shared with the listener, stop outside
 * updates during a gesture. The play-status observer shows or hides the strip and reloads files,
 * and the adapter asks for batches of file details that are fetched on an io thread and merged
 * back on the main thread.
 */
package com.hikvision.hikconnect.playback.timebar.component.main_v2.page

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.playback.timebar.component.main_v2.widget.CloudFileProcessor
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.common.source.PlaySource
import com.hikvision.hikconnect.playui.common.source.PlaybackSource
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.cloud.CloudFile
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.util.Utils
import io.reactivex.Observable
import java.util.ArrayList
import java.util.Calendar
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.CloudFileQuery
import unnamed.CloudSegmentAdapter
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import unnamed.Logger
import androidx.lifecycle.Observer
import unnamed.PlaybackCameraBase
import unnamed.PreloadScrollListener
import com.bumptech.glide.ListPreloader
import com.hikvision.hikconnect.R
import io.reactivex.schedulers.Schedulers
import unnamed.TimeBar.TimeListener

class PlaybackCloudSegmentFragment : PlaybackTimeComponentFragment(), TimeListener {

    companion object {
        /**
         * Creates the fragment and stores the given component in the public property before the
         * fragment is attached.
         */
        fun newInstance(component: ComponentFragment?): PlaybackCloudSegmentFragment {
            return PlaybackCloudSegmentFragment().apply {
                this.component = component
            }
        }
    }

    var component: ComponentFragment? = null

    /**
     * Called from onScrolled with the time under the center on every scroll step, programmatic
     * ones included; null means nobody listens.
     */
    var onTimeChanged: ((Calendar) -> Unit)? = null
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var cloudAdapter: CloudSegmentAdapter

    /**
     * Given to the adapter at init and read by index in the gap search of updateProgressForTime
     * and in getCurrentTimeMillis.
     */
    private val cloudFiles = ArrayList<CloudFile>()
    /**
     * Cache of the file last located for a time, with its index in currentFileIndex; the pair is
     * null and -1 when nothing is cached.
     */
    private var currentFile: CloudFile? = null

    /**
     * Set when a drag starts and cleared when the list comes to rest, where it triggers one
     * dispatch of the time under the center.
     */
    private var seekPending = false
    /**
     * True in any non-idle scroll state; while this or seekPending is set, outside time updates
     * are ignored.
     */
    private var scrolling = false

    override fun getComponentFragment(): ComponentFragment? = parentFragment as? ComponentFragment

    private var currentFileIndex: Int = -1

    /**
     * Index last scrolled to; scrollToSegment compares it with the next index to choose the sign
     * of its fallback offset.
     */
    private var currentPosition: Int = 0

    private var currentProgress: Double = 0.0

    /**
     * Last play status applied by sourceObserver; -1 makes the next status apply even if it equals
     * the old one.
     */
    private var selectedPosition = -1

    /**
     * Guards detail loading so only one batch is collected at a time; cleared by the merger, the
     * error handler or any early exit.
     */
    private var loadingDetails = false

    private var detailDisposable: Disposable? = null

    /**
     * Holds the file list used for findFile, indexOf and detail merging, filled from the same
     * search result as cloudFiles.
     */
    private var cloudFileProcessor = CloudFileProcessor()

    /**
     * Looked up on each access through requireView, so it can only be used while the view exists.
     */
    private val segmentListView: RecyclerView
        get() = requireView().findViewById(R.id.segment_list)

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.playback_cloud_segment_component, container, false)
    }

    /**
     * Stops and finishes the activity without a page controller; otherwise builds the horizontal
     * list, its decoration and listeners, then subscribes to the current source's play status.
     */
    override fun onViewInit(rootView: View, savedInstanceState: Bundle?) {
        super.onViewInit(rootView, savedInstanceState)

        if (isPageControllerMissing()) {
            activity?.finish()
            return
        }

        getPageController()?.addChildComponent(this)

        val act = activity ?: return
        val resources = act.resources

        // Used as the outer spacing of the first and last item so that either end of the strip can
        // reach the center line.
        val halfScreenWidth = resources.displayMetrics.widthPixels / 2

        layoutManager = LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false)
        segmentListView.layoutManager = layoutManager
        val spacing = Utils.dip2px(act, 2f)
        segmentListView.addItemDecoration(SegmentSpacingDecoration(this, spacing, halfScreenWidth))

        cloudAdapter = CloudSegmentAdapter(
            getPlaySource() as PlaybackSource,
            cloudFiles,
            act,
            isComponentVisible()
        )
        cloudAdapter.loadDetailListener = CloudAdapterCallback(this)
        segmentListView.adapter = cloudAdapter
        segmentListView.addOnScrollListener(
            PreloadScrollListener(
                this,
                cloudAdapter as ListPreloader.PreloadModelProvider<Any>,
                cloudAdapter as ListPreloader.PreloadSizeProvider<Any>
            )
        )

        val touchListener = SegmentTouchListener(this, act)
        val scrollListener = SegmentScrollListener(this)
        segmentListView.addOnItemTouchListener(touchListener)
        segmentListView.addOnScrollListener(scrollListener)

        // Subscribing through the same path as a source change resets selectedPosition and
        // attaches sourceObserver.
        onPlaySourceChanged(null, getPlaySource() as PlaybackCameraBase)
    }

    /**
     * Resetting selectedPosition lets the first status of the new source apply even when it
     * repeats the old value.
     */
    override fun onPlaySourceChanged(oldSource: PlaySource?, newSource: PlaySource?) {
        selectedPosition = -1
        (oldSource as PlaybackCameraBase?)?.playStatus?.removeObserver(sourceObserver)
        (newSource as PlaybackCameraBase?)?.playStatus?.observe(this, sourceObserver)
    }

    /**
     * Resetting selectedPosition here makes the next play status reapply visibility and reload the
     * files.
     */
    override fun onTimeChanging(time: Calendar, source: Any?) {
        // SeekBar主动Seek时，不需要同步。手势控制时，不需要同步。
        if (!seekPending && !scrolling) {
            selectedPosition = -1
            updateProgressForTime(time.timeInMillis)
        }
    }

    /**
     * Cancels any running detail request and clears its flag so a rebuilt view can load again,
     * then detaches the observer and the component.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        detailDisposable?.dispose()
        loadingDetails = false
        (getPlaySource() as PlaybackCameraBase?)?.playStatus?.removeObserver(sourceObserver)
        getPageController()?.removeChildComponent(this)
    }

    /**
     * A null status counts as 0; only a status that differs from the last applied one is passed
     * on.
     */
    private val sourceObserver = Observer<Int> {
        val position = it ?: 0
        if (this.selectedPosition != position) {
            this.selectedPosition = position
            updateSegmentVisibility(position)
        }
    }

    /**
     * Status 3 shows the strip and refills both file lists from the cloud search result; any other
     * status hides it. For example, four files fill data.files, startTime comes from the first
     * start and endTime from the last stop.
     */
    fun updateSegmentVisibility(position: Int) {
        when (position) {
            1, 2 -> {
                segmentListView.visibility = View.GONE
            }
            3 -> {
                segmentListView.visibility = View.VISIBLE

                val intervals = (getPlaySource() as? PlaybackSource)?.remoteFileSearch?.cloudFileList
                    ?.map { CloudFile.wrap(it) }

                if (intervals != null) {
                    cloudFileProcessor.dataHolder.data.clear()
                    val processor = cloudFileProcessor
                    processor.dataHolder.data.clear()
                    val data = processor.dataHolder.data
                    // With an empty result, the files, times and selection keep whatever clear()
                    // left them.
                    if (intervals.isNotEmpty()) {
                        data.files.addAll(intervals)
                        data.endTime = data.files.last().stopTime
                        data.startTime = data.files.first().startTime
                        if (data.selectedFile == null) {
                            data.selectedFile = data.files[0]
                        }
                    }
                    if (processor.dataHolder.data.files.size > 0) {
                        ArrayList<CloudFile>().add(processor.dataHolder.data.files[0])
                    }
                    // Drops cached lookups in the processor and here, so the next time search
                    // cannot return a file from the old list.
                    processor.cachedFile = null
                    processor.cachedIndex = null
                    currentFile = null
                    currentFileIndex = -1
                    // the adapter shares its file list with cloudFiles
                    cloudAdapter.files.clear()
                    cloudAdapter.files.addAll(intervals)
                    cloudAdapter.notifyDataSetChanged()
                }

                //延迟一下，否则会滚回正中间。
                segmentListView.postDelayed(SourceTimeSync(this), 60)
            }
            4, 5 -> {
                segmentListView.visibility = View.GONE
            }
            else -> {
                segmentListView.visibility = View.GONE
            }
        }
    }

    /**
     * Called once a drag has settled: snaps the list to the exact point of that time, then
     * dispatches it as a new Calendar.
     */
    private fun notifyTimeChangedLocal(target: Long) {
        // 更新当前滚动位置
        updateProgressForTime(target)
        // 通知时间变化 - 本地推送
        val targetCalendar: Calendar = Calendar.getInstance()
        targetCalendar.timeInMillis = target
        dispatchTime(targetCalendar)
    }

    /**
     * 通过指定时间定位播放进度
     */
    private fun updateProgressForTime(targetTime: Long) {
        // The list is read through requireView, so nothing can be done once the fragment is
        // detached.
        if (!isAdded) {
            return
        }
        // While the list moves, the user or a fling owns the position, and a programmatic scroll
        // would fight it.
        if (segmentListView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        // Fast path in the cached file. For a file from 10:00:00 to 10:10:00 (600 s) and target
        // 10:02:30, offset is 150 s and scale 0.25.
        if (currentFile != null && targetTime >= currentFile!!.startTime && targetTime <= currentFile!!.stopTime) {
            val duration = currentFile!!.stopTime - currentFile!!.startTime
            val offset = targetTime - currentFile!!.startTime
            val scale = offset.toDouble() / duration
            scrollToSegment(currentFileIndex, scale)
            return
        } else {
            currentFile = null
            currentFileIndex = -1
        }
        // Slow path: asks the processor for the file holding the time; a null result falls through
        // to the gap search below.
        currentFile = cloudFileProcessor.findFile(targetTime)
        currentFileIndex = cloudFileProcessor.indexOf(currentFile)
        if (currentFile != null) {
            val duration = currentFile!!.stopTime - currentFile!!.startTime
            val offset = targetTime - currentFile!!.startTime
            val scale = offset.toDouble() / duration
            scrollToSegment(currentFileIndex, scale)
            return
        }
        // The time lies in no file, so the strip snaps to an edge. Before the first file it goes
        // to index 0 at 0.0; in a gap it goes to the end of the earlier file; after the last file
        // it goes to the end of the last. With files 9:00–9:30, 10:00–10:30 and 11:00–11:30, the
        // target 10:45 matches at i = 1 and scrolls to index 1 at 1.0. An empty list does nothing.
        for (i in cloudFiles.indices) {
            if (i == 0) {
                if (cloudFiles[i].startTime > targetTime) {
                    // targetTime 在最前之前
                    scrollToSegment(0, 0.0)
                    break
                } else if (cloudFiles.size == 1 && cloudFiles[i].stopTime < targetTime) {
                    scrollToSegment(0, 1.0)
                }
            } else if (i == cloudFiles.size - 1) {
                if (cloudFiles[i - 1].stopTime < targetTime && cloudFiles[i].startTime > targetTime) {
                    scrollToSegment(i - 1, 1.0)
                } else if (cloudFiles[cloudFiles.size - 1].stopTime < targetTime) {
                    scrollToSegment(cloudFiles.size - 1, 1.0)
                }
            } else {
                val item = cloudFiles[i - 1]
                val curr = cloudFiles[i]
                val next = cloudFiles[i + 1]
                if (item.stopTime < targetTime && curr.startTime > targetTime) {
                    scrollToSegment(i - 1, 1.0)
                    break
                } else if (curr.stopTime < targetTime && next.startTime > targetTime) {
                    scrollToSegment(i, 1.0)
                    break
                }
            }
        }
    }

    /**
     * Negative indices are ignored. Scale is clamped to 0..1, and direction is 1 when moving to an
     * earlier index.
     */
    private fun scrollToSegment(index: Int, scale: Double) {
        if (index < 0) return
        val trueScale = Math.min(Math.max(scale, 0.0), 1.0)
        val direction = if (currentPosition > index) 1 else 0 //0向右滚动
        currentPosition = index
        currentProgress = trueScale

        // The child is only present when the target item is laid out on screen.
        val centerScrollView = segmentListView.getChildAt(currentPosition - layoutManager.findFirstVisibleItemPosition())

        if (centerScrollView != null) {
            Logger.log("scrollCloudListView1111", centerScrollView.left.toString() + "  " + centerScrollView.width + "  " + currentProgress + "  " + layoutManager.getWidth() / 2 + "  0")

            // Left 300, width 200, progress 0.25 gives the point 350; with a list width of 1080
            // the center is 540, so scrollBy(-190) brings the point to the center.
            val moveProgress = centerScrollView.left + centerScrollView.width * currentProgress
            val center = (moveProgress - layoutManager.getWidth() / 2 + 0.0).toInt()
            segmentListView.scrollBy(center, 0) //消除异步。

        } else {
            // When the item is not laid out, the list jumps to it, and 60 ms later shifts by half
            // its width minus the width of the child that was first before the jump, in the sign
            // chosen by direction.
            val alignView = if (segmentListView.childCount > 0) {
                segmentListView.getChildAt(0)
            } else null

            val segmentWidth = alignView?.width ?: 0
            val scrollOffset = if (direction != 0) {
                -(layoutManager.getWidth() / 2) + segmentWidth
            } else {
                layoutManager.getWidth() / 2 - segmentWidth
            }
            segmentListView.scrollToPosition(currentPosition)
            val listView = segmentListView
            listView.postDelayed({
                listView.scrollBy(scrollOffset, 0)
            }, 60)
        }

        // Lets the adapter know which item is now current.
        cloudAdapter.setCurrentPosition(currentPosition)
    }

    /**
     * Runs on the io thread and blocks on the query for the captured files; the upstream value is
     * ignored, and the channel defaults to 1 without camera info.
     */
    private class DetailLoader(
        private val deviceInfo: DeviceInfoEx,
        private val cameraInfo: CameraInfoEx?,
        private val files: List<CloudFile>
    ) : Function<Any?, Any> {
        override fun apply(t: Any?): Any {
            val deviceSerial = deviceInfo.deviceSerial
            val channelNo = cameraInfo?.channelNo ?: 1
            return CloudFileQuery.queryDetails(deviceSerial, channelNo, files).get()
        }
    }

    /**
     * Runs on the main thread, so changing the shared file list and the flag does not race with
     * the adapter.
     */
    private class DetailMerger(private val fragment: PlaybackCloudSegmentFragment) : Consumer<Any> {
        override fun accept(t: Any) {
            // The queried details are copied by file id (the id they were asked by) into the
            // processor's list; all pairs are compared, so an id matched more than once takes the
            // last match.
            for (wrapped in fragment.cloudFileProcessor.dataHolder.data.files) {
                for (detail in t as List<CloudFile>) {
                    if (wrapped.fileId == detail.fileId) {
                        wrapped.copy(detail)
                    }
                }
            }
            fragment.loadingDetails = false
        }
    }

    /**
     * Prints the failure and clears the flag, so a later onLoadDetail can try the batch again.
     */
    private class DetailErrorHandler(private val fragment: PlaybackCloudSegmentFragment) : Consumer<Any> {
        override fun accept(t: Any) {
            (t as Throwable).printStackTrace()
            fragment.loadingDetails = false
        }
    }

    /**
     * Runs after the delay set in updateSegmentVisibility. It does nothing if the fragment is
     * detached, the source is no PlaybackSource or it has no current time.
     */
    private class SourceTimeSync(private val fragment: PlaybackCloudSegmentFragment) :
        Runnable {
        override fun run() {
            if (fragment.isAdded) {
                val playSource = fragment.getPlaySource()
                val source = if (playSource is PlaybackSource) {
                    playSource
                } else null


                source?.currentTime()?.also {
                    fragment.updateProgressForTime(it.timeInMillis)
                }
            }
        }
    }

    /**
     * On touch-down it installs a handler on the component fragment whose onScaleBegin returns at
     * once, and removes it on up or cancel. It always returns false, so the list still gets every
     * event.
     */
    private class SegmentTouchListener(private val fragment: PlaybackCloudSegmentFragment, activity: Activity?) :
        RecyclerView.OnItemTouchListener {

        override fun onInterceptTouchEvent(
            recyclerView: RecyclerView,
            e: MotionEvent
        ): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    fragment.getComponentFragment()?.setTouchHandler(
                        object : TouchHandler() {
                            override fun onScaleBegin(
                                context: GestureContext?,
                                detector: ScaleGestureDetector?
                            ) {
                                return
                            }
                        })
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    fragment.getComponentFragment()?.setTouchHandler(null)
                }
            }
            return false
        }

        override fun onTouchEvent(recyclerView: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    private class SegmentSpacingDecoration(
        private val fragment: PlaybackCloudSegmentFragment,
        private val spacing: Int,
        private val edgeSpacing: Int
    ) : RecyclerView.ItemDecoration() {
        /**
         * Fills the whole canvas before the items are drawn: a fixed color while the component is
         * visible, otherwise 0.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val color =
                if (fragment.isComponentVisible()) -0x1000000 else 0
            c.drawColor(color)
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // With five items, spacing 6 and edge 540: item 0 gets 540 left and 6 right, item 4
            // gets 6 left and 540 right, and a single item gets 540 on both sides.
            val pos = parent.getChildAdapterPosition(view)
            val lastPos = state.itemCount - 1
            val left = if (pos == 0) edgeSpacing else spacing
            val right = if (pos == lastPos) edgeSpacing else spacing
            outRect[left, 0, right] = 0
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {}
    }

    /**
     * Turns the adapter's requests for details into at most one background query at a time.
     */
    private class CloudAdapterCallback(private val fragment: PlaybackCloudSegmentFragment) :
        CloudSegmentAdapter.OnLoadDetailListener {
        override fun onLoadDetail() {
            startDetailLoad()
        }

        private fun startDetailLoad() {
            if (fragment.loadingDetails) {
                return
            }
            fragment.loadingDetails = true
            val data = fragment.cloudFileProcessor.dataHolder.data
            // collect at most one batch of files whose details are not loaded yet
            val pendingFiles = ArrayList<CloudFile>()
            // With a batch size of 3 and files f1 to f5 where only f2 has details, the batch is
            // f1, f3 and f4. Files that already have a cover picture are then dropped from it.
            for (file in data.files) {
                if (!file.hasDetail()) {
                    pendingFiles.add(file)
                    if (pendingFiles.size >= data.detailBatchSize) {
                        break
                    }
                }
            }
            val filesToLoad: List<CloudFile> = pendingFiles.filter { it.coverPic.isNullOrEmpty() }
            if (filesToLoad.isEmpty()) {
                fragment.loadingDetails = false
                return
            }

            // The flag stays set only while a request runs; each branch that starts nothing clears
            // it, and the run block covers a null play source.
            fragment.getPlaySource()?.also {
                val source = if (it is PlaybackSource) {
                    it
                } else null
                val deviceInfo = source?.deviceCamera()?.deviceInfoEx
                val cameraInfo = source?.deviceCamera()?.cameraInfoEx
                if (deviceInfo == null) {
                    fragment.loadingDetails = false
                } else {
                    // A request that is still running is not replaced; the new one is skipped, and
                    // the files stay pending for the next call.
                    if (fragment.detailDisposable == null || fragment.detailDisposable!!.isDisposed) {
                        fragment.detailDisposable = Observable.just(filesToLoad)
                            .map<Any>(DetailLoader(deviceInfo, cameraInfo, filesToLoad))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(DetailMerger(fragment), DetailErrorHandler(fragment))
                    } else {
                        fragment.loadingDetails = false
                    }
                }
            } ?: kotlin.run {
                fragment.loadingDetails = false
            }
        }
    }

    private class SegmentScrollListener(private val fragment: PlaybackCloudSegmentFragment) :
        RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            Logger.log("onScrolled", "recyclerView dx $dx dy $dy  ")
            val time = getCurrentTimeMillis(recyclerView)
            fragment.onTimeChanged?.also {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = time
                it.invoke(calendar)
            }
        }

        /**
         * DRAGGING sets seekPending, SETTLING only marks scrolling, and reaching IDLE after a drag
         * dispatches the centered time once. Scrolls that never pass through DRAGGING dispatch
         * nothing.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            Logger.log("onScrollStateChanged", "recyclerView newState " + newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                fragment.scrolling = false
                if (fragment.seekPending) {
                    fragment.seekPending = false
                    val time = getCurrentTimeMillis(recyclerView)
                    fragment.notifyTimeChangedLocal(time)
                }
            } else {
                fragment.scrolling = true
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    fragment.seekPending = true
                }
            }
        }

        /**
         * With no files it returns today at 00:00:00 of the current calendar. Otherwise it scans
         * children from last to first for the first whose left edge is at or before the center.
         * For example, center 540, a child at 400 with width 280 gives 0.5, which in a 10:00–10:10
         * file is 10:05. If no child qualifies, the start of the first file is used.
         */
        private fun getCurrentTimeMillis(recyclerView: RecyclerView?): Long {
            if (fragment.cloudFiles.isEmpty()) {
                val todayTime = Calendar.getInstance()
                todayTime[Calendar.HOUR_OF_DAY] = 0
                todayTime.set(Calendar.MINUTE, 0)
                todayTime.set(Calendar.SECOND, 0)
                return todayTime.timeInMillis
            }
            val centerPosition = recyclerView!!.width / 2
            var segmentIndex = 0
            var percent = 0.0
            for (i in recyclerView.childCount - 1 downTo 0) {
                val view = recyclerView.getChildAt(i)
                if (view.left <= centerPosition) {
                    segmentIndex = recyclerView.getChildLayoutPosition(view)
                    percent = (centerPosition - view.left).toDouble() / view.width
                    break
                }
            }
            val cloudFile = fragment.cloudFiles[segmentIndex]
            return cloudFile.startTime + ((cloudFile.stopTime - cloudFile.startTime) * percent).toLong()
        }
    }

}
