/*
 * Search page that filters the user's favourite groups, devices and channels by the typed text,
 * and opens whichever row is tapped. Each text change calls filterChannels, which clears and
 * refills the presenter's filterFavorites and filterDevices and then reports a hit or miss through
 * showSearchResult on the presenter's view. A hit calls refreshList, which loads
 * presenter.getDisplayItems() into the multi-type adapter built by initAdapter at the end of
 * onViewCreated. Row taps come back through the DeviceActionListener callbacks. These route by
 * device model, online state and canPlayLive() to live view, playback or the base page's handlers,
 * and many of those routes finish the activity.
 */
package com.hikvision.hikconnect.cameralist.search.line.page

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.cameralist.base.adapter.manager.TitleRecyclerViewManager
import com.hikvision.hikconnect.cameralist.base.multiadapter.recycler.BaseMultiItemAdapter
import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListContract
import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListFragment
import com.hikvision.hikconnect.cameralist.search.line.adapter.manager.SearchLineViewHolderManager
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.others.CameraListUtils
import com.hikvision.hikconnect.sdk.arouter.LivePlayService
import com.hikvision.hikconnect.sdk.arouter.PlaybackService
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.device.LTSDisplayNameTools
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup
import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import com.elvoro.iVMS.entity.LocalDevice
import java.util.Calendar
import kotlinx.android.synthetic.main.camera_list_search_fragment.*
import unnamed.CameraChildItem
import unnamed.CameraItem
import unnamed.CameraItemManager
import unnamed.DeviceActionListener
import unnamed.DeviceItem
import unnamed.DeviceViewHolderManager
import unnamed.DeviceWithChannels
import unnamed.Favorite
import unnamed.FavoriteManager
import unnamed.FavouriteItemManager
import com.hikvision.hikconnect.R
import unnamed.SearchLineItem
import unnamed.TitleItem

class SearchLineChannelListFragment : BaseChannelListFragment(), DeviceActionListener, SearchLineChannelListContract.View {

    /**
     * Null until initAdapter runs, and refreshList uses a safe call, so a refresh before then does
     * nothing.
     */
    private var adapter: BaseMultiItemAdapter? = null

    /**
     * Both flags are private and nothing in this class assigns them, so isSelectEnabled and
     * isPlayEnabled report false.
     */
    private var selectEnabled = false
    private var playEnabled = false

