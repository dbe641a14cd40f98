// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/multi_channel_edit_activity.xml (`import kotlinx.android.synthetic.main.multi_channel_edit_activity.*`): each finds its view by id.
package kotlinx.android.synthetic.main.multi_channel_edit_activity

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.widget.TitleBar

val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.hint_tv: TextView get() = findViewById<TextView>(R.id.hint_tv)!!
val Activity.channel_rv: RecyclerView get() = findViewById<RecyclerView>(R.id.channel_rv)!!
