/*
 * Shows a settings row with the chime type for online devices in the doorbell model group. Each
 * bind requests the chime info for the device serial from the device API through Retrofit.
 * ChimeInfoObserver maps the returned type to a localized label and writes it into the row's text
 * view. Tapping the row opens the add-device flow for the same serial through an ARouter service.
 * The device info and the activity both come from the holder callback.
 */
package com.hikvision.hikconnect.devicesetting.holder

import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.devicesetting.holder.common.AbstractSettingHolder
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.arouter.deviceadd.AddModuleNavigateService
import com.hikvision.hikconnect.sdk.exception.BaseException
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.device.doorbell.ChimeInfo
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DefaultObserver

import com.hikvision.hikconnect.R
import unnamed.HolderCallback
import unnamed.HolderType

@HolderType(type = SettingType.TYPE_CHIME_TYPE)
class ChimeTypeHolder(
    itemView: View,
    callback: HolderCallback?,
    disposable: CompositeDisposable
) : AbstractSettingHolder(itemView, callback, disposable) {
    /**
     * Set in initViews. While it is null, the observer's safe-call write does nothing.
     */
    private var chimeTypeText: TextView? = null

    override fun initViews() {
        chimeTypeText = findView(R.id.chime_type_value) as TextView?
    }

    override fun getLayoutId() = R.layout.layout_chime_type

    /**
     * Returns false for a null ext. Otherwise both conditions must hold: the model is in the
     * doorbell group and the device is online.
     */
    override fun isAvailable(ext: DeviceInfoExt?): Boolean {
        if (ext == null) {
            return false
        }
        val model = ext.deviceModel
        return DeviceModelGroup.YS_DOORBELL.isBelong(model) && ext.isOnline
    }

    /**
     * When the holder is not ready, no click listener is set and no request is made.
     */
    override fun bindData() {
        if (!isReady()) {
            return
        }
        containerView.setOnClickListener(this)
        // The request runs only if the callback and its deviceInfo are both non-null. Otherwise
        // the label keeps its layout text.
        callback?.let {
            val extInfo = it.deviceInfo
            extInfo?.let { extDevice ->
                val activity = it.activity
                // Each bindData call builds a fresh request. It is passed to the base class's
                // subscribe with an observer that holds this holder and the activity.
                subscribe(RetrofitFactory.getRetrofit()
                    .create(DeviceApi::class.java)
                    .getDeviceChimeInfo(extDevice.deviceSerial, 1),
                    ChimeInfoObserver(this, activity))
            }
        }
    }

    /**
     * Returns silently if the callback or its deviceInfo is null. If ARouter finds no service, the
     * safe call opens nothing.
     */
    override fun onClick(v: View?) {
        callback?.let {
            val activity = it.activity
            val ext = it.deviceInfo ?: return
            val addService =
                ARouter.getInstance().navigation(AddModuleNavigateService::class.java)
            addService?.openAddDeviceWithSerialForResult(activity, ext.deviceSerial,2)
        }
    }

    /**
     * Nested rather than inner, so it holds the holder explicitly to reach the private
     * chimeTypeText.
     */
    internal class ChimeInfoObserver(
        private val holder:ChimeTypeHolder,
        private val activity: BaseActivity
    ) : DefaultObserver<ChimeInfo>() {
        /**
         * Type 1 maps to chime_machine, 2 to chime_electronic and 3 to chime_noinstall. For
         * example, type 2 shows the electronic label. Any other value leaves textStr empty, which
         * clears the label.
         */
        override fun onNext(chimeInfo: ChimeInfo) {
            var textStr = ""
            if (chimeInfo.type == 1) {
                textStr = activity.getString(R.string.chime_machine)
            } else if (chimeInfo.type == 2) {
                textStr = activity.getString(R.string.chime_electronic)
            } else if (chimeInfo.type == 3) {
                textStr = activity.getString(R.string.chime_noinstall)
            }
            holder.chimeTypeText?.text = textStr
        }

        /**
         * On failure the label text is left unchanged.
         */
        override fun onError(e: Throwable) {
            if (e is BaseException) {
                val error = e.errorCode
            }
        }

        override fun onComplete() {

        }
    }
}
