package com.hikvision.hikconnect.discovery

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity

/**
 * A web page inside the app. Callers give the address as "url" (by route) or EXTRA_URL (by
 * intent), may post "postData" to it, name a title with "forceTitleRes", and let the back key go
 * back through the page history with "cangoBack" / EXTRA_WEBVIEW_GOBACK.
 */
@Route(path = "/main/common/web")
class CommonWebActivity : BaseActivity() {

    private lateinit var webView: WebView
    private var canGoBack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_web)
        webView = findViewById(R.id.common_web_view)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()

        val url = intent.getStringExtra("url") ?: intent.getStringExtra(EXTRA_URL)
        canGoBack = intent.getBooleanExtra("cangoBack", intent.getBooleanExtra(EXTRA_WEBVIEW_GOBACK, false))
        val titleRes = intent.getIntExtra("forceTitleRes", 0)
        val titleView = findViewById<TextView>(R.id.common_web_title)
        if (titleRes != 0) {
            titleView.setText(titleRes)
        }
        webView.webChromeClient = object : android.webkit.WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (titleRes == 0) {
                    titleView.text = title
                }
            }
        }
        if (url.isNullOrEmpty()) {
            return
        }
        val postData = intent.getStringExtra("postData")
        // callers pass "" when there is nothing to post
        if (!postData.isNullOrEmpty()) {
            webView.postUrl(url, postData.toByteArray())
        } else {
            webView.loadUrl(url)
        }
    }

    override fun onBackPressed() {
        if (canGoBack && webView.canGoBack()) {
            webView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "com.hikvision.hikconnect.EXTRA_URL"
        const val EXTRA_WEBVIEW_GOBACK = "com.hikvision.hikconnect.EXTRA_WEBVIEW_GOBACK"
    }
}
