package unnamed

import com.hikvision.hikconnect.thermometry.multiadapter.recycler.holder.ViewHolderManager

/**
 * 带标题的管理器提供者接口
 */
interface TitledManagerProvider {
    
    /**
     * 获取标题
     */
    fun getTitle(): String
    
    /**
     * 获取管理器
     */
    fun getManager(): ViewHolderManager<*, *>
}
