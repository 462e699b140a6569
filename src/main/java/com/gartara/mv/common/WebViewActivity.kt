/*
 * Shows one web page, with JavaScript on, under BaseActivity's title bar. The url and title arrive
 * as Intent extras that startAc puts in.
 */
package com.gartara.mv.common

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.gartara.mv.base.BaseActivity

/** Loads the url it is given (a page or file:///android_asset/...) under the given title. */
class WebViewActivity : BaseActivity() {
    companion object {
        fun startAc(context: Context, url: String?, title: String?) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url).putExtra("title", title))
        }
    }

    private val webView by lazy { WebView(this) }

    override fun getContentView(): View = webView

    override fun initView() {
        // A missing extra falls back to an empty string, both for the title and for the url.
        setTitle(intent.getStringExtra("title") ?: "")
        webView.settings.javaScriptEnabled = true
        // Setting a WebViewClient keeps link clicks inside this view instead of handing them to a
        // browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
