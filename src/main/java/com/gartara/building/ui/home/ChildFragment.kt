/*
 * Shows a fixed list of home items handed in through the fragment arguments and opens each tapped
 * item's url in WebViewActivity. newInstance stores the list as a parcelable array under
 * "homePageData", and onCreate reads it back into data. initView attaches the adapter, and
 * lazyLoadData then fills it. Nothing is fetched here, so the list is only what the creator
 * passed.
 */
package com.gartara.building.ui.home

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartara.building.R
import com.gartara.building.bean.HomeDataItem
import com.gartara.building.databinding.FragmentChildBinding
import com.gartara.building.databinding.LayoutHomeChildBinding
import com.gartara.building.http.DataViewModel
import com.gartara.mv.base.BaseFragment
import com.gartara.mv.common.WebViewActivity

class ChildFragment : BaseFragment<DataViewModel, FragmentChildBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(data: ArrayList<HomeDataItem>): ChildFragment {
            return ChildFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("homePageData", data)
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_child
    }

    lateinit var data: ArrayList<HomeDataItem>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // data is lateinit and is only assigned when arguments exist, so a fragment created
        // without newInstance leaves it unset, and lazyLoadData then throws when it reads it.
        arguments?.let {
            data = it.getParcelableArrayList("homePageData")!!
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDataBinding.rvList.layoutManager = LinearLayoutManager(mContext)
        mDataBinding.rvList.adapter = adapter
    }

    val adapter =
        object :
            BaseQuickAdapter<HomeDataItem, BaseDataBindingHolder<LayoutHomeChildBinding>>(R.layout.layout_home_child) {
            override fun convert(
                holder: BaseDataBindingHolder<LayoutHomeChildBinding>,
                item: HomeDataItem
            ) {
                holder.dataBinding?.data = item
                holder.itemView.setOnClickListener {
                    WebViewActivity.startAc(mContext, item.url, item.title)
                }
            }
        }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // setList replaces the adapter's contents, so running lazy loading again shows the same
        // list once, not twice.
        adapter.setList(data)
    }
}
