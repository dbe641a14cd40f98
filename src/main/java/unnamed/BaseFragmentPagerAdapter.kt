package unnamed

import androidx.fragment.app.FragmentPagerAdapter

/** The pager adapter of the hub's tabbed screens. */
typealias BaseFragmentPagerAdapter = FragmentPagerAdapter
