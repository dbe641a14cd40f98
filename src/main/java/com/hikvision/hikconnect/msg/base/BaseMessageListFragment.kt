/*
 * Gives message-list screens a base fragment that turns error codes into toasts or navigation,
 * tracks filter state, launches an external filter screen and shows a dimming popup menu. Filter
 * state lives in filterInfo: refreshFilterBeans rebuilds filterBeans from it and pushes the chips
 * to the child fragment added by showFilterFragment. Deleting a chip clears the matching field and
 * calls the onFilterChanged hook. findView caches the views it looks up, and onDestroyView clears
 * that cache. Data callbacks such as showData are empty here, for subclasses to fill.
 */
package com.hikvision.hikconnect.msg.base

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.library.view.msgfilter.FilterBean
import com.hikvision.hikconnect.library.view.msgfilter.MessageFilterFragment
import com.hikvision.hikconnect.msg.model.FilterInfo
import com.hikvision.hikconnect.sdk.app.BaseFragment
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService
import com.hikvision.hikconnect.sdk.arouter.reactnative.MessageFilterService
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import com.hikvision.hikconnect.sdk.util.Utils
import com.ys.devicemgr.DeviceManager
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.hikvision.hikconnect.R
import unnamed.FilterContract

open class BaseMessageListFragment<T : Any> : BaseFragment(), FilterContract.View2<T> {

    /**
     * Filled by ARouter injection and read by the error handlers below, so it must be injected
     * before any of them runs.
     */
    @Autowired
    lateinit var activityUtilsService: ActivityUtilsService
    /**
     * Null until showFilterFragment runs, so refreshFilterBeans only updates chips after that.
     */
    private var filterFragment: MessageFilterFragment? = null
    @JvmField
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * Indexed by Calendar.DAY_OF_WEEK, where Sunday is 1, so index 0 is never read.
     */
    private val weekdays = DateFormatSymbols.getInstance(Locale.getDefault()).weekdays

    /**
     * Chips in display order; indices here must match the positions the filter fragment reports on
     * delete.
     */
    private var filterBeans: MutableList<FilterBean> = ArrayList()

    @JvmField
    val filterInfo = FilterInfo()

