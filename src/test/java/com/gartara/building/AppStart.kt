package com.gartara.building

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import com.gartara.building.ui.MainActivity
import com.gartara.building.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: the app's start in its host, as README.md says (mvn test -Dtest=AppStart). It opens
 * the launcher against the running stand-in servers, agrees to the privacy popup, goes on to the
 * main screen, and saves a PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    private fun save(view: View, name: String) {
        if (view.width == 0) {
            val metrics = app.resources.displayMetrics
            view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.path}")
    }

    @Test
    fun start() {
        val splash = launch<SplashActivity>()
        splash.onWindowFocusChanged(true)
        save(splash.window.decorView, "1-splash")
        val privacy = shadowOf(app).latestPopupWindow.contentView as ViewGroup
        save(privacy, "2-privacy-popup")
        privacy.click(R.id.tv_agree)

        val main = launch<MainActivity>(expectStarted(MainActivity::class.java))
        val home = main.homeFragment!!
        waitUntil("the home page's data") { home.adapter.data.isNotEmpty() }
        Thread.sleep(1000)
        idle()
        save(main.window.decorView, "3-main-home")
        println("reached MainActivity; home list: ${home.adapter.data.map { it.title }}")
    }
}
