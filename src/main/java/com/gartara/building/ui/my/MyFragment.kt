/*
 * Builds the "my" tab. It shows the stored username or a login prompt, a settings menu, and
 * entries for profile edit, version notes, the privacy page and feedback. The name is set once at
 * start and again on every "loginOk" event from `LiveDataBus`, so it updates after login without
 * recreating the fragment.
 */
package com.gartara.building.ui.my

import android.os.Bundle
import com.gartara.building.R
import com.gartara.building.databinding.FragmentMyBinding
import com.gartara.building.http.DataViewModel
import com.gartara.building.manager.BulidUserManager
import com.gartara.building.ui.user.LoginActivity
import com.gartara.mv.base.BaseFragment
import com.gartara.mv.common.WebViewActivity
import com.gartara.mv.utils.LiveDataBus

class MyFragment : BaseFragment<DataViewModel,FragmentMyBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
            setTitle("我的")
            setRightMenu(R.layout.menu_setting){
                SettingActivity.startAc(mContext)
            }

      mDataBinding.run {
          // Only profile editing requires login; the other entries open for anyone.
          llChangeInfo.setOnClickListener {
              if (!BulidUserManager.isLogin()){
                  LoginActivity.startAc(mContext)
                  return@setOnClickListener

              }
              ChangeUserActivity.startAc(mContext)
          }
          llVersionDes.setOnClickListener {
              VersionDesActivity.startAc(mContext)
          }

          llPrivacyDes.setOnClickListener {
              WebViewActivity.startAc(mContext,"https://static.example/h5/privacy.html","隐私政策")
          }
          llOpinionDes.setOnClickListener {
              FeedBackActivity.startAc(mContext)
          }

      }
        // The observer is tied to this fragment's lifecycle, so events are handled only while it
        // is active.
        LiveDataBus.get().with("loginOk").observe(this){
            initUserInfo()
        }
        // This direct call sets the initial state, since the bus observer runs only when an event
        // arrives.
        initUserInfo()
    }

    /**
     * Reads `BulidUserManager` on every call, so it reflects logout as well as login whenever it
     * runs.
     */
    private fun initUserInfo() {
        if (BulidUserManager.isLogin()){
            mDataBinding.tvUserName.text = BulidUserManager.getUserInfo().username
        }else{
            mDataBinding.tvUserName.text = "请登录"
        }
    }

    /**
     * Returns true so the title and right menu set in `initView` are used on this page.
     */
    override fun isShowTitle() = true

    override fun layoutId() = R.layout.fragment_my

    companion object {
        @JvmStatic
        fun newInstance() = MyFragment()
    }
}
