package com.hikvision.hikconnect.cameralist.base.multiadapter.recycler.manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 监控点列表的纵向布局
 */
class CameraListLinearLayoutManager(context: Context?) : LinearLayoutManager(context)
