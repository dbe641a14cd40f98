/*
 * Feeds a two-page pager with the subsystem page at 0 and the zone page at 1. Each fragment is
 * cached in a SparseArray on its first request, so setSubsysAlarmMode can reach the pages already
 * made.
 */
package unnamed

import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.hikvision.hikconnect.acusence.main.SubsysFragment
import com.hikvision.hikconnect.acusence.main.ZoneFragment

/**
 * fm must be non-null, or the !! throws.
 */
class SubsysPagerAdapter (fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {

    val fragments = SparseArray<Fragment>(2)

    /**
     * 根据索引获取防区和子系统fragment
     */
    override fun getItem(position: Int): Fragment {
        var frag = fragments.get(position)
        if (frag == null) {
            when (position) {
                0 -> frag = SubsysFragment()
                1 -> frag = ZoneFragment()
            }
            fragments.put(position, frag)
        }
        return frag
    }

    // Passes the flag on to every page fragment created so far
    fun setSubsysAlarmMode(isSet: Boolean) {
        // Pages not yet created are absent from the cache and are skipped.
        for (i in 0..2) {
            val frag = fragments[i]
            if (frag != null) {
                if (frag is ZoneFragment) {
                    frag.setSubsysAlarmMode(isSet)
                } else if (frag is SubsysFragment) {
                    frag.setSubsysAlarmMode(isSet)
                }
            }
        }
    }

    override fun getCount(): Int {
        return 2
    }
}
