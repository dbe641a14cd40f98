package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.thermometry.multiadapter.recycler.holder.ViewHolderManager

/**
 * A row of a multi-type list: it keeps the ViewHolderManager that created it, which binds it.
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    lateinit var manager: ViewHolderManager<Any, BaseViewHolder>
}

/** The name the card list rows give their base. */
typealias DeviceViewHolderBase = BaseViewHolder
