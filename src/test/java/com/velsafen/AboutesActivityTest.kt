package com.velsafen

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutesActivityTest {

    private fun detailWithoutExtra(): AboutesActivity {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        return Robolectric.buildActivity(AboutesActivity::class.java).setup().get()
    }

    @Test
    fun withNoItemExtraItShowsItemOne() {
        val detail = detailWithoutExtra()
        assertEquals(detail.getString(R.string.h1a), detail.findViewById<TextView>(R.id.caAbout_tv_caAbout).text.toString())
    }

    @Test
    fun backControlFinishesTheDetailScreen() {
        val detail = detailWithoutExtra()
        val found = ArrayList<View>()
        detail.window.decorView.findViewsWithText(found, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().performClick()
        assertTrue(detail.isFinishing)
    }
}
