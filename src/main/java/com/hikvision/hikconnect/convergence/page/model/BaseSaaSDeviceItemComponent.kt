package com.hikvision.hikconnect.convergence.page.model

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DevicesEntity
import unnamed.DeviceListAdapter

/**
 * 聚合平台设备列表item基类
 * 业务逻辑模块逻辑采用组件模式，BaseSaaSDeviceItemComponent为基类，每个项目组件都需继承该基类
 * 每个业务组件都需要有自己的ViewHolder，具体业务组件根据不同业务继承RecyclerView.ViewHolder
 */
abstract class BaseSaaSDeviceItemComponent {

    /**
     * 创建ViewHolder
     * @param parent 父viewGroup
     * @return ViewHolder
     */
    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * 绑定ViewHolder
     *
     * @param devicesEntity 设备entity
     */
    abstract fun bindViewHolder(holder: RecyclerView.ViewHolder, devicesEntity: DevicesEntity)

    /**
     * 当前设备是否支持该item
     *
     * @return 是否支持
     */
    abstract fun isSupported(): Boolean

    /**
     * item变化监听
     */
    @JvmField
    var listener : DeviceListAdapter.DevicesChangeListener? = null
}
