/*
 * Shows the album list screen reached through the router path. On every creation it sets the
 * orientation from a global landscape flag and inflates the layout. Only on first creation does it
 * add an AlbumFragment whose arguments mark it as running inside an activity.
 */
package com.hikvision.hikconnect.album

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.constant.Constant
import com.hikvision.hikconnect.R as AppResourceIds

@Route(path = "/album/list")
class AlbumActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        requestedOrientation = if (Constant.isLandscape) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Drops the window background so it is not drawn under the layout.
        window.setBackgroundDrawable(null)
        setContentView(AppResourceIds.layout.album_activity_list)
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a duplicate.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = AlbumFragment()
        val bundle = Bundle()
        bundle.putBoolean(AlbumFragment.KEY_IN_ACTIVITY, true)
        fragment.arguments = bundle
        transaction.add(AppResourceIds.id.content_layout, fragment)
        transaction.commit()
    }
}
