package com.gartara.mv.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

object StatusBar {

    /** Dark status bar icons when [dark], light ones otherwise. */
    fun lightStatusBar(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decor.systemUiVisibility = if (dark) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
    }

    /** Lays the content under a transparent status bar. */
    fun fitSystemBar(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
