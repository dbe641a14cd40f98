package unnamed

class KeyValue
/**
 * 构造 KeyValue 类
 *
 *
 * @param left 左值
 * @param right 右值
 */(@JvmField var left: String, @JvmField var right: String?)
