/*
 * Binds every channel of one device into a RecyclerView row, either in edit mode, which shows only
 * a name field, or in view mode, which shows status, battery, a visibility toggle and an arrow.
 * The channel list is read again from DeviceManager on each getItemCount and onBindViewHolder
 * call, so positions hold only while that list stays the same between calls. In edit mode one
 * ChannelNameWatcher per row filters typed names and writes them into channelNames by channel
 * number, and binding reads them back, so edits survive row recycling. In view mode clicks reach
 * clickListener through HideShowClickListener and ItemClickListener.
 */
package unnamed

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hikvision.hikconnect.sdk.device.LTSDisplayNameTools
import com.hikvision.hikconnect.sdk.piccache.HCImageCache
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.sdk.widget.BatteryView
import com.ys.devicemgr.DeviceManager

import java.util.regex.Pattern
import com.hikvision.hikconnect.R

class MultiChannelAdapter(
    private val context: Context,
    private val deviceInfo: DeviceInfoExt,
    private var isEditMode: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 通道名称缓存，用于编辑时后更新显示
    val channelNames = HashMap<Int, String>()
    /**
     * Stays null until the host sets it; clicks on rows are then ignored.
     */
    var clickListener: ChannelClickListener? = null

    interface ChannelClickListener {
        fun onVisibilityClick(cameraInfo: CameraInfoExt)
        fun onItemClick(cameraInfo: CameraInfoExt)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates ChannelViewHolder, so this cast holds for every
        // row.
        val viewHolder = holder as ChannelViewHolder
        // Read on each bind; position comes from getItemCount, which reads the same list, so a
        // list that changed in between can put position out of range.
        val channelList = DeviceManager.getCameraInfoIgnoreSignal(deviceInfo.deviceSerial)
        val cameraInfo = channelList[position] as CameraInfoExt
        if (isEditMode) {
            // The watcher is kept in the EditText tag so each field gets one listener; without
            // this, every rebind would add another watcher and each keystroke would be handled
            // many times.
            var textWatcher = viewHolder.nameEdit.tag
            if (textWatcher == null || textWatcher !is ChannelNameWatcher) {
                textWatcher = ChannelNameWatcher(viewHolder.nameEdit, cameraInfo)
                viewHolder.nameEdit.addTextChangedListener(textWatcher)
                viewHolder.nameEdit.tag = textWatcher
            }
            // Recycled rows show a different channel, so the existing watcher is pointed at the
            // camera now bound.
            textWatcher.cameraInfo = cameraInfo
            viewHolder.statusText.visibility = View.GONE
            viewHolder.batteryView.visibility = View.GONE
            viewHolder.arrowIcon.visibility = View.GONE
            viewHolder.hideShowIcon.visibility = View.GONE
            viewHolder.nameText.visibility = View.GONE
            viewHolder.nameEdit.visibility = View.VISIBLE
            // A cached non-empty name wins; missing or empty falls back to the display name.
            // setText fires the watcher, so the fallback name is also stored in channelNames once
            // it passes the filters.
            val channelName = channelNames[cameraInfo.channelNo]
            if (channelName == null || channelName.isEmpty()) {
                val displayName = LTSDisplayNameTools.getDisplayName(
                    cameraInfo.cameraInfo.cameraName,
                    deviceInfo.deviceInfo.fullSerial
                )
                viewHolder.nameEdit.setText(displayName)
            } else {
                viewHolder.nameEdit.setText(channelName)
            }
        } else {
            // View mode: the name is read-only and rebuilt from the camera name each bind.
            viewHolder.nameEdit.visibility = View.GONE
            viewHolder.nameText.text =
                LTSDisplayNameTools.getDisplayName(
                    cameraInfo.cameraInfo.cameraName,
                    deviceInfo.deviceInfo.fullSerial
                )
            viewHolder.arrowIcon.visibility = View.VISIBLE
            // Only W2S devices get a battery level; whether the battery shows is decided in the
            // branches below.
            if (deviceInfo.deviceModel == DeviceModel.W2S) {
                viewHolder.batteryView.precent =
                    cameraInfo.cameraInfo.deviceChannelInfo.powerStatus
            } else {
                viewHolder.batteryView.visibility = View.GONE
            }
            // Nullable because resources are reached through a safe call; each colour is applied
            // only when it resolved.
            var statusColor: Int?
            val channelInfo = cameraInfo.cameraInfo.deviceChannelInfo
            // With a signal status of 2 the row shows only a status text and takes no clicks; DVR
            // devices get their own wording.
            if (channelInfo != null && channelInfo.signalStatus == 2) {
                statusColor = context.resources?.getColor(R.color.c3)
                if (statusColor != null) {
                    viewHolder.statusText.setTextColor(statusColor)
                }

                // Clearing the listener stops a recycled row from keeping the click target of an
                // earlier camera.
                viewHolder.content.setOnClickListener(null)
                viewHolder.statusText.visibility = View.VISIBLE
                viewHolder.batteryView.visibility = View.GONE
                viewHolder.hideShowIcon.visibility = View.GONE
                viewHolder.arrowIcon.visibility = View.GONE
                if (DeviceModel.DVR == deviceInfo.deviceModel) {
                    viewHolder.statusText.setText(R.string.device_setting_hikdvr_state_unuse)
                } else {
                    viewHolder.statusText.setText(R.string.not_link)
                }
            } else {
                // Device online: battery shows only on W2S, and status text appears only when this
                // channel itself is offline.
                if (deviceInfo.isOnline) {
                    if (deviceInfo.deviceModel == DeviceModel.W2S) {
                        viewHolder.batteryView.visibility = View.VISIBLE
                    } else {
                        viewHolder.batteryView.visibility = View.GONE
                    }
                    if (!cameraInfo.cameraInfo.isOnline) {
                        statusColor = context.resources?.getColor(R.color.c3)
                        if (statusColor != null) {
                            viewHolder.statusText.setTextColor(statusColor)
                        }

                        viewHolder.statusText.setText(R.string.offline_text)
                        viewHolder.statusText.visibility = View.VISIBLE
                    } else {
                        viewHolder.statusText.visibility = View.GONE
                    }
                } else {
                    // Whole device offline: every channel shows the offline text and no battery.
                    statusColor = context.resources?.getColor(R.color.c3)
                    if (statusColor != null) {
                        viewHolder.statusText.setTextColor(statusColor)
                    }

                    viewHolder.statusText.setText(R.string.offline_text)
                    viewHolder.statusText.visibility = View.VISIBLE
                    viewHolder.batteryView.visibility = View.GONE
                }
                // When cascade is supported, the cascade label replaces any offline text; a null
                // result from the repository matches neither branch and leaves the earlier status
                // as it was.
                if (deviceInfo.deviceSupport.supportWifiCascade == 1) {
                    if (WifiCascadeRepository.isChannelCascadeEnabled(
                            cameraInfo.deviceSerial,
                            cameraInfo.channelNo
                        ) == true
                    ) {
                        statusColor = context.resources?.getColor(R.color.c4)
                        if (statusColor != null) {
                            viewHolder.statusText.setTextColor(statusColor)
                        }
                        viewHolder.statusText.setText(R.string.label_wifi_cascade_on)
                        viewHolder.statusText.visibility = View.VISIBLE
                    } else if (WifiCascadeRepository.isChannelCascadeEnabled(
                            cameraInfo.deviceSerial,
                            cameraInfo.channelNo
                        ) == false
                    ) {
                        statusColor = context.resources?.getColor(R.color.c4)
                        if (statusColor != null) {
                            viewHolder.statusText.setTextColor(statusColor)
                        }
                        viewHolder.statusText.setText(R.string.label_wifi_cascade_off)
                        viewHolder.statusText.visibility = View.VISIBLE
                    }

                }
                // isShow equal to 1 shows the visible icon, any other value the hidden one.
                viewHolder.hideShowIcon.visibility = View.VISIBLE
                if (cameraInfo.cameraInfo.isShow == 1) {
                    viewHolder.hideShowIcon.setBackgroundResource(R.drawable.show_2x)
                } else {
                    viewHolder.hideShowIcon.setBackgroundResource(R.drawable.hidden_2x)
                }
                // New listeners are made on each bind so they carry the camera now shown, not the
                // one the row last held.
                viewHolder.hideShowIcon.setOnClickListener(HideShowClickListener(this, cameraInfo))
                viewHolder.content.setOnClickListener(ItemClickListener(this, cameraInfo))
            }
        }

        // The cover loads in both modes, with the default cover shown while loading and on
        // failure.
        val imageRequest = HCImageCache.createImageCache(
            context
        ).load(cameraInfo.cameraInfoEx as ImageSource)
        imageRequest.placeholderResId = R.drawable.default_camera_cover
        imageRequest.errorResId = R.drawable.default_camera_cover
        imageRequest.into(viewHolder.channelBg)
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ChannelViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.multi_channel_item,
                viewGroup, false
            )
        )
    }

    /**
     * Read fresh from DeviceManager each time, never cached by the adapter.
     */
    override fun getItemCount(): Int {
        val channelList =
            DeviceManager.getCameraInfoIgnoreSignal(deviceInfo.deviceSerial)
        return channelList.size
    }

    /**
     * Filters one name field as the user types and mirrors accepted text into channelNames under
     * the current camera's channel number.
     */
    inner class ChannelNameWatcher(
        private val editText: EditText,
        var cameraInfo: CameraInfoExt
    ) :
        TextWatcher {
        /**
         * Rejected text is shortened by one character through setText, which fires this method
         * again with the shorter text, so checks repeat until the text passes. Example: typing
         * "cam/" is rejected, then "cam" passes and is stored.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val editContent = s.toString()
            if (editContent.isNotEmpty()) {
                // 非法字符
                val pattern =
                    Pattern.compile("^.*[\\\\/:\\*\\?\"<>\\|'%&,]+.*$")
                // Matches any text containing a backslash, slash, colon, asterisk, question mark,
                // double quote, angle bracket, pipe, apostrophe, percent sign, ampersand or comma.
                val matcher = pattern.matcher(editContent)
                if (matcher.matches()) {
                    editText.setText(editContent.substring(0, editContent.length - 1))
                    // setText moves the cursor, so it is put back at the end for further typing.
                    editText.setSelection(editText.text.toString().length)
                    Utils.showToast(
                        context,
                        R.string.camera_name_contain_illegel_word
                    )
                    return
                }
                // Length is counted in UTF-8 bytes, not characters: 11 characters of 3 bytes each
                // make 33 bytes, so one is dropped to reach 30.
                if (s.toString().toByteArray().size > 32) {
                    editText.setText(editContent.substring(0, editContent.length - 1))
                    editText.setSelection(editText.text.toString().length)
                    return
                }
                channelNames[cameraInfo.channelNo] = s.toString()
            } else {
                // Stored as empty so the next bind treats it as missing and shows the display
                // name.
                channelNames[cameraInfo.channelNo] = ""
            }
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    /**
     * Every field is non-null, so the multi_channel_item layout must contain all these ids.
     */
    class ChannelViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val nameText: TextView = v.findViewById(R.id.camera_name_tv)

        val channelBg: ImageView = v.findViewById(R.id.channel_bg)

        val statusText: TextView = v.findViewById(R.id.status_tv)

        val batteryView: BatteryView = v.findViewById(R.id.battery_view)

        val arrowIcon: ImageView = v.findViewById(R.id.right_arrow)

        val hideShowIcon: ImageView = v.findViewById(R.id.hide_show_channel_iv)

        val nameEdit: EditText = v.findViewById(R.id.camera_name_et)
        val content: ViewGroup = v.findViewById(R.id.content)
    }
}
