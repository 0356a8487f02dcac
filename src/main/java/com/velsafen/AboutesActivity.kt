package com.velsafen

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide

class AboutesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aboutca)

        // get Intent
        val position = intent.getIntExtra("it", 0)

        // The "it" extra indexes both caAbout and caImage, so it must lie in 0..7, and both lists
        // must keep the same item order.
        findViewById<TextView>(R.id.caAbout_tv_caAbout).text = MainActivity.caAbout[position]
        Glide
            .with(this)
            .load(MainActivity.caImage[position])
            .into(findViewById(R.id.aboutCa_iv_caImage))
    }

    fun ivBackEvent(view: View) {
        onBackPressed()
    }

}
