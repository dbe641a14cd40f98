// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/multi_channel_activity.xml (`import kotlinx.android.synthetic.main.multi_channel_activity.*`): each finds its view by id.
package kotlinx.android.synthetic.main.multi_channel_activity

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.widget.TitleBar

val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
/**
 * loading_layout, loading_fail_layout, none_data_layout and normal_layout are separate containers.
 * The getters only find them, so the calling code decides which one is visible at a time.
 */
val Activity.loading_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.loading_layout)!!
val Activity.loading_fail_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.loading_fail_layout)!!
val Activity.refresh_loading_tv: TextView get() = findViewById<TextView>(R.id.refresh_loading_tv)!!
val Activity.none_data_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.none_data_layout)!!
/**
 * connect_camera_iv2 and connect_camera_iv are distinct ImageViews with distinct ids, so a
 * listener set through one getter does not apply to the other.
 */
val Activity.connect_camera_iv2: ImageView get() = findViewById<ImageView>(R.id.connect_camera_iv2)!!
val Activity.normal_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.normal_layout)!!
val Activity.channel_list_rv: RecyclerView get() = findViewById<RecyclerView>(R.id.channel_list_rv)!!
val Activity.connect_camera_iv: ImageView get() = findViewById<ImageView>(R.id.connect_camera_iv)!!
