package unnamed

/**
 * Feature switch of the waiting dialog; WaitingDialogView asks it before building a dialog.
 */
object WaitFeatureUtil {
    @JvmStatic
    fun isFeatureEnabled(): Boolean = true
}
