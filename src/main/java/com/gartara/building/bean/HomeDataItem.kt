/*
 * Home page item that Android components can pass to one another as a Parcelable: writeToParcel
 * writes its seven fields, and the Parcel constructor reads them back in the same order.
 */
package com.gartara.building.bean

import android.os.Parcel
import android.os.Parcelable

//首页数据类型数据项
data class HomeDataItem(
    val _Id: Int,
    val description: String?,
    val id: Int,
    val imageurl: String?,
    val title: String?,
    val type: Int,
    val url: String?
) : Parcelable {
    /**
     * Reads must match writeToParcel's order exactly (Int, String, Int, String, String, Int,
     * String); because the Strings are nullable, null values survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(_Id)
        parcel.writeString(description)
        parcel.writeInt(id)
        parcel.writeString(imageurl)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR, which Parcelable requires, rebuilds items through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<HomeDataItem> {
        override fun createFromParcel(parcel: Parcel): HomeDataItem {
            return HomeDataItem(parcel)
        }

        override fun newArray(size: Int): Array<HomeDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
