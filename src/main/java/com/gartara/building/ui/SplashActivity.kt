/*
 * Runs the launch screen. Until the user accepts the privacy terms, a popup asks for consent. Once
 * consent is given, now or on an earlier launch, jumpToMainPage queries a LeanCloud table named in
 * the app's meta-data. The first row's switch value either opens a web page, hands a URL to
 * another app, or falls back to opening MainActivity through the handler.
 */
package com.gartara.building.ui

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import cn.leancloud.AVObject
import cn.leancloud.AVQuery
import com.gartara.building.R
import com.gartara.building.databinding.ActivitySplashBinding
import com.gartara.building.view.PrivacyHideInfoPop
import com.gartara.mv.base.BaseMVActivity
import com.gartara.mv.base.NoViewModel
import com.gartara.mv.common.WebViewActivity
import com.gartara.mv.utils.SharePrefsUtils
import com.gartara.mv.utils.StatusBar
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SplashActivity : BaseMVActivity<NoViewModel, ActivitySplashBinding>() {
    /**
     * A message posted here opens MainActivity and closes the splash. onDestroy removes pending
     * messages with what 1, which is what originalLogic sends.
     */
    private val handle =
        Handler(Handler.Callback { msg ->
            MainActivity.startAc(mContext)
            finish()
            false
        })


    /**
     * Built on first use, in onWindowFocusChanged or onDestroy. Position 0 opens the bundled user
     * agreement; any other position opens the privacy policy page.
     */
    private val privacyHideInfoPop: PrivacyHideInfoPop by lazy {
        val privacyHideInfoPop = PrivacyHideInfoPop(mContext)
        privacyHideInfoPop.setOnPopClickListener(object : PrivacyHideInfoPop.OnPopClickListener {
            override fun onClause(position: Int) {
                val title: String
                val url: String
                if (position == 0) {
                    title = "用户协议"
                    url = "file:///android_asset/user_rule.html"
                } else {
                    title = "隐私政策"
                    url = "https://cdn.example/h5/privacy.html"
                }
                WebViewActivity.startAc(mContext, url, title)
            }

            override fun onDisagree() {
                finish()
            }

            override fun onAgree() {
                // Any non-zero value counts as consent, so initData and onWindowFocusChanged skip
                // the popup on later launches.
                SharePrefsUtils.getInstance().putInt("privacy", 1)
               jumpToMainPage()
            }
        })
        privacyHideInfoPop
    }

    override fun layoutId(): Int = R.layout.activity_splash

    override fun isShowTitle(): Boolean = false

    override fun initView() {
        StatusBar.fitSystemBar(this)
        StatusBar.lightStatusBar(this, false)
    }

    override fun initData() {
        // Without stored consent nothing happens here; navigation then waits for onAgree from the
        // popup.
        if (SharePrefsUtils.getInstance().getInt("privacy", 0) != 0) {
            jumpToMainPage()
        }
    }

    /**
     * 跳转到主页
     */
    fun jumpToMainPage() {
        try {
            val appInfo: ApplicationInfo = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            // The table name comes from the APP_SPLASH_FLAG meta-data entry. If there is no
            // meta-data bundle, an exception is thrown into the catch below and no navigation
            // starts.
            val tab = appInfo.metaData.getString("APP_SPLASH_FLAG")
            val query = AVQuery<AVObject>(tab)
            query.whereExists("switch")
            query.findInBackground().subscribe(object : Observer<List<AVObject>> {
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(splash: List<AVObject>) {
                    // Only the first row is read. An empty list or a row without switch gives
                    // null, which takes the fallback.
                    val value = splash.getOrNull(0)?.serverData?.get("switch") as String?
                    if (value == "1") { // 访问地址
                        // When switch is 1, the row's url is opened inside WebViewActivity with no
                        // title.
                        val url = splash[0].serverData.get("url") as String
                        WebViewActivity.startAc(mContext, url, "")
                        finish()
                    } else if (value == "2") {
                        // When switch is 2, the url is handed to whatever app handles ACTION_VIEW,
                        // such as a browser.
                        val url = splash[0].serverData.get("url") as String
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                        finish()
                    } else {    //原有逻辑
                        originalLogic()
                    }
                }

                // A failed query still lets the user in by taking the fallback path.
                override fun onError(throwable: Throwable) {
                    originalLogic()
                }

                override fun onComplete() {
                }
            })
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * 原策略
     */
    private fun originalLogic() {
            handle.sendEmptyMessage(1)
    }


    /**
     * Runs each time the window gains focus, so the popup reappears, anchored to the logo, until
     * consent is stored.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (SharePrefsUtils.getInstance().getInt("privacy", 0) == 0) {
            privacyHideInfoPop.show(mDataBinding.ivLogo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending message stops the handler from starting MainActivity after this
        // activity is gone.
        handle.removeMessages(1)
        privacyHideInfoPop.dismiss()
    }

}
