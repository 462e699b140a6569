/*
 * Login screen that checks input locally, hands the request to DataViewModel and reacts to the
 * result through LiveData. Tapping login runs login(), which only calls mViewModel.login once the
 * agreement box is checked and both fields are non-empty. Any value arriving on userLd counts as
 * success: the user is saved, MainActivity opens, and a loginOk event is posted on LiveDataBus.
 * The two agreement links open WebViewActivity, one with a bundled asset page and one with a
 * remote page.
 */
package com.gartara.building.ui.user

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.gartara.building.R
import com.gartara.building.databinding.ActivityLoginBinding
import com.gartara.building.http.DataViewModel
import com.gartara.building.manager.BulidUserManager
import com.gartara.building.ui.MainActivity
import com.gartara.mv.base.BaseMVActivity
import com.gartara.mv.common.WebViewActivity
import com.gartara.mv.ext.showToast
import com.gartara.mv.utils.LiveDataBus

class LoginActivity  : BaseMVActivity<DataViewModel, ActivityLoginBinding>() {
    companion object {
        fun startAc(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    LoginActivity::class.java
                )
            )
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_login
    }

    override fun initView() {
        super.initView()

        setTitle("用户登录")

        mDataBinding.tvRegister.setOnClickListener {
            RegisterActivity.startAc(mContext)
        }
        mDataBinding.tvLogin.setOnClickListener {
            login()
        }
        mDataBinding.tvUserRule.setOnClickListener {
            WebViewActivity.startAc(
                mContext,
                "file:///android_asset/user_rule.html",
                "用户协议"
            )
        }
        mDataBinding.tvAppSecureRule.setOnClickListener {
            WebViewActivity.startAc(
                mContext,
                "https://privacy.example/h5/policy.html",
                "隐私政策"
            )
        }

        // This observer is bound to the activity's lifecycle, so results are delivered only while
        // the screen is active. Because saveUser comes first, the user is already saved by the
        // time MainActivity starts and the event is posted.
        mViewModel.userLd.observe(this) {
            BulidUserManager.saveUser(it)
            MainActivity.startAc(mContext)
            LiveDataBus.get().with("loginOk").postValue("")
        }

    }

    private fun login() {
        // The checks run in a fixed order: agreement, then phone, then password. The first failure
        // shows its toast and returns without a request.
        if (!mDataBinding.cbAgree.isChecked) {
            "请同意隐私政策和用户协议".showToast
            return
        }
        // Both values are trimmed, so " 138 " is sent as "138" and input of only spaces counts as
        // empty.
        val phone = mDataBinding.etPhone.text.toString().trim()
        val pwd = mDataBinding.etPwd.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            "账号不能为空".showToast
            return
        }
        if (TextUtils.isEmpty(pwd)) {
            "密码不能为空".showToast
            return
        }
        mViewModel.login(phone, pwd)
    }
}
