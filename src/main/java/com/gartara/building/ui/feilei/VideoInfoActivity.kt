/*
 * Lists the video entries of one video type and opens playback for a tapped entry. startAc puts a
 * title and an integer type into the intent. initView sets the screen title, binds the list to the
 * adapter and observes the view model's videoInfoBeanLd. initData reads the type and asks the view
 * model for that type's videos, which then arrive through the observer.
 */
package com.gartara.building.ui.feilei

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartara.building.R
import com.gartara.building.bean.VideoInfoBean
import com.gartara.building.databinding.ActivityVideoInfoBinding
import com.gartara.building.databinding.LayoutVideoInfoItemBinding
import com.gartara.building.http.DataViewModel
import com.gartara.mv.base.BaseMVActivity

class VideoInfoActivity : BaseMVActivity<DataViewModel, ActivityVideoInfoBinding>() {
    companion object {
        fun startAc(context: Context, title: String, videoType: Int) {
            val intent = Intent(context, VideoInfoActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("videoType", videoType)
            context.startActivity(intent)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_video_info
    }

    override fun initView() {
        super.initView()
        // The !! makes the "title" extra required: startAc always sets it, but a launch without it
        // throws here.
        val title = intent.getStringExtra("title")!!
        setTitle(title)
        mDataBinding.rvList.layoutManager = LinearLayoutManager(mContext)
        mDataBinding.rvList.adapter = adapter
        // Each emission is appended with addData rather than replacing the list, so two emissions
        // show both batches in order.
        mViewModel.videoInfoBeanLd.observe(this, {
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
                holder.dataBinding?.info = item
                holder.itemView.setOnClickListener {
                    PlayActivity.startAc(mContext, item, intent.getStringExtra("title")!!)
                }
            }
        }

    override fun initData() {
        super.initData()
        // A missing videoType extra falls back to type 1.
        val videoType = intent.getIntExtra("videoType", 1)
        mViewModel.getVideoInfo(videoType)
    }


}
