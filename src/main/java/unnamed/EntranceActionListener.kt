package unnamed

/**
 * Callback for taps on list rows: retry from the reload row, and door operation or settings from
 * device rows.
 */
interface EntranceActionListener {
    fun onRetry()
    fun onDoorOperate(item: DeviceItem)
    fun onSettingClick(item: DeviceItem)
}
