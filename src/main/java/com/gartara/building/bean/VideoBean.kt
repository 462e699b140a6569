/*
 * Animation video entry that Android components can pass as a Parcelable, with fields written and
 * read in the order backimg, id, title, videoType.
 */
package com.gartara.building.bean

import android.os.Parcel
import android.os.Parcelable

//动画视频实体
data class VideoBean(
    val backimg: String,
    val id: Int,
    val title: String,
    val videoType: Int
) : Parcelable {
    /**
     * The !! asserts that each String read is non-null, so a parcel holding null there throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backimg)
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(videoType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires this CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<VideoBean> {
        override fun createFromParcel(parcel: Parcel): VideoBean {
            return VideoBean(parcel)
        }

        override fun newArray(size: Int): Array<VideoBean?> {
            return arrayOfNulls(size)
        }
    }
}
