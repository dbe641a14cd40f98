/*
 * Adapter that creates EntPlayView holders for play sources. Each view copies innerRatio when it
 * is built. After play stops, it hides its play icon unless the status is ENCRYPT or FAILURE.
 */
package com.hikvision.hikconnect.attendance.liveplay.entrance.page

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.PlayStatus

import unnamed.PlaySourceAdapter

class EntLivePlayAdapter(context: Context) : PlaySourceAdapter(context) {
    /**
     * Read only in the EntPlayView initializer, so changing it affects only views created
     * afterwards.
     */
    var innerRatio = 0f



    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return PlaySourceAdapter.PlayViewHolder(EntPlayView(this.context))

    }


    inner class EntPlayView(context: Context) : PlayView(context) {
        init {
            setInnerRatio(this@EntLivePlayAdapter.innerRatio)
        }


        override fun onPlayStop() {
            super.onPlayStop()
            // A null controller makes both comparisons true, so the icon is hidden; in ENCRYPT or
            // FAILURE the visibility is left as the base onPlayStop set it.
            if (playController?.playStatus != PlayStatus.ENCRYPT && playController?.playStatus != PlayStatus.FAILURE) {
                playIcon?.visibility = View.GONE
            }
        }
    }
}
