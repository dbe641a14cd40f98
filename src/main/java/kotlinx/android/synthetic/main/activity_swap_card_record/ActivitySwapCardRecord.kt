// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_swap_card_record.xml (`import kotlinx.android.synthetic.main.activity_swap_card_record.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_swap_card_record

import android.app.Activity
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.library.view.LoadingContentLayout
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import com.hikvision.hikconnect.sdk.widget.TitleBar

val Activity.titleBar: TitleBar get() = findViewById<TitleBar>(R.id.titleBar)!!
val Activity.dateTv: TextView get() = findViewById<TextView>(R.id.dateTv)!!
val Activity.ll_loading_content: LoadingContentLayout get() = findViewById<LoadingContentLayout>(R.id.ll_loading_content)!!
val Activity.pull_To_refreshRecycler_view: PullToRefreshRecyclerView get() = findViewById<PullToRefreshRecyclerView>(R.id.pull_To_refreshRecycler_view)!!
