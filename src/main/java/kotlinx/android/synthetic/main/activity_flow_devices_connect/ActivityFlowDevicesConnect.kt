// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_flow_devices_connect.xml (`import kotlinx.android.synthetic.main.activity_flow_devices_connect.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_flow_devices_connect

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import com.hikvision.hikconnect.sdk.widget.TitleBar

/**
 * Each read calls findViewById again, and !! throws NullPointerException if the Activity's current
 * content view has no view with this id.
 */
val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.connectFailTipsTv: TextView get() = findViewById<TextView>(R.id.connectFailTipsTv)!!
/**
 * The declared type is PullToRefreshRecyclerView, so the view with id deviceListRv must be that
 * class or a subclass, or the read throws ClassCastException.
 */
val Activity.deviceListRv: PullToRefreshRecyclerView get() = findViewById<PullToRefreshRecyclerView>(R.id.deviceListRv)!!
val Activity.bottomLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.bottomLayout)!!
val Activity.retryTv: TextView get() = findViewById<TextView>(R.id.retryTv)!!
val Activity.ignoreTv: TextView get() = findViewById<TextView>(R.id.ignoreTv)!!
