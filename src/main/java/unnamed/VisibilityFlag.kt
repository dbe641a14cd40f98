package unnamed

// 可见性标志类
class VisibilityFlag(
    @JvmField var isVisible: Boolean
)
