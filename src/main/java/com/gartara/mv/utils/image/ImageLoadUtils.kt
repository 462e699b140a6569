/*
 * A shared Glide front end in which each load is tied to the target view's lifecycle. URL loads
 * fall back to ic_img_default when they fail.
 */
package com.gartara.mv.utils.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.gartara.mv.R

class ImageLoadUtils private constructor() {

    fun loadImage(resource: Int, imageView: ImageView) {
        Glide.with(imageView).load(resource).into(imageView)
    }

    fun loadImage(url: String?, imageView: ImageView) {
        // Shows the default image while loading and keeps it if the load fails.
        Glide.with(imageView).load(url).placeholder(R.mipmap.ic_img_default).error(R.mipmap.ic_img_default).into(imageView)
    }

    fun loadCircleImage(url: String?, imageView: ImageView) {
        // Circle loads show nothing while loading and the default image only when the load fails.
        Glide.with(imageView).load(url).error(R.mipmap.ic_img_default).circleCrop().into(imageView)
    }

    companion object {
        private val instance = ImageLoadUtils()

        fun getInstance() = instance
    }
}
