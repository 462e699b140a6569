/*
 * Holds the screen-facing request logic for the app's content and account calls. Each public
 * method builds a parameter map, runs one DataRepository call inside launchGo, and posts the
 * result into a MutableLiveData field that views observe. Several methods write to the same field:
 * requestSuccess collects string results from the account, feedback and collection calls,
 * videoInfoBeanLd gets both video details and the footprint list, and knowledgeLd gets both
 * knowledge pages and collections. Calls that need a user id read it from BulidUserManager when
 * the request runs, so a user must already be cached.
 */
package com.gartara.building.http

import androidx.lifecycle.MutableLiveData

import com.gartara.building.bean.HomeDataBean
import com.gartara.building.bean.KnowledgeItem
import com.gartara.building.bean.UserBean
import com.gartara.building.bean.VideoBean
import com.gartara.building.bean.VideoInfoBean
import com.gartara.building.manager.BulidUserManager
import com.gartara.mv.base.BaseViewModel
import com.gartara.mv.ext.showToast
import com.gartara.mv.network.RetrofitClient

class DataViewModel:BaseViewModel() {

    /**
     * The repository and its Retrofit service are built on first use, not when the view model is
     * created.
     */
    private val dataRepository by lazy{ DataRepository(RetrofitClient.create(DataService::class.java))}
    /**
     * Read by getKnowledge and getVideoInfo as the page to request; this class never changes it,
     * so callers set it before each paging call.
     */
    var pageIndex = 1
    //请求成功
    val requestSuccess = MutableLiveData<String>()

    //首页数据
    val homeDataLd = MutableLiveData<HomeDataBean>()
    //知识库
    val knowledgeLd = MutableLiveData<List<KnowledgeItem>>()
    //视频大分类
    val videoBeanLd = MutableLiveData<List<VideoBean>>()
    //视频详情
    val videoInfoBeanLd = MutableLiveData<List<VideoInfoBean>>()
    //用户
    val userLd = MutableLiveData<UserBean>()

    //获取首页列表
    fun getHomeData() {
        launchGo ({
            homeDataLd.value = dataRepository.getHomeInfo()
        })
    }

    //获取知识库
    fun getKnowledge(pageType:Int) {
        launchGo ({
            val hashMap = HashMap<String, Any>()
            hashMap["type"] = pageType
            hashMap["pageIndex"] = pageIndex
            knowledgeLd.value = dataRepository.getKnowledge(hashMap)
        })
    }

    //获取视频列表
    fun getVideoList() {
        launchGo ({
            videoBeanLd.value = dataRepository.getVideoList()
        })
    }

    /**
     * isShowDialog goes to launchGo's showDialog, so a caller can load more items without the
     * dialog; the other methods leave launchGo's default in place.
     */
    fun getVideoInfo(type:Int,isShowDialog:Boolean = true) {
        launchGo ({
            val hashMap = HashMap<String, Any>()
            hashMap["type"] = type
            hashMap["pageIndex"] = pageIndex
            videoInfoBeanLd.value = dataRepository.getVideoInfo(hashMap)
        },showDialog = isShowDialog)
    }

    //注册
    fun register(userName: String, pwd: String) {
        launchGo ({
            val hashMap = HashMap<String, Any>()
            hashMap["username"] = userName
            hashMap["pwd"] = pwd
            requestSuccess.value = dataRepository.register(hashMap)
        })
    }

    //登录
    fun login(name: String, pwd: String) {
        launchGo ({
            val hashMap = HashMap<String, Any>()
            hashMap["username"] = name
            hashMap["pwd"] = pwd
            userLd.value = dataRepository.login(hashMap)
        })
    }

    //注销用户
    fun delUser() {
        launchGo ({
            val hashMap = HashMap<String, Any>()
            hashMap["userId"] = BulidUserManager.getUserInfo().id
            requestSuccess.value = dataRepository.delUser(hashMap)
        })
    }

    //null 参数沿用当前用户的值
    fun updateUser(pwd:String?,name:String?) {
        launchGo ({
            val hashMap = HashMap<String, Any>()
            val userBean = BulidUserManager.getUserInfo()
            // A null argument sends the cached value instead, e.g. updateUser(null, "bob") sends
            // the stored password with name "bob"; the stored password must then be non-null or
            // the !! throws.
            if (pwd == null) {
                hashMap["pwd"] = userBean.pwd!!
            }else{
                hashMap["pwd"] = pwd
            }
            if (name == null) {
                hashMap["name"] = userBean.username
            }else{
                hashMap["name"] = name
            }
            hashMap["id"] = BulidUserManager.getUserInfo().id
            val result = dataRepository.updateUser(hashMap)
            // Runs only after updateUser returns, so a failed request leaves the cached user
            // unchanged. The pwd and name that were sent are written back to it.
            userBean.pwd = pwd ?: userBean.pwd
            // pwd was set on userBean just above, so the copy carries both the new password and
            // the new username.
            BulidUserManager.saveUser(userBean.copy(username = name ?: userBean.username))
            requestSuccess.value = result
        })
    }

    fun feedBack(des: String, cons: String) {
        launchGo ({
            val hashMap = HashMap<String, Any>()
            hashMap["userId"] = BulidUserManager.getUserInfo().id
            hashMap["feedDes"] = des
            hashMap["feedCons"] = cons
            requestSuccess.value = dataRepository.feedBack(hashMap)
        })
    }

    fun collection(id: Int) {
        launchGo ({
            val hashMap = HashMap<String, Any>()
            hashMap["userId"] = BulidUserManager.getUserInfo().id
            hashMap["id"] = id
            val result = dataRepository.collection(hashMap)
            // The server's message is shown as a toast before it is posted to observers.
            result.showToast
            requestSuccess.value = result
        })
    }

    fun backFoot(id: Int) {
        launchGo ({
            val hashMap = HashMap<String, Any>()
            hashMap["userId"] = BulidUserManager.getUserInfo().id
            hashMap["id"] = id
            // The result is dropped, so observers get no update from this call.
            dataRepository.backFoot(hashMap)
        })
    }

    fun getFootList() {
        launchGo ({
            val hashMap = HashMap<String, Any>()
            hashMap["userId"] = BulidUserManager.getUserInfo().id
            // Shares videoInfoBeanLd with getVideoInfo, so an observer cannot tell which call
            // filled it.
            videoInfoBeanLd.value = dataRepository.getFootList(hashMap)
        })
    }

    fun getCollect() {
        launchGo ({
            val hashMap = HashMap<String, Any>()
            hashMap["userId"] = BulidUserManager.getUserInfo().id
            // Shares knowledgeLd with getKnowledge; the last call to finish sets the list.
            knowledgeLd.value = dataRepository.getCollection(hashMap)
        })
    }
}
