package hik.pm.widget.zoomlayout.internal.movement

import android.view.Gravity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ZoomState

/** The pan limits of content smaller than its view, which its gravity pins in place. */
@RunWith(RobolectricTestRunner::class)
class PanManagerTest {

    @Test
    fun contentMovedOffItsGravityReportsTheGravityPositionAsItsLimits() {
        val state = ZoomState().apply {
            viewWidth = 1000f
            viewHeight = 1000f
            contentRect.set(0f, 0f, 600f, 1000f)
            // 100 right of where left gravity puts it, within the 500 over-pan margin
            visibleRect.set(100f, 0f, 700f, 1000f)
        }
        val pan = PanManager { state }.apply { gravity = Gravity.LEFT or Gravity.TOP }
        val status = PanManager.Status()
        pan.fillStatus(true, status)
        assertEquals(0, status.min)
        assertEquals(0, status.max)
        assertEquals(100, status.start)
        assertTrue(status.scrollable)
    }
}
