/*
 * Contract for a device row renderer in a RecyclerView: callers check isAvailable, then create a
 * holder and bind each DevicesEntity to it.
 */
package com.hikvision.hikconnect.site.model

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DevicesEntity

import unnamed.DeviceItemFactory

abstract class BaseSaaSDeviceItemComponent {

    var itemCallback : DeviceItemFactory.DeviceActionListener ?= null
    var deviceType:String ?= null

    abstract fun isAvailable():Boolean

    /**
     * May return null, so callers must cope with having no holder.
     */
    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder?

    abstract fun bindViewHolder(holder: RecyclerView.ViewHolder, device: DevicesEntity)
}
