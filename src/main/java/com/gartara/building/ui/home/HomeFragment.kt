/*
 * Builds the home screen and fills it each time home data arrives. `lazyLoadData` asks the view
 * model for data. The `homeDataLd` observer set up in `initView` then fills three things: the
 * banner, a horizontal list whose items open a web page, and a three-tab pager of `ChildFragment`
 * pages. The favourites and footprint entries open their screens only for a logged-in user;
 * otherwise they send the user to login.
 */
package com.gartara.building.ui.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartara.building.R
import com.gartara.building.adapter.FragPagerAdapter
import com.gartara.building.adapter.ImageAdapter
import com.gartara.building.bean.HomeDataItem
import com.gartara.building.databinding.FragmentHomeBinding
import com.gartara.building.databinding.LayoutHomeChantaiBinding
import com.gartara.building.http.DataViewModel
import com.gartara.building.manager.BulidUserManager
import com.gartara.building.ui.user.LoginActivity
import com.gartara.mv.base.BaseFragment
import com.gartara.mv.common.WebViewActivity
import com.youth.banner.indicator.CircleIndicator

class HomeFragment : BaseFragment<DataViewModel,FragmentHomeBinding>() {
    /**
     * Each row binds its `HomeDataItem` to the layout, and a tap opens `WebViewActivity` with that
     * item's url and title.
     */
    val  adapter = object :BaseQuickAdapter<HomeDataItem,BaseDataBindingHolder<LayoutHomeChantaiBinding>>(R.layout.layout_home_chantai){
        override fun convert(
            holder: BaseDataBindingHolder<LayoutHomeChantaiBinding>,
            item: HomeDataItem
        ) {
            holder.dataBinding?.data = item
            holder.itemView.setOnClickListener {
                WebViewActivity.startAc(mContext,item.url,item.title)
            }
        }

    }
    /**
     * `childPage` and `tabs` are parallel lists: the title at index i labels the page at index i,
     * so both must be filled in the same order.
     */
    var childPage = mutableListOf<Fragment>()
    var tabs = mutableListOf<String>()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDataBinding.run {
            rvList.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
            rvList.adapter = adapter
            // A user who is not logged in is sent to `LoginActivity`, and the early return keeps
            // `CollectionActivity` from opening as well.
            llShoucan.setOnClickListener {
                if (!BulidUserManager.isLogin()){
                    LoginActivity.startAc(mContext)
                    return@setOnClickListener

                }

                CollectionActivity.startAc(mContext)
            }
            llFoot.setOnClickListener {
                if (!BulidUserManager.isLogin()){
                    LoginActivity.startAc(mContext)
                    return@setOnClickListener

                }
                FootActivity.startAc(mContext)
            }
        }


        // Every emission rebuilds the banner, the list and the pager from scratch, using this
        // fragment as the lifecycle owner.
        mViewModel.homeDataLd.observe(this){
                mDataBinding.banner.addBannerLifecycleObserver(this)
                    .setAdapter(ImageAdapter(it.banner)) .setIndicator(CircleIndicator(mContext))
                    .start()
            adapter.setList(it.list)

            // Both lists are cleared first; without this, a second emission would leave six tabs
            // and six pages.
            tabs.clear()
            childPage.clear()
            tabs.add("入门")
            tabs.add("答疑")
            tabs.add("饮食")

            // `array1`, `array2` and `array3` line up in order with the three titles added just
            // above.
            childPage.add(ChildFragment.newInstance(it.array1))
            childPage.add(ChildFragment.newInstance(it.array2))
            childPage.add(ChildFragment.newInstance(it.array3))
            // This local `adapter` shadows the list adapter field inside the lambda.
            val adapter =  FragPagerAdapter(childFragmentManager,childPage,tabs)
            mDataBinding.vpPages.adapter = adapter
            mDataBinding.vpPages.currentItem = 0  //初始设置ViewPager选中第一帧
            // The limit equals `tabs.size` (3), so with three pages every child fragment is kept
            // alive while switching tabs.
            mDataBinding.vpPages.setOffscreenPageLimit(tabs.size)
            mDataBinding.tabLayout.setupWithViewPager(mDataBinding.vpPages)
        }



    }

    /**
     * The fetched result does not come back here; it reaches the `homeDataLd` observer registered
     * in `initView`.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.getHomeData()
    }
    override fun layoutId() = R.layout.fragment_home

    companion object {
        @JvmStatic
        fun newInstance() = HomeFragment()
    }
}
