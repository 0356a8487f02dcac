/*
 * Robolectric tests of the launch screen's four-page ViewPager and of the hand-off from a tapped
 * thumbnail to the detail screen. assertPage checks one page at a time: the pager position, the
 * two thumbnail resources the page's fragment shows from MainActivity.caImageM, and which of four
 * dots is highlighted. After each pager change the tests idle the main looper so queued work runs
 * before anything is checked. awaitGlide is shared with the detail tests, which need a loaded
 * image before they assert on it.
 */
package com.velsafen

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Glide loads off the main thread, so this waits until the view has a drawable. */
fun awaitGlide(image: ImageView) {
    // Polls up to 100 times at 50 ms, about five seconds. If the drawable never appears it returns
    // anyway, and the caller's assertion fails.
    for (i in 1..100) {
        if (image.drawable != null) break
        Thread.sleep(50)
        // Idling the main looper runs callbacks posted to it, so a finished load can reach the
        // view.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** Starts the activity that the manifest's launch intent names, as a launcher would. */
    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // Throws if the manifest declares no launch intent. The cast below fails if the launch
        // activity is not MainActivity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(launcher, intent).setup().get() as MainActivity
    }

    /**
     * Robolectric records the resource id a drawable was created from, so images can be compared
     * by id.
     */
    private fun shownRes(view: ImageView) = shadowOf(view.drawable).createdFromResId

    private fun assertPage(activity: MainActivity, page: Int) {
        val pager = activity.findViewById<ViewPager>(R.id.mainActivity_viewPager)
        // page counts from 1, while currentItem counts from 0.
        assertEquals(page - 1, pager.currentItem)
        val view = ((pager.adapter as ViewPagerAdapter).instantiateItem(pager, pager.currentItem) as Fragment).requireView()
        // Each page holds two thumbnails. For example, page 3 shows caImageM[4] and caImageM[5].
        assertEquals(MainActivity.caImageM[2 * page - 2], shownRes(view.findViewById(R.id.adapterCa_iv_caImage1)))
        assertEquals(MainActivity.caImageM[2 * page - 1], shownRes(view.findViewById(R.id.adapterCa_iv_caImage2)))
        listOf(R.id.viewDot1, R.id.viewDot2, R.id.viewDot3, R.id.viewDot4).forEachIndexed { i, dot ->
            val expected = if (i == page - 1) R.drawable.rounded_rectangle_3 else R.drawable.rectanglecopy
            assertEquals("dot ${i + 1} on page $page", expected, shownRes(activity.findViewById(dot)))
        }
    }

    @Test
    fun startOpensPageOne() {
        val activity = launch()
        assertEquals(R.drawable.ic_1, MainActivity.caImageM[0])
        assertEquals(R.drawable.ic_2, MainActivity.caImageM[1])
        assertPage(activity, 1)
    }

    @Test
    fun movingThePagerShowsThatPageAndHighlightsItsDot() {
        val activity = launch()
        val pager = activity.findViewById<ViewPager>(R.id.mainActivity_viewPager)
        // Ending on page 1 checks that moving back clears the highlight from dot 4.
        for (page in listOf(2, 3, 4, 1)) {
            pager.currentItem = page - 1
            shadowOf(Looper.getMainLooper()).idle()
            assertPage(activity, page)
        }
    }

    @Test
    fun recreatingThePagerKeepsItsPage() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<ViewPager>(R.id.mainActivity_viewPager).currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // currentItem 2 is page 3, and the page must survive recreation.
        assertPage(controller.get(), 3)
    }

    @Test
    fun tappingAThumbnailOpensThatItemsDetail() {
        val activity = launch()
        val pager = activity.findViewById<ViewPager>(R.id.mainActivity_viewPager)
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        (pager.adapter as ViewPagerAdapter).getItem(2).requireView()
            .findViewById<ImageView>(R.id.adapterCa_iv_caImage2).performClick()

        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(AboutesActivity::class.java.name, intent.component!!.className)
        // The second thumbnail on page 3 is item 2 * 3 - 1 = 5.
        assertEquals(5, intent.getIntExtra("it", -1))

        val detail = Robolectric.buildActivity(AboutesActivity::class.java, intent).setup().get()
        assertEquals(activity.getString(R.string.h6a), detail.findViewById<TextView>(R.id.caAbout_tv_caAbout).text.toString())
        val image = detail.findViewById<ImageView>(R.id.aboutCa_iv_caImage)
        awaitGlide(image)
        val shown = (image.drawable as BitmapDrawable).bitmap
        val six = BitmapFactory.decodeResource(detail.resources, R.drawable.six)
        val five = BitmapFactory.decodeResource(detail.resources, R.drawable.five)
        // Compares the center pixel of the shown bitmap with the first pixel of the six drawable.
        // The next line makes sure that pixel differs from five's, so the check can tell the two
        // items apart.
        assertEquals(six.getPixel(0, 0), shown.getPixel(shown.width / 2, shown.height / 2))
        assertNotEquals(five.getPixel(0, 0), six.getPixel(0, 0))
    }
}
