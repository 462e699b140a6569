/*
 * Binds each banner page to a HomeDataItem by loading the item's imageurl into the page's image
 * view.
 */
package com.gartara.building.adapter

import android.widget.ImageView
import com.gartara.building.bean.HomeDataItem
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The home banner: each item's imageurl. */
class ImageAdapter(items: List<HomeDataItem>) : BannerImageAdapter<HomeDataItem>(items) {
    override fun onBindView(holder: BannerImageHolder, data: HomeDataItem, position: Int, size: Int) {
        // CENTER_CROP fills the whole page and cuts off whatever overflows.
        holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        BindingAdapter.bindImageUrl(holder.imageView, data.imageurl, false)
    }
}
