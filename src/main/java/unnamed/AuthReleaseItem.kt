/*
 * Renders one device row and shows only the permission-policy sections that the device's relPolicy
 * array lists. createViewHolder inflates the row and caches its six section layouts in
 * AuthReleaseViewHolder. bindViewHolder then sets the device name, hides all six sections and
 * turns back on each one whose code appears. isSupported returns true, so DeviceListAdapter stores
 * a devices-changed listener on this component.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.convergence.page.model.BaseSaaSDeviceItemComponent
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DevicesEntity
import com.hikvision.hikconnect.R

/**
 * 设置权限发布组件
 */
class AuthReleaseItem(private val context: Context) : BaseSaaSDeviceItemComponent() {

    /**
     * Uses the context passed to the constructor for inflation, with attachToRoot false so the
     * RecyclerView attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AuthReleaseViewHolder(LayoutInflater.from(context).inflate(R.layout.saas_site_auth_release_item, parent, false))
    }

    /**
     * Rows that are not an AuthReleaseViewHolder are left untouched.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, data: DevicesEntity) {
        if(holder is AuthReleaseViewHolder){
            holder.deviceName.text = data.deviceName
            // A recycled row still shows the sections of the device it last held, so every section
            // is reset to GONE before the current device's codes are applied.
            holder.previewLayout.visibility = View.GONE
            holder.configLayout.visibility = View.GONE
            holder.arcLayout.visibility = View.GONE
            holder.replayLayout.visibility = View.GONE
            holder.attendanceLayout.visibility = View.GONE
            holder.thirdAttendanceLayout.visibility = View.GONE
            // A null relPolicy leaves all six sections hidden, so the row shows only the device
            // name.
            val relPolicies : IntArray? = data.relPolicy
            if(relPolicies != null){
                // Each code reveals at most one section. Repeated codes do nothing more, and codes
                // outside 0 to 5 match no branch and are ignored. For example, [0, 3, 3, 9] shows
                // only the preview and replay sections.
                for (item : Int in relPolicies){
                    when(item){
                        0 ->{
                            // 0：预览
                            holder.previewLayout.visibility=View.VISIBLE

                        }
                        1->{
                            // 1：配置
                            holder.configLayout.visibility=View.VISIBLE

                        }
                        2->{
                            // 2：布撤防
                            holder.arcLayout.visibility=View.VISIBLE

                        }
                        3->{
                            // 3：回放
                            holder.replayLayout.visibility=View.VISIBLE

                        }
                        4->{
                            // 4：考勤
                            holder.attendanceLayout.visibility=View.VISIBLE

                        }
                        5->{
                            // 5：第三方考勤
                            holder.thirdAttendanceLayout.visibility=View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Lets DeviceListAdapter.setOnDevicesChangedListener store its listener on this component.
     */
    override fun isSupported(): Boolean {
       return true
    }

    /**
     * ViewHolder
     *
     * @param view
     */
    class AuthReleaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * All views are looked up once, when the holder is created, so binding does no
         * findViewById calls.
         */
        val deviceName: TextView = view.findViewById(R.id.tv_device_name)

        /**
         * 预览
         */
        val previewLayout: RelativeLayout = view.findViewById(R.id.policy_preview_layout)

        /**
         * 配置
         */
        val configLayout: RelativeLayout = view.findViewById(R.id.policy_config_layout)

        /**
         * 布撤防
         */
        val arcLayout: RelativeLayout = view.findViewById(R.id.policy_arc_layout)
        /**
         * Looked up here but never read by bindViewHolder.
         */
        private val arcStatusImage = view.findViewById<ImageView>(R.id.policy_arc_status_imageview)
        /**
         * 回放
         */
        val replayLayout: RelativeLayout = view.findViewById(R.id.policy_replay_layout)
        /**
         * 考勤
         */
        val attendanceLayout: RelativeLayout = view.findViewById(R.id.policy_attendance_layout)
        /**
         * 第三方考勤
         */
        val thirdAttendanceLayout: RelativeLayout = view.findViewById(R.id.policy_third_attendance_layout)

        /**
         * Looked up here but never read by bindViewHolder.
         */
        private val moreIcon: ImageView = view.findViewById(R.id.ic_more)

    }
}
