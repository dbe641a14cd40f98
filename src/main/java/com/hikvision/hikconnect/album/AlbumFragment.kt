/*
 * Shows the locally stored album as a grid, lets the user select entries to share or delete, and
 * starts downloads for entries that still need fetching. Loading and deletion go through the
 * presenter, which reports back through onImagesLoaded, showEmptyView and onDeleteFinished. The
 * item list itself lives in BugfixAlbumDatasProvider; the fragment reads it and toggles its
 * selection flags. Download callbacks and onDownloadTask push values into progressSubject, which
 * is delivered on the main thread and becomes an adapter refresh only when the grid is not
 * scrolling. Storage broadcasts and event-bus handlers are set up in onViewCreated and removed in
 * onDestroyView, while mEditable tracks edit mode and blocks reloads while a selection is being
 * made.
 */
package com.hikvision.hikconnect.album

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.events.DeleteAllImageEvent
import com.hikvision.hikconnect.preview.ImageDetailActivity
import com.hikvision.hikconnect.sdk.app.BaseFragment
import com.hikvision.hikconnect.sdk.arouter.PlaybackDownloadService
import com.hikvision.hikconnect.sdk.common.NetworkManager
import com.hikvision.hikconnect.sdk.eventbus.PlaybackDownloadEvent
import com.hikvision.hikconnect.sdk.filesmgt.Image
import com.hikvision.hikconnect.sdk.localmgt.download.DownloadHelper
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.util.JsonUtils
import com.hikvision.hikconnect.sdk.util.MemoryUtil
import com.ys.devicemgr.DeviceManager
import com.ys.yslog.YsLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.AlbumContract
import com.hikvision.hikconnect.R as AppResourceIds
import unnamed.BugfixAlbumDatasProvider
import unnamed.DownloadListener
import unnamed.DownloadTask
import unnamed.ImageAdapter
import unnamed.ImageHolder
import unnamed.LocalInfo
import unnamed.LogEvent
import unnamed.Logger
import unnamed.SelectIndexConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableTimeInterval
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.Timed
import io.reactivex.subjects.PublishSubject
import org.greenrobot.eventbus.Subscribe

class AlbumFragment : BaseFragment(), View.OnClickListener, ImageAdapter.OnItemClickListener, AlbumContract.AlbumView {

    /**
     * showTitleKey holds the same string as KEY_IN_ACTIVITY, so arguments stored under either name
     * are read back in onCreateView.
     */
    companion object {
        private var showTitleKey = "showTitle"

        /** Set by AlbumActivity: the fragment is its page and shows the title. */
        const val KEY_IN_ACTIVITY = "showTitle"

        fun getShowTitleKey(): String {
            return showTitleKey
        }
    }

    /**
     * Created on the first non-empty load in onImagesLoaded and reused afterwards. Every refresh
     * path null-checks it because it stays null while the album is empty or storage is missing.
     */
    private var mAdapter: ImageAdapter? = null
        set(adapter) {
            field = adapter
        }
    /**
     * Image count from the provider, recomputed after each load and after each delete, and never
     * below zero.
     */
    private var mCount: Int = 0
    /**
     * True while the user is selecting. checkStorageAndLoad refuses to reload in this state, so
     * the selection flags on the current items are not replaced mid-edit.
     */
    private var mEditable: Boolean = false
    /**
     * Written by GridScrollListener and read by ProgressConsumer to hold back adapter refreshes
     * during a scroll.
     */
    private var mIsScrolling: Boolean = false
    /**
     * Last known storage state. onMediaStateChanged compares against it, so several broadcasts
     * raised by one removal cause a single UI change.
     */
    private var mUnmounted:Boolean =false

    private var progressDisposable: Disposable? = null
    private val downloadStateListener = DownloadStateListener()
    /**
     * Built on first use with this fragment as its view, so the presenter's results arrive in the
     * overrides below.
     */
    private val presenter: PhotoAlbumPresenterImpl by lazy {
        PhotoAlbumPresenterImpl(this@AlbumFragment)
    }
    private var showTitle = true

