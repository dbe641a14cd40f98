// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_push_axiom2_component.xml (`import kotlinx.android.synthetic.main.activity_push_axiom2_component.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_push_axiom2_component

import android.app.Activity
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.axiom2.widget.TitleBar

val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.tab_layout: TabLayout get() = findViewById<TabLayout>(R.id.tab_layout)!!
val Activity.view_pager: ViewPager get() = findViewById<ViewPager>(R.id.view_pager)!!
val Activity.btn_load: Button get() = findViewById<Button>(R.id.btn_load)!!
