// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/thermometry_live_play_fragment.xml (`import kotlinx.android.synthetic.main.thermometry_live_play_fragment.*`): each finds its view by id.
package kotlinx.android.synthetic.main.thermometry_live_play_fragment

import androidx.fragment.app.Fragment
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.playui.base.page.ScrollPlayLayout

val Fragment.play_layout: ScrollPlayLayout get() = requireView().findViewById<ScrollPlayLayout>(R.id.play_layout)!!
