/*
 * Shows collected knowledge items, each with its own collect button. initData asks the view model
 * for the collection, and initView binds the list and observes knowledgeLd. The observer clears
 * the list or appends to it depending on the view model's pageIndex. Tapping a row opens its url
 * in WebViewActivity, while tapping the ivShoucan icon sends the item id to the view model's
 * collection call.
 */
package com.gartara.building.ui.home

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartara.building.R
import com.gartara.building.bean.KnowledgeItem
import com.gartara.building.databinding.ActivityCollectionBinding
import com.gartara.building.databinding.LayoutKnowledgeItemBinding
import com.gartara.building.http.DataViewModel
import com.gartara.building.manager.BulidUserManager
import com.gartara.building.ui.user.LoginActivity
import com.gartara.mv.base.BaseMVActivity
import com.gartara.mv.common.WebViewActivity

class CollectionActivity : BaseMVActivity<DataViewModel, ActivityCollectionBinding>() {
    companion object {
        fun startAc(context: Context) {
            context.startActivity(Intent(context, CollectionActivity::class.java))
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_collection
    }

    override fun initView() {
        super.initView()
        setTitle("我的收藏")
        mDataBinding.rvList.adapter = adapter
        mDataBinding.rvList.layoutManager = LinearLayoutManager(mContext)
        mViewModel.knowledgeLd.observe(this, {
            // the first page replaces whatever is shown
            if (mViewModel.pageIndex == 1) {
                adapter.data.clear()
            }
            // For any other page the batch is appended, so with pageIndex 2 the new items follow
            // those already shown from page 1.
            adapter.addData(it)
        })
    }

    val adapter =
        object :
            BaseQuickAdapter<KnowledgeItem, BaseDataBindingHolder<LayoutKnowledgeItemBinding>>(R.layout.layout_knowledge_item) {
            override fun convert(
                holder: BaseDataBindingHolder<LayoutKnowledgeItemBinding>,
                item: KnowledgeItem,
            ) {
                holder.dataBinding?.knowledge = item
                holder.itemView.setOnClickListener {
                    WebViewActivity.startAc(mContext, item.url, item.title)
                }

                holder.dataBinding?.ivShoucan?.setOnClickListener {
                    // The collect action is only sent for a logged-in user. Otherwise the login
                    // screen opens and nothing is sent for this tap, so the user must tap again
                    // after logging in.
                    if (!BulidUserManager.isLogin()) {
                        LoginActivity.startAc(mContext)
                        return@setOnClickListener
                    }
                    mViewModel.collection(item.id)
                }
            }
        }


    override fun initData() {
        super.initData()
        mViewModel.getCollect()
    }

}
