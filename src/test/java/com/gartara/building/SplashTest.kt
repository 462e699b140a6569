/*
 * Covers SplashActivity's start paths. These are the privacy popup on first start, with consent
 * stored under "privacy" in SharePrefsUtils, and the agree and disagree buttons. They also include
 * the APP_SPLASH_FLAG meta-data, whose value names the splash class to use. Each start passes
 * through startSplash, which gives the window focus before the popup or navigation is checked.
 * Started activities are then taken in order with expectStarted or nextStarted.
 */
package com.gartara.building

import android.content.Intent
import android.view.ViewGroup
import com.gartara.building.ui.MainActivity
import com.gartara.building.ui.SplashActivity
import com.gartara.mv.common.WebViewActivity
import com.gartara.mv.utils.SharePrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    private fun startSplash() = launch<SplashActivity>().also { it.onWindowFocusChanged(true) }

    /**
     * This is the app's most recent popup, so a start that shows none still returns the earlier
     * one.
     */
    private fun popup() = shadowOf(app).latestPopupWindow

    /**
     * Consent is set to 1 so that no popup shows. The package's APP_SPLASH_FLAG meta-data is
     * rewritten so the splash reads this name.
     */
    private fun useSplashClass(name: String) {
        SharePrefsUtils.getInstance().putInt("privacy", 1)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("APP_SPLASH_FLAG", name)
    }

    @Test
    fun firstStartShowsPrivacyPopupWhoseClausesOpenAndDisagreeCloses() {
        val splash = startSplash()
        val content = popup().contentView as ViewGroup
        assertTrue(popup().isShowing)

        // Each clause opens WebViewActivity with its asset page and title. The popup stays up, so
        // the next click still finds its views.
        content.click(R.id.tv_user_rule)
        val agreement = expectStarted(WebViewActivity::class.java)
        assertEquals("file:///android_asset/user_rule.html", agreement.getStringExtra("url"))
        assertEquals("用户协议", agreement.getStringExtra("title"))
        content.click(R.id.tv_privacy_rule)
        assertEquals("隐私政策", expectStarted(WebViewActivity::class.java).getStringExtra("title"))

        // Disagreeing finishes the splash and leaves "privacy" unset, read back as the default 0.
        content.click(R.id.tv_disagree)
        assertTrue(splash.isFinishing)
        assertEquals(0, SharePrefsUtils.getInstance().getInt("privacy", 0))
    }

    @Test
    fun agreeStoresConsentAndGoesOnAndLaterStartsSkipThePopup() {
        val splash = startSplash()
        val first = popup()
        (first.contentView as ViewGroup).click(R.id.tv_agree)
        assertEquals(1, SharePrefsUtils.getInstance().getInt("privacy", 0))
        expectStarted(MainActivity::class.java)
        assertTrue(splash.isFinishing)

        // With consent stored, the second start shows no new popup. The latest popup is still the
        // first one, now closed, and the splash goes straight to main.
        startSplash()
        assertSame(first, popup())
        assertFalse(first.isShowing)
        expectStarted(MainActivity::class.java)
    }

    @Test
    fun switchOneOpensItsUrlInTheWebPage() {
        useSplashClass("SplashWeb")
        val splash = startSplash()
        val web = expectStarted(WebViewActivity::class.java)
        // "SplashWeb" loads the activity page in WebViewActivity.
        assertEquals("http://localhost:18080/h5/activity.html", web.getStringExtra("url"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun switchTwoOpensItsUrlInTheBrowser() {
        useSplashClass("SplashBrowser")
        val splash = startSplash()
        // "SplashBrowser" sends ACTION_VIEW for the same url and names no class, so nextStarted is
        // used instead of expectStarted.
        val browser = nextStarted()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("http://localhost:18080/h5/activity.html", browser.dataString)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun noRowGoesOnToMain() {
        // A name that matches no splash class falls back to MainActivity.
        useSplashClass("NoSuchClass")
        startSplash()
        expectStarted(MainActivity::class.java)
    }
}
