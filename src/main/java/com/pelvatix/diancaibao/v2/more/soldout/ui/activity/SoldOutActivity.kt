/*
 * Hosts two sold-out list pages in one container and switches between them with a radio group.
 * Each page is added once under its own tag, and later switches only show or hide it, so a page
 * keeps its state while the other page is in front. mLastVisibleFragment holds whichever page is
 * showing, and naviToFragment updates it on every switch. The dish page is opened when init runs.
 */
package com.pelvatix.diancaibao.v2.more.soldout.ui.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils
import com.pelvatix.diancaibao.v2.more.soldout.ui.fragments.SoldOutDishFragment
import com.pelvatix.diancaibao.v2.more.soldout.ui.fragments.SoldOutTasteMakeFragment

import kotlinx.android.synthetic.main.activity_sold_out.*

class SoldOutActivity : BaseActivity() {

    companion object {

        private const val TAG_DISH_LST = "tag_dish_lst"
        private const val TAG_TASTE_MAKE_LST = "tag_taste_make_lst"

    }

    // This is the page to hide on the next switch. It is null until the first naviToFragment call,
    // so that first call hides nothing.
    private var mLastVisibleFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_sold_out)
    }

    override fun init() {
        initEvent()
    }

    private fun initEvent() {
        img_sold_out_back.setOnClickListener {
            finishView()
        }
        // Each check change reports the chosen type and then shows the matching page. Any id other
        // than the two buttons does nothing.
        rg_button_sold_out.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_button_sold_out_dish -> {
                    UmengCustomEventBuriedPointUtils.Event.soldOutType("food")
                    naviToFragment(
                        TAG_DISH_LST,
                        SoldOutDishFragment.newInstance()
                    )
                }
                R.id.rb_button_sold_out_taste_make -> {
                    UmengCustomEventBuriedPointUtils.Event.soldOutType("make")
                    naviToFragment(
                        TAG_TASTE_MAKE_LST,
                        SoldOutTasteMakeFragment.newInstance()
                    )
                }
                else -> {
                }
            }
        }
        // Shows the dish page directly. No radio button is checked here, so the listener above
        // does not fire and no type event is reported.
        naviToFragment(TAG_DISH_LST, SoldOutDishFragment.newInstance())
    }

    private fun naviToFragment(
        tag: String, pageFragment: Fragment
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        mLastVisibleFragment?.apply {
            transaction.hide(this)
        }
        // A new instance is passed on every call, but it is used only when no fragment has this
        // tag yet. Otherwise the cached fragment is shown and the new instance is dropped. For
        // example, switching dish, then taste, then dish adds the dish page once and only shows it
        // the second time.
        var realPageFragment = pageFragment
        val cachedFragment = supportFragmentManager.findFragmentByTag(tag)
        if (cachedFragment != null) {
            realPageFragment = cachedFragment
            transaction.show(cachedFragment)
        } else {
            transaction.add(R.id.fl_sold_out_container, pageFragment, tag)
        }
        transaction.commit()
        // Stores the fragment that is actually visible, which is the cached one when found, so the
        // next switch hides the right page.
        mLastVisibleFragment = realPageFragment
    }


}
