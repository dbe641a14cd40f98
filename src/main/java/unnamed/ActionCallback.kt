package unnamed

/**
 * Called when the user cancels a cancelable waiting dialog (BaseActivity.showCancelableWaitingDialog).
 */
fun interface ActionCallback {
    fun onAction()
}
