// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_thermometry_message_list.xml (`import kotlinx.android.synthetic.main.activity_thermometry_message_list.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_thermometry_message_list

import android.app.Activity
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import com.hikvision.hikconnect.sdk.widget.TitleBar

val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.messageListRv: PullToRefreshRecyclerView get() = findViewById<PullToRefreshRecyclerView>(R.id.messageListRv)!!
val Activity.emptyTv: TextView get() = findViewById<TextView>(R.id.emptyTv)!!
val Activity.errorTv: TextView get() = findViewById<TextView>(R.id.errorTv)!!
