package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfo
import com.ys.universalimageloader.core.assist.FailReason

/**
 * 图片加载状态回调
 *
 */
interface ImageLoadCallback {

    /**
     * This is nullable, so implementers may return null and callers must check it before use.
     */
    fun getContext(): Context

    /**
     * 图片加载中
     */
    fun onLoadStart()

    /**
     * 图片加载完成
     * @param alarmLog 实体
     * @param viewHolder ViewHolder
     */
    fun onAlarmLogLoaded(
        alarmLog: AlarmLogInfo,
        viewHolder: EventDetailOpenView.MessageImageAdapter.ImageViewHolder
    )

    /**
     * 图片加载失败
     * @param failR 加载失败原因
     * @param url 对应的view
     * @param alarmLog 实体
     * @param viewHolder ViewHolder
     */
    fun onLoadFailed(
        failR: FailReason?,
        url: View,
        alarmLog: AlarmLogInfo,
        viewHolder: EventDetailOpenView.MessageImageAdapter.ImageViewHolder
    )

    /**
     * 图片加载完成
     * @param uri 图片的url
     * @param loadedImage 加载完成的图片
     * @param alarmLog 实体
     * @param viewHolder ViewHolder
     * @param view 图片view
     */
    fun onLoadComplete(
        uri: String,
        loadedImage: Bitmap?,
        alarmLog: AlarmLogInfo,
        viewHolder: EventDetailOpenView.MessageImageAdapter.ImageViewHolder,
        view: View?
    )

    fun postRefreshEvent()

    fun onLoadResumed()

    /**
     * The companion is empty, but it still exists as ImageLoadCallback.Companion, so companion
     * extension functions can be declared on it.
     */
    companion object
}
