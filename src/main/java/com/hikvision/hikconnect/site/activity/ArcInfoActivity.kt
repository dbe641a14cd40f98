package com.hikvision.hikconnect.site.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SiteArcInfo
import com.hikvision.hikconnect.sdk.widget.TitleBar

/**
 * The alarm receiving centre (ARC) that serves a site: opened from a site message, the owner
 * transfer screen or a React page with the centre's info ("site_Arc_Info") and the site ("site_id").
 */
class ArcInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_arc_info)
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setTitle(R.string.arc_center)
        titleBar.addBackButton()

        val arcInfo = intent.getSerializableExtra("site_Arc_Info") as SiteArcInfo?
        val siteId = intent.getStringExtra("site_id")
        val siteView = findViewById<TextView>(R.id.arc_site_id_tv)
        siteView.text = if (siteId.isNullOrEmpty()) "" else getString(R.string.arc_site_id_format, siteId)
        Glide.with(this).load(arcInfo?.companyLogo).placeholder(R.drawable.arc_logo_placeholder)
            .into(findViewById<ImageView>(R.id.arc_logo_iv))
    }
}
