/*
 * Hosts a four-page swipe pager and a row of four indicator dots that marks the current page.
 * onCreate first refills three shared lists kept in the companion object, aligned so that entry i
 * of each belongs to one item. It then marks the first dot, builds the pager from one InfoFragment
 * per page, and listens for page changes. Each selected position becomes an InfoScreenPage value
 * that drives the dot highlight. The pages and the detail screen read the lists by index, so they
 * depend on this onCreate having run.
 */
package com.velsafen

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

class MainActivity : AppCompatActivity() {

    private var mViewPagerAdapter: ViewPagerAdapter? = null
    private var mScreenPage = InfoScreenPage.Page1

    /**
     * Shared lists read by other screens: caAbout and caImage feed the detail screen, and caImageM
     * feeds the page images; reading any of them before onCreate assigns it throws.
     */
    companion object
    {
        lateinit var caAbout: ArrayList<String>
        lateinit var caImageM: ArrayList<Int>

        lateinit var caImage: ArrayList<Int>
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)


        // initialization
        caAbout = arrayListOf()
        caImageM = arrayListOf()

        caImage = arrayListOf()

        // The lists were just replaced with empty ones, so these adds never pile up across
        // recreations; the eight items give two per page over four pages.
        caAbout.add(resources.getString(R.string.h1a))
        caAbout.add(resources.getString(R.string.h2a))
        caAbout.add(resources.getString(R.string.h3a))
        caAbout.add(resources.getString(R.string.h4a))
        caAbout.add(resources.getString(R.string.h5a))
        caAbout.add(resources.getString(R.string.h6a))
        caAbout.add(resources.getString(R.string.h7a))
        caAbout.add(resources.getString(R.string.h8a))

        // Page images, then detail images, both follow the text's order, so one index names the
        // same item in all three lists.
        caImageM.add(R.drawable.ic_1)
        caImageM.add(R.drawable.ic_2)
        caImageM.add(R.drawable.ic_3)
        caImageM.add(R.drawable.ic_4)
        caImageM.add(R.drawable.ic_5)
        caImageM.add(R.drawable.ic_6)
        caImageM.add(R.drawable.ic_7)
        caImageM.add(R.drawable.ic_8)

        caImage.add(R.drawable.one)
        caImage.add(R.drawable.two)
        caImage.add(R.drawable.three)
        caImage.add(R.drawable.four)
        caImage.add(R.drawable.five)
        caImage.add(R.drawable.six)
        caImage.add(R.drawable.seven)
        caImage.add(R.drawable.eight)


        // Lighting the first dot before the pager exists covers the start, since the page listener
        // only fires on a change.
        setUpUI(mScreenPage)
        setUpViewPager()

        this.findViewById<ViewPager>(R.id.mainActivity_viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Positions map straight onto the enum order; any position past 3 matches no
                // branch and leaves the dots as they were.
                when (position) {
                    0 -> {
                        mScreenPage = InfoScreenPage.Page1
                        setUpUI(mScreenPage)
                    }
                    1 -> {
                        mScreenPage = InfoScreenPage.Page2
                        setUpUI(mScreenPage)
                    }
                    2 -> {
                        mScreenPage = InfoScreenPage.Page3
                        setUpUI(mScreenPage)
                    }
                    3 -> {
                        mScreenPage = InfoScreenPage.Page4
                        setUpUI(mScreenPage)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }



    private fun setUpViewPager()
    {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT is the FragmentStatePagerAdapter mode in which
        // only the visible page's fragment is resumed.
        mViewPagerAdapter = ViewPagerAdapter(this@MainActivity.supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        // Fragments are added in page order, so pager position n shows the page that
        // onPageSelected maps n to.
        mViewPagerAdapter!!.addFragment(Pair(InfoFragment(InfoScreenPage.Page1), "Page1"))
        mViewPagerAdapter!!.addFragment(Pair(InfoFragment(InfoScreenPage.Page2), "Page2"))
        mViewPagerAdapter!!.addFragment(Pair(InfoFragment(InfoScreenPage.Page3), "Page3"))
        mViewPagerAdapter!!.addFragment(Pair(InfoFragment(InfoScreenPage.Page4), "Page4"))

        this.findViewById<ViewPager>(R.id.mainActivity_viewPager).adapter = mViewPagerAdapter
    }

    /**
     * Exactly one dot gets rounded_rectangle_3 and the other three get rectanglecopy; every branch
     * sets all four, so the previous highlight is cleared.
     */
    private fun setUpUI(fWhere: InfoScreenPage)
    {
        when(fWhere)
        {
            InfoScreenPage.Page1 ->
            {
                findViewById<ImageView>(R.id.viewDot1).setImageResource(R.drawable.rounded_rectangle_3)
                findViewById<ImageView>(R.id.viewDot2).setImageResource(R.drawable.rectanglecopy)
                findViewById<ImageView>(R.id.viewDot3).setImageResource(R.drawable.rectanglecopy)
                findViewById<ImageView>(R.id.viewDot4).setImageResource(R.drawable.rectanglecopy)
            }

            InfoScreenPage.Page2 ->
            {
                findViewById<ImageView>(R.id.viewDot1).setImageResource(R.drawable.rectanglecopy)
                findViewById<ImageView>(R.id.viewDot2).setImageResource(R.drawable.rounded_rectangle_3)
                findViewById<ImageView>(R.id.viewDot3).setImageResource(R.drawable.rectanglecopy)
                findViewById<ImageView>(R.id.viewDot4).setImageResource(R.drawable.rectanglecopy)
            }

            InfoScreenPage.Page3 ->
            {
                findViewById<ImageView>(R.id.viewDot1).setImageResource(R.drawable.rectanglecopy)
                findViewById<ImageView>(R.id.viewDot2).setImageResource(R.drawable.rectanglecopy)
                findViewById<ImageView>(R.id.viewDot3).setImageResource(R.drawable.rounded_rectangle_3)
                findViewById<ImageView>(R.id.viewDot4).setImageResource(R.drawable.rectanglecopy)
            }

            InfoScreenPage.Page4 ->
            {
                findViewById<ImageView>(R.id.viewDot1).setImageResource(R.drawable.rectanglecopy)
                findViewById<ImageView>(R.id.viewDot2).setImageResource(R.drawable.rectanglecopy)
                findViewById<ImageView>(R.id.viewDot3).setImageResource(R.drawable.rectanglecopy)
                findViewById<ImageView>(R.id.viewDot4).setImageResource(R.drawable.rounded_rectangle_3)
            }
        }
    }
}
