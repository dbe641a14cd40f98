/*
 * Builds the mixed item list for a channel list page and drives its loading, camera selection
 * limits and start-up timing. buildChannelItems puts sections in a fixed order: banner, reminder,
 * recent, favorites, then my devices. Each section is gated by an abstract flag that subclasses
 * set, and getItems hands the finished list to the view. The selection checks compare the view's
 * checked camera count with cameraLimit, and may check cameras on the user's behalf through
 * selectCameras. refreshData, start and requestRemote go to the network and the device list
 * loader, while markMainReady and markCacheLoaded share two flags so the timing record is
 * committed only once both have run.
 */
package com.hikvision.hikconnect.cameralist.base.page

import android.os.AsyncTask
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.cameralist.home.base.adapter.model.HomePhoneRecentInfo
import com.hikvision.hikconnect.others.CameraListUtils
import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.arouter.ConvergencePageService
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.log.timeconsuming.TimeConsumingEzLogTools
import com.hikvision.hikconnect.sdk.pre.http.api.ShareApi
import com.hikvision.hikconnect.sdk.pre.http.bean.share.ShareCountResp
import com.hikvision.hikconnect.sdk.pre.http.bean.user.LoginRespV3
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.Utils
import com.elvoro.iVMS.entity.LocalDevice
import com.elvoro.iVMS.entity.MemoryChannel
import com.ys.devicemgr.DeviceManager
import com.ys.devicemgr.loader.DeviceListLoader
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import io.reactivex.observers.DefaultObserver
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import unnamed.ActivityLifecycle
import unnamed.AppPreferences
import com.hikvision.hikconnect.R
import unnamed.BannerInfo
import unnamed.CacheKeys
import unnamed.CameraItem
import unnamed.DeviceItem
import unnamed.DeviceRemoteManager
import unnamed.Favorite
import unnamed.FavoriteManager
import unnamed.LoadTask
import unnamed.LocalInfo
import unnamed.Logger
import unnamed.MemoryChannelManagerHolder
import unnamed.PreferenceKeys
import unnamed.ReminderInfo
import unnamed.SearchLineItem
import unnamed.ShareCountEvent

