// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/flow_filter_date_header_layout.xml (`import kotlinx.android.synthetic.main.flow_filter_date_header_layout.*`): each finds its view by id.
package kotlinx.android.synthetic.main.flow_filter_date_header_layout

import android.app.Activity
import android.widget.TextView
import com.hikvision.hikconnect.R

val Activity.tv_start_time: TextView get() = findViewById<TextView>(R.id.tv_start_time)!!
val Activity.tv_end_time: TextView get() = findViewById<TextView>(R.id.tv_end_time)!!
