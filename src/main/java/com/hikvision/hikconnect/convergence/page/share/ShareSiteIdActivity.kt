/*
 * Shows the QR code for the site id passed in the launching intent and lets the user share it as
 * an image. onCreate reads the id and asks the presenter to build the code. The presenter answers
 * through showQrCode or showRetryView, which switch between the content and retry layouts. The
 * retry button repeats the same load, and the share button works from the bitmap kept by the last
 * successful callback.
 */
package com.hikvision.hikconnect.convergence.page.share

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import com.hikvision.hikconnect.sdk.app.BaseActivity
import kotlinx.android.synthetic.main.activity_share_siteid.*
import com.hikvision.hikconnect.R
import unnamed.SiteIdQRCodeContract.ImageListener

class ShareSiteIdActivity : BaseActivity(), ImageListener {

    private val presenter: SiteIdQRCodePresenter by lazy { SiteIdQRCodePresenter(this) }
    private var qrBitmap: Bitmap? = null
    // 站点id
    private var siteId: String = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_siteid)
        title_bar.setTitle(R.string.saas_share_qrcode)
        title_bar.addBackButton(View.OnClickListener { finish() })
        share_tv.setOnClickListener {
            // qrBitmap stays null until a non-null bitmap arrives, so taps before then do nothing.
            qrBitmap?.let {
                shareQrCode(it)
            }
        }
        retry_iv.setOnClickListener {
            presenter.loadQrCode(siteId)
        }
        // A missing extra becomes an empty id, and for an empty id the presenter returns without
        // calling back, so neither layout is switched.
        siteId = intent?.getStringExtra("com.hikvision.hikconnect.EXTRA_MSG_INFO_SITE_ID") ?: ""
        presenter.loadQrCode(siteId)
    }

    override fun showQrCode(bitmap: Bitmap?) {
        if (null != bitmap) {
            retry_layout.visibility = View.GONE
            content_layout.visibility = View.VISIBLE
            // A later null bitmap does not clear this, so sharing keeps the last good code.
            qrBitmap = bitmap
            img_qrcode?.setImageBitmap(bitmap)
        } else {
            retry_layout.visibility = View.VISIBLE
            content_layout.visibility = View.GONE
        }
    }

    override fun showRetryView() {
        retry_layout.visibility = View.VISIBLE
        content_layout.visibility = View.GONE
    }

    /**
     * 分享二维码
     *
     * @param bitmap 二维码图片
     */
    private fun shareQrCode(bitmap: Bitmap) {
        //create share image
        val url = MediaStore.Images.Media.insertImage(contentResolver, bitmap, null, null) ?: return;
        // insertImage saves the bitmap into the media store and returns its content URI as a
        // string; a null result already returned above.
        val uri = Uri.parse(url);
        val share = Intent();
        //action:send mean to share somethings
        share.action = Intent.ACTION_SEND;
        //inside Uri must transfer a Uri, but not String
        share.type = "image/*";
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // The chooser lets the user pick the receiving app.
        startActivity(Intent.createChooser(share, getString(R.string.saas_share_qrcode)))
    }

}
