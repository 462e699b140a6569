/*
 * Declares the app's HTTP API as a Retrofit interface. Each suspend method maps to one path under
 * /buliding/, and Retrofit generates the implementation that performs the call and converts the
 * response into a BaseResult wrapper. register, login, updateUser and feedBack send their map as
 * the request body, while the other calls that take a map send it as query parameters.
 */
package com.gartara.building.http

import com.gartara.building.bean.BaseResult
import com.gartara.building.bean.HomeDataBean
import com.gartara.building.bean.KnowledgeItem
import com.gartara.building.bean.UserBean
import com.gartara.building.bean.VideoBean
import com.gartara.building.bean.VideoInfoBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Each method must be called from a coroutine. Paths begin with a slash, so they resolve against
 * the host of the base URL rather than any path it contains.
 */
interface DataService {


    /**
     * 用户注册
     */
    @POST("/buliding/userRegister")
    suspend fun register(@Body map:HashMap<String,Any>): BaseResult<String>
    /**
     * 用户登录
     */
    @POST("/buliding/userLogin")
    suspend fun login(@Body map:HashMap<String,Any>): BaseResult<UserBean>

    /**
     *账号注销
     */
    @GET("/buliding/delUser")
    suspend fun delUser(@QueryMap params:HashMap<String,Any>): BaseResult<String>

    /**
     * 编辑
     */
    @POST("/buliding/updateUser")
    suspend fun updateUser(@Body params:HashMap<String,Any>): BaseResult<String>

    /**
     * 查询首页信息
     */
    @GET("/buliding/getHomeInfo")
    suspend fun getHomeInfo(): BaseResult<HomeDataBean?>

    /**
     * 查询视频集合
     */
    @GET("/buliding/getVideoList")
    suspend fun getVideoList(): BaseResult<List<VideoBean>>

    /**
     *查询图谱
     */
    @GET("/buliding/getKnowledge")
    suspend fun getKnowledge(@QueryMap params:HashMap<String,Any>): BaseResult<List<KnowledgeItem>>?
  /**
     *查询视频
     */
    @GET("/buliding/getVideoInfo")
    suspend fun getVideoInfo(@QueryMap params:HashMap<String,Any>): BaseResult<List<VideoInfoBean>>?

    /**
     *足迹浏览
     */
    @GET("/buliding/foot")
    suspend fun backFoot(@QueryMap params:HashMap<String,Any>): BaseResult<String>

    /**
     *足迹列表
     */
    @GET("/buliding/getFootList")
    suspend fun getFootList(@QueryMap params:HashMap<String,Any>): BaseResult<List<VideoInfoBean>>?

    /**
     * 收藏
     */
    @GET("/buliding/collection")
    suspend fun collection(@QueryMap params:HashMap<String,Any>): BaseResult<String>


    /**
     * 查询收藏列表
     */
    @GET("/buliding/getCollection")
    suspend fun getCollection(@QueryMap params:HashMap<String,Any>): BaseResult<List<KnowledgeItem>>?

    /**
     * 反馈
     */
    @POST("/buliding/feedBack")
    suspend fun feedBack(@Body params:HashMap<String,Any>): BaseResult<String>

}
