/*
 * Carries one video's details between screens as a Parcelable. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them: backimg, id, title, type, videoPlayUrl.
 */
package com.gartara.building.bean

import android.os.Parcel
import android.os.Parcelable

//视频详情实体
data class VideoInfoBean(
    val backimg: String,
    val id: Int,
    val title: String,
    val type: Int,
    val videoPlayUrl: String
) : Parcelable {
    /**
     * The strings were written from non-null properties, so the !! calls hold for any parcel this
     * class wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backimg)
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeString(videoPlayUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR lets the platform find it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<VideoInfoBean> {
        override fun createFromParcel(parcel: Parcel): VideoInfoBean {
            return VideoInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<VideoInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
