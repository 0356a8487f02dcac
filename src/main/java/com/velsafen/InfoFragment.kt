/*
 * Shows one pager page holding two images and opens the detail screen for whichever image is
 * tapped. The page is stored as a name in the fragment arguments, read back in onViewCreated, and
 * mapped to a pair of slots in MainActivity's shared lists: page n, counted from 1, uses indices
 * 2n-2 and 2n-1. The same index goes into the "it" extra, which AboutesActivity uses to pick the
 * matching text and image. Those lists must therefore be filled in the same order before any page
 * view is created.
 */
package com.velsafen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment

/**
 * fWhere is a var because onViewCreated overwrites it with the page named in the arguments.
 */
class InfoFragment(var fWhere : InfoScreenPage = InfoScreenPage.Page1) : Fragment() {

    // The default makes the no-arg constructor that the fragment manager uses to recreate a saved
    // page; it then hands back these arguments, which name the page.
    init {
        arguments = Bundle().apply { putString("fWhere", fWhere.name) }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // All four pages inflate this same two-image layout and differ only in which indices fill
        // it.
        return  inflater.inflate(R.layout.adapter_caadapter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading the page back here, instead of trusting the constructor value, keeps a recreated
        // fragment (built with the default Page1) on its own page; valueOf throws if the stored
        // name matches no constant, and !! throws if the argument is absent.
        fWhere = InfoScreenPage.valueOf(requireArguments().getString("fWhere")!!)
        setUpPageUI(fWhere)
    }

    /**
     * Each branch sets both images and wires both click handlers; a new InfoScreenPage constant
     * would need a branch here and two more entries in each shared list.
     */
    private fun setUpPageUI(fWhere: InfoScreenPage)
    {
        when(fWhere)
        {
            InfoScreenPage.Page1 ->
            {
                requireView().findViewById<ImageView>(R.id.adapterCa_iv_caImage1).setImageResource(MainActivity.caImageM[0])
                requireView().findViewById<ImageView>(R.id.adapterCa_iv_caImage2).setImageResource(MainActivity.caImageM[1])

                // Tapping the first image opens AboutesActivity for index 0, the same slot its
                // picture came from in caImageM.
                requireView().findViewById<ImageView>(R.id.adapterCa_iv_caImage1).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val mIntent = Intent(activity, AboutesActivity::class.java)
                        mIntent.putExtra("it", 0)
                        startActivity(mIntent)
                    }
                })

                requireView().findViewById<ImageView>(R.id.adapterCa_iv_caImage2).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val mIntent = Intent(activity, AboutesActivity::class.java)
                        mIntent.putExtra("it", 1)
                        startActivity(mIntent)
                    }
                })
            }

            InfoScreenPage.Page2 ->
            {
                // Page2 example: indices 2 and 3 fill the images here and are sent as the extras
                // below.
                requireView().findViewById<ImageView>(R.id.adapterCa_iv_caImage1).setImageResource(MainActivity.caImageM[2])
                requireView().findViewById<ImageView>(R.id.adapterCa_iv_caImage2).setImageResource(MainActivity.caImageM[3])

                requireView().findViewById<ImageView>(R.id.adapterCa_iv_caImage1).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val mIntent = Intent(activity, AboutesActivity::class.java)
                        mIntent.putExtra("it", 2)
                        startActivity(mIntent)
                    }
                })

                requireView().findViewById<ImageView>(R.id.adapterCa_iv_caImage2).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val mIntent = Intent(activity, AboutesActivity::class.java)
                        mIntent.putExtra("it", 3)
                        startActivity(mIntent)
                    }
                })
            }

            InfoScreenPage.Page3 ->
            {
                // Page3 uses slots 4 and 5.
                requireView().findViewById<ImageView>(R.id.adapterCa_iv_caImage1).setImageResource(MainActivity.caImageM[4])
                requireView().findViewById<ImageView>(R.id.adapterCa_iv_caImage2).setImageResource(MainActivity.caImageM[5])

                requireView().findViewById<ImageView>(R.id.adapterCa_iv_caImage1).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val mIntent = Intent(activity, AboutesActivity::class.java)
                        mIntent.putExtra("it", 4)
                        startActivity(mIntent)
                    }
                })

                requireView().findViewById<ImageView>(R.id.adapterCa_iv_caImage2).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val mIntent = Intent(activity, AboutesActivity::class.java)
                        mIntent.putExtra("it", 5)
                        startActivity(mIntent)
                    }
                })
            }

            InfoScreenPage.Page4 ->
            {
                // Page4 uses the last two slots, 6 and 7, so each list needs at least eight
                // entries.
                requireView().findViewById<ImageView>(R.id.adapterCa_iv_caImage1).setImageResource(MainActivity.caImageM[6])
                requireView().findViewById<ImageView>(R.id.adapterCa_iv_caImage2).setImageResource(MainActivity.caImageM[7])

                requireView().findViewById<ImageView>(R.id.adapterCa_iv_caImage1).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val mIntent = Intent(activity, AboutesActivity::class.java)
                        mIntent.putExtra("it", 6)
                        startActivity(mIntent)
                    }
                })

                requireView().findViewById<ImageView>(R.id.adapterCa_iv_caImage2).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val mIntent = Intent(activity, AboutesActivity::class.java)
                        mIntent.putExtra("it", 7)
                        startActivity(mIntent)
                    }
                })
            }
        }

    }
}
