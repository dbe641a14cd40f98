// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_flow_filter.xml (`import kotlinx.android.synthetic.main.activity_flow_filter.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_flow_filter

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.widget.TitleBar

val Activity.ly_root: LinearLayout get() = findViewById<LinearLayout>(R.id.ly_root)!!
val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.rv_content: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_content)!!
val Activity.tv_clear: TextView get() = findViewById<TextView>(R.id.tv_clear)!!
val Activity.btn_complete: Button get() = findViewById<Button>(R.id.btn_complete)!!
