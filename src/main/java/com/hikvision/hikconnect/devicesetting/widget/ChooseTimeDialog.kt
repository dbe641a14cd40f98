/*
 * Shows a bottom-anchored dialog in which the user picks a time format pattern from a
 * TimeFormatPicker and receives it through onConfirmListener on confirm. The starting pattern
 * comes from the "current_select_index" argument, matched against each pattern's integer. Each
 * picker change overwrites selectedPattern, and confirm passes whatever is held at that moment.
 * Views returned by findView are cached per id until the view is destroyed.
 */
package com.hikvision.hikconnect.devicesetting.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.devicesetting.widget.timepiker.TimeFormatPicker
import com.hikvision.hikconnect.devicesetting.widget.timepiker.TimePaternData
import com.hikvision.hikconnect.sdk.app.BaseDialog
import com.hikvision.hikconnect.R.id as Id
import com.hikvision.hikconnect.R.layout as Layout
import com.hikvision.hikconnect.R.style as Style

class ChooseTimeDialog : BaseDialog() {
    /**
     * Receives the pattern held at confirm time; if it is left null, confirm only dismisses.
     */
    var onConfirmListener: ((TimePaternData?) -> Unit)? = null
    private var selectedPattern: TimePaternData? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the frame and theme are set here; the window's placement is adjusted later in
        // onActivityCreated, where dialog is dereferenced with !!.
        setStyle(STYLE_NO_FRAME, Style.BottomDialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Pins the window to the bottom at full width with wrapped height; attributes is assigned
        // back so the window applies the edited params.
        dialog!!.window!!.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(Layout.choose_date_activity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cancel: View = view.findViewById(Id.cancel)
        val confirm = view.findViewById<View>(Id.confirm)
        val datePicker = view.findViewById<TimeFormatPicker>(Id.chooseTimeFormatPicker)
        // Keeps selectedPattern in step with the picker so confirm reports the latest choice
        // rather than the starting one.
        datePicker.setOnTimeFormatChangeListener(object : TimeFormatPicker.OnTimeFormatChangeListener {
            override fun onTimeFormatChange(data: TimePaternData) {
                selectedPattern = data
            }

        })
        cancel.setOnClickListener {
            dismiss()
        }
        confirm.setOnClickListener {
            onConfirmListener?.invoke(selectedPattern)
            dismiss()
        }

        // Requires an arguments Bundle, since !! throws without one; a missing key reads as 0. For
        // example, index 2 selects the pattern whose getPatternInt() returns 2.
        val currentSelectIndex = arguments!!.getInt("current_select_index", 0)
        for (pattern in TimeFormatPicker.getItems()) {
            if (pattern.getPatternInt() == currentSelectIndex) {
                selectedPattern = pattern
                break
            }
        }
        // No pattern matched the passed index: fall back to the first one.
        if (selectedPattern == null) {
            selectedPattern = TimeFormatPicker.getItems()[0]
        }
        // Passes the pattern's integer, not its position in getItems(), to the picker.
        datePicker.setCurrentItem(selectedPattern!!.getPatternInt())
    }

    // Cache of views looked up by id, cleared when the view is destroyed.
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Builds the map on first use. A found view is stored and returned on later calls, while a
     * null result is stored but searched again next time. Returns null while no view exists.
     */
    override fun findView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cache = viewCache!![id]
        return if (cache == null) {
            val myView = view ?: return null
            cache = myView.findViewById(id)
            viewCache!![id] = cache
            cache
        } else {
            cache
        }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, findView could hand back views from a destroyed hierarchy after the view
        // is recreated.
        clearViewCache()
    }
}
