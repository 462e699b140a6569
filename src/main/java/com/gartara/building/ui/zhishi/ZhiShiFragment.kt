/*
 * Builds a tabbed screen of three KnowledgeChildFragment pages for categories 1, 2 and 3, shown in
 * a ViewPager whose tabs come from a TabLayout. The tab labels and the child pages are matched by
 * list position. This fragment loads no data itself, and each child requests its own list.
 */
package com.gartara.building.ui.zhishi

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gartara.building.R
import com.gartara.building.adapter.FragPagerAdapter
import com.gartara.building.databinding.FragmentZhiShiBinding
import com.gartara.building.http.DataViewModel
import com.gartara.mv.base.BaseFragment

class ZhiShiFragment : BaseFragment<DataViewModel, FragmentZhiShiBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = ZhiShiFragment()
    }

    var childPage: MutableList<Fragment> = mutableListOf()
    var tabs: MutableList<String> = mutableListOf()


    override fun layoutId(): Int {
        return R.layout.fragment_zhi_shi
    }
    override fun isShowTitle(): Boolean = true
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitle("知识")
        // Labels must be added in the same order as the pages below, since the adapter pairs
        // tabs[i] with childPage[i].
        tabs.add("技巧分享")
        tabs.add("健身计划")
        tabs.add("均衡饮食")
        childPage.add(KnowledgeChildFragment.newInstance(1))
        childPage.add(KnowledgeChildFragment.newInstance(2))
        childPage.add(KnowledgeChildFragment.newInstance(3))
        var adapter = FragPagerAdapter(childFragmentManager, childPage, tabs);
        mDataBinding.apply {
            vpPages.adapter = adapter
            vpPages.currentItem = 0
            // With three pages and a limit of 3, every page is kept alive, so switching tabs does
            // not tear a child down or reload its list.
            vpPages.offscreenPageLimit = tabs.size
            tabLayout.setupWithViewPager(vpPages)
        }

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

}
