package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.hikvision.hikconnect.R

/**
 * Tells the user, before answering a site delivery, that accepting makes them the site's owner;
 * in rental mode the installer keeps using the devices.
 */
class GroupOwnerTipDialog(private val isRentalMode: Boolean) : DialogFragment() {

    var onConfirmListener: (() -> Unit)? = null
    var onCancelListener: (() -> Unit)? = null

    /** The names the site request page (SiteOwnerTransferActivity) gives them. */
    var onConfirm by this::onConfirmListener
    var onDismiss by this::onCancelListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_group_owner_tip, container, false)
        view.findViewById<TextView>(R.id.group_owner_tip_tv).setText(
            if (isRentalMode) R.string.group_owner_tip_rental else R.string.group_owner_tip)
        view.findViewById<View>(R.id.group_owner_confirm_btn).setOnClickListener { onConfirmListener?.invoke() }
        view.findViewById<View>(R.id.group_owner_cancel_btn).setOnClickListener { onCancelListener?.invoke() }
        return view
    }
}

/** The name the site request page gives it: the tip before accepting a delivery, for a trial (rental) site or not. */
typealias ConfirmDialogFragment = GroupOwnerTipDialog
