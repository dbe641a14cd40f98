package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class PrivacyPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    hi(fm) {
    /**
     * Positions index the fragments list directly, so they must be below getCount().
     */
    override fun a(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
