/*
 * Shows the alarm hub's users and lets the user open one for detail or add a new one.
 * UserListPresenter loads the list and calls back either showUserList or showError. The adapter
 * and the add button are set up only on the first showUserList; later calls just redraw the
 * existing adapter. Both the detail and add screens are opened for a result, and any RESULT_OK
 * reloads the list.
 */
package com.hikvision.hikconnect.axiom2.setting.usermanage.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostCap
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2DataManager
import unnamed.BaseRecyclerAdapter
import unnamed.DisplayUserInfo
import unnamed.UserListAdapter

class UserListActivity : BaseActivity(), UserListContract.UserListView {

    private var adapter: UserListAdapter? = null

    private val mPresenter by lazy {
        UserListPresenter(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_user_list_axiom2_component)

        findViewById<TitleBar>(AppResources.id.title_bar).setTitle(AppResources.string.axiom_user)
        findViewById<TitleBar>(AppResources.id.title_bar).addBackButton()

        findViewById<RecyclerView>(AppResources.id.rv_user).layoutManager = LinearLayoutManager(this)
        // Tapping the error text hides it and retries the load. A later showError shows it again.
        findViewById<TextView>(AppResources.id.tv_error).setOnClickListener {
            findViewById<TextView>(AppResources.id.tv_error).visibility = View.GONE
            mPresenter.loadUsers()
        }

        mPresenter.loadUsers()
    }

    /**
     * The request code is not checked, so an OK from either the detail screen (code 1) or the add
     * screen (REQUEST_CODE_ADD_USER) triggers a reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            mPresenter.loadUsers()
        }
    }

    override fun showUserList(users: MutableList<DisplayUserInfo>, hostCap: AlarmHostCap?) {
        findViewById<RecyclerView>(AppResources.id.rv_user).visibility = View.VISIBLE
        // Only the first call builds the adapter over the given list. Later calls ignore the
        // passed list and only notify the existing adapter.
        if (adapter == null) {
            adapter = UserListAdapter(users, this)
            adapter!!.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
                // The user's fields are read from presenter.userList by position, so that list
                // must be in the same order as the rows the adapter shows.
                override fun onItemClick(position: Int) {
                    val presenter = mPresenter
                    val intent = Intent(presenter.context, UserDetailActivity::class.java)
                    intent.putExtra("user_name_key", presenter.userList[position].username)
                    intent.putExtra("user_id_key", presenter.userList[position].userId)
                    intent.putExtra("user_type_key", presenter.userList[position].userLevel?.name)
                    intent.putExtra("user_operate_type_key", presenter.userList[position].userOperateType)
                    (presenter.context as Activity).startActivityForResult(intent, 1)
                }
            })
            findViewById<RecyclerView>(AppResources.id.rv_user).adapter = adapter
            // The add button appears only when appType is 1, adding users is not restricted, and
            // local users are supported by the data manager or by the hub capability.
            if (ARouter.getInstance().navigation(Axiom2Service::class.java).appType == 1
                    && !Axiom2DataManager.getInstance().isAddUserRestricted()
                    && (Axiom2DataManager.getInstance().isLocalUserSupported() || hostCap?.securityCPCap?.isSptLocalUser == true)) {
                findViewById<TitleBar>(AppResources.id.title_bar).addRightButton(AppResources.drawable.title_add, View.OnClickListener {
                    // 68 is the user limit used when the capability reports none
                    if (users.size < (hostCap?.securityCPCap?.userNum ?: 68)) {
                        val intent = Intent(this@UserListActivity, AddUserActivity::class.java)
                        startActivityForResult(intent, REQUEST_CODE_ADD_USER)
                    } else {
                        showToast(AppResources.string.ax2_local_user_limit)
                    }

                })
            }
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun showError() {
        findViewById<RecyclerView>(AppResources.id.rv_user).visibility = View.GONE
        findViewById<TextView>(AppResources.id.tv_error).visibility = View.VISIBLE
    }

    companion object {

        private const val REQUEST_CODE_ADD_USER = 2
    }
}
