// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_flow_group_list.xml (`import kotlinx.android.synthetic.main.activity_flow_group_list.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_flow_group_list

import android.app.Activity
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import com.hikvision.hikconnect.sdk.widget.TitleBar

val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.flow_group_list_rv: PullToRefreshRecyclerView get() = findViewById<PullToRefreshRecyclerView>(R.id.flow_group_list_rv)!!
