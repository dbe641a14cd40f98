/*
 * Inflates the status layout once and exposes its text views and containers as public nullable
 * fields, so other code can fill in battery, power, network, signal, SIM, data, noise and tamper
 * status. The fragment holds no status logic itself. Every field stays null until onCreateView
 * runs, and because inflation is guarded by rootView, later calls return the same view with the
 * same references.
 */
package com.hikvision.hikconnect.axiom2.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.base.BaseFragment
import com.hikvision.hikconnect.R as AppResources

class StatusFragment : BaseFragment() {
    /**
     * Caches the inflated view so the lookups below run only once per fragment instance.
     */
    private var rootView: View? = null
    /**
     * Public and nullable so code outside can write status into these views; callers must allow
     * for null before the view exists.
     */
    var batteryText: TextView? = null
    var deviceBoxStatusText: TextView? = null
    var chargeText: TextView? = null
    var simText: TextView? = null
    var ethernetText: TextView? = null
    var wifiText: TextView? = null
    var mobileNetworkText: TextView? = null
    var wifiSignalText: TextView? = null
    var mobileSignalText: TextView? = null
    var dataText: TextView? = null
    var noiseText: TextView? = null
    var simCardLayout: LinearLayout? = null
    var tamperLayout: LinearLayout? = null
    var acPowerLayout: LinearLayout? = null
    var ethNetworkLayout: LinearLayout? = null
    var wifiSignalLayout: RelativeLayout? = null
    var mobileLayout: LinearLayout? = null
    var wifiLayout: RelativeLayout? = null
    var mobileSignalLayout: LinearLayout? = null
    var batteryLayout: RelativeLayout? = null
    var dataLayout: LinearLayout? = null
    var noiseLayout: RelativeLayout? = null
    /**
     * The only private view reference, so this label cannot be changed from outside the fragment.
     */
    private var simLabel: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            // attachToRoot is false because the fragment machinery attaches the returned view to
            // its container.
            rootView = inflater.inflate(AppResources.layout.fragment_status_axiom2_component, container, false)
            chargeText = rootView?.findViewById(AppResources.id.tv_charge)
            ethernetText = rootView?.findViewById(AppResources.id.tv_ethernet)
            wifiText = rootView?.findViewById(AppResources.id.tv_wifi)
            wifiSignalText = rootView?.findViewById(AppResources.id.tv_wifi_signal)
            mobileNetworkText = rootView?.findViewById(AppResources.id.tv_mobile_network)
            mobileSignalText = rootView?.findViewById(AppResources.id.tv_mobile_signal)
            dataText = rootView?.findViewById(AppResources.id.tv_data)
            batteryText = rootView?.findViewById(AppResources.id.tv_battery)
            deviceBoxStatusText = rootView?.findViewById(AppResources.id.tv_device_box_status)
            simText = rootView?.findViewById(AppResources.id.tv_sim)
            noiseText = rootView?.findViewById(AppResources.id.tv_noise)
            simLabel = rootView?.findViewById(AppResources.id.tv_sim_text)
            mobileSignalLayout = rootView?.findViewById(AppResources.id.ly_mobile_signal)
            wifiSignalLayout = rootView?.findViewById(AppResources.id.ly_wifi_signal)
            wifiLayout = rootView?.findViewById(AppResources.id.ly_wifi)
            mobileLayout = rootView?.findViewById(AppResources.id.ly_mobile)
            simCardLayout = rootView?.findViewById(AppResources.id.ly_sim_card)
            noiseLayout = rootView?.findViewById(AppResources.id.ly_noise)
            // 电源供电
            acPowerLayout = rootView?.findViewById(AppResources.id.ly_ac_power)
            // 以太网
            ethNetworkLayout = rootView?.findViewById(AppResources.id.ly_eth_network)
            dataLayout = rootView?.findViewById(AppResources.id.ly_data)
            batteryLayout = rootView?.findViewById(AppResources.id.ly_battery)
            tamperLayout = rootView?.findViewById(AppResources.id.ly_tamper)
        }
        // The cached view is returned even on later calls, so its state and the field references
        // persist across view recreation.
        return rootView
    }
}
