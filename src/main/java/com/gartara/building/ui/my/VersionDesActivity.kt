/*
 * Static page that inflates activity_version_des under a fixed title. It uses NoViewModel and
 * loads no data, and it sets no listeners. startAc launches it from any Context.
 */
package com.gartara.building.ui.my

import android.content.Context
import android.content.Intent
import com.gartara.building.R
import com.gartara.building.databinding.ActivityVersionDesBinding
import com.gartara.mv.base.BaseMVActivity
import com.gartara.mv.base.NoViewModel

class VersionDesActivity : BaseMVActivity<NoViewModel, ActivityVersionDesBinding>() {
    companion object {
        fun startAc(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    VersionDesActivity::class.java
                )
            )
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_version_des
    }

    override fun initView() {
        super.initView()
        setTitle("版权说明")
    }
}
