/*
 * Shows a dialog that cannot be cancelled and runs a three-second countdown, then tells the
 * listener and closes itself. onViewCreated sets the ring's max to 150 and starts the timer. Each
 * tick moves the RingProgress forward and shows the whole seconds left. onDestroy cancels the
 * timer. Tapping cancel clears the listener first, so a finish that still arrives tells no one.
 */
package com.hikvision.hikconnect.axiom2.widget

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.base.BaseDialog
import com.hikvision.hikconnect.R as AppResources

class OneKeyAlarmDialog : BaseDialog() {

    private val totalMillis: Long = 3000
    private val progressSteps = 150
    /**
     * The tick interval is 3000 / 150 = 20 ms, so the ring can advance one step per tick.
     */
    private val countDownTimer = object : CountDownTimer(totalMillis, totalMillis / progressSteps) {
        override fun onFinish() {
            listener?.onCountdownFinished()
            // Closes the dialog even if the host state has already been saved, where a plain
            // dismiss would throw.
            dismissAllowingStateLoss()
        }

        override fun onTick(millisUntilFinished: Long) {
            // 计算进度
            val progress = ((totalMillis - millisUntilFinished).toFloat() / totalMillis.toFloat()
                    * progressSteps)
            // Example: with 1500 ms left, (3000 - 1500) / 3000 * 150 = 75 of 150 steps. The view!!
            // throws if a tick comes after the view is gone.
            view!!.findViewById<RingProgress>(AppResources.id.ring_progress).setProgress(progress.toInt())
            // 显示秒数
            val seconds = (millisUntilFinished + 1000) / 1000
            view!!.findViewById<TextView>(AppResources.id.tv_second).text = seconds.toString()
        }
    }

    interface TimeoutListener {
        /**
         * 倒计时完成
         */
        fun onCountdownFinished()
    }

    var listener: TimeoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, AppResources.style.CommonDialog)
        setWindowSize(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AppResources.layout.dialog_one_key_alarm_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(AppResources.id.tv_cancel).setOnClickListener {
            // Nulling the listener before closing keeps onCountdownFinished from being sent for a
            // cancelled countdown.
            listener = null
            dismiss()
        }
        // Together with the next line, this blocks both the back key and outside taps from closing
        // the dialog.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        view.findViewById<RingProgress>(AppResources.id.ring_progress).setMax(progressSteps)
        // 计时
        countDownTimer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further onTick and onFinish calls once the fragment is destroyed.
        countDownTimer.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
