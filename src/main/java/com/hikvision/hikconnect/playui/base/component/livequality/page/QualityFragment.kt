/*
 * Builds a quality-picker dialog whose option rows are created when the view is made, based on the
 * current device's camera info, and passes each tap to the QualityController taken from the
 * component's controller. Local devices get two fixed modes plus a custom option that
 * QualityPresenter handles. Other devices get one row for each quality index, from 3 down to 0,
 * that the camera info reports. Subclasses supply the option container and the close button, and
 * may restyle rows through createOptionView. The dialog registers itself as the quality callback
 * after the rows exist and closes when onQualityChanged arrives.
 */
package com.hikvision.hikconnect.playui.base.component.livequality.page

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentDialog
import com.hikvision.hikconnect.sdk.util.Utils
import com.ys.yslog.YsLog
import unnamed.LogEvent
import unnamed.PlayViewContracts
import unnamed.QualityController
import unnamed.QualityControllerCallback
import com.hikvision.hikconnect.R

/**
 * 视频质量页面
 */
abstract class QualityFragment: ComponentDialog(), View.OnClickListener,
    QualityControllerCallback, PlayViewContracts.View {

    /**
     * Lazy, so the presenter is created only on the first tap of the custom option.
     */
    private val qualityPresenter by lazy { QualityPresenter(this) }

    /**
     * 获取画质回调
     */
    protected fun getQualityCallback(): QualityController? {
        return controller as QualityController?
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(getPlayDeviceInfo()?.isLocal == true) {
            // A missing camera info counts as level 0, so a local device without info enables both
            // rows (0 < 2 and 0 != 1).
            val level = getPlayDeviceInfo()?.cameraInfoEx?.videoLevel ?: 0
            // 局域网
            createOptionView(R.string.kQuality1) {
                getQualityCallback()?.switchMode(2, false)
            }.isEnabled = level < 2
            createOptionView(R.string.kQuality3) {
                getQualityCallback()?.switchMode(1, false)
            }.isEnabled = level != 1
            createOptionView(R.string.kQualityCustom) {
                // The !! requires device info to still be present when the row is tapped.
                qualityPresenter.customResolution(getPlayDeviceInfo()!!)
            }
        } else {
            val level = getPlayDeviceInfo()?.cameraInfoEx?.videoLevel ?: 0
            val superLevel = getPlayDeviceInfo()?.cameraInfoEx?.getVideoQualityInfo(3)
            // A row appears only when the camera info has an entry for that index, and its mode
            // argument equals the index. A row is disabled when it matches the current level,
            // except the top row, which is disabled only at level 3 or above. For example, at
            // level 2 super stays enabled, high is greyed out, and standard and fluency stay
            // enabled.
            if(superLevel != null) {
                createOptionView(R.string.super_definition) {
                    getQualityCallback()?.switchMode(3, false)
                }.isEnabled = level < 3
            }

            val superHighLevel = getPlayDeviceInfo()?.cameraInfoEx?.getVideoQualityInfo(2)
            if(superHighLevel != null) {
                createOptionView(R.string.high_definition) {
                    YsLog.log(LogEvent(110046))
                    getQualityCallback()?.switchMode(2, false)
                }.isEnabled = level != 2
            }

            val superStandLevel = getPlayDeviceInfo()?.cameraInfoEx?.getVideoQualityInfo(1)
            if(superStandLevel != null) {
                createOptionView(R.string.standard_definition) {
                    YsLog.log(LogEvent(110048))
                    getQualityCallback()?.switchMode(1, false)
                }.isEnabled = level != 1
            }

            val superFluencyLevel = getPlayDeviceInfo()?.cameraInfoEx?.getVideoQualityInfo(0)

            if(superFluencyLevel != null) {
                createOptionView(R.string.fluency_definition) {
                    YsLog.log(LogEvent(110047))
                    getQualityCallback()?.switchMode(0, false)
                }.isEnabled = level != 0
            }
        }
        // Registered after the rows exist, so that onQualityChanged can dismiss this dialog once
        // the controller reports a change.
        registerCallback(this)
        // The landscape subclass returns null here, so no close listener is set there.
        getCloseButton()?.setOnClickListener(this)
    }

    /**
     * 创建选项视图
     */
    protected open fun createOptionView(
        textRes: Int,
        onClick: (View) -> Unit
    ): TextView {
        // Rows are appended in call order, so the call order in onViewCreated sets the on-screen
        // order. getDimension already returns pixels, which is why the PX unit is used.
        val optionView = TextView(activity)
        optionView.isSingleLine = true
        optionView.setText(textRes)
        optionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.f6).toFloat())
        optionView.setOnClickListener {
            // The generic click event is logged before the row's own action, and that action may
            // log a more specific event.
            if (logClickEvent) {
                YsLog.log(LogEvent(110021))
            }
            onClick.invoke(it)
        }
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.topMargin = Utils.dip2px(context, 20f)
        params.bottomMargin = Utils.dip2px(context, 20f)
        getOptionContainer().addView(optionView, params)
        return optionView
    }

    fun onPageSelected(position: Int) {
    }

    fun onLoadingChanged(loading: Boolean) {
    }

    fun onPlaybackStarted() {
    }

    fun onPlaybackStopped() {
    }

    /**
     * Final, so every subclass closes after a quality change.
     */
    final override fun onQualityChanged() {
        dismiss()
    }

    fun onRefreshRequested() {
    }

    final override fun onQualityError() {
    }

    fun onErrorCode(err: Int) {
    }

    fun onStatusCode(status: Int) {
    }

    override fun onClick(v: View) {
        when(v.id) {
            // Option rows have no id and handle taps through their own listeners, so only the
            // close button reaches this branch.
            R.id.close_button -> dismiss()
            else -> {}
        }
    }

    fun onRetry() {
    }

    fun onResumed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    protected abstract fun getOptionContainer(): ViewGroup

    protected abstract fun getCloseButton(): View?
}
