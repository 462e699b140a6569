/*
 * Lets the user set a new password. The confirm menu trims the field and rejects an empty value
 * with a toast; otherwise it calls `updateUser` with the password. When `requestSuccess` emits,
 * the returned message is toasted and the screen closes.
 */
package com.gartara.building.ui.my

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.gartara.building.R
import com.gartara.building.http.DataViewModel
import com.gartara.building.databinding.ActivityChangePwdBinding
import com.gartara.mv.base.BaseMVActivity
import com.gartara.mv.ext.showToast

class ChangePwdActivity : BaseMVActivity<DataViewModel,ActivityChangePwdBinding>() {
    override fun initView() {
        super.initView()
        setTitle("修改密码")
        setRightMenu(R.layout.menu_ok){
            // Trimming makes input of only spaces count as empty.
            var pwd = mDataBinding.etChangPwd.text.toString().trim()
            if (TextUtils.isEmpty(pwd)){
                "新密码不能为空".showToast
                return@setRightMenu
            }
            // `null` fills the second argument, the slot `ChangeUserActivity` uses for the name.
            mViewModel.updateUser(pwd,null)

        }

        mViewModel.requestSuccess.observe(this){
            it.showToast
            finish()
        }
    }

    companion object{
        fun startAc(context: Context){
            context.startActivity(Intent(context,ChangePwdActivity::class.java))
        }
    }
    override fun layoutId() = R.layout.activity_change_pwd
}
