/*
 * Shows the Wi-Fi error screen: it inflates its layout, fills the tip from the QrCodeAddBizService
 * that ARouter provides, and wires the set-Wi-Fi button to GoSetWifiClickListener.
 */
package com.hikvision.hikconnect.devicesetting.safemode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.app.BaseFragment
import com.hikvision.hikconnect.sdk.arouter.qrcode.QrCodeAddBizService
import com.hikvision.hikconnect.R

class ResetPasswordWifiErrorFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_reset_password_wifi_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is built with this fragment as its only argument; what the click does lives
        // in GoSetWifiClickListener.
        view.findViewById<Button>(R.id.go_set_wifi).setOnClickListener(GoSetWifiClickListener(this))
        view.findViewById<TextView>(R.id.tip_wifi_error).text = ARouter.getInstance().navigation(QrCodeAddBizService::class.java).getWifiErrorTip()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }
}
