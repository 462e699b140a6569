/*
 * Shows a list of KnowledgeItem rows for one category number passed in through the fragment
 * arguments. onCreate reads that number into pageType, lazyLoadData asks the view model for that
 * category, and the knowledgeLd observer set up in initView fills the adapter. A page index of 1
 * replaces the list, and any later page is appended. Tapping a row opens its url in
 * WebViewActivity, and tapping its ivShoucan icon sends a collection request for the item id, or
 * opens the login screen when no user is logged in.
 */
package com.gartara.building.ui.zhishi

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartara.building.R
import com.gartara.building.bean.KnowledgeItem
import com.gartara.building.databinding.FragmentKnowledgeChildBinding
import com.gartara.building.databinding.LayoutKnowledgeItemBinding
import com.gartara.building.http.DataViewModel
import com.gartara.building.manager.BulidUserManager
import com.gartara.building.ui.user.LoginActivity
import com.gartara.mv.base.BaseFragment
import com.gartara.mv.common.WebViewActivity

class KnowledgeChildFragment : BaseFragment<DataViewModel, FragmentKnowledgeChildBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(type: Int) = KnowledgeChildFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    /**
     * Stays 0 if the fragment was built without arguments, because Bundle.getInt returns 0 for a
     * missing key.
     */
    var pageType = 0

    val adapter =
        object : BaseQuickAdapter<KnowledgeItem, BaseDataBindingHolder<LayoutKnowledgeItemBinding>>(
            R.layout.layout_knowledge_item
        ) {
            override fun convert(
                holder: BaseDataBindingHolder<LayoutKnowledgeItemBinding>,
                item: KnowledgeItem
            ) {
                holder.dataBinding?.knowledge = item
                holder.itemView.setOnClickListener {
                    WebViewActivity.startAc(mContext, item.url, item.title)
                }
                holder.dataBinding?.apply {
                    ivShoucan?.setOnClickListener {
                        // Without a login the tap only opens LoginActivity and returns, so no
                        // collection request is sent.
                        if (!BulidUserManager.isLogin()) {
                            LoginActivity.startAc(mContext)
                            return@setOnClickListener
                        }
                        mViewModel.collection(item.id)
                    }
                }
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDataBinding.apply {
            rvList.adapter = adapter
            rvList.layoutManager = LinearLayoutManager(mContext)
        }
        mViewModel.knowledgeLd.observe(this) {
            // Page 1 means a fresh load or a refresh, so old rows are dropped first; for page 2
            // and later the new rows are added after the existing ones.
            if (mViewModel.pageIndex == 1) {
                adapter.data.clear()
            }
            adapter.addData(it)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            pageType = getInt("type")
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Uses pageType as set by onCreate; a call made before that would request category 0.
        mViewModel.getKnowledge(pageType)

    }

    override fun layoutId(): Int {
        return R.layout.fragment_knowledge_child
    }
}
