/*
 * Shows a fixed set of QR code tip texts and hides or shows them by group, according to the
 * dialog's arguments. onCreate reads the mode and the selected group numbers. onViewCreated then
 * tags each tip view with its group and applies the mode, so the arguments must be set before the
 * view is built. The button dismisses the dialog, and taps outside it do nothing.
 */
package com.hikvision.hikconnect.scancode.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.hikvision.hikconnect.sdk.app.BaseDialog
import com.hikvision.hikconnect.R as ScanCodeResources

/**
 * 我的二维码异常提示弹框
 */
class FindQRCodeTipsDialogFragment : BaseDialog() {

    companion object


    /**
     * 展示模式：
     * 1.展示key_value中出现的值
     * 2.全部展示
     * 3.展示未出现在key_value中的值
     */
    private var displayMode: Int = 2

    private var selectedValues: Set<Int> = setOf()

    private var tipViews = arrayListOf<View?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The no-title feature must be requested before the window gets its content, so it happens
        // before the layout is returned; the transparent background lets the layout draw its own
        // shape.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(ScanCodeResources.layout.fragment_find_qrcode_tips, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments exist but lack key_model, getInt returns 0. No branch matches 0, so the
        // layout's own visibility stays; the default of 2 holds only when there are no arguments.
        arguments?.let { arguments ->
            displayMode = arguments.getInt("key_model")
            // A missing key_value gives an empty set, so mode 1 hides every tip and mode 3 shows
            // every tip.
            selectedValues = arguments.getIntegerArrayList("key_value")?.toSet() ?: setOf()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(ScanCodeResources.id.btn_know_in_mask_captrue)
                .setOnClickListener {
                    dismissAllowingStateLoss()
                }

        val deviceTips = requireView().findViewById<TextView>(ScanCodeResources.id.device_title)
        val myQrTitle = requireView().findViewById<TextView>(ScanCodeResources.id.mine_code_title)
        val clientTitle = requireView().findViewById<TextView>(ScanCodeResources.id.client_soft_title)
        val clientMessage = requireView().findViewById<TextView>(ScanCodeResources.id.client_soft_message)
        val dvrTitle = requireView().findViewById<TextView>(ScanCodeResources.id.dvr_nvr_title)
        val dvrMessage = requireView().findViewById<TextView>(ScanCodeResources.id.dvr_nvr_message)

        tipViews = arrayListOf(deviceTips, myQrTitle, clientTitle, clientMessage, dvrTitle, dvrMessage)

        // Tags are the group numbers matched against key_value, and each title/message pair shares
        // a number so the two change together. For example, key_value [3] in mode 1 leaves only
        // client_soft_title and client_soft_message visible; in mode 3 it shows every tip but
        // those two.
        deviceTips.tag = 1
        myQrTitle.tag = 2
        clientTitle.tag = 3
        clientMessage.tag = 3
        dvrTitle.tag = 4
        dvrMessage.tag = 4

        when (displayMode) {
            1 -> {
                tipViews.forEach { view ->
                    view?.let { v ->
                        v.visibility = if (selectedValues.contains(v.tag)) View.VISIBLE else View.GONE
                    }
                }
            }
            2 -> {
                tipViews.forEach { view ->
                    view?.let { v ->
                        v.visibility = View.VISIBLE
                    }
                }
            }
            3 -> {
                tipViews.forEach { view ->
                    view?.let { v ->
                        v.visibility = if (selectedValues.contains(v.tag)) View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)    // 点击区域外无响应
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
