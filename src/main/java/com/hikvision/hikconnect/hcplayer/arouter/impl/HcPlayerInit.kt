/*
 * Registered under the ARouter path /hcPlayer/Component, it feeds the player two things. The first
 * is converters that turn DeviceInfoEx and CameraInfoEx into player params. The second is database
 * listeners that repackage changed device and camera records as DeviceInfoEx or CameraInfoEx lists
 * and forward them to PlayerEventCallback. initPlayer must run for either to take effect.
 */
package com.hikvision.hikconnect.hcplayer.arouter.impl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.hcplayer.init.CameraInfoConvertor
import com.hikvision.hikconnect.hcplayer.init.DeviceInfoConvertor
import com.hikvision.hikconnect.player.arouter.api.IHcPlayerInit
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.ysplayer.api.model.init.PlayerBuilder
import com.ys.devicemgr.model.DeviceInfo
import com.ys.devicemgr.model.camera.CameraInfo
import com.ys.ezdatasource.db.DbListener
import com.ys.ezdatasource.db.DbManager
import com.ys.ezplayer.PlayerEventCallback

@Route(path = "/hcPlayer/Component")

class HcPlayerInit:IHcPlayerInit {
    override fun init(context: Context) {
    }

    override fun initPlayer(b:PlayerBuilder) {
        b.registerDeviceSource(DeviceInfoEx::class.java,DeviceInfoConvertor())
        b.registerCameraSource(CameraInfoEx::class.java,CameraInfoConvertor())
        // The listeners are keyed by the database model classes DeviceInfo and CameraInfo, not by
        // the Ex types registered above.
        DbManager.addListener(DeviceInfo::class.java,DeviceListener())
        DbManager.addListener(CameraInfo::class.java,CameraListener())
    }

    class CameraListener: DbListener<Any> {
        override fun onChanged(list: MutableList<Any>?) {
            val outlist = arrayListOf<CameraInfoEx>()
            // A null list throws at the !!, and any element that is not a CameraInfo throws
            // ClassCastException; elements are converted in order into a new list that goes out in
            // one batch call.
            list!!.forEach {
                outlist.add(CameraInfoExt(it as CameraInfo).cameraInfoEx)
            }
            PlayerEventCallback.onCameraInsertOrUpdate(outlist)
        }

        override fun onDeleted(list: MutableList<Any>?) {
        }
    }
    class DeviceListener : DbListener<Any> {
        override fun onChanged(list: MutableList<Any>?) {
            val outlist = arrayListOf<DeviceInfoEx>()
            list!!.forEach {
                outlist.add(DeviceInfoExt(it as DeviceInfo).deviceInfoEx)
            }
            PlayerEventCallback.onDeviceInsertOrUpdate(outlist)
        }

        /**
         * Deleted devices go through the same DeviceInfoExt conversion as changes but are reported
         * through onDeviceDelete.
         */
        override fun onDeleted(list: MutableList<Any>?) {
            val outlist = arrayListOf<DeviceInfoEx>()
            list!!.forEach {
                outlist.add(DeviceInfoExt(it as DeviceInfo).deviceInfoEx)
            }
            PlayerEventCallback.onDeviceDelete(outlist)
        }
    }
}
