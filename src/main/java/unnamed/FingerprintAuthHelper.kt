/*
 * One prompt dialog covers one attempt. It opens on the start callback and closes on success,
 * error, cancellation or when no fingerprint is enrolled. A single failed match only shows a toast
 * and leaves the prompt open, so the user can try again. startAuthentication only calls
 * authenticate.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.widget.Toast
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.hikvision.hikconnect.R

/**
 * Asks for the user's fingerprint with a prompt on the screen: authenticate/startAuthentication
 * start an attempt through FingerprintHelper, stopAuthentication ends it. The callback's mode picks
 * the prompt: 2 to turn fingerprint checks on, 3 to open a door.
 */
object FingerprintAuthHelper {

    @JvmStatic
    fun authenticate(callback: AuthCallback) {
        FingerprintHelper.authenticate(callback)
    }

    @JvmStatic
    fun startAuthentication(callback: AuthCallback) {
        authenticate(callback)
    }

    @JvmStatic
    fun stopAuthentication() {
        FingerprintHelper.cancelAuthentication()
    }

    open class AuthCallback(private val context: Context, private val mode: Int) : FingerprintHelper.AuthCallback {

        /**
         * The prompt is null when none is showing; dismissPrompt clears it, so the next attempt
         * builds a new dialog.
         */
        private var prompt: AlertDialog? = null

        override fun onAuthenticationStart() {
            prompt = AlertDialog.Builder(context)
                .setMessage(if (mode == 3) R.string.finger_message else R.string.finger_set_message)
                .setNegativeButton(R.string.hc_public_cancel) { _, _ -> stopAuthentication() }
                .setCancelable(false)
                .show()
        }

        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
            dismissPrompt()
        }

        /**
         * A finger that did not match; the attempt continues, so the prompt stays.
         */
        override fun onAuthenticationFailed() {
            Toast.makeText(context, R.string.hc_public_operational_fail, Toast.LENGTH_SHORT).show()
        }

        override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
            dismissPrompt()
            Toast.makeText(context, errString, Toast.LENGTH_SHORT).show()
        }

        override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
        }

        override fun onAuthenticationCancel() {
            dismissPrompt()
        }

        override fun onNoEnrolledFingerprints() {
            dismissPrompt()
            Toast.makeText(context, R.string.hc_public_operational_fail, Toast.LENGTH_SHORT).show()
        }

        private fun dismissPrompt() {
            // With no prompt showing this does nothing.
            prompt?.dismiss()
            prompt = null
        }
    }
}
