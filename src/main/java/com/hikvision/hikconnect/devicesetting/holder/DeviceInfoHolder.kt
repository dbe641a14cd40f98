/*
 * A settings header row showing the device image, name and a "type(serial)" label. Clicking the
 * row opens ModifyDeviceNameActivity for this device. bindData picks the image from the device
 * type or model, and relabels some DS-K types as LTK3500S or LTK3500SF before showing the label.
 * It reads callback.deviceInfo and needs initViews to have found all four views, because bindData
 * dereferences them with !!.
 */
package com.hikvision.hikconnect.devicesetting.holder

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.devicesetting.holder.common.AbstractSettingHolder
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.devicesetting.modifyname.ModifyDeviceNameActivity
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import io.reactivex.disposables.CompositeDisposable
import unnamed.HolderCallback
import unnamed.HolderType
import com.hikvision.hikconnect.R
import java.util.Locale

@HolderType(SettingType.TYPE_DEVICE_INFO)
class DeviceInfoHolder(view: View, callback: HolderCallback?, compositeDisposable: CompositeDisposable) :
    AbstractSettingHolder(view, callback, compositeDisposable) {
    private var deviceImage: ImageView? = null
    private var deviceName: TextView? = null
    private var deviceTypeSn: TextView? = null
    private var deviceInfoArrow: View? = null

    override fun getLayoutId() = R.layout.layout_device_setting_base_info

    override fun initViews() {
        deviceImage = findViewById(R.id.device_image) as ImageView?
        deviceName = findViewById(R.id.device_name) as TextView?
        deviceTypeSn = findViewById(R.id.device_type_sn) as TextView?
        deviceInfoArrow = findViewById(R.id.device_info_arrow)
    }

    /**
     * Stops without touching any view when the callback or its device info is null, so the row
     * keeps its layout defaults.
     */
    override fun bindData() {
        val callback = callback ?: return
        val deviceInfo = callback.deviceInfo ?: return
        val deviceModel = deviceInfo.deviceModel
        val type = deviceInfo.deviceInfo.deviceType
        // Any type containing DS-KB8113 gets the doorbell drawable; every other device uses its
        // model's drawable1ResId.
        if (type.isNotEmpty() &&
            type.contains("DS-KB8113")
        ) {
            deviceImage!!.setImageResource(R.drawable.device_doorbell_set)
        } else {
            deviceImage!!.setImageResource(deviceModel.drawable1ResId)
        }
        // For example, type "DS-K1T500" and serial "X1" give "DS-K1T500(X1)".
        var typeSn =
            String.format("%s(%s)", deviceInfo.deviceInfo.deviceType, deviceInfo.deviceSerial)
        // The uppercase check makes types starting with "ds-k" in any case match as well.
        if (typeSn.uppercase(Locale.getDefault()).startsWith("DS-K") && typeSn.lastIndexOf("(") >= 0) {
            // The full serial is checked first. If it contains K1T500 or DS-K, "DS-K1T500(X1)"
            // becomes "LTK3500S(X1)" whatever the type says.
            if (deviceInfo.deviceInfo.fullSerial.contains("K1T500")
                || deviceInfo.deviceInfo.fullSerial.contains("DS-K")
            ) {
                typeSn = String.format("%s(%s)", "LTK3500S", deviceInfo.deviceSerial)
            } else if (deviceInfo.deviceInfo.deviceType != null && deviceInfo.deviceInfo.deviceType.contains(
                    "K1T500"
                )
            ) {
                typeSn = String.format("%s(%s)", "LTK3500S", deviceInfo.deviceSerial)
            } else if (deviceInfo.deviceInfo.deviceType != null && deviceInfo.deviceInfo.deviceType.contains(
                    "DS-K"
                )
            ) {
                typeSn = String.format("%s(%s)", "LTK3500S", deviceInfo.deviceSerial)
            } else if (deviceInfo.deviceInfo.deviceType != null && deviceInfo.deviceInfo.deviceType.contains(
                    "K1T501SF"
                )
            ) {
                // The SF branches are reached only when the earlier type checks fail; they produce
                // the LTK3500SF label.
                typeSn = String.format("%s(%s)", "LTK3500SF", deviceInfo.deviceSerial)
            } else if (deviceInfo.deviceInfo.deviceType != null && deviceInfo.deviceInfo.deviceType.contains(
                    "LTK3500SF"
                )
            ) {
                typeSn = String.format("%s(%s)", "LTK3500SF", deviceInfo.deviceSerial)
            }
        }
        deviceName!!.text = deviceInfo.deviceInfo.name
        deviceTypeSn!!.text = typeSn
        deviceTypeSn!!.visibility = View.VISIBLE
        // The whole row is the click target, and the arrow is shown to signal that.
        containerView.setOnClickListener(this)
        deviceInfoArrow!!.visibility = View.VISIBLE
    }

    /**
     * Returns without starting anything when the callback or activity is null. The serial extra
     * may be null.
     */
    override fun onClick(v: View) {
        val activity = callback?.activity ?: return
        val intentMdfName =
            Intent(activity, ModifyDeviceNameActivity::class.java)
        val deviceSerial = callback?.deviceInfo?.deviceSerial
        intentMdfName.putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", deviceSerial)
        // The result comes back to the activity's onActivityResult with request code 1006.
        activity.startActivityForResult(intentMdfName, 1006)
    }

    /**
     * Returns true for any DeviceInfoExt.
     */
    override fun isAvailable(deviceInfoExt: DeviceInfoExt): Boolean {
        return true
    }
}
