/*
 * Shows an alert whose text comes from the intent extra
 * com.hikvision.hikconnect.EXTRA_ALERT_CONTENT, closes when the finish view is tapped, and
 * stretches its own window over the screen.
 */
package com.hikvision.hikconnect.guide

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hikvision.hikconnect.R

class ConvergenceGuideActivity : AppCompatActivity() {

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_convergence_guide)
        findViewById<TextView>(R.id.alertContentTv).text = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_ALERT_CONTENT")
        findViewById<TextView>(R.id.finish_tv).setOnClickListener {
            finish()
        }


        // Zero decor padding, MATCH_PARENT width and height and TOP gravity let the layout span
        // the whole window; the transparent decor background leaves only the layout's own drawing
        // visible.
        val window = window
        window.decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        attributes.gravity = Gravity.TOP
        window.attributes = attributes
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
    }
}
