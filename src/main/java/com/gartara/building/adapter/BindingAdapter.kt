/*
 * Data binding adapters for layout XML: one loads an Int or String image source through the shared
 * ImageLoadUtils instance, optionally as a circle; the other adds a strikethrough to a TextView.
 */
package com.gartara.building.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView

import com.gartara.mv.utils.image.ImageLoadUtils

object BindingAdapter {

    @androidx.databinding.BindingAdapter("imageUrl", "isCircle", requireAll = false)
    @JvmStatic
    fun bindImageUrl(imageView: ImageView, imageUrl: Any?, isCircle: Boolean) {
        if (imageUrl == null) {
            return
        }
        var loadImgUtil = ImageLoadUtils.getInstance();
        // An Int source ignores isCircle, and any other value is cast to String.
        if (imageUrl is Int) {
            loadImgUtil.loadImage(imageUrl, imageView)
        } else {
            if (isCircle) {
                loadImgUtil.loadCircleImage(imageUrl as String, imageView)
            } else {
                loadImgUtil.loadImage(imageUrl as String, imageView)
            }
        }
    }

    @androidx.databinding.BindingAdapter("textCenterLine", requireAll = false)
    @JvmStatic
    fun textLineStyle(tv: TextView, centerLine: Boolean) {
        // False leaves the existing paint flags as they are.
        if (centerLine) {
            tv.paintFlags = tv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
