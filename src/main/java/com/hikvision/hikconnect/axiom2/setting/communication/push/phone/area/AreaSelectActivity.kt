/*
 * Lets the user pick an area from a list and returns that area's phone code to the calling screen
 * as the "select_phone_key" result extra. onCreate wires up the adapter, side index bar, search
 * box and shadow overlay, then loads the area list off the main thread. showAreas stores the list,
 * preselects the entry whose phone code matches the one passed in under the same key, and shows
 * either the list or an empty layout. Tapping the search box enters search mode, each edit runs
 * filterAreas against the stored list, and cancel or a shadow tap leaves it. Filtering before
 * showAreas has stored a list yields no matches and shows the no-result text.
 */
package com.hikvision.hikconnect.axiom2.setting.communication.push.phone.area

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.widget.SideBar
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import io.reactivex.Observable
import java.util.Locale
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AreaAdapter
import unnamed.AreaItemDecoration
import com.hikvision.hikconnect.R
import io.reactivex.schedulers.Schedulers

/**
 *@desc 地区选择页面
 */
class AreaSelectActivity : BaseActivity(), AreaSelectContract.View2 {

    /**
     * 搜索列表 适配器
     */
    private lateinit var adapter: AreaAdapter

    /**
     * 所有的地区列表
     */
    private var areaList: MutableList<AreaItem>? = null

    /**
     * 选中的地区
     */
    private var selectedItem: AreaItem? = null

    /**
     * 选中的区号
     */
    private var selectedPhone: String? = null

    /**
     * Created lazily on first use, which is the showLoading call near the end of onCreate; both
     * constructor arguments are this activity.
     */
    private val presenter by lazy {
        AreaSelectPresenter(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_area_select_axiom2_component)
        // The caller's current phone code; showAreas compares it with each item's phoneCode to
        // mark and scroll to the preselected entry.
        selectedPhone = intent.getStringExtra("select_phone_key")

        findViewById<TitleBar>(R.id.title_bar).addBackButton()
        adapter = AreaAdapter(this)
        // Header turned on and footer off, each change notifying the adapter only when the flag
        // actually differs.
        if (!adapter.isHeaderVisible) {
            adapter.isHeaderVisible = true
            adapter.notifyDataSetChanged()
        }
        if (adapter.isFooterVisible) {
            adapter.isFooterVisible = false
            adapter.notifyDataSetChanged()
        }
        findViewById<RecyclerView>(R.id.area_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.area_list).adapter = adapter
        findViewById<RecyclerView>(R.id.area_list).addItemDecoration(AreaItemDecoration(this))

        // 初始化 indexBar 相关
        findViewById<SideBar>(R.id.area_select_sidebar).setTextView(findViewById(R.id.index_text))
        // The side bar gets the index label and the area list; its visibility is toggled later by
        // load and search state.
        findViewById<SideBar>(R.id.area_select_sidebar).setListView(findViewById<RecyclerView>(R.id.area_list))

        val itemClickListener = object : AreaAdapter.OnItemClickListener {
            // 选中地区项
            override fun onAreaSelected(item: AreaItem) {
                // Replies under the same key the caller used for the preselected code, so the
                // caller reads input and output the same way.
                val intent = Intent().apply {
                    putExtra("select_phone_key", item.phoneCode)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        if (adapter.onItemClickListener != itemClickListener) {
            adapter.onItemClickListener = itemClickListener
        }
        // 取消按钮点击事件，退出搜索模式
        findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
            exitSearchMode(this)
        }
        // 文本框监听，符合条件的结果列表实时显示
        findViewById<EditText>(R.id.search_et).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Runs on every edit, including the setText("") in exitSearchMode, so clearing the
                // box restores the full list because an empty filter matches every item.
                filterAreas(this@AreaSelectActivity, p0.toString().trim())
            }

        })

        // 点击进入文本框编辑模式
        findViewById<EditText>(R.id.search_et).setOnClickListener {
            // 显示取消按钮
            findViewById<TextView>(R.id.cancel_tv).visibility = View.VISIBLE

            // 刷新列表
            filterAreas(
                this@AreaSelectActivity,
                findViewById<EditText>(R.id.search_et).text.toString().trim()
            )
            // Touch focus is enabled only here and disabled again in exitSearchMode, so the box
            // takes keyboard focus only in search mode.
            findViewById<EditText>(R.id.search_et).isFocusableInTouchMode = true
            findViewById<EditText>(R.id.search_et).requestFocus()
            findViewById<EditText>(R.id.search_et).requestFocusFromTouch()
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(findViewById(R.id.search_et), 0)

            // 隐藏 titlebar，进入搜索模式
            findViewById<TitleBar>(R.id.title_bar).visibility = View.GONE
            adapter.setSearchMode(true)
        }

        // 点击遮罩，退出编辑模式
        findViewById<View>(R.id.area_shadow).setOnClickListener {
            exitSearchMode(this)
        }

        // 加载地区列表
        presenter.view.showLoading()
        // subscribeOn puts the loader on an I/O thread wherever it appears in the chain, while
        // observeOn delivers results on the main thread so the observer may update views.
        Observable.create(AreaSelectPresenter.AreaXmlLoader(presenter)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(AreaSelectPresenter.AreaObserver(presenter))
    }

