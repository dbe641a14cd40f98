/*
 * Keeps one live instance per subclass in a shared map keyed by canonical class name. Construction
 * registers the instance and findInstance looks it up. getStatus asks the subclass's computeStatus
 * and drops the entry for any result other than 1, so findInstance then returns null until a new
 * instance is built.
 */
package unnamed

import android.content.Context

abstract class RegisteredComponent {

    init {
        // A second instance of the same class replaces the first in the map.
        instances[javaClass.canonicalName] = this
    }

    /**
     * 获取组件状态
     *
     * @param context 上下文
     * @return 组件状态
     */
    fun getStatus(context: Context): Int {
        return resolveStatus(context)
    }

    private fun resolveStatus(context: Context): Int {
        val status = computeStatus(context)
        // 状态不为 1 时从注册表中移除
        if (status != 1) {
            unregister()
        }
        return status
    }

    private fun unregister() {
        instances.remove(javaClass.canonicalName)
    }

    /**
     * 计算组件状态
     *
     * @param context 上下文
     * @return 组件状态
     */
    protected abstract fun computeStatus(context: Context): Int

    companion object {
        private val instances = HashMap<String, RegisteredComponent>()

        @JvmStatic
        fun findInstance(clazz: Class<out RegisteredComponent>): RegisteredComponent? {
            return instances[clazz.canonicalName]
        }
    }
}
