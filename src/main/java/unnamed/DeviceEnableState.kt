package unnamed

// 设备启用状态(是否启用、设备序列号)类
class DeviceEnableState(
    @JvmField val enabled: Boolean,
    @JvmField val deviceSerial: String
)
