package unnamed

import kotlin.jvm.JvmStatic

/**
 * 空的动作对象类
 *
 */
object EmptyActions {

    /**
     * 空的无操作方法
     *
     */
    @JvmStatic
    fun noOp() {
        /* no-op */
    }

    /**
     * 空的无操作方法
     *
     */
    @JvmStatic
    fun dummy() {
        /* no-op */
    }

    /**
     * 空的无操作方法
     *
     */
    @JvmStatic
    fun stub() {
        /* no-op */
    }
}
