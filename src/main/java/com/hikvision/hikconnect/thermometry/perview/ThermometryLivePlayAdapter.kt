/*
 * Makes every play window, whatever the view type, a PlayViewHolder around NoCoverPlayView, whose
 * empty setPlayCover override means any cover bitmap handed to it is dropped.
 */
package com.hikvision.hikconnect.thermometry.perview

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.playui.base.playview.PlayView

import unnamed.PlaySourceAdapter

class ThermometryLivePlayAdapter(context: Context) : PlaySourceAdapter(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlaySourceAdapter.PlayViewHolder(
            NoCoverPlayView(context)
        )
    }

    class NoCoverPlayView(context: Context) : PlayView(context) {

        /**
         * 不显示封面
         */
        override fun setPlayCover(cover: Bitmap?) {
        }

    }
}
