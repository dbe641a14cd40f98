/*
 * Shows or hides the two service entries from the flags the caller passes, and wires each entry's
 * tap to its ARouter service. The container is hidden only when both flags are false. Each entry's
 * own visibility follows its own flag.
 */
package unnamed

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.convergence.widget.ServiceFunctionView
import com.hikvision.hikconnect.sdk.arouter.FlowGroupArouterService
import com.hikvision.hikconnect.sdk.arouter.ThermometryArouterService

/**
 * The passenger-flow and temperature entries of the services tab: each shows only while the
 * account's country and devices support its service, and opens that service's home.
 */
object ServiceEntryBinder {

    @JvmStatic
    fun bindServiceEntries(container: View, flowSupported: Boolean, tempSupported: Boolean, context: Context?) {
        // With flow true and temp false, the container and the flow entry show, and the
        // temperature entry is gone.
        container.visibility = if (flowSupported || tempSupported) View.VISIBLE else View.GONE
        val flowView = container.findViewById<ServiceFunctionView>(R.id.view_flow_entrance)
        flowView.visibility = if (flowSupported) View.VISIBLE else View.GONE
        // The label text comes from the container's context, but navigation uses the passed
        // context. A null context leaves the tap doing nothing.
        flowView.bindFunction(R.drawable.icon_type_convergence_flow, container.context.getString(R.string.convergence_flow_entrance)) {
            context?.let { ARouter.getInstance().navigation(FlowGroupArouterService::class.java).startFlowGroup(it) }
        }
        val tempView = container.findViewById<ServiceFunctionView>(R.id.view_temperature_entrance)
        tempView.visibility = if (tempSupported) View.VISIBLE else View.GONE
        // The tap is bound even when the entry is hidden, so showing it later needs no new
        // binding.
        tempView.bindFunction(R.drawable.icon_type_convergence_temperature, container.context.getString(R.string.convergence_temperature_entrance)) {
            context?.let { ARouter.getInstance().navigation(ThermometryArouterService::class.java).openThermometry(it) }
        }
    }
}
