package com.hikvision.hikconnect.cameralist.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.cameralist.home.card.page.HomeCardChannelListFragment
import com.hikvision.hikconnect.cameralist.home.line.page.HomeLineChannelListFragment
import unnamed.PreferenceKeys

/**
 * 首页 tab：设备/通道列表。
 * The list page is a child: the card list in the tablet version (PAD_VERSION, by default whether
 * the device is a tablet), the line list otherwise. Hiding or showing the tab hides or shows it.
 */
class HomeChannelListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.home_channel_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.home_channel_list_content) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.home_channel_list_content,
                    if (PreferenceKeys.padVersion.get() == true) HomeCardChannelListFragment() else HomeLineChannelListFragment())
                .commit()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val list = childFragmentManager.findFragmentById(R.id.home_channel_list_content) ?: return
        val transaction = childFragmentManager.beginTransaction()
        if (hidden) transaction.hide(list) else transaction.show(list)
        transaction.commit()
    }
}
