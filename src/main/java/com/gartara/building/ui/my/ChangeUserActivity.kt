/*
 * Lets the user change their name through `updateUser`, filling the second argument with the name
 * and passing `null` as the password. It closes after the success message is shown.
 */
package com.gartara.building.ui.my

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.gartara.building.R
import com.gartara.building.databinding.ActivityChangeUserBinding
import com.gartara.building.http.DataViewModel
import com.gartara.mv.base.BaseMVActivity
import com.gartara.mv.ext.showToast

class ChangeUserActivity : BaseMVActivity<DataViewModel,ActivityChangeUserBinding>() {
    override fun initView() {
        super.initView()
        setTitle("修改用户信息")
        setRightMenu(R.layout.menu_commit){
            // Unlike the password screens, the name is not trimmed, so a name of only spaces
            // passes the empty check and is sent.
            var name = mDataBinding.etChangName.text.toString()
            // An empty name returns quietly, with no toast and no request.
            if (TextUtils.isEmpty(name)){

                return@setRightMenu
            }
            mViewModel.updateUser(null,name)

        }

        // The server message is shown before `finish`, so the toast outlives the activity.
        mViewModel.requestSuccess.observe(this){
            it.showToast
            finish()
        }
    }

    companion object{
        fun startAc(context: Context){
            context.startActivity(Intent(context,ChangeUserActivity::class.java))
        }
    }
    override fun layoutId() = R.layout.activity_change_user
}
