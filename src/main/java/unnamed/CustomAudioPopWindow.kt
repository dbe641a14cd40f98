/*
 * A focusable popup with the given width and wrap-content height, inflated from its own layout.
 * Its nested listener adapts a no-argument lambda to View.OnClickListener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.hikvision.hikconnect.R

class CustomAudioPopWindow(context: Context, width: Int) :
    PopupWindow(LayoutInflater.from(context).inflate(R.layout.custom_audio_popwindow_layout, null), width, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    /**
     * The listener ignores the clicked view and only runs the callback.
     */
    class CallbackClickListener(val callback: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View?) {
            callback()
        }
    }
}
