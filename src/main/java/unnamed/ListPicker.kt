/*
 * setItems, setTitle and setSelection only store state. show builds a new dialog each time,
 * dismissing the one before, with one NumberPicker per column: three when third items exist, two
 * when only second items exist, otherwise one. selected holds the index of every column and is
 * written both by the wheel listeners and by fill, which clamps it to the options shown. confirm
 * reads it and reports 0 for any column that was not given options.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

/**
 * A bottom dialog with up to three linked wheels: the second column's options depend on the
 * first's selection, the third's on both. Confirm hands the selected indexes to the listener.
 * Built by OptionPickerBuilder.
 */
class ListPicker<T> internal constructor(
    private val context: Context,
    private val listener: OnOptionsSelectListener,
    private val cancelText: String?,
    private val confirmText: String?,
    private val cancelable: Boolean,
    private var title: String?
) {
    private var first: List<T> = emptyList()
    private var second: List<List<T>>? = null
    private var third: List<List<List<T>>>? = null
    /**
     * Always three entries, whatever the column count; confirm ignores the entries of absent
     * columns.
     */
    private var selected = intArrayOf(0, 0, 0)
    private var dialog: Dialog? = null
    private var wheels: List<NumberPicker> = emptyList()
    private var anchor: View? = null

    fun setItems(items: List<T>) {
        setItems(items, null, null)
    }

    /** The options of each column; the second and third depend on the earlier selections. */
    fun setItems(items: List<T>, secondItems: List<List<T>>?, thirdItems: List<List<List<T>>>?) {
        first = items
        second = secondItems
        third = thirdItems
        // Resets the selection so indexes meant for the old lists are not applied to the new ones.
        selected = intArrayOf(0, 0, 0)
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setSelection(index: Int) {
        setSelection(index, 0, 0)
    }

    fun setSelectedIndex(index: Int) {
        setSelection(index, 0, 0)
    }

    fun setSelection(index1: Int, index2: Int, index3: Int) {
        selected = intArrayOf(index1, index2, index3)
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun show() {
        show(null)
    }

    /** Shows the picker; v is handed back to the listener as the view the choice was made for. */
    fun show(v: View?) {
        anchor = v
        dialog?.dismiss()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val bar = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val cancel = Button(context).apply { text = cancelText ?: context.getString(android.R.string.cancel) }
        val titleView = TextView(context).apply {
            text = title ?: ""
            gravity = Gravity.CENTER
        }
        val confirm = Button(context).apply { text = confirmText ?: context.getString(android.R.string.ok) }
        bar.addView(cancel)
        bar.addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(confirm)
        root.addView(bar)
        val columns = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val count = if (third != null) 3 else if (second != null) 2 else 1
        wheels = (0 until count).map {
            // Blocking descendant focus keeps the wheel's text field from taking focus and opening
            // the keyboard.
            NumberPicker(context).apply { descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS }
        }
        wheels.forEach { columns.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
        root.addView(columns)
        // The first column is filled before its dependents, because they read selected[0] after
        // fill has clamped it.
        fill(0, first, selected[0])
        refreshDependents()
        wheels.forEachIndexed { column, wheel ->
            wheel.setOnValueChangedListener { _, _, value ->
                selected[column] = value
                // A change in column 0 or 1 sends the later columns back to their first option and
                // refills them from the new parent. For example, picking entry 2 in column 0 shows
                // second[2] from index 0.
                if (column < 2) {
                    for (later in column + 1 until 3) {
                        selected[later] = 0
                    }
                    refreshDependents()
                }
            }
        }
        val shown = Dialog(context)
        shown.setContentView(root)
        shown.setCancelable(cancelable)
        shown.window?.setGravity(Gravity.BOTTOM)
        cancel.setOnClickListener { shown.dismiss() }
        confirm.setOnClickListener {
            shown.dismiss()
            confirm()
        }
        dialog = shown
        shown.show()
    }

    /** Confirms the current selection, as the confirm button does. */
    fun confirm() {
        // Columns without options are reported as 0, whatever selected holds for them.
        listener.onOptionsSelect(selected[0], if (second != null) selected[1] else 0, if (third != null) selected[2] else 0, anchor)
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    private fun refreshDependents() {
        // An out-of-range parent index gives an empty list instead of throwing, and fill shows
        // that list as a single blank option.
        second?.let { fill(1, it.getOrNull(selected[0]) ?: emptyList(), selected[1]) }
        third?.let { fill(2, it.getOrNull(selected[0])?.getOrNull(selected[1]) ?: emptyList(), selected[2]) }
    }

    private fun fill(column: Int, items: List<T>, index: Int) {
        val wheel = wheels.getOrNull(column) ?: return
        // An empty list still gets one blank label, because a NumberPicker always has at least one
        // value (maxValue 0).
        val labels = if (items.isEmpty()) arrayOf("") else items.map { it.toString() }.toTypedArray()
        // Clearing displayedValues before the range changes keeps a wider range from reading past
        // the old, shorter labels, for example when growing from 2 to 5 options.
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = labels.size - 1
        wheel.displayedValues = labels
        // Clamped, so index 7 with 3 options becomes 2, and written back to selected so confirm
        // reports what the wheel shows.
        val value = index.coerceIn(0, labels.size - 1)
        wheel.value = value
        selected[column] = value
    }
}