    /**
     * The mount action maps to onMediaStateChanged(false) and the four removal-type actions to
     * onMediaStateChanged(true); any other action is ignored.
     */
    private var mediaReceiver: BroadcastReceiver? = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("android.intent.action.MEDIA_MOUNTED" == action) {
                this@AlbumFragment.onMediaStateChanged(false)
            } else if ("android.intent.action.MEDIA_UNMOUNTED" == action || "android.intent.action.MEDIA_REMOVED" == action || "android.intent.action.MEDIA_BAD_REMOVAL" == action || "android.intent.action.MEDIA_EJECT" == action) {
                Logger.warn("AlbumActivity", "onReceiveMediaBroadcast action:$action")
                this@AlbumFragment.onMediaStateChanged(true)
            }
        }
    }

    /**
     * Carries progress pings from download callbacks and onDownloadTask. The consumer does not
     * interpret the value except to send it again while scrolling.
     */
    private val progressSubject = PublishSubject.create<Int>()

    /**
     * Runs on the main thread for each ping that comes out of the timing stage built in
     * onViewCreated.
     */
    private inner class ProgressConsumer : Consumer<Any> {

        override fun accept(value: Any?) {
            // timeInterval wraps each push with the time since the previous one
            val typeFlag = (value as Timed<*>).value() as Int
            // While the list scrolls, re-queue the update instead of refreshing the adapter
            if (mIsScrolling) {
                // The re-sent value passes through the timing stage again, so pings keep circling
                // until the scroll state returns to idle. One notifyDataSetChanged then redraws
                // all progress at once.
                progressSubject.onNext(typeFlag)
            } else if (null != mAdapter) {
                mAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Errors are only logged. In RxJava an error ends the subscription, so after one arrives later
     * pings no longer refresh the grid.
     */
    private object ProgressErrorConsumer : Consumer<Any> {

        override fun accept(error: Any?) {
            val throwable = error as Throwable?
            Logger.info("AlbumActivity", "refresh download progress on error, " + throwable!!.message)
        }
    }

    /**
     * Turns each DownloadHelper callback into a ping on progressSubject. onWaiting sends nothing,
     * so a waiting task only shows up when some other event refreshes the grid.
     */
    private inner class DownloadStateListener : DownloadListener {

        override fun onStart(task: DownloadTask?) {
            progressSubject.onNext(2)
        }

        override fun onPause(task: DownloadTask?) {
            progressSubject.onNext(2)
        }

        override fun onWaiting(task: DownloadTask?) {

        }

        override fun onError(task: DownloadTask?, code: Int) {
            progressSubject.onNext(3)
        }

        override fun onProgress(task: DownloadTask?, downloaded: Long, total: Long) {
            progressSubject.onNext(1)
        }

        override fun onFinish(task: DownloadTask?) {
            progressSubject.onNext(2)
        }

    }

    /**
     * With no arguments bundle, showTitle stays true. A bundle that lacks the key sets it to
     * false, because getBoolean defaults to false.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bundle = arguments
        if (null != bundle) {
            showTitle = bundle.getBoolean(showTitleKey)
        }
        return inflater.inflate(AppResourceIds.layout.album_fragment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so the event handlers below only run
        // between these two calls.
        EventBus.getDefault().register(this)
        // Screen size is read from the activity's display and stored in the LocalInfo singleton.
        // Without an activity, both dimensions stay at zero.
        val dm = DisplayMetrics()
        val wm = activity?.windowManager
        wm?.defaultDisplay?.getMetrics(dm)
        LocalInfo.getInstance().setScreenSize(dm.widthPixels, dm.heightPixels)

        requireView().findViewById<View>(AppResourceIds.id.imagesmgr_back_btn).setOnClickListener(this)
        requireView().findViewById<View>(AppResourceIds.id.edit_tv).setOnClickListener(this)
        requireView().findViewById<View>(AppResourceIds.id.delete_tv).setOnClickListener(this)
        requireView().findViewById<View>(AppResourceIds.id.share_tv).setOnClickListener(this)
        requireView().findViewById<View>(AppResourceIds.id.operate_all_tv).setOnClickListener(this)
        val tvMemory = requireView().findViewById<TextView>(AppResourceIds.id.tvMemory)
        // Free space from MemoryUtil is read once, when the view is created.
        tvMemory.text = getString(AppResourceIds.string.image_manage_botton, MemoryUtil.getAvailableSize())
        // This scroll listener is what keeps mIsScrolling current.
        requireView().findViewById<RecyclerView>(AppResourceIds.id.recycler_view).addOnScrollListener(GridScrollListener())

        val filter = IntentFilter()
        filter.addAction("android.intent.action.MEDIA_MOUNTED")
        filter.addAction("android.intent.action.MEDIA_UNMOUNTED")
        filter.addAction("android.intent.action.MEDIA_REMOVED")
        filter.addAction("android.intent.action.MEDIA_BAD_REMOVAL")
        filter.addAction("android.intent.action.MEDIA_EJECT")
        // The media broadcasts carry a file: data URI, and an intent filter with no data scheme
        // does not match intents that have data. Without this line the receiver would never fire.
        filter.addDataScheme("file")
        activity?.registerReceiver(mediaReceiver, filter)

        val timeUnit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()
        ObjectHelper.requireNonNull(timeUnit, "unit is null")
        ObjectHelper.requireNonNull(scheduler, "scheduler is null")
        // Wraps each progressSubject value in a Timed that holds the milliseconds since the
        // previous value, measured on the computation scheduler. ProgressConsumer unwraps it with
        // value().
        val throttled = ObservableTimeInterval(progressSubject, timeUnit, scheduler)
        // The disposable is kept so onDestroyView can end the stream before the view goes away.
        progressDisposable = RxJavaPlugins.onAssembly(throttled).observeOn(AndroidSchedulers.mainThread()).subscribe(ProgressConsumer(), ProgressErrorConsumer)
        val downloadHelper = DownloadHelper.getInstance()
        // Removed again in onDestroyView, together with the stream above.
        downloadHelper.addListener(downloadStateListener)

        // The first load runs last, so every receiver and listener is already in place when
        // results arrive.
        checkStorageAndLoad()
    }

    /**
     * mUnmounted is written on every call, so later broadcasts compare against the state found
     * here. Loading is skipped in edit mode and when the fragment has no context.
     */
    private fun checkStorageAndLoad() {
        mUnmounted = Environment.getExternalStorageState() != "mounted"
        if (mUnmounted) {
            showToast(AppResourceIds.string.images_manager_no_SDCard)
            showNoImagesView2()
            return
        }

        if (!mEditable) {
            val context = context
            context?.let {
                presenter.loadImages(it)
            }

        }
    }

    /**
     * Undoes the setup in onViewCreated. After this, no bus event, broadcast or progress ping
     * reaches the fragment, which matters because most handlers call requireView.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        context?.unregisterReceiver(mediaReceiver)
        progressDisposable?.dispose()
        progressDisposable = null
        DownloadHelper.getInstance().removeListener(downloadStateListener)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The receiver is dropped only after onDestroyView has already unregistered it.
        mediaReceiver = null
        super.onDestroy()
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == AppResourceIds.id.imagesmgr_back_btn) {
            activity?.onBackPressed()
        } else if (id == AppResourceIds.id.edit_tv) {
            // Tapping edit again leaves edit mode: it clears the selection, restores the normal
            // toolbar and reloads through exitEditMode.
            if (mEditable) {
                // mEditable must be false before exitEditMode runs, because that method ends in
                // checkStorageAndLoad, which only loads outside edit mode.
                mEditable = false
                clearSelection()
                exitEditMode()
            } else {
                YsLog.log(LogEvent(170032))
                mEditable = true
                requireView().findViewById<TextView>(AppResourceIds.id.edit_tv).setText(AppResourceIds.string.hc_public_cancel)

                requireView().findViewById<View>(AppResourceIds.id.imagesmgr_back_btn).visibility = View.GONE
                requireView().findViewById<View>(AppResourceIds.id.operate_all_tv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(AppResourceIds.id.operate_all_tv).setText(AppResourceIds.string.select_all)

                requireView().findViewById<View>(AppResourceIds.id.imagesmgr_title_tv).visibility = View.INVISIBLE
                requireView().findViewById<View>(AppResourceIds.id.images_toolbar_layout).visibility = View.VISIBLE
                requireView().findViewById<View>(AppResourceIds.id.images_toolbar_layout).visibility = View.VISIBLE
                // Share and delete start disabled; updateButtons enables them as items are
                // selected.
                requireView().findViewById<View>(AppResourceIds.id.share_tv).isEnabled = false
                requireView().findViewById<View>(AppResourceIds.id.delete_tv).isEnabled = false

            }
        } else if (id == AppResourceIds.id.share_tv) {
            YsLog.log(LogEvent(170034))
            val uris = ArrayList<Uri>()
            var hasDev = 0
            // Only entries with itemType 2 are cast to Image. Entries with fileType 2 or an empty
            // bigImagePath are left out of the share.
            for (item in BugfixAlbumDatasProvider.getAllItems()) {
                if (item.itemType == 2 && (item.data as Image).isSelected) {
                    val image = item.data as Image
                    if (!TextUtils.isEmpty(image.bigImagePath) && image.fileType != 2) {
                        val uri = Uri.parse("file://" + image.bigImagePath)

                        uris.add(uri)
                        if (image.fileType == 1) {
                            hasDev = 1
                        }
                    }
                }
            }
            if (uris.isEmpty()) {
                return
            } else if (uris.size > 300) {
                val format = String.format(Locale.getDefault(), getString(AppResourceIds.string.hc_album_share_files_max), 300)
                showToast(format)
                return
            }

            val intent = Intent()
            if (hasDev == 0) {
                intent.type = "image/*"
            } else {
                intent.type = "application/octet-stream"
            }
            // One file goes out as ACTION_SEND with a single stream; two or more go out as
            // ACTION_SEND_MULTIPLE with the whole list.
            if (uris.size == 1) {
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, uris[0])
            } else {
                intent.action = Intent.ACTION_SEND_MULTIPLE
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            }
            startActivity(intent)

        } else if (id == AppResourceIds.id.delete_tv) {
            // The dialog keeps this list. Confirming passes it to the presenter through
            // DeleteClickListener.
            val selectedList = BugfixAlbumDatasProvider.getSelectedImages()
            if (!selectedList.isEmpty()) {
                YsLog.log(LogEvent(170037))
                context?.let {
                    val builder = AlertDialog.Builder(it)
                    builder.setMessage(resources.getString(AppResourceIds.string.image_delete_warning, selectedList.size)).setNegativeButton(AppResourceIds.string.hc_public_cancel, DismissClickListener).setPositiveButton(AppResourceIds.string.delete, DeleteClickListener(selectedList))
                    builder.create().show()
                }

            }
        } else if (id == AppResourceIds.id.operate_all_tv) {
            // The label doubles as the state. It reads select_all when the next tap should select
            // everything, and anything else makes the tap clear the selection.
            val cancelAllText = requireView().findViewById<TextView>(AppResourceIds.id.operate_all_tv).text
            if (TextUtils.equals(cancelAllText.trim(), getText(AppResourceIds.string.select_all))) {
                BugfixAlbumDatasProvider.selectAll()
                if (null != mAdapter) {
                    mAdapter!!.notifyDataSetChanged()
                }
                requireView().findViewById<View>(AppResourceIds.id.imagesmgr_back_btn).visibility = View.GONE
                requireView().findViewById<View>(AppResourceIds.id.operate_all_tv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(AppResourceIds.id.operate_all_tv).setText(AppResourceIds.string.cancel_all)
                // Even after select all, updateButtons keeps share disabled when every selected
                // entry has fileType 2.
                updateButtons(true)
            } else {
                clearSelection()
                requireView().findViewById<TextView>(AppResourceIds.id.operate_all_tv).setText(AppResourceIds.string.select_all)
            }
        }    }

    /**
     * Any state other than 0, RecyclerView's idle state, counts as scrolling, so both dragging and
     * settling hold back refreshes.
     */
    inner class GridScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            mIsScrolling = newState != 0
        }
    }

     /**
      * Presenter callback for an empty result. Unlike showNoImagesView2, it uses requireView and
      * so needs the view to exist.
      */
     override fun showEmptyView() {
        requireView().findViewById<View>(AppResourceIds.id.no_Images_tip_Layout).visibility = View.VISIBLE
        requireView().findViewById<View>(AppResourceIds.id.recycler_view).visibility = View.INVISIBLE
        requireView().findViewById<View>(AppResourceIds.id.edit_tv).visibility = View.INVISIBLE
        dismissWaitingDialog()
    }

    override fun onImagesLoaded() {
        dismissWaitingDialog()
        if (BugfixAlbumDatasProvider.getAllItems().size == 0) {
            Logger.warn("AlbumActivity", "showNoImagesView")
            showNoImagesView2()
        } else {
            hideNoImagesView()
            if (mAdapter == null) {
                context?.let {
                    mAdapter = ImageAdapter(it, requireView().findViewById<View>(AppResourceIds.id.recycler_view) as RecyclerView, this@AlbumFragment)
                }
            }
            mAdapter?.items = BugfixAlbumDatasProvider.getAllItems()
            // The adapter is attached to the RecyclerView on every successful load, not only when
            // it is first created.
            view?.findViewById<RecyclerView>(AppResourceIds.id.recycler_view)?.adapter = mAdapter
            mCount = BugfixAlbumDatasProvider.getImageCount()
        }
    }

    /**
     * The empty view appears only when an adapter exists and has zero items. With no adapter,
     * nothing happens.
     */
    private fun refreshAdapter() {
        if (null != mAdapter && 0 == mAdapter!!.itemCount) {
            showNoImagesView2()
        } else if (null != mAdapter) {
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Restores the non-edit toolbar and title, then reloads. Callers clear mEditable first so the
     * reload is not skipped.
     */
    private fun exitEditMode() {
        requireView().findViewById<TextView>(AppResourceIds.id.edit_tv).text = getString(AppResourceIds.string.edit_txt)
        requireView().findViewById<View>(AppResourceIds.id.imagesmgr_back_btn).visibility = View.VISIBLE
        requireView().findViewById<View>(AppResourceIds.id.operate_all_tv).visibility = View.GONE
        requireView().findViewById<View>(AppResourceIds.id.imagesmgr_title_tv).visibility = View.VISIBLE
        requireView().findViewById<TextView>(AppResourceIds.id.imagesmgr_title_tv).text = getString(AppResourceIds.string.images_manager_title)
        requireView().findViewById<View>(AppResourceIds.id.images_toolbar_layout).visibility = View.GONE
        checkStorageAndLoad()
    }

    /**
     * Example: the provider reports 5 images and 7 were selected, so 5 − 7 = −2, which is clamped
     * to 0.
     */
    override fun onDeleteFinished(selected: Int) {
        mCount = BugfixAlbumDatasProvider.getImageCount() - selected
        if (mCount < 0) {
            mCount = 0
        }
        refreshAdapter()
        // Cleared before exitEditMode so that its reload runs.
        mEditable = false

        clearSelection()
        exitEditMode()
    }

    override fun onItemClick(image: Image, pos: Int) {
        Logger.info("AlbumActivity", "onClickItem:$pos")
        // In edit mode a tap toggles the entry's selection. The select-all label reads cancel_all
        // once the selected count reaches the image count, and select_all below that.
        if (mEditable) {
            image.isSelected = !image.isSelected
            if (null != mAdapter) {
                mAdapter!!.notifyDataSetChanged()
            }
            val selectedCount = BugfixAlbumDatasProvider.getSelectedCount()
            if (selectedCount < BugfixAlbumDatasProvider.getImageCount()) {
                requireView().findViewById<View>(AppResourceIds.id.operate_all_tv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(AppResourceIds.id.operate_all_tv).setText(AppResourceIds.string.select_all)
            } else if (selectedCount == BugfixAlbumDatasProvider.getImageCount()) {
                requireView().findViewById<View>(AppResourceIds.id.operate_all_tv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(AppResourceIds.id.operate_all_tv).setText(AppResourceIds.string.cancel_all)

            }
            updateButtons(selectedCount > 0)
        }
        else {
            // Outside edit mode, fileType 2 entries start a download through
            // PlaybackDownloadService unless getDownloadStatus already returns 1. The download is
            // refused with a toast when getDownloadingStatus returns 1, when the network is not
            // connected, or when the camera has no local CameraInfoExt.
            if (image.fileType == 2) {
                val pbLogic = ARouter.getInstance().navigation(PlaybackDownloadService::class.java)
                val downloadingTaskIndex = pbLogic.getDownloadStatus(image)
                if (downloadingTaskIndex != 1) {
                    if (1 == pbLogic.getDownloadingStatus()) {
                        showToast(AppResourceIds.string.playback_have_downloading_tip)
                        return
                    }
                    if (!NetworkManager.getInstance().getNetworkInfo().isConnected) {
                        showToast(AppResourceIds.string.offline_warn_text)
                        return
                    }
                    val cameraId = image.deviceId
                    val camera = DeviceManager.getCamera(cameraId, image.channelNo)
                    val camInfo = camera.local() as CameraInfoExt?
                    if (null == camInfo) {
                        showToast(AppResourceIds.string.playback_download_delete_fail)
                        return
                    }
                    pbLogic.startDownload(image)
                }
            } else if (!BugfixAlbumDatasProvider.getAllItems().isEmpty()) {
                // Header items (type 1) before the clicked position are not images
                var videoCount = 0
                if (pos >= 0) {
                    // The range is inclusive of pos. Example: entries [type 1, image, image, type
                    // 1, image] with pos 4 contain two type-1 entries, so selectIndex is 4 − 2 =
                    // 2, the third image.
                    for (i in 0..pos) {
                        if (BugfixAlbumDatasProvider.getAllItems()[i].itemType == 1) {
                            videoCount += 1
                        }
                    }
                }
                val selectIndex = pos - videoCount
                // A negative pos leaves videoCount at 0 and selectIndex negative, so no detail
                // screen opens.
                if (selectIndex >= 0) {
                    val activity = requireActivity()
                    val intent = Intent(activity, ImageDetailActivity::class.java)
                    intent.putExtra(SelectIndexConfig.getSelectIndexKey(), selectIndex)
                    startActivity(intent)
                }
            }
        }    }

    /**
     * Called by the presenter. The task is queued in DownloadHelper, and a ping refreshes the
     * grid.
     */
    override fun onDownloadTask(task: DownloadTask) {
        val downloadHelper = DownloadHelper.getInstance()
        downloadHelper.addTask(task)
        progressSubject.onNext(1)
    }


    /**
     * Share is enabled only when some selected entry could actually be shared, matching the
     * fileType 2 exclusion in the share branch. Delete needs only a non-empty selection.
     */
    private fun updateButtons(hasSelected: Boolean) {
        val shouldEnable = hasSelected && BugfixAlbumDatasProvider.getAllItems().any {
            it.itemType == 2
                    && (it.data as Image).isSelected
                    && (it.data as Image).fileType != 2 }
        requireView().findViewById<TextView>(AppResourceIds.id.share_tv).isEnabled = shouldEnable
        requireView().findViewById<TextView>(AppResourceIds.id.delete_tv).isEnabled = hasSelected
    }

    /**
     * Clears the provider's flags, redraws and disables both action buttons. Resetting the
     * select-all label is left to the caller.
     */
    private fun clearSelection() {
        BugfixAlbumDatasProvider.clearSelection()
        mAdapter?.notifyDataSetChanged()
        updateButtons(false)
    }

    /**
     * Deletes the list captured when the dialog was built, using the LocalInfo context rather than
     * the fragment's own.
     */
    private inner class DeleteClickListener(val files: List<Image>) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            YsLog.log(LogEvent(170038))
            presenter.deleteImages(files, LocalInfo.getInstance().context)
        }
    }

    /**
     * Cancel only closes the dialog; the selection stays as it was.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * In edit mode, only the first entry matching the event's channel and device gets download
     * status 1, and only on success; the selection survives. Outside edit mode the whole album
     * reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PlaybackDownloadEvent) {
        Logger.verbose("AlbumActivity", "code: " + event.code + " subCode: " + event.subCode)
        if (mEditable) {
            val mData = BugfixAlbumDatasProvider.getAllItems()
            for (item in mData) {
                if (item.data is Image && (item.data as Image).channelNo == event.channelNo && (item.data as Image).deviceId == event.deviceId) {
                    if (event.success) {
                        (item.data as Image).setDownloadStatus(1)
                        break
                    }
                }
            }
            mAdapter?.notifyDataSetChanged()
        } else {
            checkStorageAndLoad()
        }
    }

    /**
     * A delete requested from the preview marks the image checked and sends it as a one-element
     * list. If the event has no image, the list is empty, and nothing is sent when the fragment
     * has no context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteInPreview(event: ImageHolder) {
        Logger.info("AlbumActivity", "event：" + JsonUtils.toJson(event))
        val FirstselectedList = ArrayList<Image>()
        if (event.image != null) {
            event.image.checked = true
            FirstselectedList.add(event.image)
        }
        context?.let {
            presenter.deletePreviewImages(FirstselectedList)
        }
    }


    /**
     * A state equal to the stored one returns early. On remount, the list reloads behind a waiting
     * dialog, which onImagesLoaded and showEmptyView both dismiss.
     */
    fun onMediaStateChanged(unmounted: Boolean) {
        Logger.debug("AlbumActivity", "rebake() called with: unmounted = [$unmounted]")
        if (unmounted == mUnmounted) {
            return
        }
        dismissWaitingDialog()
        refreshAdapter()
        mUnmounted = unmounted
        Logger.warn("AlbumActivity", "rebake mUnmounted:$mUnmounted")
        if (mUnmounted) {
            showToast(AppResourceIds.string.images_manager_no_SDCard)
            showNoImagesView2()
        } else {
            hideNoImagesView()
            showWaitingDialog()
            context?.let {
                presenter.loadImages(it) }
        }
    }

    /**
     * The safe-call lookups make this do nothing once the view is gone. That matters because it is
     * reached from broadcasts and presenter callbacks as well as from the UI.
     */
    private fun showNoImagesView2() {
        Logger.debug("AlbumActivity", "showNoImagesView() called with: ")
        view?.findViewById<RelativeLayout>(AppResourceIds.id.no_Images_tip_Layout)?.visibility = View.VISIBLE
        view?.findViewById<RecyclerView>(AppResourceIds.id.recycler_view)?.visibility = View.INVISIBLE
        view?.findViewById<TextView>(AppResourceIds.id.edit_tv)?.visibility = View.INVISIBLE
        dismissWaitingDialog()
    }

    private fun hideNoImagesView() {
        Logger.debug("AlbumActivity", "hideNoImagesView: ")
        view?.findViewById<RelativeLayout>(AppResourceIds.id.no_Images_tip_Layout)?.visibility = View.INVISIBLE
        view?.findViewById<RecyclerView>(AppResourceIds.id.recycler_view)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(AppResourceIds.id.edit_tv)?.visibility = View.VISIBLE
        dismissWaitingDialog()
    }

    /**
     * Hands every image the provider holds to the presenter for deletion, and only while the
     * fragment has a context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(imageEvent: DeleteAllImageEvent) {
        context?.let {
            presenter.deleteImages(BugfixAlbumDatasProvider.getAllImages(), it)
        }
    }

}
