/*
 * Inflates a prompt page over a blurred background and fills its two tip texts from the
 * QrCodeAddBizService that ARouter resolves. The confirm button hands off to removeSelf. The
 * addDevicePrompt preference is set to false as soon as the view is created. Blurring runs only
 * while the fragment is started.
 */
package com.hikvision.hikconnect.scancode.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.app.BaseFragment
import com.hikvision.hikconnect.sdk.arouter.qrcode.QrCodeAddBizService
import io.alterac.blurkit.BlurLayout
import unnamed.PreferenceKeys
import com.hikvision.hikconnect.R as ScanCodeResources

class AddDevicePromptFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(ScanCodeResources.layout.add_device_prompt_page, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is cleared when the page is shown, not when the button is tapped, so leaving
        // the page any other way still stores false.
        PreferenceKeys.addDevicePrompt.set(false)

        requireView().findViewById<Button>(ScanCodeResources.id.i_know_btn).setOnClickListener {
            removeSelf()
        }

        // The service is looked up again for each tip, and both texts come from it rather than
        // from layout strings.
        requireView().findViewById<TextView>(ScanCodeResources.id.tv_add_device_prompt_tip1).text = ARouter.getInstance()
                .navigation(QrCodeAddBizService::class.java)
                .getAddDevicePromptTip1()

        requireView().findViewById<TextView>(ScanCodeResources.id.tv_add_device_prompt_tip2).text = ARouter.getInstance()
                .navigation(QrCodeAddBizService::class.java)
                .getAddDevicePromptTip2()
    }

    override fun onStart() {
        super.onStart()
        // Paired with pauseBlur in onStop, so the blur only runs between onStart and onStop.
        requireView().findViewById<BlurLayout>(ScanCodeResources.id.blur_layout).startBlur()
    }

    override fun onStop() {
        requireView().findViewById<BlurLayout>(ScanCodeResources.id.blur_layout).pauseBlur()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
