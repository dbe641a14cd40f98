/*
 * Base type for groups that hold view holder managers, assigned later, and report an index chosen
 * by subclasses.
 */
package unnamed

import com.hikvision.hikconnect.thermometry.multiadapter.recycler.holder.ViewHolderManager

/**
 * 管理器组基类
 */
abstract class ManagerGroup<DATA> {
    
    lateinit var iHolderMans: List<ViewHolderManager<*, *>>

    /**
     * 获取数量
     */
    abstract fun getViewHolderManagerIndex(): Int
}
