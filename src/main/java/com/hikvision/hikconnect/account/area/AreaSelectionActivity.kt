package com.hikvision.hikconnect.account.area

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager
import com.hikvision.hikconnect.sdk.restful.bean.resp.AreaItem
import com.hikvision.hikconnect.sdk.widget.TitleBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.AccountInfo
import unnamed.AreaSelectContract

/**
 * 区域选择: lists the areas (server regions). Picking the telephone code of a phone number
 * (request codes 4098 and 4104) only hands the area back. Otherwise the area becomes the account's
 * region: its server is looked up and made the app's, its abilities fetched, then the page goes
 * on to the next route (KEY_NEXT_ROUTER, with this page's extras), or to the login page with
 * EXTRA_FLAG, and hands the area back.
 */
@Route(path = "/account/areaSelection")
class AreaSelectionActivity : BaseActivity(), AreaSelectContract.AreaSelectView {

    private lateinit var presenter: AreaSelectionPresenter
    private lateinit var listView: ListView
    private var areas: List<AreaItem> = emptyList()
    private var selectedArea: AreaItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_area_selection)
        presenter = AreaSelectionPresenter(this)
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setTitle(R.string.account_area_title)
        titleBar.addBackButton { onBackPressed() }
        listView = findViewById(R.id.area_list)
        listView.setOnItemClickListener { _, _, position, _ -> onAreaClicked(areas[position]) }

        showWaitingDialog()
        presenter.subscribe(Observable.just(Unit).map(ContextMapper(presenter))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()), AreaListObserver(presenter))
    }

    override fun showAreas(areas: List<AreaItem>) {
        this.areas = areas
        if (areas.isEmpty()) {
            showEmpty()
            return
        }
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice,
            areas.map { "${it.name} (+${it.telephoneCode})" })
        // The area the caller names, else the account's area, starts checked.
        val areaId = intent.getIntExtra(EXTRA_AREA_ID, AccountInfo.getAreaId())
        showSelectedIndex(areas.indexOfFirst { it.id == areaId })
    }

    override fun showEmpty() {
        findViewById<View>(R.id.area_empty_tv).visibility = View.VISIBLE
        listView.visibility = View.GONE
    }

    /**
     * Checks the row at the index; an index outside the list (as when the presenter passes the
     * error code of a failed server lookup) checks nothing and leaves the page as it is.
     */
    override fun showSelectedIndex(index: Int) {
        if (index in areas.indices) {
            listView.setItemChecked(index, true)
            listView.setSelection(index)
        }
    }

    private fun onAreaClicked(area: AreaItem) {
        selectedArea = area
        when (intent.getIntExtra("requestCode", 0)) {
            4098, 4104 -> finishWith(area)
            else -> presenter.loadDomain(area)
        }
    }

    override fun onDomainReady() {
        val area = selectedArea ?: return
        // the area's own server serves the pages that follow
        ServerAddressManager.reset(false, true)
        val nextRouter = intent.getStringExtra(KEY_NEXT_ROUTER)
        if (nextRouter != null) {
            ARouter.getInstance().build(nextRouter).with(intent.extras).navigation(this)
        } else if (intent.getBooleanExtra(EXTRA_FLAG, false)) {
            ARouter.getInstance().build("/account/login").navigation(this)
        }
        finishWith(area)
    }

    private fun finishWith(area: AreaItem) {
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_CURRENT_AREA, area))
        finish()
    }

    companion object {
        /** The area that starts checked (an Int). */
        const val EXTRA_AREA_ID = "com.hikvision.hikconnect.EXTRA_AREA_ID"
        const val areaIdKey = EXTRA_AREA_ID

        /** Go on to the login page once the area is set. */
        const val EXTRA_FLAG = "com.hikvision.hikconnect.EXTRA_FLAG"

        /** The route to open once the area is set; the same key the agreement page forwards. */
        const val EXTRA_NEXT_ROUTER = "nextRouter"
        const val KEY_NEXT_ROUTER = EXTRA_NEXT_ROUTER

        const val KEY_ACCOUNT_INFO = "key_account_info"

        /** The chosen area, a Serializable AreaItem, in the result. */
        const val KEY_CURRENT_AREA = "key_current_areaitem"

        private const val KEY_MUST_AUTH = "com.hikvision.hikconnect.EXTRA_MUST_AUTH"

        @JvmStatic
        fun getFlagKey(): String = KEY_MUST_AUTH
    }
}
