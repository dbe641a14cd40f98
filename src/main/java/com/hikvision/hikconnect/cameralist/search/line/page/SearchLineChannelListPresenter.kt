/*
 * Search presenter with every base section switched off; the results come from filterFavorites and
 * filterDevices, which getDisplayItems turns into flat rows.
 */
package com.hikvision.hikconnect.cameralist.search.line.page

import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListPresenter
import java.util.Locale
import unnamed.CameraChildItem
import unnamed.DeviceWithChannels
import unnamed.Favorite
import unnamed.TitleItem

/**
 * 搜索结果：匹配的收藏分组，然后匹配的设备，各自在标题下；设备下是匹配的通道。
 */
class SearchLineChannelListPresenter(public override val view: SearchLineChannelListContract.View) :
    BaseChannelListPresenter(view), SearchLineChannelListContract.Presenter {

    /**
     * Read by getDisplayItems on every call; a section appears only while its list is non-empty.
     */
    val filterFavorites: MutableList<Favorite> = ArrayList()
    val filterDevices: MutableList<DeviceWithChannels> = ArrayList()

    override val isFilterEnabled: Boolean
        get() = false
    override val cameraLimit: Int
        get() = 0
    override val isShowFavorites: Boolean
        get() = false
    override val isShowMyDevices: Boolean
        get() = false
    override val isShowRecentSection: Boolean
        get() = false
    override val isShowBannerSection: Boolean
        get() = false

    /** Case and surrounding blanks do not count in a match. */
    fun normalizeKeyword(text: String): String = text.trim().toLowerCase(Locale.getDefault())

    /**
     * Example: one favourite and one device with two matching cameras give six rows: a title, the
     * favourite, a title, the device, and two camera children.
     */
    fun getDisplayItems(): List<Any> {
        val items = ArrayList<Any>()
        // No context gives an empty list, not the results without their titles.
        val context = view.getContext() ?: return items
        if (filterFavorites.isNotEmpty()) {
            items.add(TitleItem(context.getString(R.string.decice_manage_collection)))
            items.addAll(filterFavorites)
        }
        if (filterDevices.isNotEmpty()) {
            items.add(TitleItem(context.getString(R.string.my_device)))
            for (found in filterDevices) {
                items.add(found.device)
                // Each camera row is wrapped with its device and placed right after that device's
                // row.
                found.cameras.forEach { items.add(CameraChildItem(found.device, it)) }
            }
        }
        return items
    }
}
