/*
 * Shows the detail screen for one item: an index from the launching intent picks its text and
 * image from MainActivity's shared lists, and Glide loads the image. Both values are written to
 * the saved state, so a recreated screen reads them from the bundle instead of from the lists.
 */
package com.velsafen

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide

class AboutesActivity : AppCompatActivity() {

    // Kept in the saved state, because a restored process has not run MainActivity to fill its lists.
    private lateinit var caAboutText: String
    private var caImageId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aboutca)

        // get Intent
        val position = intent.getIntExtra("it", 0)

        // A missing "it" extra gives index 0; when a saved bundle is present, its values win over
        // the lists.
        caAboutText = savedInstanceState?.getString("caAbout") ?: MainActivity.caAbout[position]
        caImageId = savedInstanceState?.getInt("caImage") ?: MainActivity.caImage[position]
        findViewById<TextView>(R.id.caAbout_tv_caAbout).text = caAboutText
        Glide
            .with(this)
            .load(caImageId)
            .into(findViewById(R.id.aboutCa_iv_caImage))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("caAbout", caAboutText)
        outState.putInt("caImage", caImageId)
    }

    fun ivBackEvent(view: View) {
        onBackPressed()
    }

}
