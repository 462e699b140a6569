/*
 * Wraps DataService behind suspend functions for home, video, knowledge, account, feedback and
 * collection requests, plus the foot-list and backFoot calls. Each function runs the matching
 * service call inside the netCall helper inherited from BaseModel, and must be called from a
 * coroutine.
 */
package com.gartara.building.http

import com.gartara.building.bean.HomeDataBean
import com.gartara.building.bean.KnowledgeItem
import com.gartara.building.bean.UserBean
import com.gartara.building.bean.VideoBean
import com.gartara.building.bean.VideoInfoBean
import com.gartara.mv.base.BaseModel
import java.util.HashMap

/**
 * Holds the injected service as its only state, shared by every request.
 */
class DataRepository(private val service: DataService) : BaseModel() {

    /**
     * netCall gets a lambda rather than a result, so the service request runs inside whatever
     * handling netCall applies; the result type comes from the declared HomeDataBean.
     */
    suspend fun getHomeInfo():HomeDataBean = netCall{service.getHomeInfo()}

    suspend fun getVideoList():List<VideoBean> = netCall { service.getVideoList() }

    /**
     * The caller's parameter map goes to the service unchanged; no keys are added or checked here.
     */
    suspend fun getKnowledge(params: HashMap<String, Any>):List<KnowledgeItem> = netCall { service.getKnowledge(params) }

    suspend fun getVideoInfo(params: HashMap<String, Any>):List<VideoInfoBean> = netCall { service.getVideoInfo(params) }

    suspend fun getFootList(params: HashMap<String, Any>):List<VideoInfoBean> = netCall { service.getFootList(params) }

    suspend fun getCollection(params: HashMap<String, Any>):List<KnowledgeItem> = netCall { service.getCollection(params) }

    /**
     * This and the later String-returning calls hand back the service's String result as is,
     * without parsing.
     */
    suspend fun register(params: HashMap<String, Any>):String = netCall { service.register(params) }

    suspend fun login(params: HashMap<String, Any>):UserBean = netCall { service.login(params) }

    suspend fun delUser(params: HashMap<String, Any>):String = netCall { service.delUser(params) }

    suspend fun updateUser(params: HashMap<String, Any>):String = netCall { service.updateUser(params) }

    suspend fun feedBack(params: HashMap<String, Any>):String = netCall { service.feedBack(params) }

    suspend fun collection(params: HashMap<String, Any>):String = netCall { service.collection(params) }

    suspend fun backFoot(params: HashMap<String, Any>):String = netCall { service.backFoot(params) }
}