    final override val context2: Context?
        get() = context

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.message_all_list_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views so findView cannot return views from the destroyed hierarchy.
        clearViewCache()
    }

    override fun showData(datas: List<T>, totalCount: Int, needRefresh: Boolean) {
    }

    override fun setLoadMoreEnabled(enable: Boolean, vararg texts: String) {
    }

    override fun setRefreshing(refreshing: Boolean, vararg texts: String) {
    }

    fun showFilterFragment(containerResId: Int) {
        // Passing the delete handler routes chip removal back into filterInfo; each call adds a
        // new instance under the same tag.
        filterFragment = MessageFilterFragment(::onFilterItemDelete)
        childFragmentManager.beginTransaction().add(containerResId, filterFragment!!,
            MessageFilterFragment::class.java.simpleName).commit()

    }

    // Type 4 is the device filter, type 1 the second filter value
    private fun onFilterItemDelete(pos: Int) {
        // Removes by position, so pos must be a valid index into filterBeans or removeAt throws.
        val filterBean = filterBeans.removeAt(pos)
        when (filterBean.type) {
            4 -> {
                filterInfo.firstValue = null
            }
            1 -> {
                filterInfo.secondValue = null
            }
        }
        // Runs after the field is cleared so subclasses reload with the reduced filter.
        onFilterChanged()
    }

    open fun onFilterChanged() {}

    fun refreshFilterBeans() {
        filterBeans.clear()
        // The second value is added first, so with both set the list is [type 1, type 4] and
        // deleting position 0 clears secondValue.
        if (!TextUtils.isEmpty(filterInfo.secondValue)) {
            val filterBean = FilterBean()
            filterBean.type = 1
            filterBean.name = filterInfo.secondValue
            filterBeans.add(filterBean)
        }
        if (!TextUtils.isEmpty(filterInfo.firstValue)) {
            // Looks the device up locally; when it is absent the chip shows the raw firstValue as
            // its name.
            val deviceInfo = DeviceManager.getDevice(filterInfo.firstValue).local() as DeviceInfoExt?
            val name = if (deviceInfo == null) filterInfo.firstValue else deviceInfo.deviceInfo.name
            val filterBean = FilterBean()
            filterBean.type = 4
            filterBean.name = name
            filterBean.value = filterInfo.firstValue
            filterBeans.add(filterBean)
        }
        filterFragment?.updateFilters(filterBeans)
    }

    @JvmField
    var filterOpened = false
    fun goToMessageFilter() {
        val service =
            ARouter.getInstance().build("/reactnative/messagefilter").navigation() as MessageFilterService
        // Works on a new mutable list so the iterator's removals leave the manager's own list
        // unchanged.
        val devices = DeviceManager.getDevice().toMutableList()
        val it = devices.iterator()
        while (it.hasNext()) {
            // The cast assumes every device is a DeviceInfoExt; PYRONIX models are dropped and the
            // rest get their share flag set to 0 before being passed on.
            val device = it.next() as DeviceInfoExt
            if (device.deviceModel == DeviceModel.PYRONIX) {
                it.remove()
            } else {
                device.deviceInfo.deviceShareInfo?.let {
                    it.setIsShared(0)
                }
            }
        }
        // Blank values are sent as "-1": with no device chosen and secondValue "x", the call
        // receives ("-1", "x").
        service.goToMessageFilter(
            context,
            devices,
            if (FilterInfo.isBlankValue(filterInfo.firstValue)) "-1" else filterInfo.firstValue!!,
            if (FilterInfo.isBlankValue(filterInfo.secondValue)) "-1" else filterInfo.secondValue!!
        )
        // Records that the external filter screen was launched; nothing in this class resets it.
        filterOpened = true
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * 99997 and 106002 navigate to home or login instead of showing a toast; any other unlisted
     * code shows the generic text with the code appended, e.g. 12 gives "<text> (12)".
     */
    override fun showError(errorCode: Int, e: YSNetSDKException) {
        when (errorCode) {
            99991 -> showToast(R.string.message_refresh_fail_network_exception)
            99997 -> {
                activityUtilsService.openHome(activity!!)
            }
            99999 -> showToast(R.string.message_refresh_fail_server_exception)
            106002 -> activityUtilsService.launchLogin(context!!)
            else -> showToast(
                "${getTextSafely(R.string.get_message_fail_service_exception)} ($errorCode)"
            )
        }
    }

    /**
     * Uses the same code routing as showError but with check-failure texts; it is final, so
     * subclasses cannot change it.
     */
    final override fun showTotal(errorCode: Int) {
        when (errorCode) {
            99991 -> showToast(
                getStringSafely( R.string.alarm_message_check_fail_network_exception))
            99997 -> {
                activityUtilsService.openHome(activity!!)
            }
            99999 -> showToast(getStringSafely( R.string.alarm_message_check_fail))
            106002 -> activityUtilsService.launchLogin(context!!)
            else -> showToast(
                "${getTextSafely(R.string.alarm_message_check_fail)} ($errorCode)"
            )
        }
    }

    /**
     * Uses the same routing again, with deletion-failure texts.
     */
    final override fun onPageLoaded(errorCode: Int) {
        when (errorCode) {
            99991 -> showToast(getStringSafely(R.string.alarm_message_del_fail_network_exception))
            99997 -> {
                activityUtilsService.openHome(activity!!)
            }
            99999 -> showToast(getStringSafely( R.string.alarm_message_del_fail_txt))
            106002 -> activityUtilsService.launchLogin(context!!)
            else -> showToast(
                "${getTextSafely(R.string.alarm_message_del_fail_txt)} ($errorCode)"
            )
        }
    }

    /**
     * Today yields the today string; otherwise Calendar.MONTH is 0-based, hence the +1, so a
     * Thursday 5 March gives "3-5 Thursday", with the weekday name taken from the default locale.
     */
    fun formatDate(calendar: Calendar): String {
        return if (DateTimeUtil.isSameDay(calendar, Calendar.getInstance())) {
            getString(R.string.today)
        } else {
            "${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)} ${weekdays[calendar.get(
                Calendar.DAY_OF_WEEK)]}"
        }
    }

    /**
     * Created on the first showPopupMenu call and reused after that.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Undoes the dimming applied by showPopupMenu; the popup's own dismiss listener also calls it.
     */
    fun restoreWindowAlpha() {
        val lp = activity?.window?.attributes
        lp?.alpha = 1.0f
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity?.window?.attributes = lp
        popupWindow?.dismiss()
    }

    fun showPopupMenu(anchor: View, callback: OnItemClickListener?) {
        // The popup is built only once, so the callback from the first call is the one kept;
        // callbacks passed later are ignored.
        if (popupWindow == null) {
            val dw = ShapeDrawable(OvalShape())
            dw.paint.color = resources.getColor(android.R.color.transparent)
            // Positions 0 and 1 line up with the ordinals of MenuItem READALL and EDIT.
            val menuList = listOf<String>(
                getString(R.string.make_all_read),
                getString(R.string.edit_txt)
            )

            val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val rootView = inflater.inflate(R.layout.message_menu_layout, null) as ViewGroup
            val listView = rootView.findViewById<RecyclerView>(R.id.lv_scanlist)
            val popupMenuWidth = Utils.dp2px(context, 150f).toInt()
            popupWindow = PopupWindow(rootView, popupMenuWidth, WRAP_CONTENT, true)
            val window = popupWindow as PopupWindow
            window.contentView = rootView
            window.isFocusable = true
            window.isOutsideTouchable = true
            window.setBackgroundDrawable(dw)
            window.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    restoreWindowAlpha()
                }

            })
            listView.layoutManager = LinearLayoutManager(context)
            listView.adapter = PopupMenuAdapter(menuList, callback)

        }
        // Dims the host window to 0.6 alpha on every show; restoreWindowAlpha sets it back to 1.0.
        val lp = activity?.window?.attributes
        lp?.alpha = 0.6f
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity?.window?.attributes = lp
        // Shifts the 150dp-wide menu 100dp to the left of the anchor's left edge.
        popupWindow?.showAsDropDown(anchor, -Utils.dp2px(context, 100f).toInt(), 0)
    }

    /**
     * Reports clicks by position; with a null listener, clicks do nothing.
     */
    inner class PopupMenuAdapter(private val items: List<String>, val listener: OnItemClickListener?) :
        RecyclerView.Adapter<MenuViewHolder>() {

        override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
            val item = items[position]
            holder.nameView.text = item
            holder.layoutView.setOnClickListener {
                listener?.onItemClick(position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.pop_window_item, parent, false)
            return MenuViewHolder(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }

    inner class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.tv_pop_item_name)
        val layoutView: View = view.findViewById(R.id.pop_window_item_layout)
    }

    private var viewCache: HashMap<Int, View>? = null

    /**
     * Returns the cached view for the id or searches the fragment's root. It returns null without
     * caching when there is no root or the id is absent, so misses are searched again on each
     * call.
     */
    override fun findView(res: Int): View? {
        if (viewCache == null){
            viewCache = HashMap()
        }
        return viewCache?.get(res) ?: run {
            val root: View? = view ?: return null
            val found = root?.findViewById<View>(res)
            found?.let {
                viewCache?.put(res, it)
            }
            found
        }
    }

    //菜单点击
    interface OnItemClickListener {
        /**
         * Receives the clicked position, 0 or 1 for the current menu.
         */
        fun onItemClick(pos: Int)
    }

    enum class MenuItem {
        READALL, EDIT
    }

    companion object
}