    /**
     * Built on first access with this fragment as its view, whether that access comes from
     * initAdapter or from getBasePresenter.
     */
    override val presenter: SearchLineChannelListPresenter by lazy {
        SearchLineChannelListPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.camera_list_search_fragment, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The click handlers dereference livePlayService with !!, so they rely on this lookup
        // having run in onViewCreated first.
        livePlayService = ARouter.getInstance().navigation(LivePlayService::class.java)
        // Every scroll state change hides the keyboard, including the change back to idle, so
        // touching the list drops the keyboard.
        cameralist_rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideSoftInput(this@SearchLineChannelListFragment, search_et)
            }
        })
        // Only onTextChanged acts, so each keystroke reruns the whole filter over every group,
        // device and channel.
        search_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                filterChannels(this@SearchLineChannelListFragment)
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // Cancel finishes the whole hosting activity, not just this fragment.
        cancel_tv.setOnClickListener {
            activity?.finish()
        }
        // Caps the raw keyword at 32 characters before filterChannels normalizes it.
        search_et.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(32))
        // The page starts in its hint state, and the list and empty layouts keep their layout-file
        // visibility until the first search result.
        search_hint_layout.visibility = View.VISIBLE
        cameralist_rv.layoutManager = LinearLayoutManager(context)

        // Focus and the keyboard arrive after 500 ms, and the let skips that work if the synthetic
        // view lookup finds no view by then.
        search_et.postDelayed(object : Runnable {
            override fun run() {
                search_et?.let {
                    search_et.requestFocus()
                    val inputMethodManager: InputMethodManager = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(search_et, 0)
                }
            }
        }, 500)
        initAdapter()
    }

    /**
     * The adapter picks a row manager by each item's class. DeviceInfoEx and LocalDevice rows use
     * separate DeviceViewHolderManager instances, and the row managers report clicks back to this
     * fragment. The list is filled from presenter.getDisplayItems() here, before any search runs.
     */
    override fun initAdapter() {
        adapter = BaseMultiItemAdapter()
        adapter?.addItemManager(SearchLineItem::class.java, SearchLineViewHolderManager())
        adapter?.addItemManager(TitleItem::class.java, TitleRecyclerViewManager())
        adapter?.addItemManager(Favorite::class.java, FavouriteItemManager(context!!, this))
        adapter?.addItemManager(CameraChildItem::class.java, CameraItemManager(context!!, this))
        adapter?.addItemManager(DeviceInfoEx::class.java, DeviceViewHolderManager(context!!, this))
        adapter?.addItemManager(LocalDevice::class.java, DeviceViewHolderManager(context!!, this))

        cameralist_rv.adapter = adapter
        adapter!!.setItems(presenter.getDisplayItems())
    }

    override fun getBasePresenter(): BaseChannelListContract.Presenter {
        return presenter
    }

    /**
     * 点击设备
     */
    override fun onDeviceItemClick(deviceItem: DeviceItem) {
        // 针对幻影，特殊处理
        if (deviceItem.enumModel === DeviceModel.PYRONIX) {
            // Checks run in a fixed order and the first match wins. This special model, alarm
            // hosts, entrance doors and CLOUD_HOST are all handled before the general offline
            // check. This model goes to the device-settings handler, and then the search activity
            // closes.
            openPyronix(deviceItem)
            activity?.finish()
            return
        }

        // An offline alarm host is ignored without feedback. An online one opens its handler
        // without finishing the activity, so the search page stays in the back stack.
        if (DeviceModelGroup.ALARM_HOST.isBelong(deviceItem.enumModel)) {
            if (!deviceItem.isOnline) {
                return
            }

            openAlarmHost(deviceItem)
            return
        }

        // 门禁
        if (DeviceModelGroup.ENTRANCE_DOOR.isBelong(deviceItem.enumModel)) {
            // Offline entrance-door devices are ignored; online ones open their handler and close
            // the search.
            if (!deviceItem.isOnline) {
                return
            }
            openEntranceDoor(deviceItem)
            activity?.finish()
            return
        }

        // 回放
        if (DeviceModel.CLOUD_HOST == deviceItem.enumModel) {
            // CLOUD_HOST opens playback of all the device's channels whatever its online state.
            // Playback starts at the time DateTimeUtil.beginDateCalendar gives for the current
            // moment. Without live permission or an attached activity nothing happens, and the
            // search page is left open in either case.
            if (canPlayLive() && activity != null) {
                val playbackService = ARouter.getInstance().navigation(PlaybackService::class.java)
                playbackService.openPlaybackAt(
                    activity!!,
                    DateTimeUtil.beginDateCalendar(Calendar.getInstance().time).timeInMillis,
                    deviceItem.cameraListObj
                )
            }
            return
        }


        // From here on, an offline device produces no action.
        if (!deviceItem.isOnline) {
            return
        }

        // 没有通道的设备
        if (deviceItem.cameraListSize === 0) {
            // A device with no channels cannot be opened in live view, so it goes to the settings
            // handler through openDevice.
            openDevice(deviceItem)
            activity?.finish()
            return
        }

        // Without canPlayLive() the tap does nothing. Doorbells and VIS devices open live view by
        // device serial with a fixed 0 argument; every other device opens all its channels
        // together.
        if (canPlayLive()) {
            if (DeviceModelGroup.DOORBELL.isBelong(deviceItem.enumModel)
                || DeviceModel.VIS === deviceItem.enumModel
            ) {
                ARouter.getInstance().navigation(LivePlayService::class.java).openLiveBySerial(context!!, deviceItem.deviceSerial, 0)
                activity?.finish()
            } else {
                livePlayService!!.openLiveItems(requireActivity(), deviceItem.cameraListObj)
                activity?.finish()
            }
        }
    }

    /**
     * Opening a group hands it to the base page's favourite handler and closes the search.
     */
    override fun onGroupItemClick(favorite: Favorite) {
        openFavorite(favorite)
        activity?.finish()
    }

    override fun onCameraItemClick(deviceItem: DeviceItem, camera: CameraItem) {
        if (canPlayLive()) {
            // A disabled tenant device shows a notice whose button only dismisses it, and no
            // playback starts.
            if (deviceItem != null && deviceItem.isTenant && !deviceItem.isEnable) {
                AlertDialog.Builder(context)
                        .setMessage(R.string.tmt_device_disable)
                        .setPositiveButton(R.string.i_know, EmptyDialogClickListener)
                        .show()
                return
            }

            // For CLOUD_HOST only the tapped channel is played back, and this happens before the
            // channel's online check.
            if (DeviceModel.CLOUD_HOST == deviceItem.enumModel) {
                if (activity != null) {
                    val playbackService = ARouter.getInstance().navigation(PlaybackService::class.java)
                    playbackService.openPlaybackAt(
                        activity!!,
                        DateTimeUtil.beginDateCalendar(Calendar.getInstance().time).timeInMillis,
                        arrayListOf(camera)
                    )
                }
                return
            }

            // Offline channels are ignored for live view.
            if (!camera.isOnline) {
                return
            }

            // Doorbell and VIS channels open live view by the device's serial, not by the tapped
            // channel.
            if (DeviceModelGroup.DOORBELL.isBelong(deviceItem.enumModel)
                || DeviceModel.VIS === deviceItem.enumModel
            ) {
                ARouter.getInstance().navigation(LivePlayService::class.java).openLiveBySerial(context!!, deviceItem.deviceSerial, 0)
                activity?.finish()
            } else {
                livePlayService!!.openLiveByItem(requireActivity(), camera)
                activity?.finish()
            }
        }
    }

    override fun onDataLoaded() {
    }

    /**
     * The hint is hidden in both cases. On a miss the list is hidden but the adapter keeps its
     * previous items, since refreshList runs only on a hit.
     */
    override fun showSearchResult(hasResult: Boolean) {
        search_hint_layout.visibility = View.GONE
        if (hasResult) {
            filter_empty_layout.visibility = View.GONE
            cameralist_rv.visibility = View.VISIBLE
            refreshList()
        } else {
            filter_empty_layout.visibility = View.VISIBLE
            cameralist_rv?.visibility = View.GONE
        }
    }

    /**
     * Selection, header, footer and idle callbacks are not used on this page, so these overrides
     * do nothing.
     */
    override fun updateItemState(position: Int, checked: Boolean) {
    }

    override fun onHeaderClick(view: View) {
    }

    override fun onFooterClick(view: View) {
    }

    /**
     * Replaces every adapter row with the presenter's current display items, built from whatever
     * the last filter pass left.
     */
    override fun refreshList() {
        adapter?.setItems(presenter.getDisplayItems())
    }

    /**
     * This page supplies neither a pull-to-refresh view nor a list container to the base page.
     */
    override fun getRefreshView(): PullToRefreshBase<*>? {
        return null
    }

    override fun getListContainer(): ViewGroup? {
        return null
    }

    override fun isSelectEnabled(): Boolean {
        return selectEnabled
    }

    override fun isPlayEnabled(): Boolean {
        return playEnabled
    }

    override fun onRefresh() {
        AlertDialog.Builder(context)
                .setMessage(R.string.tmt_device_disable)
                .setPositiveButton(R.string.i_know) { _, _ -> }
                .show()
    }

    /**
     * These wrappers only forward to base-class handlers, so the special-model case and the
     * no-channel case both end in onDeviceSettingClick.
     */
    private fun openPyronix(device: DeviceItem) = onDeviceSettingClick(device)

    private fun openAlarmHost(device: DeviceItem) = onDeviceAlarmClick(device)

    private fun openEntranceDoor(device: DeviceItem) = onEntranceGuardDeviceClick(device)

    private fun openDevice(device: DeviceItem) = onDeviceSettingClick(device)

    private fun openFavorite(favorite: Favorite) = onFavoriteItemsSelected(favorite)

    // The search page sets itself up in onViewCreated and follows no device-list events, so the
    // base page's list frame is not used here.
    override fun initViews() {
    }

    override fun showLoginButton(loginLayout: View?) {
    }

    override fun hideLoginButton(loginLayout: View?) {
    }

    override fun onIdle() {
    }

    override fun isDefaultCheckSkipped(): Boolean = true

    override fun isEventRegistrationEnabled(): Boolean = false

    override fun addHeaderView(view: View?) {
    }

    override fun addFooterView(view: View?) {
    }

    companion object {
        /**
         * Hides the keyboard for the window that holds the given view, using the fragment's
         * context to reach the input method service.
         */
        fun hideSoftInput(fragment: SearchLineChannelListFragment, view: View) {
            (fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }

        /**
         * An empty raw input only restores the hint state and leaves filterFavorites and
         * filterDevices as the previous pass left them. Any other input clears both lists and
         * rebuilds them.
         */
        fun filterChannels(fragment: SearchLineChannelListFragment) {
            val input = fragment.search_et.text.toString()
            if (input.isEmpty()) {
                fragment.cameralist_rv?.visibility = View.GONE
                fragment.filter_empty_layout.visibility = View.GONE
                fragment.search_hint_layout.visibility = View.VISIBLE
            } else {
                /**
                 * 根据输入条件过滤符合条件的组、设备和通道
                 */
                fragment.presenter.let {
                    // Clearing first keeps results from piling up across keystrokes.
                    it.filterFavorites.clear()
                    it.filterDevices.clear()
                    // Group, channel and device names all pass through normalizeKeyword before
                    // substring matching. If the normalized keyword is empty, the search is
                    // reported as having no result.
                    val lowerCaseFilter = it.normalizeKeyword(input)
                    if (lowerCaseFilter.isNotEmpty()) {
                        // Groups are searched only inside this branch, so with no devices at all
                        // even a matching group name gives no result.
                        val allDevices = CameraListUtils.getAllDevices()
                        if (allDevices.isNotEmpty()) {
                            /**
                             * 首先找到所有匹配的组
                             */
                            val favorites = FavoriteManager.getInstance().allFavoriteWithClone
                            //暂存所有过滤到的组
                            val filterGroupList: MutableList<Favorite> = ArrayList()
                            // A group matches when its normalized name contains the keyword; for
                            // example, "ar" matches both "Garage" and "Yard".
                            for (favorite in favorites) {
                                //如果组名找到了，就把它加到搜索结果列表
                                if (it.normalizeKeyword(favorite.name).contains(lowerCaseFilter)) {
                                    filterGroupList.add(favorite)
                                }
                            }

                            for (filterFavorite in filterGroupList) {
                                it.filterFavorites.add(filterFavorite)
                            }

                            /**
                             * 根据<设备列表中，设备名称中包含了用户输入的内容和设备通道中包含了用户输入的内容>来下钻查找设备和通道
                             */
                            for (deviceItem in allDevices) {
                                //过滤到的通道列表，匹配到通道名的通道会添加到该列表
                                val filterCameraList = ArrayList<CameraItem>()
                                val fullSerial = deviceItem.fullSerial
                                val deviceCameraList: List<CameraItem> = deviceItem.cameraListObj
                                /**
                                 * 通道名匹配的优先搜索
                                 */
                                for (camera in deviceCameraList) {
                                    // Channel names are compared by their display name, which
                                    // LTSDisplayNameTools builds from the raw name and the
                                    // device's full serial.
                                    val cameraName: String = LTSDisplayNameTools.getDisplayName(camera.cameraName, fullSerial)
                                    if (it.normalizeKeyword(cameraName).contains(lowerCaseFilter)) {
                                        filterCameraList.add(camera)
                                    }
                                }
                                // Channel matches win. If any channel matches, the device is added
                                // with only those channels, and its own name and serial are not
                                // checked. For example, with keyword "door", device "Office" with
                                // channel "Back door" gives (Office, [Back door]). Device "Front
                                // Door" with channels "Cam 1" and "Cam 2" matches by name instead
                                // and is added with an empty channel list.
                                if (!filterCameraList.isNullOrEmpty()) {
                                    it.filterDevices.add(
                                        DeviceWithChannels(
                                            deviceItem,
                                            filterCameraList
                                        )
                                    )
                                }
                                //设备昵称搜索
                                else {
                                    val deviceName: String = deviceItem.deviceName
                                    if (it.normalizeKeyword(deviceName).contains(lowerCaseFilter)) {
                                        it.filterDevices.add(
                                            DeviceWithChannels(
                                                deviceItem,
                                                filterCameraList
                                            )
                                        )
                                    }
                                    //设备序列号搜索
                                    else if (lowerCaseFilter.length == 9 && deviceItem.deviceSerial
                                            .toLowerCase() == lowerCaseFilter
                                    ) {
                                        // The serial is checked only when the normalized keyword
                                        // is exactly nine characters. The keyword must then equal
                                        // the whole lowercased serial rather than a part of it,
                                        // and a match adds the device with an empty channel list.
                                        it.filterDevices.add(
                                            DeviceWithChannels(
                                                deviceItem,
                                                filterCameraList
                                            )
                                        )
                                    }
                                }
                            }

                            // The search counts as a hit when at least one group or one device
                            // matched.
                            if (it.filterDevices.isNullOrEmpty() && it.filterFavorites.isNullOrEmpty()) {
                                it.view.showSearchResult(false)
                            } else {
                                it.view.showSearchResult(true)
                            }
                        } else {
                            it.view.showSearchResult(false)
                        }
                    } else {
                        it.view.showSearchResult(false)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
