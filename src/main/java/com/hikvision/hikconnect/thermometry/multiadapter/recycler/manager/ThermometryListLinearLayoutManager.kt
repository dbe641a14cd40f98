package com.hikvision.hikconnect.thermometry.multiadapter.recycler.manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 测温设备列表的纵向布局
 */
class ThermometryListLinearLayoutManager(context: Context?) : LinearLayoutManager(context)
