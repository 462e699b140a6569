package com.gartara.mv.app

import android.app.Application

/** What the app hands the library at start: its context and the title bar colour ("" for none). */
object GrassMV {
    lateinit var context: Application
    var mainColor = ""

    fun init(application: Application, mainColor: String) {
        context = application
        this.mainColor = mainColor
    }
}
