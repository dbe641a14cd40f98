package unnamed

// 系统名称类
open class SystemName(@Transient private val systemName: String)
