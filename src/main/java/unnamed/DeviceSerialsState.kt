package unnamed

// 设备序列号列表启用状态类
class DeviceSerialsState(
    @JvmField val isEnable: Boolean,
    @JvmField val deviceSerials: List<String>
)
