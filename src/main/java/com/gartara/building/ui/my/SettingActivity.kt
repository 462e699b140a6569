/*
 * Settings screen whose entries either show a fixed toast or route the user according to login
 * state. The exit, reset-password and delete handlers all check BulidUserManager.isLogin first.
 * When it is false, they open LoginActivity and stop. When it is true, exit calls
 * BulidUserManager.clean and then opens LoginActivity, while the other two open CheckPwdActivity
 * with a different int flag each.
 */
package com.gartara.building.ui.my

import android.content.Context
import android.content.Intent
import com.gartara.building.R
import com.gartara.building.databinding.ActivitySettingBinding
import com.gartara.building.http.DataViewModel
import com.gartara.building.manager.BulidUserManager
import com.gartara.building.ui.user.LoginActivity
import com.gartara.mv.base.BaseMVActivity
import com.gartara.mv.ext.showToast

class SettingActivity : BaseMVActivity<DataViewModel, ActivitySettingBinding>() {
    companion object {
        fun startAc(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    SettingActivity::class.java
                )
            )
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {
        super.initView()
        setTitle("设置")

        // No request is made here; every tap shows the same fixed toast.
        mDataBinding.tvVersion.setOnClickListener {
            "当前已是最新版本".showToast
        }
        mDataBinding.tvExit.setOnClickListener {
            // This guard appears in each of the three account handlers, so a logged-out user
            // always ends up on LoginActivity instead of the action.
            if (!BulidUserManager.isLogin()) {
                LoginActivity.startAc(mContext)
                return@setOnClickListener
            }

            // clean runs before LoginActivity opens, so the login screen is shown only after clean
            // has finished; a logged-out tap never reaches clean.
            BulidUserManager.clean()
            LoginActivity.startAc(mContext)
        }
        mDataBinding.tvResetPwd.setOnClickListener {
            if (!BulidUserManager.isLogin()) {
                LoginActivity.startAc(mContext)
                return@setOnClickListener
            }

            // Passing 0 here and 1 in the delete handler is the only thing that separates the two
            // CheckPwdActivity launches.
            CheckPwdActivity.startAc(mContext,0)

        }
        mDataBinding.tvDelete.setOnClickListener {
            if (!BulidUserManager.isLogin()) {
                LoginActivity.startAc(mContext)
                return@setOnClickListener
            }
            CheckPwdActivity.startAc(mContext,1)
        }
    }


}
