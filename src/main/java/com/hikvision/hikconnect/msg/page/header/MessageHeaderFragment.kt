package com.hikvision.hikconnect.msg.page.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.sdk.app.BaseFragment
import com.hikvision.hikconnect.sdk.eventbus.RefreshMsgTabEvent
import com.hikvision.hikconnect.sdk.eventbus.UnreadMessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import unnamed.HeaderTab
import unnamed.MessageHeaderAdapter
import unnamed.MessageHeaderContract
import unnamed.MessageHeaderTabInfo
import unnamed.MessageHeaderTabManager
import unnamed.MessageHeaderViewHolder
import com.hikvision.hikconnect.R

class MessageHeaderFragment : BaseFragment(), MessageHeaderContract.View {
    private var adapter: MessageHeaderAdapter? = null
    private var presenter: MessageHeaderPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_message_header_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.msg_header_recyclerview)
        val layoutManager = GridLayoutManager(getContext(), 1)
        recyclerView.layoutManager = layoutManager
        adapter = MessageHeaderAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.msg_header_recyclerview).adapter = adapter

        val manager = MessageHeaderTabManager
        val context = requireContext()
        
        manager.reset()

        // Register a tab entry for every class annotated with its tab type
        val classes = manager.tabClasses
        for (clazz in classes) {
            val annotation = clazz.getAnnotation(HeaderTab::class.java)
            val type = annotation?.let { it.tabType }
            type?.let {
                manager.tabInfos[it] = MessageHeaderTabInfo(
                    MessageHeaderViewHolder.create(it, View(context)),
                    it
                )
            }
        }

        val tabManager = MessageHeaderTabManager
        val arguments = arguments
        val countCall = arguments?.getInt("call") ?: 0
        val countService = arguments?.getInt("service") ?: 0
        val countPyroMsg = arguments?.getInt("pyronix") ?: 0
        tabManager.setUnreadCounts(countCall, countService, countPyroMsg)
        EventBus.getDefault().register(this)

        presenter = MessageHeaderPresenter(requireContext(), this)
        presenter?.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        MessageHeaderTabManager.reset()
    }

    override fun onRefresh() {
        adapter?.let {
            it.items.clear()
            it.items.addAll(MessageHeaderTabManager.getVisibleTabs())
            (it.recyclerView?.layoutManager as GridLayoutManager).setSpanCount(
                if (it.items.size > 0) it.items.size else 3
            )
            (it.recyclerView?.layoutManager as GridLayoutManager).spanSizeLookup =
                MessageHeaderAdapter.SingleSpanSizeLookup()
            it.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: UnreadMessageEvent) {
        MessageHeaderTabManager.setUnreadCounts(
            event.callCount,
            event.serviceCount,
            event.pyronixCount
        )
        onRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageListRefresh(event: RefreshMsgTabEvent) {
        presenter?.refresh()
    }
}
