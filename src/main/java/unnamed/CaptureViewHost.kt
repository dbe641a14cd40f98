/*
 * Exposes the viewfinder overlay and the surface view that capture code needs from its host.
 */
package unnamed

import android.view.SurfaceView

import com.zijunlin.Zxing.Demo.view.ViewfinderView

interface CaptureViewHost {
    val viewfinderView: ViewfinderView

    val surfaceView: SurfaceView
}
