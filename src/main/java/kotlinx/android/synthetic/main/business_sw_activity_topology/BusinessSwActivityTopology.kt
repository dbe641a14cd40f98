// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/business_sw_activity_topology.xml (`import kotlinx.android.synthetic.main.business_sw_activity_topology.*`): each finds its view by id.
package kotlinx.android.synthetic.main.business_sw_activity_topology

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.topo.graph.GraphView

/**
 * backIv and refreshIv are looked up anew on each read, but they return the same view instance as
 * long as the content view is not replaced. That makes it enough to attach their click listeners
 * once.
 */
val Activity.backIv: ImageView get() = findViewById<ImageView>(R.id.backIv)!!
val Activity.refreshIv: ImageView get() = findViewById<ImageView>(R.id.refreshIv)!!
val Activity.switchDeviceCount: TextView get() = findViewById<TextView>(R.id.switchDeviceCount)!!
val Activity.terminalDeviceCount: TextView get() = findViewById<TextView>(R.id.terminalDeviceCount)!!
val Activity.abnormalDevice: TextView get() = findViewById<TextView>(R.id.abnormalDevice)!!
val Activity.normalDevice: TextView get() = findViewById<TextView>(R.id.normalDevice)!!
/**
 * graphView is cast to the custom GraphView type inside the generic findViewById call, so any
 * other view under R.id.graphView causes a ClassCastException where the property is read.
 */
val Activity.graphView: GraphView get() = findViewById<GraphView>(R.id.graphView)!!
val Activity.failLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.failLayout)!!
val Activity.infoTv: TextView get() = findViewById<TextView>(R.id.infoTv)!!
val Activity.reloadTv: TextView get() = findViewById<TextView>(R.id.reloadTv)!!
