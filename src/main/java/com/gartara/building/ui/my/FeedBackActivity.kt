/*
 * Collects feedback: a required description and an optional second field, sent through `feedBack`.
 * When `requestSuccess` emits, the message is toasted and the screen finishes.
 */
package com.gartara.building.ui.my

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.gartara.building.R
import com.gartara.building.databinding.ActivityFeedBackBinding
import com.gartara.building.http.DataViewModel
import com.gartara.mv.base.BaseMVActivity
import com.gartara.mv.ext.showToast

class FeedBackActivity : BaseMVActivity<DataViewModel,ActivityFeedBackBinding>() {
    override fun initView() {
        super.initView()

        setTitle("意见反馈")
        setRightMenu(R.layout.menu_commit){
            commit()
        }

        mViewModel.requestSuccess.observe(this){
            it.showToast
            finish()
        }
    }

    /**
     * Only the description is checked. An empty `cons` is still sent as an empty string, so it is
     * optional.
     */
    private fun commit() {
        var des = mDataBinding.etDes.text.toString()
        var cons = mDataBinding.etCons.text.toString()
        if (TextUtils.isEmpty(des)){
            "意见内容不能为空".showToast
            return
        }
        // The outcome arrives asynchronously through the `requestSuccess` observer set up in
        // `initView`.
        mViewModel.feedBack(des,cons)
    }



    companion object{
        fun startAc(context: Context){
            context.startActivity(Intent(context,FeedBackActivity::class.java))
        }
    }
    override fun layoutId() = R.layout.activity_feed_back
}