abstract class BaseChannelListPresenter(
        protected open val view: BaseChannelListContract.View
) : BasePresenter(view), BaseChannelListContract.ChannelListPresenter {

    /**
     * Set by markMainReady and markCacheLoaded and never reset here, so once both are true every
     * later call to either one commits again.
     */
    private var mainReady = false
    private var cacheReady = false

    private val localInfo: LocalInfo = LocalInfo.getInstance()
    /**
     * start() is used on first show and restart() on refresh or pull-down, each only while logged
     * in.
     */
    private val listLoader: DeviceListLoader<DeviceInfoExt, CameraInfoExt> = DeviceManager.getListLoader()

    /**
     * When true, addMyDeviceSection drops devices that have no cameras.
     */
    abstract val isFilterEnabled: Boolean


    /**
     * Upper bound on checked cameras, enforced by interceptAddChannel, interceptAddChannelChild
     * and checkDeviceSelectable.
     */
    abstract val cameraLimit: Int
    abstract val isShowFavorites: Boolean
    abstract val isShowMyDevices: Boolean
    abstract val isShowRecentSection: Boolean
    abstract val isShowBannerSection: Boolean



    /**
     * Builds a new list from current global state on each call, and the section order here is the
     * order on screen. The fragment's refreshList calls this through getItems on a background
     * thread.
     */
    fun buildChannelItems(): MutableList<Any> {
        val itemList = mutableListOf<Any>()

        // 获取当前所有设备作为数据源
        val deviceList = CameraListUtils.getAllDevices()

        // 是否显示轮播 banner
        if (isShowBannerSection) {
            val entry = ActivityLifecycle.getBannerData()

            // 关闭类型为 0 时总是展示，为 1 时当天已关闭则不展示，其他类型不展示
            val type = CacheKeys.bannerCloseType.get()!!
            if (entry != null) {
                // The !! on both cache reads throws if the key holds no value.
                val showBanner = when (type) {
                    0 -> true
                    1 -> {
                        // Days are compared as yyyy-MM-dd strings in the default time zone. A
                        // close at 23:59 yesterday and a check at 00:01 today give different
                        // strings, so the banner shows again.
                        val bannerCloseTime = CacheKeys.bannerCloseTime.get()!!
                        val saveTimeDate = Date(bannerCloseTime)
                        val format = SimpleDateFormat("yyyy-MM-dd")
                        val saveTime: String = format.format(saveTimeDate)
                        Logger.info(BANNER_TAG, "Banner 保存时间:$saveTime")

                        // 检查是否为同一天
                        val now = Date()
                        val nowTime = format.format(now)
                        Logger.info(BANNER_TAG, "Banner 当前时间:$nowTime")
                        // The banner is hidden only when the saved close date equals today's date;
                        // any other date, earlier or later, shows it.
                        saveTime != nowTime
                    }
                    else -> false
                }

                if (showBanner) {
                    itemList.add(BannerInfo(entry.entry.title, entry.entry.content, entry.entry.imgUrl, entry.entry.url))
                }
            }
        }


        // 首页功能推荐
        if (isShowBannerSection) {
            // The reminder uses the banner flag, not a flag of its own. It is added when either
            // service is supported, e.g. flow true and temp false still adds it.
            val flowIsSupport = PreferenceKeys.isSupportFlowService.get()!!
            val tempIsSupport = PreferenceKeys.isSupportTempService.get()!!

            val reminderInfo = ReminderInfo(flowIsSupport, tempIsSupport)
            if (flowIsSupport || tempIsSupport) {
                itemList.add(reminderInfo)
            }
        }

        // 最近访问
        if (isShowRecentSection) {
            addRecentSection(itemList)
        }

        // 收藏分组
        if (isShowFavorites) {
            addFavoriteSection(itemList, deviceList)
        }

        // 我的设备分组
        if (isShowMyDevices) {
            addMyDeviceSection(itemList, deviceList)
        }

        return itemList
    }


    /**
     * The header and every favorite are added only when there is at least one device and at least
     * one favorite. Favorites are added as stored, not matched against deviceList, and the section
     * is skipped when the view has no context.
     */
    open fun addFavoriteSection(itemList: MutableList<Any>, deviceList: List<DeviceItem>) {

        val favoriteManager = FavoriteManager.getInstance()
        val favorites: ArrayList<Favorite> = favoriteManager.getFavorites()
        if (deviceList.isNotEmpty() && favorites.size > 0) {

            view.getContext()?.apply {
                val title = getString(R.string.decice_manage_collection)
                addHeader(itemList, title)
                itemList.addAll(favorites)
            }
        }
    }

    /**
     * With filtering on, if no device has a camera the filtered list is empty and the whole
     * section, header included, is left out; it is also skipped without a context.
     */
    open fun addMyDeviceSection(itemList: MutableList<Any>, deviceList: List<DeviceItem>) {
        val filteredList = if (isFilterEnabled) {
            filterWithCameras(deviceList)
        } else {
            deviceList
        }

        if (filteredList.isNotEmpty()) {
            val context = view.getContext()
            if (context != null) {
                val title = context.getString(R.string.my_device)
                addHeader(itemList, title)
                itemList.addAll(filteredList)
            }
        }
    }

    /**
     * Adds one HomePhoneRecentInfo item, not the channels themselves, and only when at least one
     * remembered channel passes filterValidChannels.
     */
    private fun addRecentSection(itemList: MutableList<Any>) {

        val channelList: List<MemoryChannel> = MemoryChannelManagerHolder.getInstance().allChannelWithClone
        val filteredChannels = CameraListUtils.filterValidChannels(channelList)
        if (filteredChannels.isNotEmpty()) {
            CameraListUtils.toDeviceCameraPairs(filteredChannels)
            itemList.add(HomePhoneRecentInfo())
        }
    }

    /**
     * Each section header is one SearchLineItem row; subclasses can override this to change it.
     */
    open fun addHeader(itemList: MutableList<Any>, headerTitle: String) {
        itemList.add(SearchLineItem(headerTitle))

    }

    override fun getItems(): MutableList<Any> {
        return buildChannelItems()
    }

    /**
     * Scans in list order and returns the position of the first LocalDevice or DeviceInfoEx whose
     * deviceID matches, skipping other item types. It returns 0 when nothing matches, so the
     * fragment then scrolls to the top.
     */
    final override fun indexOfDevice(deviceId: String, currentItems: List<Any>): Int {
        val size = currentItems.size
        for (i in 0 until size) {
            val obj = currentItems[i]
            if (obj is LocalDevice) {
                if (deviceId == obj.deviceID) {
                    return i
                }
            } else if (obj is DeviceInfoEx) {
                if (deviceId == obj.deviceID) {
                    return i
                }
            }
        }
        return 0
    }

    /**
     * Keeps input order and only devices with at least one camera; an empty input gives an empty
     * list.
     */
    protected fun filterWithCameras(list: List<DeviceItem>): List<DeviceItem> {
        val filtered = mutableListOf<DeviceItem>()
        for (item in list) {
            if (item.cameraListObj.size > 0) {
                filtered.add(item)
            }
        }
        return filtered
    }

    /**
     * Returns true when it has handled the tap itself. Example: cameraLimit 16, 10 cameras
     * checked, and a device of 8 cameras with none checked; 10 + 8 > 16, so selectCameras checks
     * only 6 of them. If any camera of the device is already checked, false lets the default
     * toggle run.
     */
    open fun interceptAddChannel(deviceItem: DeviceItem): Boolean {
        Logger.debug(TAG, "interceptAddChannel isHaveChannelSelect : ${hasCheckedCamera(deviceItem)} checkCameraListSize : ${view.getCheckedCameras().size} cameraListSize : ${deviceItem.cameraListSize}")

        // 判断该设备是否已有通道被选中或是否超过规格
        // 不超限 逻辑不用处理 执行默认操作
        // 超限处理列表内容 并且选择部分通道

        if (!hasCheckedCamera(deviceItem) && view.getCheckedCameras().size + deviceItem.cameraListSize > cameraLimit) {
            selectCameras(cameraLimit, deviceItem.cameraListObj)
            return true
        } else {
            return false
        }
    }

    /**
     * With limit 16 and 16 checked, an unchecked camera is refused (true), while a checked one can
     * still be toggled off.
     */
    open fun interceptAddChannelChild(cameraItem: CameraItem): Boolean {
        Logger.debug(TAG, "interceptAddChannelChild getCheckedCameraList : ${view.getCheckedCameras().size}")

        if (!view.isCameraChecked(cameraItem) && view.getCheckedCameras().size + 1 > cameraLimit) {
            return true
        }
        return false
    }

    /**
     * realLimit is computed once, before the loop, so cameras checked inside the loop do not
     * change it. Already checked cameras are skipped without counting, and the list is refreshed
     * once at the end.
     */
    private fun selectCameras(limit: Int, cameraList: List<CameraItem>) {
        val selectedList = mutableListOf<CameraItem>()

        val realLimit = limit - view.getCheckedCameras().size

        var selectCount = 0

        for (camera in cameraList) {
            if (realLimit == selectCount) {
                break
            }

            if (view.isCameraChecked(camera)) {
                continue
            }

            selectedList.add(camera)
            view.onCameraCheckChanged(camera)

            selectCount++
        }
        view.onRefreshChannelsNotify()
    }

    /**
     * True as soon as any camera of the device is checked; a device with no cameras gives false.
     */
    override fun hasCheckedCamera(deviceItem: DeviceItem): Boolean {
        for (cameraItem in deviceItem.cameraListObj) {
            if (view.isCameraChecked(cameraItem)) {
                return true
            }
        }
        return false
    }

    final override fun refreshData() {

        // 更新分享数量
        val shareApi = RetrofitFactory.getRetrofit()
                .create(ShareApi::class.java)
        // Fire-and-forget request: a reply posts count + requestCount on EventBus (count 3 and
        // requestCount 2 post 5), and errors are ignored.
        shareApi.shareCount
                .compose(Utils.getTransformer())
                .subscribe(object : DefaultObserver<Any>() {
                    override fun onNext(value: Any) {
                        val resp = value as ShareCountResp
                        EventBus.getDefault().post(ShareCountEvent(resp.count + resp.requestCount))
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {

                    }
                })

        view.showLoading()

        // The login prompt is shown over the loading state, and the method goes on so LoadTask's
        // callback can still show the empty state.
        if (!LocalInfo.isLoggedIn()) {
            view.showLoginRequired()
        }

        val loadTask = LoadTask(object : LoadTask.Callback {
            override fun onLoad() {
                // Login is checked again when the task finishes, not carried over from the check
                // above.
                if (LocalInfo.isLoggedIn()) {
                    view.refreshList()
                } else {
                    view.showEmptyState()
                }
            }
        })
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

        if ((LocalInfo.isLoggedIn().not())) {
            return
        }

        listLoader.restart()
    }

    /**
     * Only registers the result handler and does not navigate. Each result goes to the caller
     * first, then the service's cache is cleared through a fresh lookup.
     */
    final override fun navigateConvergence(function: (Boolean) -> Unit) {
        val service = ARouter.getInstance().navigation(ConvergencePageService::class.java)
        service.setOnResult { isSuccess ->
            function.invoke(isSuccess)
            ARouter.getInstance().navigation(ConvergencePageService::class.java).clearCache()
        }
    }


    /**
     * When logged out, the view is cleared and redrawn from buildChannelItems instead of starting
     * the loader.
     */
    final override fun start() {
        if ((LocalInfo.isLoggedIn().not())) {
            view.clearItems()
            view.refreshList()
            return
        }
        listLoader.start()
    }

    /**
     * The waiting dialog is dismissed on both paths. Error code 89978 gets the retry dialog, and
     * any other code is passed to showError.
     */
    final override fun requestRemote() {
        view.showWaitingDialog()

        DeviceRemoteManager.getInstance().asyncRemote(object : AsyncListener<LoginRespV3?, YSNetSDKException>() {
            override fun onResult(result: LoginRespV3?, from: From?) {
                view.dismissWaitingDialog()
                view.notifyDataChanged()
            }

            override fun onError(error: YSNetSDKException) {

                view.dismissWaitingDialog()
                if (error.errorCode == 89978) {
                    view.showRetryDialog()
                } else {
                    view.showError(error.errorCode)
                }
            }
        })
    }

    /**
     * Records the UI-ready point for the MAIN category; the fragment calls this from onIdle.
     */
    final override fun markMainReady() {
        mainReady = true
        val timeCamera: String = TimeConsumingEzLogTools.Category.MAIN.getValue()
        TimeConsumingEzLogTools.recordUiReady(timeCamera)
        tryEndTiming()
    }

    final override fun markCacheLoaded(isHit: Boolean) {
        cacheReady = true
        val timeCamera: String = TimeConsumingEzLogTools.Category.MAIN.getValue()
        // The source tag is picked from whether isSupport5V equals 1 and whether the cache was
        // hit. For example, 1 with a hit gives ls, and any other value with a miss gives cf.
        val from = if (AppPreferences.isSupport5V.get() == 1) {
            if (isHit) "ls" else "lf"
        } else {
            if (isHit) "cs" else "cf"
        }
        TimeConsumingEzLogTools.setSource(timeCamera, from)
        TimeConsumingEzLogTools.recordDataReady(timeCamera)
        tryEndTiming()
    }

    /**
     * Commits only after both markers have run, in either order.
     */
    private fun tryEndTiming() {
        if (mainReady && cacheReady) {
            TimeConsumingEzLogTools.commit(TimeConsumingEzLogTools.Category.MAIN.getValue())
        }
    }

    /** true starts the device list once (a no-op while it is loading or loaded). */
    final override fun setLoading(loading: Boolean) {
        if (loading) {
            start()
        }
    }

    /** A pull-down refresh: the device list is loaded again. */
    final override fun resetRefreshInterval() {
        if (LocalInfo.isLoggedIn()) {
            listLoader.restart()
        }
    }

    /** The done callback of a pull-down refresh is the site page's refresh result. */
    final override fun setOnRefreshDone(callback: (Boolean) -> Unit) {
        navigateConvergence(callback)
    }

    /** A pull-up refresh loads nothing; it only ends the pull. */
    final override fun stopRefresh() {
        view.resetRefreshState()
    }

    final override fun refresh() {
        refreshData()
    }

    /** A device can be selected while it has cameras and the selection is under cameraLimit. */
    override fun checkDeviceSelectable(device: DeviceItem): Boolean {
        return device.cameraListSize > 0 && view.getCheckedCameras().size < cameraLimit
    }

    companion object {
        private const val BANNER_TAG = "BaseChannelListFragment"
        private const val TAG = "HomeLineChannelListPresenter"
    }

}
