/*
 * A TextureView that releases its SurfaceTexture on detach only below API 21 and wraps every
 * surface texture listener it is given.
 */
package com.hikvision.hikconnect.library.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.TextureView

/**
 *@description: 解决TextureView无法调用surface.release问题
 */
class ExtTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.d(TAG, "onDetachedFromWindow")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            surfaceTexture?.release()
        }
    }

    companion object {
        private val TAG = ExtTextureView::class.simpleName
    }

    /**
     * Null listeners are wrapped too, so the base view always receives a
     * SurfaceTextureListenerWrapper.
     */
    override fun setSurfaceTextureListener(listener: SurfaceTextureListener?) {
        super.setSurfaceTextureListener(SurfaceTextureListenerWrapper(listener))
    }

}
