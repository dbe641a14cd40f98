package com.hikvision.hikconnect.library.view

import android.graphics.SurfaceTexture
import android.view.TextureView

/**
 * Forwards a TextureView's surface events to the listener set on ExtTextureView. Without a
 * listener the destroyed surface texture is released by the view.
 */
class SurfaceTextureListenerWrapper(private val listener: TextureView.SurfaceTextureListener?) :
    TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        listener?.onSurfaceTextureAvailable(surface, width, height)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        listener?.onSurfaceTextureSizeChanged(surface, width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return listener?.onSurfaceTextureDestroyed(surface) ?: true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        listener?.onSurfaceTextureUpdated(surface)
    }
}
