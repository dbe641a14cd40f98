/*
 * Screen for choosing which event types are pushed to one ARC receiving centre, picked by an
 * integer id in the launch intent. It sets up the title and list and hands loading and saving to
 * ArcPushPresenter. It draws whatever list the presenter returns. Tapping a row flips that item's
 * enabled flag in place, and the save button asks the presenter to send the current flags.
 */
package com.hikvision.hikconnect.axiom2.setting.communication.push.arc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.setting.communication.push.model.PushItemInfo

import kotlinx.android.synthetic.main.activity_arc_push_axiom2_component.*

import com.hikvision.hikconnect.R as AppResources
import unnamed.BaseRecyclerAdapter
import unnamed.PushItemAdapter

/**
 *@description ARC推送设置页面
 */
class ArcPushActivity : BaseActivity(), ArcPushContract.View {

    private lateinit var presenter: ArcPushPresenter
    private var adapter: PushItemAdapter? = null
    /**
     * Stays 1 when the launching intent carries no id, the same fallback onCreate passes to
     * getIntExtra.
     */
    private var arcId: Int = 1

    companion object {
        private const val ARC_ID_KEY = "arc_id_key"
        fun start(context: Context, arcId: Int) {
            val intent = Intent(context, ArcPushActivity::class.java).also {
                it.putExtra(ARC_ID_KEY, arcId)
            }
            context.startActivity(intent)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_arc_push_axiom2_component)
        arcId = intent.getIntExtra(ARC_ID_KEY, 1)
        title_bar.setTitle(getString(AppResources.string.arc_name_format, arcId))
        title_bar.addBackButton()
        // The presenter is created before the click listener and the load call because both use
        // it; the lateinit field would throw if read earlier.
        presenter = ArcPushPresenter(this, arcId)
        rv_arc.layoutManager = LinearLayoutManager(this)
        tv_save.setOnClickListener {
            presenter.savePushInfo()
        }
        presenter.loadPushInfo()
    }

    override fun showPushItems(pushItems: MutableList<PushItemInfo>) {
        if (adapter == null) {
            //初次刷数据才显示保存按钮
            tv_save.visibility = View.VISIBLE
            // The adapter wraps the presenter's own list, so toggles made here change the same
            // objects that savePushInfo sends, and later calls only need a notify to redraw them.
            adapter = PushItemAdapter(pushItems)
            rv_arc.adapter = adapter
            adapter?.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    pushItems[position].enabled = !pushItems[position].enabled
                    adapter?.notifyDataSetChanged()
                }
            })
        } else {
            adapter?.notifyDataSetChanged()
        }
    }
}
