/*
 * Holds fragments and their tab titles as pairs in one list, in the order added, and serves them
 * to a ViewPager by index.
 */
package com.velsafen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ViewPagerAdapter(fm: FragmentManager, behavior: Int) :
    FragmentStatePagerAdapter(fm, behavior) {
    /**
     * Keeping each fragment with its title means getItem and getPageTitle read the same entry for
     * a position.
     */
    private val mFragmentList: MutableList<Pair<Fragment, String>> = ArrayList()

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position].first
    }



    /**
     * The new page's index is the list size before the call; for example, the third pair added
     * becomes position 2.
     */
    fun addFragment(fFragmentPair: Pair<Fragment, String>) {
        mFragmentList.add(fFragmentPair)
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentList[position].second
    }


    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes it possible to reload the PagerAdapter
        return POSITION_NONE
    }

}
