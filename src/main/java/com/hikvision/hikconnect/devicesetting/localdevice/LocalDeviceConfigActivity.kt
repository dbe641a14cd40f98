package com.hikvision.hikconnect.devicesetting.localdevice

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.elvoro.iVMS.entity.LocalDevice
import com.elvoro.iVMS.ui.control.util.WidgetHelper
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity
import unnamed.ChannelManager
import unnamed.DeviceUpgradeManager
import unnamed.WebAppDeviceConfigBusiness

/**
 * The web configuration of a device of the local network (its local id, a long, under
 * EXTRA_DEVICE_ID): the device's own web pages, shown with the app's bridge (WebAppDeviceConfig),
 * which hands the pages the device's settings (address, login, channels) and sends their requests to
 * the device with its login. Its opener reads the device's login again on return.
 */
open class LocalDeviceConfigActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_local_config

    private var device: LocalDevice? = null
    lateinit var webView: WebView

    @Volatile private var deviceAddress: String? = null
    @Volatile private var pageUrl: String? = null

    private fun isDevicePage(url: String?): Boolean {
        val address = deviceAddress ?: return false
        return url != null && url.startsWith(address, ignoreCase = true)
    }

    override fun deviceText(): String? = null

    /**
     * The address of the device's web pages; null for a device the app does not know, or one that
     * can't give its HTTP port. A device added anew has none yet (-1) and is asked for it, as the
     * upgrade check asks it (DeviceUpgradeManager); called off the main thread.
     */
    protected open fun address(): String? {
        val device = ChannelManager.getInstance().getDeviceByDbId(intent.getLongExtra(EXTRA_DEVICE_ID, -1)) ?: return null
        this.device = device
        if (device.httpPort == -1 && !device.requestHttpPort()) {
            return null
        }
        return "http://" + device.ipAddress + ":" + device.httpPort + "/"
    }

    /** What the pages are started with (WebAppDeviceConfigBusiness's settings of the device). */
    protected open fun config(): String = device?.let { WebAppDeviceConfigBusiness.getInstance().buildConfigJson(it) } ?: "{}"

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                pageUrl = url
                super.onPageStarted(view, url, favicon)
            }
        }
        webView.addJavascriptInterface(Bridge(), "WebAppDeviceConfig")
        addContent(webView)
        Thread {
            val address = address()
            runOnUiThread {
                if (address == null) {
                    // the failure of the port request, as the upgrade check reports it
                    if (device != null) WidgetHelper.showError(this, DeviceUpgradeManager.UPGRADE_ERROR_UPDATE_FAIL)
                    finish()
                } else if (!isFinishing) {
                    deviceAddress = address
                    pageUrl = address
                    webView.loadUrl(address)
                    setResult(Activity.RESULT_OK)
                }
            }
        }.start()
    }

    /** The bridge the device's pages call; other pages get nothing from it. */
    inner class Bridge {
        @JavascriptInterface
        fun getConfig(): String = if (isDevicePage(pageUrl)) config() else "{}"

        /** Sends the page's request (RequestInfo as JSON) to the device; the answer is ResponseInfo as JSON. */
        @JavascriptInterface
        fun request(request: String): String =
            if (isDevicePage(pageUrl)) WebAppDeviceConfigBusiness.executeRequest(request) else ""
    }
}
