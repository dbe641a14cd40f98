/*
 * Shows a dialog after a connection failure with three choices: retry, enter an address by hand,
 * or cancel. Each button dismisses first; retry then runs onRetry, and input opens
 * showIpPortDialog and forwards its IP and port to onInputResult. Both callbacks are optional and
 * are read when a button is pressed, so the caller may assign them after construction.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.hikvision.hikconnect.R

class ConnectionFailDialog(context:Context): Dialog(context) {
    var onRetry:(()-> Unit)? = null
    var onInputResult:((ip:String, port:Int)-> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.thermometry_connection_fail_dialog)

        // Back and outside taps cannot close it, so the user must pick one of the three buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.setGravity(Gravity.CENTER)
        findViewById<TextView>(R.id.reloadTv).setOnClickListener {
            dismiss()
            onRetry?.invoke()
        }
        findViewById<TextView>(R.id.inputTv).setOnClickListener {
            dismiss()
            // Passing false keeps the IP error hint hidden in the input dialog.
            showIpPortDialog(context,false,object :((String, Int)-> Unit){
                override fun invoke(ip: String, port: Int) {
                    onInputResult?.invoke(ip,port)
                }

            })
        }
        findViewById<TextView>(R.id.cancelTv).setOnClickListener {
            dismiss()
        }
    }
}
