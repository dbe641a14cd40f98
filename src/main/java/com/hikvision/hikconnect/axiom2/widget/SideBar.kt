package com.hikvision.hikconnect.axiom2.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The A-Z index beside a list: touching a letter shows it in the text view and scrolls the list
 * (whose adapter is a SectionIndexer keyed by the letter's code) to its first row.
 */
class SideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val letters = ('A'..'Z').map { it.toString() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 12 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private var textView: TextView? = null
    private var listView: RecyclerView? = null

    fun setTextView(textView: TextView?) {
        this.textView = textView
    }

    fun setListView(listView: RecyclerView?) {
        this.listView = listView
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (height == 0) return
        val cell = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, cell * (i + 1) - cell / 4, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val index = if (height == 0) 0 else (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                selectLetter(letters[index])
            }
            else -> textView?.visibility = View.GONE
        }
        return true
    }

    /** Shows the letter and scrolls the list to the first row of its section. */
    fun selectLetter(letter: String) {
        textView?.text = letter
        textView?.visibility = View.VISIBLE
        val indexer = listView?.adapter as? SectionIndexer ?: return
        val position = indexer.getPositionForSection(letter[0].code)
        (listView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }
}
