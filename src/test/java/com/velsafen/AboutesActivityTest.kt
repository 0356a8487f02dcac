/*
 * Robolectric tests of the detail screen: which item text it shows with and without an "it" extra,
 * that a restored instance shows the same item even after MainActivity's static lists are cleared,
 * and that the Back control finishes it. Each test sets up MainActivity first, because the screen
 * reads lists that MainActivity fills.
 */
package com.velsafen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AboutesActivityTest {

    private fun detailWithoutExtra(): AboutesActivity {
        // Setting up MainActivity first fills the lists the detail screen reads. Without it they
        // would be unset, as in a fresh process.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        return Robolectric.buildActivity(AboutesActivity::class.java).setup().get()
    }

    @Test
    fun withNoItemExtraItShowsItemOne() {
        val detail = detailWithoutExtra()
        // With no extra the screen falls back to item index 0, whose text is h1a.
        assertEquals(detail.getString(R.string.h1a), detail.findViewById<TextView>(R.id.caAbout_tv_caAbout).text.toString())
    }

    @Test
    fun afterAProcessRestoreItShowsTheSameItem() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Index 5 is the sixth item, so the text h6a is expected after the restore.
        val intent = Intent(RuntimeEnvironment.getApplication(), AboutesActivity::class.java).putExtra("it", 5)
        val saved = Bundle()
        Robolectric.buildActivity(AboutesActivity::class.java, intent).setup().saveInstanceState(saved)
        // A new process has not run MainActivity, so its lists are unset.
        for (list in listOf("caAbout", "caImageM", "caImage")) MainActivity::class.java.getField(list).set(null, null)

        // The restored screen must bring back item 5 from the intent and saved bundle alone, since
        // the lists were cleared just above.
        val detail = Robolectric.buildActivity(AboutesActivity::class.java, intent).setup(saved).get()
        assertEquals(detail.getString(R.string.h6a), detail.findViewById<TextView>(R.id.caAbout_tv_caAbout).text.toString())
        val image = detail.findViewById<ImageView>(R.id.aboutCa_iv_caImage)
        awaitGlide(image)
        assertNotNull(image.drawable)
    }

    @Test
    fun backControlFinishesTheDetailScreen() {
        val detail = detailWithoutExtra()
        val found = ArrayList<View>()
        // Collects views whose content description is "Back". single() fails if none match or if
        // more than one does.
        detail.window.decorView.findViewsWithText(found, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().performClick()
        assertTrue(detail.isFinishing)
    }
}
