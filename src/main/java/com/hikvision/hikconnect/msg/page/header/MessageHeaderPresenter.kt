package com.hikvision.hikconnect.msg.page.header

import android.content.Context
import com.hikvision.hikconnect.msg.page.header.model.TabType
import com.hikvision.hikconnect.sdk.alarm.AnalyzePushMessageManager
import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.pre.http.bean.message.CallingListResp
import com.hikvision.hikconnect.sdk.pyronix.bean.MessageResponse
import com.hikvision.hikconnect.sdk.pyronix.bean.PyroMsgInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.Utils
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import org.greenrobot.eventbus.EventBus
import unnamed.CallingListRequest
import unnamed.MessageHeaderContract
import unnamed.MessageHeaderTabManager
import unnamed.PushRequest
import unnamed.PushTokenHelper
import unnamed.PyroAlarmHelper
import unnamed.PyroDbManager
import unnamed.UserManager
import unnamed.VisibilityFlag

class MessageHeaderPresenter(
    private val context: Context,
    private val view: MessageHeaderContract.View
) : BasePresenter(view), MessageHeaderContract.Presenter {
    private val dbManager =
        PyroDbManager.getInstance(context)

    fun refresh() {
        loadCallTab()
        refreshTabData()
    }

    private fun loadCallTab() {
        val observableGet = CallingListRequest.create("", 1)

        observableGet.asyncGet(object : AsyncListener<CallingListResp, YSNetSDKException>() {
            override fun onError(response: YSNetSDKException?) {
                super.onError(response)
            }

            override fun onResult(response: CallingListResp?, from: From?) {
                val resp = response
                if (!resp?.data.isNullOrEmpty()) {
                    MessageHeaderTabManager.setTabState(
                        TabType.TAB_CALL_INFO,
                        true,
                        MessageHeaderTabManager.getTabText(
                            context,
                            TabType.TAB_CALL_INFO,
                            resp!!.data[0]
                        )
                    )
                    view.onRefresh()
                } else {
                    MessageHeaderTabManager.hideTab(TabType.TAB_CALL_INFO)
                    view.onRefresh()
                }
                postUnreadEvent()
            }
        })
    }

    private fun refreshTabData() {
        //有安防设备，接口拉取
        if (PyroAlarmHelper.hasPyronixDevice()) {
            PushTokenHelper.fetchToken { key: String ->
                if (!key.isNullOrBlank()) {
                    PushRequest.create(0L, key, Utils.getAppLangCode(context))
                        .asyncGet(object : AsyncListener<MessageResponse, YSNetSDKException>() {
                            override fun onError(response: YSNetSDKException?) {
                                super.onError(response)
                                loadPyroTab()
                                postUnreadEvent()
                            }

                            override fun onResult(response: MessageResponse?, from: From?) {
                                val msgRsp = response
                                if (msgRsp!!.detail?.isNotEmpty() == true) {
                                    MessageHeaderTabManager.setTabState(
                                        TabType.TAB_PYEONIX,
                                        true,
                                        MessageHeaderTabManager.getTabText(
                                            context,
                                            TabType.TAB_PYEONIX,
                                            msgRsp.detail!![0]
                                        )
                                    )
                                    savePyroMessages(msgRsp)
                                    view.onRefresh()
                                } else {
                                    loadPyroTab()
                                }
                                postUnreadEvent()
                            }
                        })
                } else {
                    loadPyroTab()
                    postUnreadEvent()
                }
            }
        } else {
            loadPyroTab()
            postUnreadEvent()
        }
    }

    private fun savePyroMessages(msgRsp: MessageResponse) {
        val listNew = ArrayList<PyroMsgInfo>()
        val userInfo = UserManager.getUserInfo()
        for (msg in msgRsp.detail!!) {
            val info = AnalyzePushMessageManager.convertMessage(msg)
            info.setIsRead(0)
            info.userName = userInfo?.username ?: ""
            listNew.add(info)
        }
        dbManager.saveMessages(listNew)
    }

    private fun loadPyroTab() {
        val list = dbManager.getMessages()
        if (list.isNotEmpty()) {
            MessageHeaderTabManager.setTabState(
                TabType.TAB_PYEONIX,
                true,
                MessageHeaderTabManager.getTabText(
                    context,
                    TabType.TAB_PYEONIX,
                    list[0]
                )
            )
            view.onRefresh()
        } else {
            MessageHeaderTabManager.hideTab(TabType.TAB_PYEONIX)
        }
    }

    private fun postUnreadEvent() {
        EventBus.getDefault()
            .post(VisibilityFlag(MessageHeaderTabManager.hasVisibleTab()))
    }
}
