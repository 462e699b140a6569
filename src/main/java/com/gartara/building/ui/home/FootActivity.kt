/*
 * Shows the video entries that the view model's getFootList loads, under the title 足迹, and opens
 * playback for a tapped entry. startAc launches it with no extras. initData starts the fetch, and
 * initView binds the list and appends every batch that videoInfoBeanLd emits. Rows reuse the video
 * item layout and binding that VideoInfoActivity uses, and a tap hands the bean and a title to
 * PlayActivity.
 */
package com.gartara.building.ui.home

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartara.building.R
import com.gartara.building.bean.VideoInfoBean
import com.gartara.building.databinding.ActivityFootBinding
import com.gartara.building.databinding.LayoutVideoInfoItemBinding
import com.gartara.building.http.DataViewModel
import com.gartara.building.ui.feilei.PlayActivity
import com.gartara.mv.base.BaseMVActivity

class FootActivity : BaseMVActivity<DataViewModel, ActivityFootBinding>() {
    companion object {
        fun startAc(context: Context) {
            context.startActivity(Intent(context, FootActivity::class.java))
        }

    }

    override fun layoutId(): Int {
        return R.layout.activity_foot
    }

    override fun initView() {
        super.initView()
        setTitle("足迹")
        mDataBinding.rvList.layoutManager = LinearLayoutManager(mContext)
        mDataBinding.rvList.adapter = adapter
        mViewModel.videoInfoBeanLd.observe(this, {
            // addData appends, so each emission adds to what is already listed rather than
            // replacing it.
            adapter.addData(it)
        })
    }

    val adapter =
        object :
            BaseQuickAdapter<VideoInfoBean, BaseDataBindingHolder<LayoutVideoInfoItemBinding>>(R.layout.layout_video_info_item) {
            override fun convert(
                holder: BaseDataBindingHolder<LayoutVideoInfoItemBinding>,
                item: VideoInfoBean,
            ) {
                // If the holder has no data binding, the safe call skips the bind, but the row
                // still gets its click listener below.
                holder.dataBinding?.info = item
                holder.itemView.setOnClickListener {
                    // startAc passes no "title" extra, so fall back to this page's title
                    PlayActivity.startAc(mContext, item, intent.getStringExtra("title") ?: "足迹")
                }
            }
        }

    override fun initData() {
        super.initData()
        mViewModel.getFootList()
    }

}
