package unnamed

/**
 * A device upgrade's state for the statistics log. status is the stage: 1 checked, 2 download,
 * 3 upgrade, 4 reboot; errorCode the code of the last state change.
 */
class UpgradeStatus(
    val taskId: String,
    val status: Int,
    val version: String?,
    val firmwareCode: String,
    val deviceSerial: String?,
    val errorCode: Int
) : SystemName("app_device_upgrade")
