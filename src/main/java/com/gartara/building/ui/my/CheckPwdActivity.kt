/*
 * Checks the current password before a sensitive action chosen by the `type` extra. It compares
 * the input with the password in the stored user info, with no request. On a match, type 0 opens
 * `ChangePwdActivity` and any other type deletes the account. Only that delete path triggers
 * `requestSuccess`, which clears the session and returns the user to login.
 */
package com.gartara.building.ui.my

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.gartara.building.R
import com.gartara.building.databinding.ActivityCheckPwdBinding
import com.gartara.building.http.DataViewModel
import com.gartara.building.manager.BulidUserManager
import com.gartara.building.ui.user.LoginActivity
import com.gartara.mv.base.BaseMVActivity
import com.gartara.mv.ext.showToast

class CheckPwdActivity : BaseMVActivity<DataViewModel,ActivityCheckPwdBinding>() {
    override fun initView() {
        super.initView()

        setTitle("密码验证")
        // A missing extra reads as 0, so the hint appears only when the caller passes 1.
        if (intent.getIntExtra("type",0)==1){
            mDataBinding.tvHint.visibility = View.VISIBLE
        }
        setRightMenu(R.layout.menu_ok){
            val pwd = mDataBinding.etChangName.text.toString().trim()
            if (TextUtils.isEmpty(pwd)){
                "密码不能为空".showToast
                return@setRightMenu
            }
            // The match is against the locally stored password.
            if (pwd == BulidUserManager.getUserInfo().pwd ){
                // Finishing here means going back from the change-password screen skips this
                // check.
                if (intent.getIntExtra("type",0)==0){
                    ChangePwdActivity.startAc(mContext)
                    finish()

                }else{
                    mViewModel.delUser()
                }
            }else{
                "密码不正确,请检查".showToast
            }

        }

        // The stored user is cleared before login opens, so the app treats the user as logged out
        // from then on.
        mViewModel.requestSuccess.observe(this){

            BulidUserManager.clean()
            it.showToast
            LoginActivity.startAc(mContext)
            finish()

        }
    }

    companion object{
        /**
         * `type` 0 leads to a password change; 1, or any other value, leads to account deletion,
         * though only 1 shows the hint.
         */
        fun startAc(context: Context,type:Int){
            val intent = Intent(context,CheckPwdActivity::class.java)
            intent.putExtra("type",type)
            context.startActivity(intent) }
    }
    override fun layoutId() = R.layout.activity_check_pwd
}
