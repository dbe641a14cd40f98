/*
 * Wraps FingerprintManagerCompat for one authentication at a time, keeping the caller's callback
 * and a CancellationSignal in object fields. authenticate first checks hardware and enrolment,
 * then notifies start and begins the scan. An error or a success clears the stored callback.
 * cancelAuthentication cancels the signal and reports cancel only to a callback still stored, so
 * after a success or an error it reports nothing.
 */
package unnamed

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal

object FingerprintHelper {
    private var callback: AuthCallback? = null
    private var cancellationSignal: CancellationSignal? = null

    fun clearCallback() {
        callback = null
    }

    /** The phone has a fingerprint sensor and a finger enrolled on it. */
    @JvmStatic
    fun isAvailable(): Boolean {
        val manager = FingerprintManagerCompat.from(LocalInfo.getInstance().context)
        return manager.isHardwareDetected() && manager.hasEnrolledFingerprints()
    }

    fun hasEnrolledFingerprints(): Boolean {
        val manager =
            FingerprintManagerCompat.from(LocalInfo.getInstance().context)
        return manager.hasEnrolledFingerprints()
    }

    fun authenticate(authCallback: AuthCallback?) {
        val manager =
            FingerprintManagerCompat.from(LocalInfo.getInstance().context)
        // Missing hardware is reported through the same onNoEnrolledFingerprints call as missing
        // enrolment.
        if (!manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            authCallback?.onNoEnrolledFingerprints()
            return
        }
        // Each call replaces the stored signal and callback, so cancelAuthentication acts on the
        // latest call only.
        cancellationSignal = CancellationSignal()
        callback = authCallback
        authCallback?.onAuthenticationStart()
        manager.authenticate(
            null, 0, cancellationSignal,
            object : FingerprintManagerCompat.AuthenticationCallback() {
                override fun onAuthenticationFailed() {
                    authCallback?.onAuthenticationFailed()
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // Errors go through the stored field, whereas failed, help and success events
                    // go to the argument directly.
                    callback?.onAuthenticationError(errorCode, errString)
                    clearCallback()
                }

                override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {
                    authCallback?.onAuthenticationHelp(helpCode, helpString)
                }

                override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                    authCallback?.onAuthenticationSucceeded(result)
                    clearCallback()
                }
            },
            null
        )
    }

    fun cancelAuthentication() {
        if (cancellationSignal != null) {
            cancellationSignal!!.cancel()
        }
        // The callback is null after a success or an error, so a later cancel notifies nobody.
        callback?.onAuthenticationCancel()
        callback = null
    }

    interface AuthCallback {
        fun onAuthenticationCancel()

        fun onAuthenticationError(errMsgId: Int, errString: CharSequence)

        fun onAuthenticationFailed()

        fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence)

        fun onAuthenticationStart()

        fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult)

        fun onNoEnrolledFingerprints()
    }
}
