package com.hikvision.hikconnect.playui.base.component.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.hikvision.hikconnect.R
import unnamed.Playable

/**
 * A component's row of choices under the play window: one button a choice, the one the selected
 * window plays with checked. A subclass gives the row's title and choices and acts on a tap; the
 * check follows its controller, once the window plays and when the controller tells of a change.
 */
abstract class OptionRowFragment<T> : ComponentFragment(), Playable {

    private var group: RadioGroup? = null

    abstract val titleRes: Int

    abstract val options: List<T>

    abstract fun label(option: T): String

    /** The choice the selected window plays with. */
    abstract fun current(): T?

    abstract fun onOptionClicked(option: T)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.play_option_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.option_title).setText(titleRes)
        val group = view.findViewById<RadioGroup>(R.id.option_group)
        for (option in options) {
            group.addView(RadioButton(view.context).apply {
                id = View.generateViewId()
                text = label(option)
                tag = option
                setOnClickListener {
                    onOptionClicked(option)
                    refresh()
                }
            })
        }
        this.group = group
        registerCallback(this)
        refresh()
    }

    override fun onDestroyView() {
        group = null
        super.onDestroyView()
    }

    override fun onPlaySuccess() = refresh()

    protected fun refresh() {
        val group = group ?: return
        val current = current()
        for (i in 0 until group.childCount) {
            val button = group.getChildAt(i) as RadioButton
            button.isChecked = button.tag == current
        }
    }
}
