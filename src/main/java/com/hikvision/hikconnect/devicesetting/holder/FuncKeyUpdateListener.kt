/*
 * Handles the reply to a function-key change sent by FuncKeyEnableHolder and always closes that
 * holder's waiting dialog first.
 */
package com.hikvision.hikconnect.devicesetting.holder

import com.hikvision.hikconnect.sdk.exception.BaseException
import com.ys.devicemgr.model.filter.DeviceStatusInfo
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import com.hikvision.hikconnect.R

open class FuncKeyUpdateListener(private val holder: FuncKeyEnableHolder, private val info: DeviceStatusInfo?,private val funcKeyEnable:Int) : AsyncListener<Any, BaseException>() {
    override fun onError(error: BaseException?) {
        val baseException = error as BaseException
        super.onError(baseException)
        FuncKeyEnableHolder.refreshStatus(holder)
        //仅1205提示，其它的不提示
        if (baseException.getErrorCode() == 1205) {
            FuncKeyEnableHolder.showErrorMessage(holder, R.string.system_in_defending)
        }
    }

    /**
     * On success the requested value is written into the cached status info and saved, and then
     * bindData redraws the switch from it. On error the cache is untouched, so the switch keeps
     * its previous state.
     */
    override fun onResult(result: Any?, from: From) {
        FuncKeyEnableHolder.refreshStatus(holder)
        info?.optionals?.funcKeyEnable = funcKeyEnable
        info?.save()
        holder.bindData()

    }
}
