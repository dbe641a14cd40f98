// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_ext_dev_setting_list_axiom2_component.xml (`import kotlinx.android.synthetic.main.activity_ext_dev_setting_list_axiom2_component.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_ext_dev_setting_list_axiom2_component

import android.app.Activity
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.axiom2.widget.TitleBar

val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.devOptionRv: RecyclerView get() = findViewById<RecyclerView>(R.id.devOptionRv)!!
val Activity.errorRetryLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.errorRetryLayout)!!
