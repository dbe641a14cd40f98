/*
 * Loads the camera's motion detection from the device, turns its gridMap into a rows-by-columns
 * array of booleans with read, and builds one tappable view per cell with draw. Each tap flips an
 * element of that array, so the array is the only state between drawing and saving. The save
 * button is added only after the grid is loaded. It packs the array back with write, sends it as
 * gridMap, and closes the page with RESULT_OK once the device answers.
 */
package com.hikvision.hikconnect.devicesetting.area

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.detection.MotionDetection
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity
import java.util.Locale

/**
 * The area of a camera's picture that its motion detection watches: the device's grid of cells
 * (rowGranularity by columnGranularity), each tapped in or out; the title's button saves the grid
 * to the device (gridMap: each row's cells as bits, first cell highest, in hexadecimal).
 */
class AreaDrawingActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_area_drawing

    /**
     * Set only when the device's answer arrives; draw and the save button both read it, so neither
     * may run earlier.
     */
    private lateinit var cells: Array<BooleanArray>
    private val grid by lazy { LinearLayout(this).apply { orientation = LinearLayout.VERTICAL } }

    override fun deviceText(): String? = intent.getStringExtra(EXTRA_DEVICE_SERIAL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val serial = intent.getStringExtra(EXTRA_DEVICE_SERIAL) ?: return finish()
        addContent(grid)
        // A missing answer becomes an empty object, so the defaults apply: 18 rows of 22 cells,
        // all off.
        request({ MotionDetection.get(serial) ?: com.google.gson.JsonObject() }) { detection ->
            val rows = detection.get("rowGranularity")?.asInt ?: ROWS
            val columns = detection.get("columnGranularity")?.asInt ?: COLUMNS
            cells = read(detection.get("gridMap")?.asString.orEmpty(), rows, columns)
            draw()
            titleBar.addRightTextButton(getString(R.string.devicesetting_save), View.OnClickListener {
                val map = write(cells)
                request({ MotionDetection.set(serial) { it.addProperty("gridMap", map) } }) {
                    showToast(R.string.devicesetting_saved)
                    setResult(RESULT_OK)
                    finish()
                }
            })
        }
    }

    private fun draw() {
        // Each cell is 14 dp high, in pixels. Its width comes from weight 1, so a row's cells
        // share its width equally.
        val size = (resources.displayMetrics.density * 14).toInt()
        cells.forEachIndexed { row, line ->
            val rowView = LinearLayout(this)
            line.indices.forEach { column ->
                val cell = View(this)
                cell.layoutParams = LinearLayout.LayoutParams(0, size, 1f).apply { setMargins(1, 1, 1, 1) }
                cell.isSelected = line[column]
                paint(cell)
                cell.setOnClickListener {
                    // Flips the same array that write later reads, so a tap needs no other
                    // bookkeeping.
                    line[column] = !line[column]
                    cell.isSelected = line[column]
                    paint(cell)
                }
                rowView.addView(cell)
            }
            grid.addView(rowView)
        }
    }

    private fun paint(cell: View) = cell.setBackgroundColor(ContextCompat.getColor(this,
        if (cell.isSelected) R.color.coreframe_accent else R.color.coreframe_divider))

    companion object {
        private const val ROWS = 18
        private const val COLUMNS = 22

        @JvmStatic
        fun start(context: Context, deviceSerial: String) {
            context.startActivity(Intent(context, AreaDrawingActivity::class.java).putExtra(SettingPageActivity.EXTRA_DEVICE_SERIAL, deviceSerial))
        }

        /** Each row takes as many hexadecimal digits as its cells need (four cells a digit). */
        private fun digits(columns: Int) = (columns + 3) / 4

        // Reads each row from its own slice of digits(columns) characters; a slice past the end of
        // a short map is empty and gives a row with every cell off. With 22 columns a row is 6
        // digits (24 bits): column 0 is bit 23 and column 21 is bit 2, and the lowest two bits are
        // ignored, so "800000" turns on only the first cell.
        fun read(map: String, rows: Int, columns: Int): Array<BooleanArray> = Array(rows) { row ->
            val hex = map.substring(minOf(map.length, row * digits(columns)), minOf(map.length, (row + 1) * digits(columns)))
            val bits = if (hex.isEmpty()) 0L else java.lang.Long.parseLong(hex, 16)
            BooleanArray(columns) { column -> bits shr (digits(columns) * 4 - 1 - column) and 1L == 1L }
        }

        // The inverse of read: each row becomes exactly digits(size) zero-padded lowercase hex
        // digits, so 18 rows of 22 cells give 108 characters.
        fun write(cells: Array<BooleanArray>): String = cells.joinToString("") { line ->
            var bits = 0L
            line.forEachIndexed { column, on -> if (on) bits = bits or (1L shl (digits(line.size) * 4 - 1 - column)) }
            String.format(Locale.ROOT, "%0" + digits(line.size) + "x", bits)
        }
    }
}
