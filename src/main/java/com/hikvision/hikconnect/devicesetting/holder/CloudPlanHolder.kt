/*
 * Shows a cloud-plan settings row for online, non-shared devices that CloudManager reports as
 * cloud playable. initViews builds a statement line in which the statement's name is a clickable
 * span that opens a web page. bindData switches the row's visibility according to isReady. Tapping
 * the row opens DeviceCloudPlanActivity with the device serial as an extra.
 */
package com.hikvision.hikconnect.devicesetting.holder

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.devicesetting.cloud.DeviceCloudPlanActivity
import com.hikvision.hikconnect.devicesetting.holder.common.AbstractSettingHolder
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService
import com.hikvision.hikconnect.sdk.constant.H5URL
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt

import io.reactivex.disposables.CompositeDisposable

import com.hikvision.hikconnect.R
import unnamed.CloudManager
import unnamed.HolderCallback
import unnamed.HolderType
import unnamed.LocalInfo

@HolderType(type = SettingType.TYPE_CLOUD_PLAN)
class CloudPlanHolder(
    itemView: View, holderCallback: HolderCallback?,
    disposable: CompositeDisposable
) : AbstractSettingHolder(itemView, holderCallback, disposable) {

    override fun getLayoutId() = R.layout.layout_device_setting_cloud_plan


    private var privacyText: TextView? = null

    /**
     * privacyText is assigned before the early return. Without a callback activity, it stays bound
     * but gets no text.
     */
    override fun initViews() {
        privacyText = findView(R.id.tv_cloud_privacy) as TextView?
        val cloudStr =
            callback?.activity?.getString(R.string.cloud_statement) ?: return
        // The detail string embeds cloudStr, and indexOf locates it for the span. For example, if
        // cloudStr has length 10 and starts at index 5, the span covers 5 to 15.
        val text = LocalInfo.getInstance().context.getString(R.string.cloudStateDetail, cloudStr)
        val spanText = SpannableString(text)
        val start = text.indexOf(cloudStr)
        // If indexOf returns -1 because the formatted text lacks cloudStr, the text is shown with
        // no link.
        if (start >= 0) {
            spanText.setSpan(
                AgreementSpan(),
                start,
                start + cloudStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // A ClickableSpan receives taps only when the TextView uses a LinkMovementMethod.
        privacyText?.movementMethod = LinkMovementMethod.getInstance()
        privacyText?.text = spanText
    }


    /**
     * Returns false for a null ext. Otherwise all three conditions are required: cloud playable,
     * online and not shared.
     */
    override fun isAvailable(ext: DeviceInfoExt?): Boolean {
        if (ext == null) {
            return false
        }
        return CloudManager.isCloudPlayable(ext.deviceInfoEx) && ext.isOnline
                && !ext.isShared
    }

    /**
     * The click listener is attached only when the row is visible.
     */
    override fun bindData() {
        if (isReady()) {
            isVisible = true
            containerView.setOnClickListener(this)
        } else {
            isVisible = false
        }
    }

    /**
     * Does nothing without an activity. The serial extra is null when deviceInfo is null.
     */
    override fun onClick(v: View?) {
        val activity = callback?.activity ?: return
        val intent = Intent(activity, DeviceCloudPlanActivity::class.java)
        intent.putExtra(
            "com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL", callback
                ?.deviceInfo?.deviceSerial
        )
        activity.startActivity(intent)
    }

    /**
     * Declared inner so it can reach the holder's containerView and callback.
     */
    private inner class AgreementSpan : ClickableSpan() {
        /**
         * After the default link styling from super, recolors the link with c14 and turns off the
         * underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            val context = containerView.context
            ds.color = context.resources.getColor(R.color.c14)
            ds.isUnderlineText = false
        }

        /**
         * Opens the H5 base URL plus the cloud-statement path, using cloud_statement as the page
         * title resource.
         */
        override fun onClick(p0: View) {
            val activity = callback?.activity ?: return
            val addService =
                ARouter.getInstance().navigation(ActivityUtilsService::class.java)
            LocalInfo.getInstance()
            addService.openWebPage(
                activity,
                LocalInfo.getH5BaseUrl() + H5URL.CLOUD_STATEMENT, R.string.cloud_statement
            )
        }

    }
}