    /**
     * 取消文本输入事件，取消文本框编辑模式
     */
    private fun exitSearchMode(activity: AreaSelectActivity) {

        // 隐藏键盘
        val inputManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the search box's window token, so the keyboard opened for that box is the one
        // dismissed.
        inputManager.hideSoftInputFromWindow(activity.findViewById<EditText>(R.id.search_et).windowToken, 0)

        // Clearing fires afterTextChanged while the cancel button is still visible, so filterAreas
        // shows the shadow; the steps below then hide it and restore normal mode.
        activity.findViewById<EditText>(R.id.search_et).setText("")
        activity.findViewById<EditText>(R.id.search_et).isFocusableInTouchMode = false

        activity.findViewById<TextView>(R.id.cancel_tv).visibility = View.GONE
        activity.findViewById<View>(R.id.area_shadow).visibility = View.GONE
        activity.findViewById<SideBar>(R.id.area_select_sidebar).visibility = View.VISIBLE
        activity.findViewById<TitleBar>(R.id.title_bar).visibility = View.VISIBLE

        activity.adapter.setSearchMode(false)

        if (activity.areaList?.isEmpty() == true) {
            return
        }
    }

    companion object {
        /** 查询指定的地区，并将查询到的结果显示到列表中 */
        private fun filterAreas(activity: AreaSelectActivity, filterStr: String) {
            // Built fresh on each call, so the adapter never receives the stored areaList itself
            // from a search.
            val filterDataList: MutableList<AreaItem> = ArrayList()
            val areaList = activity.areaList

            // 地区列表为空时直接添加
            if (areaList.isNullOrEmpty()) {
                areaList?.let {
                    filterDataList.addAll(it as ArrayList<AreaItem>)
                }
            } else {
                for (item in areaList) {
                    val company = item.name
                    // 转小写过滤
                    val name = company.lowercase(Locale.getDefault())
                    // Case-insensitive substring match in the default locale: filter "Ch" matches
                    // "China", and an empty filter matches every item.
                    val filterStrLower = filterStr.lowercase(Locale.getDefault())
                    if (name.contains(filterStrLower)) {
                        filterDataList.add(item)
                    }
                }
            }

            // The side index is shown only for an empty query, when every item is listed.
            if (TextUtils.isEmpty(filterStr)) {
                activity.findViewById<SideBar>(R.id.area_select_sidebar).visibility = View.VISIBLE
            } else {
                activity.findViewById<SideBar>(R.id.area_select_sidebar).visibility = View.GONE
            }
            // No matches shows the no-result text and hides list and side bar; setData is skipped,
            // so the adapter keeps its previous rows.
            if (filterDataList.size == 0) {
                activity.findViewById<TextView>(R.id.no_result_tv).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.area_empty_ll).visibility = View.GONE
                activity.findViewById<RecyclerView>(R.id.area_list).visibility = View.GONE
                activity.findViewById<SideBar>(R.id.area_select_sidebar).visibility = View.GONE
            } else {
                activity.adapter.setData(filterDataList)
                activity.findViewById<LinearLayout>(R.id.area_empty_ll).visibility = View.GONE
                activity.findViewById<TextView>(R.id.no_result_tv).visibility = View.GONE
                activity.findViewById<RecyclerView>(R.id.area_list).visibility = View.VISIBLE
            }
            // A visible cancel button marks search mode; the shadow covers the list only in search
            // mode while the query is empty, and any typed text removes it.
            if (TextUtils.isEmpty(filterStr) && activity.findViewById<TextView>(R.id.cancel_tv).visibility == View.VISIBLE) {
                activity.findViewById<View>(R.id.area_shadow).visibility = View.VISIBLE
            } else {
                activity.findViewById<View>(R.id.area_shadow).visibility = View.GONE
            }
        }
    }

    /**
     * Stores the full list that later filtering reads, then preselects the first item whose
     * phoneCode equals the code passed to this screen.
     */
    override fun showAreas(areaList: MutableList<AreaItem>) {
        this.areaList = areaList

        // 选择指定的选中位置
        for ((index, areaItem) in areaList.withIndex()) {
            if (selectedPhone == areaItem.phoneCode) {
                selectedItem = areaItem
                // The offset call pins the matched row to the top: for a match at index 12, row 12
                // becomes the first visible row.
                findViewById<RecyclerView>(R.id.area_list).scrollToPosition(index)
                (findViewById<RecyclerView>(R.id.area_list).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    index, 0
                )
                break
            }
        }
        // Passed to the adapter before setData; if no item matched, selectedItem keeps its earlier
        // value, which is null on first load.
        if (adapter.selectedItem != selectedItem) {
            adapter.selectedItem = selectedItem
            adapter.notifyDataSetChanged()
        }

        adapter.setData(areaList)
        // An empty load shows area_empty_ll, which differs from the no-result text used by search,
        // and hides the list, side bar and shadow.
        if (areaList.isNullOrEmpty()) {
            findViewById<View>(R.id.area_shadow).visibility = View.GONE
            findViewById<TextView>(R.id.no_result_tv).visibility = View.GONE
            findViewById<LinearLayout>(R.id.area_empty_ll).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.area_list).visibility = View.GONE
            findViewById<SideBar>(R.id.area_select_sidebar).visibility = View.GONE
        } else {
            findViewById<View>(R.id.area_shadow).visibility = View.GONE
            findViewById<LinearLayout>(R.id.area_empty_ll).visibility = View.GONE
            findViewById<TextView>(R.id.no_result_tv).visibility = View.GONE
            findViewById<RecyclerView>(R.id.area_list).visibility = View.VISIBLE
            findViewById<SideBar>(R.id.area_select_sidebar).visibility = View.VISIBLE
        }
    }
}
