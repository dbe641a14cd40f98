// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/fragment_cloud_push_axiom2_component.xml (`import kotlinx.android.synthetic.main.fragment_cloud_push_axiom2_component.*`): each finds its view by id.
package kotlinx.android.synthetic.main.fragment_cloud_push_axiom2_component

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R

val Fragment.rv_cloud: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rv_cloud)!!
val Fragment.tv_save: TextView get() = requireView().findViewById<TextView>(R.id.tv_save)!!
