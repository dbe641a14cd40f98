/*
 * A bottom-anchored dialog that lists consumption modes in a RecyclerView and reports the one the
 * user taps. The constructor inflates a shared bottom-menu layout, sets its title, attaches the
 * ItemAdapter and wires the cancel button. setItems later pushes the list into that adapter. A tap
 * dismisses the dialog before the chosen mode reaches onItemSelected.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.devicesetting.widget.ConsumptionModeEnum
import com.hikvision.hikconnect.devicesetting.widget.ItemAdapter
import com.hikvision.hikconnect.R as AppResources

class ConsumptionModeDialog(context: Context) : Dialog(context, AppResources.style.BottomDialog) {
    val adapter = ItemAdapter()
    /**
     * This listener is optional; while it is null, a selection only closes the dialog.
     */
    var onItemSelected: ((ConsumptionModeEnum) -> Unit)? = null

    private var items: List<ConsumptionModeItem> = listOf()

    init {
        window?.run {
            setGravity(Gravity.BOTTOM)
        }
        // The layout is inflated with no parent, so its size comes from the explicit layout params
        // below.
        val mView = LayoutInflater.from(context).inflate(AppResources.layout.layout_base_bottom_dialog, null)

        val width = getContext().resources.displayMetrics.widthPixels

        val layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(mView, layoutParams)

        findViewById<TextView>(AppResources.id.base_menu_title_textview).apply {
            text = context.getString(AppResources.string.device_setting_consumption_mode)
        }

        findViewById<RecyclerView>(AppResources.id.base_menu_dialog_recyclerview).apply {
            // The qualifier is needed because inside apply a bare adapter would be the
            // RecyclerView's own property.
            adapter = this@ConsumptionModeDialog.adapter
        }

        adapter.apply {
            onItemSelected = { cme ->
                dismiss()
                this@ConsumptionModeDialog.onItemSelected?.invoke(cme)
            }
        }

        findViewById<TextView>(AppResources.id.menu_cancel_textview).apply {
            setOnClickListener {
                dismiss()
            }
        }
    }

    fun setItems(items: List<ConsumptionModeItem>) {
        this.items = items
        adapter.setItems(items)
    }
}
