/*
 * Builds the flat item list for the home card page. Each device from the base presenter's list
 * becomes a model-specific holder, sometimes followed by its channel rows and an expand-state
 * item, and then a divider; entries that are not devices pass through unchanged. Channel rows come
 * from addChannelItems, which reads expandStates by device serial and fills in missing entries,
 * then groups the channels in fours or in pairs depending on a global constant. The favorites
 * section adds a header line and one collection item. The overridden flag properties return
 * private fields.
 */
package com.hikvision.hikconnect.cameralist.home.card.page

import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListPresenter
import com.hikvision.hikconnect.cameralist.home.card.adapter.model.CardDeviceDividerModel
import com.hikvision.hikconnect.others.CameraListUtils
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup
import com.hikvision.hikconnect.R
import unnamed.CameraItem
import unnamed.CameraListHolder
import unnamed.CameraSelectionHolder
import unnamed.CollectionItem
import unnamed.DeviceAlarmHolder
import unnamed.DeviceDetailHolder
import unnamed.DeviceEnableHolder
import unnamed.DeviceEnabledHolder
import unnamed.DeviceEventHolder
import unnamed.DeviceHealthHolder
import unnamed.DeviceHostedHolder
import unnamed.DeviceItem
import unnamed.DeviceLockHolder
import unnamed.DeviceOnlineHolder
import unnamed.DeviceSettingsHolder
import unnamed.DeviceSharingHolder
import unnamed.DeviceStatusHolder
import unnamed.Favorite
import unnamed.FavoriteManager
import unnamed.FeatureFlags
import unnamed.SearchLineItem

