/*
 * Holds two dialog button listeners for a scan screen, each keeping the input field, error label
 * and activity it was built with. Reset clears the password, restores the neutral error colour and
 * restarts scanning on the host, which must be a ScanCodeActivity or the cast throws. Confirm
 * checks the entered password for userName. Empty or rejected input marks the field and shows a
 * wrong-password message in colour c1. Accepted input fetches the device list with those
 * credentials, converts it and opens ScanResultActivity before closing the current screen.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView

import com.hik.mobileutility.MobileUtility
import com.hikvision.hikconnect.scancode.activity.ScanCodeActivity
import com.hikvision.hikconnect.sdk.widget.CommonEditText
import com.elvoro.iVMS.entity.LocalDeviceQRCodeInfo
import com.elvoro.iVMS.ui.control.devices.qrcode.ScanResultActivity

import java.io.Serializable
import com.hikvision.hikconnect.R

object ScanDialogs {

    /**
     * 重置按钮被点击
     */
    class ResetScanListener(
        private val passwordInput: CommonEditText,
        private val errorView: TextView, private val activity: Activity
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            passwordInput.setText("")
            // c4 undoes the c1 error colour that PasswordConfirmListener sets on failure.
            errorView.setTextColor(activity.resources.getColor(R.color.c4))
            (activity as ScanCodeActivity).restartScan()
        }
    }

    /**
     * 密码是否正确确认回报
     */
    class PasswordConfirmListener(private val passwordInput: CommonEditText, private val errorView: TextView,
                                  private val activity: Activity, private val userName: String
    ) :
        DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            val password = passwordInput.text.toString()
            // Empty input never reaches the verifier and gets the same message as a wrong
            // password.
            if (TextUtils.isEmpty(password)) {
                passwordInput.showInputError()
                errorView.setText(R.string.kErrorApplicationPasswordWrong)
                errorView.setTextColor(activity.resources.getColor(R.color.c1))

            } else if (!PasswordVerifier.getInstance().verify(userName, password)) {
                passwordInput.showInputError()
                errorView.setText(R.string.kErrorApplicationPasswordWrong)
                errorView.setTextColor(activity.resources.getColor(R.color.c1))

            } else {
                val mobileUtility = MobileUtility.getInstance()
                // The call runs synchronously inside the click handler, and its result is used
                // directly.
                val deviceList = mobileUtility.getDeviceListEx(userName, password)
                val devices = LocalDeviceQRCodeInfo.switchToLocalDeviceQRCodeInfos(deviceList)

                val intent = Intent(activity, ScanResultActivity::class.java)
                // The `as Serializable` cast throws ClassCastException if the converted list is
                // not Serializable; the result screen reads it under the key scanlist.
                intent.putExtra("scanlist", devices as Serializable)
                activity.startActivity(intent)
                // Finishing removes the scan screen, so going back from the result screen does not
                // return to it.
                activity.finish()
            }
        }

    }
}
