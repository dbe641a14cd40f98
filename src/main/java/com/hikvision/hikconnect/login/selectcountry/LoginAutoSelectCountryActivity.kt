/*
 * Lets the user pick a country or region and then switches the app to that region's API domain.
 * `onCreate` wires three buttons to listener classes that read `currentAreaItem` and `mPresenter`,
 * starts loading the area list behind a wait dialog, and may show the privacy dialog. A selection
 * arrives either from that load through `showSelectedArea` or from a picker result in
 * `onActivityResult`. Both paths keep `currentAreaItem`, the label and the finish button's enabled
 * state in step. `onDomainChanged` resets server addresses, clears data, closes every activity in
 * the stack and restarts at the loading route.
 */
package com.hikvision.hikconnect.login.selectcountry

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.account.area.LoginAutoSelectCountryPresenter
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.arouter.account.IAccountRouterService
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager
import com.hikvision.hikconnect.sdk.pre.http.api.GetDomainApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.bean.resp.AreaItem
import com.hikvision.hikconnect.sdk.util.Utils
import unnamed.ActivityStack
import unnamed.LoginAutoSelectCountryContract
import unnamed.PreferenceKeys
import unnamed.PrivacyPolicyDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * # Class description
 *
 * @description: 选择地区页面
 */
class LoginAutoSelectCountryActivity : BaseActivity(), LoginAutoSelectCountryContract.View {

    /**
     * This field is filled by `ARouter.inject` in `onCreate`; reading it before that throws
     * `UninitializedPropertyAccessException`.
     */
    @Autowired
    lateinit var mAccountRouterService: IAccountRouterService

    /**
     * This is a field so that `PrivacyPolicyCallback` can reach the dialog; it is created at most
     * once and then reused.
     */
    internal var privacyPolicyDialog: PrivacyPolicyDialog? = null

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_auto_select_country)
        // Injection runs after `setContentView` and before any listener can fire.
        ARouter.getInstance().inject(this)
        mSelectCountryBtn = findViewById(R.id.select_country)
        mSelectApiBtn = findViewById(R.id.select_api_domain)
        mSelectedCountryTv = findViewById(R.id.tv_selected_country)
        mFinishSelectedBtn = findViewById(R.id.btn_finish_select)
        // The finish button stays disabled until an area is known, matching a null
        // `currentAreaItem`.
        mFinishSelectedBtn.isEnabled = false
        mSelectedCountryTv.text = resources.getString(R.string.account_area_choose_toast)

        mSelectApiBtn.setOnClickListener(ApiDomainClickListener(this))
        mSelectCountryBtn.setOnClickListener(SelectCountryClickListener(this))
        mFinishSelectedBtn.setOnClickListener(FinishSelectClickListener(this))

        // `showSelectedArea` dismisses this wait dialog.
        showWaitDialog()
        // Fetches the country list, converts the response with `ResponseCaster`, maps it through
        // the presenter on an IO thread, and delivers the result on the main thread.
        val observable = RetrofitFactory.createV3()
            .create(GetDomainApi::class.java)
            .countryTelephoneCodeV2
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(LoginAutoSelectCountryPresenter.ResponseCaster())
            .observeOn(Schedulers.io())
            .map(LoginAutoSelectCountryPresenter.CountryListMapper(mPresenter))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        mPresenter.subscribe2(observable, LoginAutoSelectCountryPresenter.AreaSelectObserver(mPresenter))
        // The comparison is with false, so the dialog appears only when the stored flag is exactly
        // false; a null value also skips it.
        if (PreferenceKeys.launchPrivacyDialogShowed.get() == false) {
            if (null == privacyPolicyDialog) {
                privacyPolicyDialog =
                    PrivacyPolicyDialog(PrivacyPolicyCallback(this))
            }
            privacyPolicyDialog?.show(supportFragmentManager, "LaunchPrivacyPolicyDialog")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result without an Intent leaves the current selection unchanged.
        if (null == data){
            return
        }

        // Only request code 4104 with `RESULT_OK` is handled; any other code or a cancelled result
        // is ignored.
        if (requestCode == 4104 && resultCode == Activity.RESULT_OK) {
            var current: AreaItem? = null
            // If the extra is missing or of another type, the cast throws, the exception is
            // swallowed, and `current` stays null, which clears the selection below.
            try {
                current = data.getSerializableExtra("key_current_areaitem") as AreaItem
            } catch (ignore: Exception) { }
            // Uses the same three-field update as `showSelectedArea`, so the label, the field and
            // the button state never disagree.
            if (current != null) {
                currentAreaItem = current
                mSelectedCountryTv.text = current.name
                mFinishSelectedBtn.isEnabled = true
            } else {
                currentAreaItem = null
                mSelectedCountryTv.text = resources.getString(R.string.account_area_choose_toast)
                mFinishSelectedBtn.isEnabled = false
            }
        }
    }

    private lateinit var mSelectCountryBtn: LinearLayout
    private lateinit var mFinishSelectedBtn: Button
    private lateinit var mSelectApiBtn: Button
    private lateinit var mSelectedCountryTv: TextView
    /**
     * `FinishSelectClickListener` reads this value, and it is non-null exactly when the finish
     * button is enabled.
     */
    internal var currentAreaItem: AreaItem? = null

    /**
     * Created on first access, which is the `CountryListMapper` construction in `onCreate`, with
     * this activity as its view.
     */
    internal val mPresenter: LoginAutoSelectCountryPresenter by lazy {
        LoginAutoSelectCountryPresenter(this)
    }

    override fun showSelectedArea(areaItem: AreaItem?) {
        dismissWaitDialog()
        if (null != areaItem) {
            currentAreaItem = areaItem
            mSelectedCountryTv.text = areaItem.name
            mFinishSelectedBtn.isEnabled = true
        } else {
            currentAreaItem = null
            mSelectedCountryTv.text = resources.getString(R.string.account_area_choose_toast)
            mFinishSelectedBtn.isEnabled = false
        }
    }

    override fun showGetAreaError(errCode: Int) {
        // Code 99991 shows the network-failure text and 99999 the server-failure text; any other
        // code, such as 1234, is passed into the retry message.
        when (errCode) {
            99991 -> showToast(R.string.account_area_failed_network)
            99999 -> showToast(R.string.account_area_failed_server)
            else -> showToast(R.string.account_area_failed_retry, errCode)
        }
    }

    override fun onDomainChanged() {
        // The server addresses are reset before data is cleared and activities are closed, so the
        // restarted loading screen starts from the new domain state.
        ServerAddressManager.reset(false, true)

        Utils.clearData()
        ActivityStack.getInstance().finishAllActivity()
        ARouter.getInstance().build("/main/loading").navigation(this@LoginAutoSelectCountryActivity)
    }
}
