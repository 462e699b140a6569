package com.gartara.building.bean

//首页数据
data class HomeDataBean(
    val array1: ArrayList<HomeDataItem>,
    val array2: ArrayList<HomeDataItem>,
    val array3: ArrayList<HomeDataItem>,
    val banner: ArrayList<HomeDataItem>,
    val list: ArrayList<HomeDataItem>,
    val videoInfo: ArrayList<VideoInfoBean>
)