class HomeCardChannelListPresenter(
        view: HomeCardChannelListContract.View)
    : BaseChannelListPresenter(view), HomeCardChannelListContract.Presenter {
    
    /**
     * Returned as cameraLimit, so the limit is four.
     */
    private val columnCount = 4
    private var collapsed = false
    private var showAddCard = true
    private var showHeaderTitle = true
    private var showEmptyView = true
    private var showDividers = true
    
    /**
     * Holds each device's expand state by device serial, where true means collapsed.
     * addChannelItems stores true for devices it has not seen and removes the entries of devices
     * that have no channels.
     */
    val expandStates = HashMap<String, Boolean>()

    init {
        FeatureFlags.getInstance();
    }

    companion object {
        /**
         * 每两个通道一组添加
         */
        private fun addPairedChannels(dto: DeviceItem, list: ArrayList<Any>,
                                      maxSize: Int) {
            val channelList = dto.cameraListObj

            // Walks the first maxSize channels. Each even index starts a new pair, and a holder is
            // added once the pair is full or the last index is reached. For example, maxSize 5
            // gives pairs (0,1) and (2,3) plus a single holder for index 4. A maxSize of 0 adds
            // nothing.
            var pairedList: ArrayList<CameraItem>? = null
            for (i in 0 until maxSize) {
                if (i % 2 == 0) {
                    pairedList = ArrayList()
                    pairedList.add(channelList[i])
                } else {
                    // An odd index always follows an even index that created the list, so the list
                    // is non-null here.
                    pairedList!!.add(channelList[i])
                }
                if ((i + 1) % 2 == 0 || i == maxSize - 1) {// 凑满一组或到达最后一个通道时添加
                    when {
                        pairedList.size == 1 -> list.add(CameraSelectionHolder(channelList[i], dto))
                        // channelList[i] is the second element of the pair, because i is the odd
                        // index just added.
                        pairedList.size == 2 -> list.add(CameraSelectionHolder(pairedList[0], channelList[i], dto))
                    }
                }
            }
        }

        /**
         * 每四个通道一组添加
         */
        private fun addGroupedChannels(dto: DeviceItem, list: ArrayList<Any>, maxSize: Int) {
            val channelList = dto.cameraListObj
            var groupedList = ArrayList<CameraItem>()
            var j = 0
            // Starts a new group every four channels. For example, maxSize 10 gives groups of 4, 4
            // and 2.
            while (j < maxSize) {
                // 满四个通道时添加当前组并新建一组
                if (j % 4 == 0 && j != 0) {
                    list.add(CameraListHolder(groupedList, dto))
                    groupedList = ArrayList()
                }
                groupedList.add(channelList[j])
                j++
            }
            // Adds the last group, which holds one to four channels whenever maxSize is positive.
            if (groupedList.size > 0) {
                list.add(CameraListHolder(groupedList, dto))
            }

        }
    }

    override val cameraLimit: Int
        get() = columnCount

    override val isShowMyDevices: Boolean
        get() = showAddCard

    override val isShowFavorites: Boolean
        get() = showHeaderTitle

    override val isShowBannerSection: Boolean
        get() = showEmptyView

    override val isShowRecentSection: Boolean
        get() = showDividers

    override val isFilterEnabled: Boolean
        get() = collapsed

    override fun addHeader(list: MutableList<Any>, headerName: String) {
        list.add(SearchLineItem(headerName))
    }

    override fun addFavoriteSection(list: MutableList<Any>, deviceItems: List<DeviceItem>) {
        val favoriteList = FavoriteManager.getInstance()
        val favorites: ArrayList<Favorite> = favoriteList.favorites
        // The section appears only when at least one device exists, there are favorites and the
        // view still has a context. It then adds a header line and one item that carries the whole
        // favorites list.
        if (CameraListUtils.getAllDevices().isNotEmpty() && favorites.size > 0 && view.getContext() != null) {
            val headerName: String
            headerName = view.getContext()!!.getString(R.string.decice_manage_collection);
            addHeader(list, headerName)
            list!!.add(CollectionItem(favorites))
        }
    }

    override fun getItems(): MutableList<Any> {
        val deviceList = buildChannelItems()
        val originalList = ArrayList<Any>()
        // Alarm host, alarm box, cloud host and DVR/NVR/ACUSENCE devices also get channel rows.
        // The first chain of checks runs before the second, so devices it matches never reach the
        // later cases.
        deviceList@ for (obj in deviceList) {
            if (obj is DeviceItem) {
                val dto = obj
                if (dto.enumModel == DeviceModel.ALARM_HOST) {
                    originalList.add(DeviceSettingsHolder(dto))
                    addChannelItems(originalList, dto)
                    originalList.add(CardDeviceDividerModel())
                    continue@deviceList
                } else if (dto.enumModel == DeviceModel.ALARM_BOX) {
                    originalList.add(DeviceStatusHolder(dto))
                    addChannelItems(originalList, dto)
                    originalList.add(CardDeviceDividerModel())
                    continue@deviceList
                } else if (DeviceModelGroup.AXIOM.isBelong(dto.enumModel)) {
                    originalList.add(DeviceDetailHolder(dto))
                    originalList.add(CardDeviceDividerModel())
                    continue@deviceList
                } else if (DeviceModelGroup.ENTRANCE_DOOR.isBelong(dto.enumModel)) {
                    originalList.add(DeviceLockHolder(dto))
                    // Entrance-door devices with no channels stop here. Those with channels go on
                    // to the second chain, and if none of its cases match, they get only the
                    // trailing divider.
                    if (dto.cameraListObj == null || dto.cameraListObj.size == 0) {
                        originalList.add(CardDeviceDividerModel())
                        continue@deviceList
                    }
                }
                if (DeviceModel.VIS == dto.enumModel) {
                    originalList.add(DeviceEventHolder(dto))
                    originalList.add(CardDeviceDividerModel())
                    continue@deviceList
                } else if (DeviceModelGroup.DOORBELL.isBelong(dto.enumModel)) {
                    originalList.add(DeviceSharingHolder(dto))
                    originalList.add(CardDeviceDividerModel())
                    continue@deviceList
                } else if (DeviceModel.PYRONIX == dto.enumModel) {
                    originalList.add(DeviceHealthHolder(dto))
                    originalList.add(CardDeviceDividerModel())
                    continue@deviceList
                } else if (DeviceModelGroup.IPC.isBelong(dto.enumModel)
                        || DeviceModel.YS_LC1 == dto.enumModel) {
                    originalList.add(DeviceOnlineHolder(dto))
                    originalList.add(CardDeviceDividerModel())
                    continue@deviceList
                } else if (DeviceModel.CLOUD_HOST == dto.enumModel) {
                    // Cloud hosts do not get the divider that every other device branch adds.
                    originalList.add(DeviceAlarmHolder(dto))
                    addChannelItems(originalList, dto)
                    continue@deviceList
                } else if (DeviceModel.CLOUD_NET_SWITCH == dto.enumModel) {
                    originalList.add(DeviceEnableHolder(dto))
                    originalList.add(CardDeviceDividerModel())
                    continue@deviceList
                } else if (DeviceModel.DVR == dto.enumModel || DeviceModel.NVR == dto.enumModel||DeviceModel.ACUSENCE == dto.enumModel) {
                    originalList.add(DeviceHostedHolder(dto))
                    //通道信息列表显示
                    addChannelItems(originalList, dto)
                }
                // Adds the divider for DVR/NVR/ACUSENCE devices, entrance-door devices with
                // channels and any model not matched above.
                originalList.add(CardDeviceDividerModel())
            } else {
                originalList.add(obj)
            }
        }
        return originalList
    }


    private fun addChannelItems(list: ArrayList<Any>, dto: DeviceItem) {
        val maxSize: Int
        val channelList = dto.cameraListObj
        // Stays null when the device has no channels and is passed unchanged to the expand-state
        // item.
        var collapsed: Boolean? = null
        var devicesChannelList: ArrayList<CameraItem> = ArrayList<CameraItem>()
        if (channelList.size > 0) {
            var isCollapsed: Boolean? = expandStates[dto.deviceSerial]
            // 默认收起
            if (isCollapsed == null) {
                // A device seen for the first time starts collapsed, and that state is stored.
                isCollapsed = true
                expandStates[dto.deviceSerial] = true
            }
            // When collapsed, devicesChannelList stays empty, so maxSize is 0 and no channel rows
            // are added. When expanded, every channel is copied.
            if (isCollapsed == true) {
                for (cameraItem in channelList) {
                    break
                }
            } else {
                devicesChannelList.addAll(channelList)
            }
            collapsed = isCollapsed
        } else {
            // The stored state is removed when there are no channels, so the device starts
            // collapsed again if channels appear later.
            expandStates.remove(dto.deviceSerial)
            devicesChannelList.addAll(channelList)
        }
        // The batching helpers take maxSize channels from the start of cameraListObj.
        maxSize = devicesChannelList.size
        // A global constant chooses between rows of four (CameraListHolder) and pairs
        // (CameraSelectionHolder).
        if (com.hikvision.hikconnect.sdk.constant.Constant.useFourChannelRows) {
            addGroupedChannels(dto, list, maxSize)
        } else {
            addPairedChannels(dto, list, maxSize)
        }

        // 最后添加展开状态项
        list.add(DeviceEnabledHolder(dto, collapsed))
    }


}
