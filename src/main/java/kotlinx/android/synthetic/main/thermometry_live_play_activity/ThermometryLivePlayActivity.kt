// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/thermometry_live_play_activity.xml (`import kotlinx.android.synthetic.main.thermometry_live_play_activity.*`): each finds its view by id.
package kotlinx.android.synthetic.main.thermometry_live_play_activity

import android.app.Activity
import android.widget.FrameLayout
import com.hikvision.hikconnect.R

val Activity.root_layout: FrameLayout get() = findViewById<FrameLayout>(R.id.root_layout)!!
