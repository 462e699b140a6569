/*
 * Hosts four bottom-navigation pages in one container and switches between them by hiding and
 * showing fragments rather than replacing them, so each page keeps its state. showPage creates a
 * page lazily on its first visit and afterwards only shows it. initView wires the navigation
 * listener, reclaims pages restored after recreation, then opens the first page.
 */
package com.gartara.building.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentTransaction
import com.gartara.building.R
import com.gartara.building.databinding.ActivityMainBinding
import com.gartara.building.ui.feilei.FenLeiFragment
import com.gartara.building.ui.home.HomeFragment
import com.gartara.building.ui.my.MyFragment
import com.gartara.building.ui.zhishi.ZhiShiFragment
import com.gartara.mv.base.BaseMVActivity
import com.gartara.mv.base.NoViewModel

class MainActivity : BaseMVActivity<NoViewModel, ActivityMainBinding>() {
    companion object {
        fun startAc(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    /**
     * Null until the page is first shown or found among restored fragments. The other three page
     * fields follow the same rule.
     */
    var homeFragment: HomeFragment? = null

    var fenLeiFragment: FenLeiFragment? = null

    var zhiShiFragment: ZhiShiFragment? = null

    var myFragment: MyFragment? = null

    override fun layoutId(): Int = R.layout.activity_main

    override fun isShowTitle(): Boolean = false


    override fun initView() {
        super.initView()
        // Menu ids map to page positions: tab_one is 0, tab_two 1, tab_three 2, tab_fore 3.
        mDataBinding.bottomView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.tab_fore -> {
                    showPage(3) }
                R.id.tab_one -> {
                    showPage(0) }
                R.id.tab_three -> {
                    showPage(2) }
                R.id.tab_two -> {
                    showPage(1)
                }
            }
            // Returning true lets the navigation view mark the tapped item as selected.
            true
        }
        // After a recreation the manager has restored the pages, so they are reused, not added again.
        supportFragmentManager.fragments.forEach {
            when (it) {
                is HomeFragment -> homeFragment = it
                is FenLeiFragment -> fenLeiFragment = it
                is ZhiShiFragment -> zhiShiFragment = it
                is MyFragment -> myFragment = it
            }
        }
        // The home page is shown first, whether it was freshly added or restored.
        showPage(0)
    }


    /**
     * For example, the first tap on tab_three calls showPage(2): all existing pages are hidden, a
     * new ZhiShiFragment is added to fl_contain, and the single transaction is committed. Later
     * taps find the field set and only show it. A position outside 0 to 3 just hides everything.
     */
    fun showPage(position: Int) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        hideFragments(transaction)
        when (position) {
            0 -> {
                if (null == homeFragment) {
                    homeFragment = HomeFragment.newInstance();
                    transaction.add(R.id.fl_contain, homeFragment!!)
                } else {
                    transaction.show(homeFragment!!)
                }
            }
            1 -> if (null == fenLeiFragment) {
                fenLeiFragment = FenLeiFragment.newInstance()
                transaction.add(R.id.fl_contain, fenLeiFragment!!)
            } else {
                transaction.show(fenLeiFragment!!)
            }
            2 -> if (null == zhiShiFragment) {
                zhiShiFragment = ZhiShiFragment.newInstance()
                transaction.add(R.id.fl_contain, zhiShiFragment!!)
            } else {
                transaction.show(zhiShiFragment!!)
            }

            3 -> if (null == myFragment) {
                myFragment = MyFragment.newInstance()
                transaction.add(R.id.fl_contain, myFragment!!)
            } else {
                transaction.show(myFragment!!)
            }
        }
        transaction.commit()
    }

    /**
     * Hides only pages that already exist, so the page chosen afterwards is the only one left
     * visible.
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        if (null != homeFragment) {
            transaction.hide(homeFragment!!)
        }
        if (null != fenLeiFragment) {
            transaction.hide(fenLeiFragment!!)
        }
        if (null != zhiShiFragment) {
            transaction.hide(zhiShiFragment!!)
        }
        if (null != myFragment) {
            transaction.hide(myFragment!!)
        }
    }

}
