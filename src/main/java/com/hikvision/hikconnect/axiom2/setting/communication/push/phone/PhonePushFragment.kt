/*
 * Lists a hub's phone entries and, when a row is tapped, opens a dialog showing which events that
 * number is called for and which it is texted for. The lists are filled from outside this class.
 * onItemClick finds the tapped entry in phoneList, then calls append once for calls and once for
 * messages. append passes each CommonMessageSend through ArcPushPresenter.buildPushInfo and writes
 * a heading followed by one event name per line.
 */
package com.hikvision.hikconnect.axiom2.setting.communication.push.phone

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.axiom2.base.BaseFragment
import com.hikvision.hikconnect.axiom2.http.bean.CommonMessageSend
import com.hikvision.hikconnect.axiom2.http.bean.MessageSendPhoneAdvancedInfo
import com.hikvision.hikconnect.axiom2.setting.communication.push.arc.ArcPushPresenter
import unnamed.BaseRecyclerAdapter
import unnamed.PhonePushAdapter
import com.hikvision.hikconnect.R as AppResources

/**
 * The phone tab of the notification settings: the numbers the hub calls or texts (filled by
 * PushActivity); a number's row tells which events it gets.
 */
class PhonePushFragment : BaseFragment(), BaseRecyclerAdapter.OnItemClickListener {

    /** Every phone entry of the hub. */
    val allPhoneList = ArrayList<MessageSendPhoneAdvancedInfo>()

    /** The entries with numbers, as listed. */
    val phoneList = ArrayList<MessageSendPhoneAdvancedInfo>()

    var phoneAdapter: PhonePushAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AppResources.layout.fragment_phone_push_axiom2_component, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView gets a vertical linear layout manager so that its rows can be laid out
        // once an adapter is attached.
        view.findViewById<RecyclerView>(AppResources.id.rv_phone).layoutManager = LinearLayoutManager(activity)
        view.findViewById<TextView>(AppResources.id.tv_add).setText(AppResources.string.axiom2_no_phone_numbers)
    }

    override fun onItemClick(position: Int) {
        // A position outside phoneList, or an entry without phoneAdvanced, opens no dialog.
        val phone = phoneList.getOrNull(position)?.phoneAdvanced ?: return
        val text = StringBuilder()
        // The call block comes before the message block. Each block ends with a blank line, and
        // the trim on the dialog text removes the one after the last block.
        append(text, AppResources.string.axiom2_phone_call_events, phone.call)
        append(text, AppResources.string.axiom2_phone_message_events, phone.message)
        AlertDialog.Builder(requireActivity())
            .setTitle(phone.numbers)
            .setMessage(text.toString().trim())
            .setPositiveButton(AppResources.string.hc_public_ok, null)
            .show()
    }

    /** The events the entry is called or texted for, under the heading. */
    private fun append(text: StringBuilder, headingResId: Int, send: CommonMessageSend?) {
        // The same send object is passed as both arguments to buildPushInfo. Items with a null
        // pushType are dropped, and the rest become their strings in list order.
        val events = ArcPushPresenter.buildPushInfo(send, send).items.mapNotNull { it.pushType?.let { type -> getString(type.resId) } }
        text.append(getString(headingResId)).append('\n')
        // If no event is left, the heading is followed by the disabled text instead of an empty
        // block.
        text.append(if (events.isEmpty()) getString(AppResources.string.disabled) else events.joinToString("\n")).append("\n\n")
    }
}
