package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.pre.model.share.RequestShareReceiveInfo
import com.hikvision.hikconnect.sdk.pre.model.share.ShareReceiveInfo
import com.hikvision.hikconnect.share.MergeRequestShareList

/**
 * The received-shares list: a section of the devices others shared with the user (each can be
 * rejected or deleted), then a section of the others' requests for the user's devices (rejected or
 * accepted; a tap opens the camera permissions, the section title the recipient terms). A row's
 * reject button goes to the listener's acceptItem, its other button to rejectItem, as the page
 * handles them.
 */
class ShareReceiveAdapter(private val context: Context) : BaseAdapter() {

    interface Listener {
        fun acceptItem(item: Any)

        fun rejectItem(item: Any)

        fun gotoCameraList(info: RequestShareReceiveInfo)

        fun openTermsPage()
    }

    @JvmField
    var listener: Listener? = null

    /** Section titles (string resource ids) and items, in list order. */
    private val rows = ArrayList<Any>()

    fun setData(data: MergeRequestShareList) {
        rows.clear()
        data.shareInfos?.takeIf { it.isNotEmpty() }?.let {
            rows.add(R.string.share_receive_shares)
            rows.addAll(it)
        }
        data.requestInfos?.takeIf { it.isNotEmpty() }?.let {
            rows.add(R.string.share_receive_requests)
            rows.addAll(it)
        }
    }

    /** The permission the user set on the camera page for the request with the share id. */
    fun updatePermission(shareId: String, permission: Int) {
        rows.filterIsInstance<RequestShareReceiveInfo>().filter { it.shareId.toString() == shareId }
            .forEach { it.permission = permission }
        notifyDataSetChanged()
    }

    override fun getCount(): Int = rows.size

    override fun getItem(position: Int): Any = rows[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getViewTypeCount(): Int = 2

    override fun getItemViewType(position: Int): Int = if (rows[position] is Int) 0 else 1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val row = rows[position]
        if (row is Int) {
            val title = convertView as? TextView ?: TextView(context).apply { setPadding(24, 16, 24, 16) }
            title.setText(row)
            title.setOnClickListener(if (row == R.string.share_receive_requests) View.OnClickListener { listener?.openTermsPage() } else null)
            return title
        }
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.share_receive_item, parent, false)
        val accept = view.findViewById<TextView>(R.id.share_item_accept)
        val reject = view.findViewById<TextView>(R.id.share_item_reject)
        val remark = view.findViewById<TextView>(R.id.share_item_remark)
        reject.setOnClickListener { listener?.acceptItem(row) }
        accept.setOnClickListener { listener?.rejectItem(row) }
        if (row is ShareReceiveInfo) {
            view.findViewById<TextView>(R.id.share_item_name).text = row.subSerial
            remark.visibility = View.GONE
            accept.setText(R.string.share_receive_delete)
            view.setOnClickListener(null)
        } else if (row is RequestShareReceiveInfo) {
            view.findViewById<TextView>(R.id.share_item_name).text = row.subSerial
            remark.visibility = View.VISIBLE
            remark.text = row.shareUserRemark
            accept.setText(R.string.share_receive_accept)
            view.setOnClickListener { listener?.gotoCameraList(row) }
        }
        return view
    }
}
