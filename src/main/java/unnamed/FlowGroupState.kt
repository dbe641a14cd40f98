package unnamed

// 流组状态(是否启用、流组 Id)类
class FlowGroupState(
    @JvmField val isEnable: Boolean,
    @JvmField val flowGroupId: String
)
