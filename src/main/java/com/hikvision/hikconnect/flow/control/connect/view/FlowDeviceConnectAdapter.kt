/*
 * Shows a list of devices being connected as RecyclerView rows and lets the user supply missing
 * credentials or an address when a connection fails. setData copies the entities into the adapter.
 * onBindViewHolder turns each entity's status and errorCode into a message, an icon and an
 * optional tappable link. The link opens a password dialog or an IP/port dialog. On confirm, the
 * dialog writes the input back onto that same entity object and passes it to
 * FlowDeviceConnectInteractor.connectEntity. The editable flag changes how rows bind: when it is
 * true, successful rows collapse and failed rows show their input links.
 */
package com.hikvision.hikconnect.flow.control.connect.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hikvision.hikconnect.flow.control.connect.interactor.FlowDeviceConnectInteractor
import com.hikvision.hikconnect.flow.control.connect.model.FlowDeviceConnectEntity
import com.hikvision.hikconnect.sdk.util.Utils

import unnamed.GroupViewHolder
import unnamed.AlertDialog3
import com.hikvision.hikconnect.R

/**
 * Every row uses the single view type created in onCreateViewHolder, so each bind must reset any
 * height, visibility or animation state a recycled holder may still carry.
 */
class FlowDeviceConnectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only during binding, so setting it has no visible effect until rows are rebound, for
     * example through setData.
     */
    var editable=false

    /**
     * Owned by the adapter; it is replaced only through setData, and positions passed to
     * onBindViewHolder index into it.
     */
    private val flowDeviceConnectList = ArrayList<FlowDeviceConnectEntity>()

    /**
     * Binds in a fixed order: status text, then default visibilities, then per-status height, icon
     * and link, then the loading animation, and finally expired channels. The last step can
     * override the height set earlier.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val groupHolder = holder as GroupViewHolder
        val item = flowDeviceConnectList[position]

        groupHolder.nameText.text = item.deviceName

        val context=groupHolder.itemView.context

        // Any status other than the four constants listed gets an empty message.
        groupHolder.statusText.text = when (item.status) {
            // OFFLINE and ONLINE both show the same "connecting" string, and both fall through to
            // the loading icon further down.
            FlowDeviceConnectEntity.CONNECT_STATUS_OFFLINE, FlowDeviceConnectEntity.CONNECT_STATUS_ONLINE -> {
                context.getString(R.string.tmt_connecting)
            }
            FlowDeviceConnectEntity.CONNECT_STATUS_ALARM -> {
                context.getString(R.string.flow_c_connect_success)
            }
            FlowDeviceConnectEntity.CONNECT_STATUS_EXCEPTION -> {
                // Error codes not listed fall to the else branch, which puts the raw errorCode
                // into the message. For example, "HCFC1-99" becomes the other-error string
                // formatted with "HCFC1-99".
                when (item.errorCode) {
                    "HCFC0-1" -> {
                        context.getString(R.string.flow_c_please_input_password)
                    }
                    "HCFC1-1" -> {
                        context.getString(R.string.flow_c_invalid_password_connect_fail)
                    }
                    "HCFC0-2" -> {
                        context.getString(R.string.flow_c_please_input_ip)
                    }
                    "HCFC0-3" -> {
                        context.getString(R.string.flow_c_device_connect_alarm_exception)
                    }
                    "HCFC0-4" -> {
                        context.getString(R.string.flow_c_device_dismatch)
                    }
                    "HCFC1-7" -> {
                        context.getString(R.string.flow_c_network_exception_connect_fail)
                    }
                    "HCFC1-5" -> {
                        context.getString(R.string.flow_c_device_connect_over_limit)
                    }
                    "HCFC1-6" -> {
                        context.getString(R.string.flow_c_device_connect_not_support)
                    }
                    "HCFC1-24", "HCFC1-29" -> {
                        context.getString(R.string.flow_c_device_connect_exception)
                    }
                    "HCFC1-91" -> {
                        context.getString(R.string.flow_c_device_connect_not_support)
                    }
                    "HCFC1-153" -> {
                        context.getString(R.string.flow_c_device_connect_locked)
                    }
                    else -> {
                        context.getString(R.string.flow_c_device_connect_other_error, item.errorCode)
                    }
                }
            }
            else -> {
                ""
            }
        }

        // Reset to defaults first, because a recycled holder may still show a link from an earlier
        // row.
        groupHolder.inputParamText.visibility=View.GONE
        groupHolder.statusText.visibility=View.VISIBLE

        // The loading icon is the fallback for every status except ALARM and EXCEPTION, and the
        // animation check below compares against it.
        var iconResId = R.drawable.flow_c_icon_loading_b

        when(item.status){
            FlowDeviceConnectEntity.CONNECT_STATUS_ALARM -> {
                // In editable mode, a successful row is hidden by giving it zero height instead of
                // removing it from the list. bindChannelViews can still restore WRAP_CONTENT if
                // the entity has expired channels.
                if (editable){
                    groupHolder.itemView.layoutParams.height=0
                }else{
                    groupHolder.itemView.layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT
                }
                iconResId = R.drawable.flow_c_connect_suc
                groupHolder.inputParamText.visibility=View.GONE
            }
            FlowDeviceConnectEntity.CONNECT_STATUS_EXCEPTION -> {
                // Height is set explicitly in every branch so a collapsed holder that gets
                // recycled does not stay at zero.
                groupHolder.itemView.layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT
                iconResId = R.drawable.flow_c_connect_fail
                if (editable){
                    // The password codes and the address codes each get their own link and
                    // listener. A new listener capturing the current item is attached on every
                    // bind, so a recycled view never opens a dialog for an old entity.
                    when(item.errorCode){
                        "HCFC0-1","HCFC1-1" -> {
                            groupHolder.inputParamText.visibility=View.VISIBLE
                            val tips=groupHolder.itemView.context.getString(R.string.tmt_please_input_password)
                            val text = SpannableString(tips)
                            val span = UnderlineSpan()
                            // Underlines the whole string, from 0 to its length, so the link looks
                            // tappable.
                            text.setSpan(span, 0, tips.length, 0)
                            groupHolder.inputParamText.text = text
                            groupHolder.inputParamText.setOnClickListener(PasswordClickListener(item))
                        }
                        "HCFC0-2","HCFC1-6","HCFC1-7" -> {
                            groupHolder.inputParamText.visibility=View.VISIBLE
                            val tips=groupHolder.itemView.context.getString(R.string.flow_c_input_ip)
                            val text = SpannableString(tips)
                            val span = UnderlineSpan()
                            text.setSpan(span, 0, tips.length, 0)
                            groupHolder.inputParamText.text = text
                            groupHolder.inputParamText.setOnClickListener(IpPortClickListener(item))
                        }
                        else->{
                            groupHolder.inputParamText.visibility=View.GONE
                        }
                    }
                }else{
                    groupHolder.inputParamText.visibility=View.GONE
                }
            }
            else->{
                groupHolder.itemView.layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT
                groupHolder.inputParamText.visibility=View.GONE
            }
        }

        // Set before the animation step, which keys off iconResId rather than off the status.
        groupHolder.statusIcon.setImageResource(iconResId)

        // Any animation left on a recycled view is cancelled first. The new rotation is a full
        // 0–360° turn around the icon centre, taking 1000 ms per turn, repeating without end at
        // constant speed.
        if (iconResId == R.drawable.flow_c_icon_loading_b) {
            val statusIconView =  groupHolder.statusIcon
            cancelAnimation(statusIconView)
            val rotateAnimation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotateAnimation.duration = 1000
            rotateAnimation.repeatCount = Animation.INFINITE
            rotateAnimation.interpolator = LinearInterpolator()
            statusIconView.animation = rotateAnimation
            rotateAnimation.startNow()
        } else {
            // Rows that are no longer loading must drop the spinner they may have inherited from
            // recycling.
            cancelAnimation(groupHolder.statusIcon)
        }

        bindChannelViews(groupHolder, item)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with the parent but not attached, so the parent's layout params apply and the
        // RecyclerView does the adding.
        val view = LayoutInflater.from(group.context).inflate(R.layout.item_flow_device_connect, group, false)
        return GroupViewHolder(view)
    }

    override fun getItemCount(): Int {
        return flowDeviceConnectList.size
    }

    /**
     * Cancels the running animation, then detaches it, so a stale RotateAnimation does not keep
     * turning a reused icon.
     */
    private fun cancelAnimation(view: View) {
        val anim = view.animation
        anim?.cancel()
        view.clearAnimation()
    }

    /**
     * 动态添加已过期通道
     */
    @SuppressLint("InflateParams")
    private fun bindChannelViews(groupHolder: GroupViewHolder, entity: FlowDeviceConnectEntity) {
        // With no expired channel the container is hidden and the earlier height is left alone.
        // Otherwise height is forced to WRAP_CONTENT, which makes a collapsed successful row
        // visible again in editable mode.
        if (!entity.hasExpiredChannel) {
            groupHolder.channelsLayout.visibility = View.GONE
            return
        }else{
            groupHolder.itemView.layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT
        }
        groupHolder.channelsLayout.visibility = View.VISIBLE
        // Clearing before adding stops rows from piling up when the same holder is bound again.
        groupHolder.channelsLayout.removeAllViews()

        for (i in entity.channels) {
            // Only expired channels (expired == 2) get an expiry row.
            if (i.expired == 2) {
                // Inflated with no parent, so the root layout attributes of the channel row are
                // not applied by inflate.
                val view = LayoutInflater.from(groupHolder.itemView.context).inflate(R.layout.item_flow_connect_channel_error, null, false)
                val nameTv = view.findViewById<TextView>(R.id.nameTv)
                val statusTv = view.findViewById<TextView>(R.id.statusTv)
                nameTv.text = i.channelName
                statusTv.text = groupHolder.itemView.context.getString(R.string.flow_c_channel_expire_tips)
                groupHolder.channelsLayout.addView(view)
            }
        }
    }

    /**
     * 更新数据
     */
    fun setData(list: List<FlowDeviceConnectEntity>) {
        // Copies references into the adapter's own list, so later changes to the caller's list do
        // not affect it. The entities themselves stay shared, and the dialogs mutate them in
        // place.
        flowDeviceConnectList.clear()
        flowDeviceConnectList.addAll(list)
        // Rebinds every row, which is also how a changed editable flag takes effect.
        notifyDataSetChanged()
    }

    /**
     * IP端口点击事件
     */
    private class IpPortClickListener(private val entity: FlowDeviceConnectEntity) : View.OnClickListener {

        /**
         * Builds the input view, attaches the port watcher and prefills the fields from the
         * entity. It then shows a dialog whose confirm button validates the input before
         * reconnecting.
         */
        override fun onClick(c: View) {
            val inputView = LayoutInflater.from(c.context).inflate(R.layout.item_flow_ip_port_input, null, false)
            val ipEt = inputView.findViewById<EditText>(R.id.ipEt)
            val portEt = inputView.findViewById<EditText>(R.id.portEt)
            // 端口超出1~65535时恢复为修改前的内容
            portEt.addTextChangedListener(object : TextWatcher {

                // When true, the next afterTextChanged is checked. It is set to false just before
                // reverting, so the change made by the revert itself is skipped once and the flag
                // is restored.
                var skip = true
                var textBuf: String? = null

                // Keeps the text as it was before each edit, which is what the range check reverts
                // to.
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    textBuf = s.toString()
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Empty or non-digit text is not checked here, so clearing the field is
                    // allowed.
                    if (!skip) {
                        skip = true
                        return
                    }
                    val text = s.toString()
                    if (!TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text)) {
                        // A value too large for Int yields null, which maps to -1 and is reverted
                        // too. For example, typing a digit that turns "6553" into "65536" fails
                        // the range check and restores "6553". Typing "0" is reverted as well.
                        val value = text.toIntOrNull() ?: -1
                        if (value <= 0 || value > 65535) {
                            skip = false
                            portEt.setText(textBuf)
                            portEt.setSelection(portEt.length())
                        }
                    }
                }
            })
            // Prefilling runs the watcher too; a stored port inside 1..65535 passes unchanged, and
            // a negative port leaves the field empty.
            ipEt.setText(if (entity.address == null) "" else entity.address)
            portEt.setText(if (entity.port >= 0) entity.port.toString() else "")

            // 光标移到末尾
            val ipLen = ipEt.text.toString().length
            if (ipLen > 0) {
                ipEt.setSelection(ipLen)
            }

            val portLen = portEt.text.toString().length
            if (portLen > 0) {
                portEt.setSelection(portLen)
            }
            // The cancel button uses a shared no-op listener. Each confirm check that fails shows
            // a toast and returns before di.dismiss() is reached.
            AlertDialog3.InputDialogBuilder(c.context).
                setTitle(c.context.getString(R.string.flow_c_ip_port)).setContentView(inputView)
                    .setNegativeButton(R.string.kCancel, IpCancelClickListener.instance)
                    .setPositiveButton(R.string.kConfirm, DialogInterface.OnClickListener { di, _ ->
                        val ip = ipEt.text.toString().trim()
                        if (TextUtils.isEmpty(ip)) {
                            Utils.showToast(c.context, R.string.flow_c_please_input_ip)
                            return@OnClickListener
                        }

                        // The format check is done by Utils.isValidIp; an address that is present
                        // but rejected gets its own message.
                        if (!Utils.isValidIp(ip)) {
                            Utils.showToast(c.context, R.string.flow_c_please_enter_valid_ip)
                            return@OnClickListener
                        }

                        val port = portEt.text.toString()
                        if (TextUtils.isEmpty(port)) {
                            Utils.showToast(c.context, R.string.flow_c_please_input_port)
                            return@OnClickListener
                        }


                        // The entity is changed only after every check passes, so a rejected input
                        // leaves address and port as they were.
                        di.dismiss()
                        entity.address = ip
                        // Only emptiness is checked at this point; the range was kept by the
                        // watcher while the user typed.
                        entity.port = port.toInt()
                        FlowDeviceConnectInteractor.getInstance().connectEntity(entity)
                    }).create().show()
        }

        /**
         * Has no state, so one companion instance is shared by every IP dialog.
         */
        private class IpCancelClickListener : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
            }
            companion object {
                val instance = IpCancelClickListener()
            }
        }
    }


    /**
     * 密码点击事件
     */
    private class PasswordClickListener(private val entity: FlowDeviceConnectEntity) : View.OnClickListener {

        /**
         * The password field must be non-empty, but the account may be left blank and is stored as
         * entered. On confirm the entity is marked pendingRefresh before it is handed to
         * connectEntity.
         */
        override fun onClick(c: View) {
            val inputView = LayoutInflater.from(c.context).inflate(R.layout.item_flow_password_input, null, false)
            val editText = inputView.findViewById<EditText>(R.id.passwordEt)
            val accountEt = inputView.findViewById<EditText>(R.id.accountEt)
            AlertDialog3.InputDialogBuilder(c.context).
                setTitle(c.context.getString(R.string.flow_c_login_password)).setContentView(inputView)
                    .setNegativeButton(R.string.kCancel, PasswordCancelClickListener.instance)
                    .setPositiveButton(R.string.kConfirm, DialogInterface.OnClickListener { di, _ ->
                        val pwd = editText.text.toString()
                        if (TextUtils.isEmpty(pwd)) {
                            Utils.showToast(c.context, R.string.flow_c_please_input_password)
                            return@OnClickListener
                        }

                        val account = accountEt.text.toString()
                        di.dismiss()
                        entity.userName = account
                        entity.password = pwd
                        entity.pendingRefresh = true
                        FlowDeviceConnectInteractor.getInstance().connectEntity(entity)
                    }).create().show()
            // Called after show() so the password field has focus once the dialog appears.
            editText.requestFocus()
        }

        /**
         * Has no state, like the IP cancel listener, so a single shared instance is reused.
         */
        private class PasswordCancelClickListener : DialogInterface.OnClickListener {

            override fun onClick(di: DialogInterface, i: Int) {
            }

            companion object {
                val instance = PasswordCancelClickListener()
            }
        }
    }

}
