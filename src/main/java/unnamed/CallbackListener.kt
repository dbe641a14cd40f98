package unnamed

/**
 * 选择完成的监听
 */
interface CallbackListener {
    /**
     * 取消
     */
    fun onDismiss()

    /**
     * 单选的回调
     */
    fun onSelected(result: String)
}
