/*
 * A bottom sheet of PTZ buttons over the live play. Pressing a button sends a start command for
 * its direction or zoom to the component's controller, and lifting or cancelling the touch sends
 * the matching stop. The camera therefore moves only while a button is held.
 */
package com.hikvision.hikconnect.liveplay.main.component.ptz.page

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentDialog
import unnamed.PtzController

/** The PTZ page of the live view, over the play: the camera moves (or zooms) while a direction is held down. */
class PtzFragment : ComponentDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // a sheet at the foot of the screen, over the play
        setWindowParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.main_ptz_fragment, container, false)

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button id maps to one PtzController command, and a single listener body serves all
        // six buttons.
        val commands = mapOf(R.id.ptz_up to PtzController.UP, R.id.ptz_down to PtzController.DOWN,
                R.id.ptz_left to PtzController.LEFT, R.id.ptz_right to PtzController.RIGHT,
                R.id.ptz_zoom_in to PtzController.ZOOM_IN, R.id.ptz_zoom_out to PtzController.ZOOM_OUT)
        for ((id, command) in commands) {
            view.findViewById<View>(id).setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    // Nothing is sent when the controller is absent or is not a PtzController.
                    MotionEvent.ACTION_DOWN -> (controller as? PtzController)?.control(command, PtzController.START)
                    // CANCEL also stops, so a touch taken over by a parent does not leave the
                    // camera moving.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> (controller as? PtzController)?.control(command, PtzController.STOP)
                }
                // Returning false leaves the event to the view's own handling.
                false
            }
        }
        view.findViewById<View>(R.id.close_button).setOnClickListener { dismissAllowingStateLoss() }
    }
}
