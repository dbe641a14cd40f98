// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_switch_detail.xml (`import kotlinx.android.synthetic.main.activity_switch_detail.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_switch_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.library.view.LoadingContentLayout
import com.hikvision.hikconnect.pm.business.switches.widget.SwitchPanelView

/**
 * refreshLayout is the androidx SwipeRefreshLayout. Like every property here, it throws a
 * NullPointerException through !! when the current content view has no view with this id, rather
 * than returning null.
 */
val Activity.refreshLayout: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!
val Activity.tvRunningTime: TextView get() = findViewById<TextView>(R.id.tvRunningTime)!!
val Activity.switch_loading_content_layout: LoadingContentLayout get() = findViewById<LoadingContentLayout>(R.id.switch_loading_content_layout)!!
val Activity.ivBack: ImageView get() = findViewById<ImageView>(R.id.ivBack)!!
/**
 * The cast to SwitchPanelView happens inside findViewById's generic call, so a different view type
 * under R.id.panelView shows up as a ClassCastException where the property is read.
 */
val Activity.panelView: SwitchPanelView get() = findViewById<SwitchPanelView>(R.id.panelView)!!
