// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/fragment_phone_push_axiom2_component.xml (`import kotlinx.android.synthetic.main.fragment_phone_push_axiom2_component.*`): each finds its view by id.
package kotlinx.android.synthetic.main.fragment_phone_push_axiom2_component

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R

val Fragment.tv_add: TextView get() = requireView().findViewById<TextView>(R.id.tv_add)!!
val Fragment.ly_content: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.ly_content)!!
val Fragment.rv_phone: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rv_phone)!!
