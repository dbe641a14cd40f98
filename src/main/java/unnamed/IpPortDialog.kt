/*
 * Shows an alert dialog asking for an IP and a port and reports them through onInputResult only
 * after the input passes its checks. The positive button checks in order that the IP is not empty,
 * that Utils.isValidIp accepts it, and that the port is not empty; at the first failed check it
 * shows a toast and returns without dismissing or calling back. The fail flag only controls
 * whether the IP error hint is visible. After showing the dialog, a delayed task focuses the IP
 * field and opens the keyboard.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.thermometry.list.dialog.InputMinMaxFilter
import com.hikvision.hikconnect.R

@SuppressLint("InflateParams")
fun showIpPortDialog(
    context: Context,
    fail: Boolean,
    onInputResult: (String, Int) -> Unit
) {
    val contentView = LayoutInflater.from(context)
        .inflate(R.layout.thermometry_ip_port_dialog, null, false)
    val ipEt = contentView.findViewById<EditText>(R.id.ipEt)
    val portEt = contentView.findViewById<EditText>(R.id.portEt)
    val ipErrorPointTv = contentView.findViewById<TextView>(R.id.ipErrorPointTv)
    ipErrorPointTv.visibility = if (fail) View.VISIBLE else View.GONE
    // Port input goes through InputMinMaxFilter; the click handler checks only that the port is
    // not empty.
    portEt.filters = arrayOf<InputFilter>(InputMinMaxFilter())
    val builder = AppAlertDialog.Builder(context).setTitle(R.string.flow_c_ip_port)
    builder.contentView = contentView
    builder.setNegativeButton(R.string.kCancel, NoOpClickListener)
        .setPositiveButton(R.string.kConfirm, DialogInterface.OnClickListener { dialog, which ->
            var ip = ipEt.text.toString().trim()
            if (ip.isEmpty()) {
                Utils.showToast(context, R.string.flow_c_please_input_ip)
                return@OnClickListener
            }
            if (!Utils.isValidIp(ip)){
                Utils.showToast(context,R.string.flow_c_please_enter_valid_ip)
                return@OnClickListener
            }
            val port = portEt.text.toString().trim()
            if (port.isEmpty()) {
                Utils.showToast(context,R.string.flow_c_please_input_port)
                return@OnClickListener
            }
            // The callback runs before the dialog is dismissed.
            onInputResult.invoke(ip, port.toInt())
            dialog.dismiss()
        }).create().show()
    // Handler() binds to the calling thread's Looper, so this function must run on a thread that
    // has one, such as the main thread; the 500 ms delay runs the focus request only after show
    // has been called.
    Handler().postDelayed(object :Runnable{
        override fun run() {
            ipEt.isFocusable = true
            ipEt.isFocusableInTouchMode = true
            ipEt.requestFocus();
            KeyboardUtils.showSoftInput(ipEt)
        }
    },500)
}
