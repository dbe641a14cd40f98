/*
 * Offers a settings row that leads to one of three SaasReactService pages for the device:
 * installer permission detail, wait-for-trust, or the hosting page. isAvailable decides from
 * Config, the device's sharing state, a cached flag saying whether a non-empty site list was
 * found, and the device's convergence and online status. As a side effect, isAvailable loads
 * siteInfo and sets the authorisation label. onClick then combines that cached siteInfo with the
 * device's hosted and convergence flags to pick a page, so its choice depends on isAvailable
 * having run first.
 */
package com.hikvision.hikconnect.devicesetting.holder

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.devicesetting.holder.common.AbstractSettingHolder
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.sdk.arouter.reactnative.SaasReactService
import com.hikvision.hikconnect.sdk.constant.Config
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DeviceSiteInfo
import io.reactivex.disposables.CompositeDisposable
import com.hikvision.hikconnect.R
import unnamed.ConvergenceRepository
import unnamed.HolderCallback
import unnamed.HolderType
import unnamed.PreferenceKeys

@HolderType(type = SettingType.TYPE_HIK_CONVERGENCE)
class HikConvergenceHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable) : AbstractSettingHolder(view, callback, disposable) {

    private var hikConnectLayout: View? = null
    private var siteNameView: TextView? = null
    private var siteDescribeView: TextView? = null
    /**
     * Local site record for the device, filled only by isAvailable when the cached site flag is
     * true.
     */
    private var siteInfo: DeviceSiteInfo? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_device_setting_hik_convergence
    }

    override fun findViews() {
        hikConnectLayout = findView(R.id.hik_connect_pro_ll)
        siteNameView = findView(R.id.device_setting_saas_textview) as TextView?
        siteDescribeView = findView(R.id.device_setting_saas_describe_textview) as TextView?
    }

    override fun isAvailable(info: DeviceInfoExt?): Boolean {
        if(!Config.hikConvergenceEnabled){
            return false
        }
        info?.run {
            if(this.isShared){
                return false
            }
        }
        // Null until a site list has been fetched once; after that it holds true or false.
        val hasSaasSite = PreferenceKeys.hasCouldFixData.get()
        if (hasSaasSite == null) {
            // The answer is not known yet, so this starts a remote fetch and returns false.
            // SiteInfoListener stores the result and posts a refresh event so the row can be
            // evaluated again.
            ConvergenceRepository.getSiteList().asyncRemote(SiteInfoListener())
        } else {
            if (hasSaasSite) {
                info?.run {
                    // While the device is being shared, only convergence devices stay eligible.
                    if (this.isSharing && !this.deviceInfoEx!!.isHikConvergenceDevice) {
                        return false
                    }
                }
                info?.run {
                    siteInfo = ConvergenceRepository.getDeviceSiteInfo(this.deviceSerial).local()
                    // 已托管或 groupPushStatus 为 1 的设备显示为已授权
                    if (this.deviceInfoEx?.isHosted == true || siteInfo?.groupPushStatus == 1) {
                        siteDescribeView?.visibility = View.VISIBLE
                        siteDescribeView?.setText(R.string.device_setting_status_authorize)
                    } else {
                        siteDescribeView?.visibility = View.VISIBLE
                        siteDescribeView?.text = ""
                    }
                }
                // Together with the earlier returns, the result is true when the device is online
                // or is a convergence device. For example, an offline convergence device gives
                // true, and an offline non-convergence device gives false.
                if ((info == null || info.deviceInfoEx?.isHikConvergenceDevice != true) && info?.isOnline == true) {
                    return true
                } else if (info == null) {
                    return false
                } else {
                    return info.deviceInfoEx?.isHikConvergenceDevice == true
                }
            } else {
                return false
            }
        }
        return false
    }

    override fun bindData() {
        hikConnectLayout?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val info = callback?.getDeviceInfoExt()
        val extInfo = info?.deviceInfoEx
        // Hosted devices, or devices whose site has groupPushStatus 1, go to the installer
        // permission detail page for their site.
        if (extInfo?.isHosted == true || siteInfo?.groupPushStatus == 1) {
            callback?.run {
                // The cast to String requires the local lookup to have found a site id for the
                // serial.
                val siteId = ConvergenceRepository.getSiteIdByDevice(callback?.getDeviceInfoExt()?.deviceSerial).local() as String
                ARouter.getInstance().navigation(SaasReactService::class.java)
                        .toInstallerPermissionDetail(getActivity() as Activity,
                                callback?.getDeviceInfoExt()?.deviceSerial ?: throw NullPointerException(),
                                siteId)
            }
        } else {
            val ext = callback?.getDeviceInfoExt()
            val extInfoEx = ext?.deviceInfoEx
            // Convergence devices that are not yet authorised go to the wait-for-trust page; the
            // name shown falls back to the serial when deviceName is null.
            if (ext != null && extInfoEx?.isHikConvergenceDevice == true) {
                callback?.run {
                    val siteId = ConvergenceRepository.getSiteIdByDevice(callback?.getDeviceInfoExt()?.deviceSerial).local() as String
                    ARouter.getInstance().navigation(SaasReactService::class.java)
                            .toDeviceSettingWaitForTrust(getActivity() as Activity,
                                    callback?.getDeviceInfoExt()?.deviceSerial ?: throw NullPointerException(),
                                    siteId,
                                    callback?.getDeviceInfoExt()?.deviceInfoEx?.deviceName
                                            ?: callback?.getDeviceInfoExt()?.deviceSerial ?: throw NullPointerException(),
                                    callback?.getDeviceInfoExt()?.deviceModel)
                }
            } else {
                // Every remaining device goes to the hosting page with its serial and model.
                callback?.run {
                    ARouter.getInstance().navigation(SaasReactService::class.java)
                            .toHostingDevicePage(getActivity() as Activity,
                                    callback?.getDeviceInfoExt()?.deviceSerial ?: throw NullPointerException(),
                                    callback?.getDeviceInfoExt()?.deviceModel)
                }
            }
        }
    }
}
