/*
 * Registration screen that checks its three fields locally, then calls DataViewModel.register. It
 * closes itself when requestSuccess emits. Validation stops at the first failing field with a
 * toast. On success, the emitted value itself is shown as the toast before the screen finishes.
 */
package com.gartara.building.ui.user

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.gartara.building.R
import com.gartara.building.databinding.ActivityRegisterBinding
import com.gartara.building.http.DataViewModel
import com.gartara.mv.base.BaseMVActivity
import com.gartara.mv.ext.showToast

class RegisterActivity : BaseMVActivity<DataViewModel, ActivityRegisterBinding>() {
    companion object {
        fun startAc(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    RegisterActivity::class.java
                )
            )
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_register
    }

    override fun initView() {
        super.initView()
        setTitle("注册")

        mDataBinding.tvRegister.setOnClickListener {
            val username = mDataBinding.etPhone.text.toString().trim()
            val pwd = mDataBinding.etPwd.text.toString().trim()
            // The confirm field is trimmed like the password, so the later comparison ignores
            // leading and trailing spaces.
            val pwdAgain = mDataBinding.etPwdAgain.text.toString().trim()
            if (TextUtils.isEmpty(username)){
                "用户名不能为空".showToast
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(pwd)){
                "密码不能为空".showToast
                return@setOnClickListener
            }
            // Here "abc " matches "abc" after trimming. An empty confirm field with pwd "abc"
            // fails this check, so the confirm field needs no separate empty check.
            if (pwd != pwdAgain){
                "两次密码不一致".showToast
                return@setOnClickListener
            }
            mViewModel.register(username,pwd)
        }
        // This observer is tied to the activity's lifecycle. finish returns to whichever screen
        // started registration, such as LoginActivity through its register link.
        mViewModel.requestSuccess.observe(this){
            it.showToast
            finish()
        }

    }
}
