/*
 * Shows a titled list of VideoBean entries in a vertical RecyclerView. The observer on videoBeanLd
 * is registered in initView, and the request that fills it, getVideoList, is issued from
 * lazyLoadData. Each posted list is appended to the shared adapter. Tapping a row opens
 * VideoInfoActivity with that item's title and videoType.
 */
package com.gartara.building.ui.feilei

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartara.building.R
import com.gartara.building.bean.VideoBean
import com.gartara.building.databinding.FragmentFenLeiBinding
import com.gartara.building.databinding.LayoutFeileiItemBinding
import com.gartara.building.http.DataViewModel
import com.gartara.mv.base.BaseFragment

class FenLeiFragment : BaseFragment<DataViewModel, FragmentFenLeiBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(): FenLeiFragment {
            return FenLeiFragment()
        }
    }

    override fun isShowTitle(): Boolean {
        return true
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitle("分类")
        mDataBinding.rvList.layoutManager = LinearLayoutManager(mContext)
        mDataBinding.rvList.adapter = adapter
        // The fragment itself is the lifecycle owner. addData appends rather than replaces, so a
        // second emission of 3 items after a first of 5 leaves 8 rows.
        mViewModel.videoBeanLd.observe(this) {
            adapter.addData(it)
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_fen_lei
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.getVideoList()
    }

    /**
     * Kotlin initializes this property during construction, even though it is declared below
     * initView, so it already exists when initView attaches it.
     */
    val adapter = object : BaseQuickAdapter<VideoBean, BaseDataBindingHolder<LayoutFeileiItemBinding>>(
        R.layout.layout_feilei_item
    ) {
        override fun convert(
            holder: BaseDataBindingHolder<LayoutFeileiItemBinding>,
            item: VideoBean
        ) {
            // The row layout binds the whole VideoBean through its fenlei variable.
            holder.dataBinding?.fenlei = item
            holder.itemView.setOnClickListener {
                VideoInfoActivity.startAc(mContext, item.title, item.videoType)
            }
        }

    }
}
