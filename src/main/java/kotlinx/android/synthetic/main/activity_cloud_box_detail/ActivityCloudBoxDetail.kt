// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_cloud_box_detail.xml (`import kotlinx.android.synthetic.main.activity_cloud_box_detail.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_cloud_box_detail

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.widget.TitleBar

val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.channel_list: RecyclerView get() = findViewById<RecyclerView>(R.id.channel_list)!!
