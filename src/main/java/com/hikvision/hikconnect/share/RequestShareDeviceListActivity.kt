/*
 * Takes a temporary user id from the intent and looks that user up on an io thread. Only a result
 * code of 0 fills a multiple-choice list with the user's unshared devices and adds a submit
 * button. The submit sends the checked serials, comma-joined, to the share API. Success sets
 * RESULT_OK and finishes; failure leaves the page open with a toast. Both requests are handed to
 * addDisposable.
 */
package com.hikvision.hikconnect.share

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.exception.BaseException
import com.hikvision.hikconnect.sdk.pre.biz.BizFactory
import com.hikvision.hikconnect.sdk.pre.biz.user.IUserInfoBiz
import com.hikvision.hikconnect.sdk.pre.http.api.ShareApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.qrcode.QRRequestDeviceShare
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.sdk.widget.TitleBar
import com.ys.devicemgr.DeviceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A share request read from another user's share QR code (EXTRA_REQUEST_SHARE, the user's
 * temporary id): the page names that user and lists this user's own devices; the ones ticked are
 * shared to the user. RESULT_OK tells the caller they were shared. A failed lookup of the user shows
 * its error, and no share is offered.
 */
@Route(path = "/share/RequestShareDeviceListActivity")
class RequestShareDeviceListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.share_request_device_list)
        // The id is the u field of the QRRequestDeviceShare extra; a missing extra or a null id
        // ends the page before the title bar or any request is set up.
        val tempId = intent.getParcelableExtra<QRRequestDeviceShare>("com.hikvision.hikconnectEXTRA_REQUEST_SHARE")?.u
        if (tempId == null) {
            finish()
            return
        }
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setTitle(R.string.share_request_title)
        titleBar.addBackButton { onBackPressed() }
        val userView = findViewById<TextView>(R.id.share_request_user_tv)
        // the devices and the share button are offered once the code's user is known
        addDisposable(BizFactory.create(IUserInfoBiz::class.java).getUserInfoById(tempId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A reply with a non-zero code is handled like a thrown error: lookupError turns
                // the code into text and no devices are listed.
                if (it.resultCode == 0) {
                    userView.text = getString(R.string.share_request_user, it.username)
                    offerShare(tempId, titleBar)
                } else {
                    userView.text = lookupError(it.resultCode)
                }
            }, { userView.text = lookupError((it as? BaseException)?.errorCode ?: 0) }))
    }

    /**
     * A thrown error that is not a BaseException arrives here as 0 and gets the generic tip with
     * that code.
     */
    private fun lookupError(code: Int): String = when (code) {
        101013 -> getString(R.string.user_not_exist)
        YSNetSDKException.NETWORK_ERROR -> getString(R.string.can_not_link_server)
        else -> Utils.getErrorTip(this, R.string.hc_public_operational_fail, code)
    }

    private fun offerShare(tempId: String, titleBar: TitleBar) {
        // Row indices of the list match indices in this filtered list, which the submit relies on
        // to map checked rows back to devices.
        val devices = DeviceManager.getDevice().filter { !it.isShared }
        val list = findViewById<ListView>(R.id.share_request_device_list)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice,
            devices.map { it.deviceInfo.name ?: it.deviceSerial })
        titleBar.addRightTextButton(getString(R.string.share_request_submit)) {
            // Checked rows are read when the button is tapped; with rows 0 and 2 checked of three,
            // the serials of devices 0 and 2 are sent.
            val serials = devices.filterIndexed { index, _ -> list.isItemChecked(index) }.map { it.deviceSerial }
            if (serials.isEmpty()) {
                showToast(R.string.share_request_none_chosen)
                return@addRightTextButton
            }
            showWaitingDialog()
            addDisposable(RetrofitFactory.createV3().create(ShareApi::class.java)
                .shareToTempUser(tempId, serials.joinToString(",")).toObservable()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dismissWaitingDialog()
                    showToast(R.string.share_request_done)
                    setResult(Activity.RESULT_OK)
                    finish()
                }, {
                    dismissWaitingDialog()
                    showToast(R.string.share_request_fail)
                }))
        }
    }
}
