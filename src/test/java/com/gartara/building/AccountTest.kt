/*
 * Drives the account screens under Robolectric. Each test launches a screen, fills its binding's
 * fields and clicks its views, then checks the latest toast, the activity started next, the user
 * stored by BulidUserManager, and what the login service now accepts through loginWorks. Refusals
 * from form checks are read with ShadowToast right after the click, while the outcomes of
 * registering, logging in and other changes are checked with waitToast. Names include
 * System.nanoTime, so every registration and rename asks for a name not used before.
 */
package com.gartara.building

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.gartara.building.manager.BulidUserManager
import com.gartara.building.ui.MainActivity
import com.gartara.building.ui.my.ChangePwdActivity
import com.gartara.building.ui.my.ChangeUserActivity
import com.gartara.building.ui.my.CheckPwdActivity
import com.gartara.building.ui.my.FeedBackActivity
import com.gartara.building.ui.my.SettingActivity
import com.gartara.building.ui.my.VersionDesActivity
import com.gartara.building.ui.user.LoginActivity
import com.gartara.building.ui.user.RegisterActivity
import com.gartara.mv.common.WebViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Register, login, the my page, settings, feedback and the web page screen. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * Calls the login service directly, bypassing the screens, to confirm what it accepts after a
     * register, rename, password change or delete.
     */
    private fun loginWorks(name: String, pwd: String) =
        runBlocking { service.login(hashMapOf("username" to name, "pwd" to pwd)) }.isSuccess()

    @Test
    fun registerChecksItsFormThenRegistersOnceAName() {
        val screen = launch<RegisterActivity>()
        val form = screen.mDataBinding
        val name = "reg" + System.nanoTime()
        // Each pair is a form and its refusal: empty name, then a password of one space, then
        // mismatched passwords. The second form also mismatches, so the empty-password check must
        // run before the match check. The last form leaves name, "a", "b" in the fields.
        for ((fields, refusal) in listOf(listOf("", "a", "a") to "用户名不能为空", listOf(name, " ", "") to "密码不能为空",
                listOf(name, "a", "b") to "两次密码不一致")) {
            form.etPhone.setText(fields[0]); form.etPwd.setText(fields[1]); form.etPwdAgain.setText(fields[2])
            form.tvRegister.performClick()
            assertEquals(refusal, ShadowToast.getTextOfLatestToast())
        }
        // None of the refusals closed the screen.
        assertFalse(screen.isFinishing)
        // Only the repeat field changes, so name, "a", "a" is now valid, and success finishes the
        // screen.
        form.etPwdAgain.setText("a")
        form.tvRegister.performClick()
        waitToast("注册成功")
        assertTrue(screen.isFinishing)
        assertTrue(loginWorks(name, "a"))

        // Registering the same name again, with a different password, must be refused as already
        // existing.
        val again = launch<RegisterActivity>().mDataBinding
        again.etPhone.setText(name); again.etPwd.setText("b"); again.etPwdAgain.setText("b")
        again.tvRegister.performClick()
        waitToast("用户名已存在")
    }

    @Test
    fun loginNeedsTheAgreementAndRightPasswordThenShowsTheUser() {
        val user = newUser()
        val screen = launch<LoginActivity>()
        val form = screen.mDataBinding
        // Each clause link opens WebViewActivity, one on the user-rule asset page and one titled
        // as the privacy policy.
        form.tvUserRule.performClick()
        assertEquals("file:///android_asset/user_rule.html", expectStarted(WebViewActivity::class.java).getStringExtra("url"))
        form.tvAppSecureRule.performClick()
        assertEquals("隐私政策", expectStarted(WebViewActivity::class.java).getStringExtra("title"))
        form.tvRegister.performClick()
        expectStarted(RegisterActivity::class.java)

        // The credentials are right but the agreement box is unchecked, so login is refused with
        // the agreement message.
        form.etPhone.setText(user.username); form.etPwd.setText(user.pwd)
        form.tvLogin.performClick()
        assertEquals("请同意隐私政策和用户协议", ShadowToast.getTextOfLatestToast())
        form.cbAgree.isChecked = true
        // An account of one space counts as empty, and the password check is reached once a name
        // is filled in.
        for ((fields, refusal) in listOf(listOf(" ", "x") to "账号不能为空", listOf(user.username, "") to "密码不能为空")) {
            form.etPhone.setText(fields[0]); form.etPwd.setText(fields[1])
            form.tvLogin.performClick()
            assertEquals(refusal, ShadowToast.getTextOfLatestToast())
        }
        // A wrong password is refused, and no user is stored.
        form.etPwd.setText("wrong")
        form.tvLogin.performClick()
        waitToast("用户名或密码错误")
        assertFalse(BulidUserManager.isLogin())

        form.etPwd.setText(user.pwd)
        form.tvLogin.performClick()
        // A successful login starts MainActivity and stores exactly this user.
        val main = launch<MainActivity>(expectStarted(MainActivity::class.java))
        assertEquals(user, BulidUserManager.getUserInfo())
        // The tab_fore page is the my page, whose tvUserName must show the logged-in name.
        main.mDataBinding.bottomView.selectedItemId = R.id.tab_fore
        idle()
        assertEquals(user.username, main.myFragment!!.mDataBinding.tvUserName.text.toString())
    }

    @Test
    fun myPageOpensItsEntriesAndChangesTheName() {
        val main = launch<MainActivity>()
        main.mDataBinding.bottomView.selectedItemId = R.id.tab_fore
        idle()
        val my = main.myFragment!!
        val page = my.mDataBinding
        // While logged out, the page shows the login prompt, and change info opens login instead
        // of the rename screen.
        assertEquals("请登录", page.tvUserName.text.toString())
        page.llChangeInfo.performClick()
        expectStarted(LoginActivity::class.java)
        page.llVersionDes.performClick()
        assertEquals("版权说明", launch<VersionDesActivity>(expectStarted(VersionDesActivity::class.java)).tv_title.text)
        page.llPrivacyDes.performClick()
        assertEquals("隐私政策", expectStarted(WebViewActivity::class.java).getStringExtra("title"))
        page.llOpinionDes.performClick()
        expectStarted(FeedBackActivity::class.java)
        // The first view in the my page's right title-bar menu opens settings.
        my.requireView().findViewById<android.view.ViewGroup>(com.gartara.mv.R.id.ll_menu_right).getChildAt(0).performClick()
        expectStarted(SettingActivity::class.java)

        // From here on the user is logged in, so change info opens the rename screen.
        val user = loggedIn()
        page.llChangeInfo.performClick()
        val change = launch<ChangeUserActivity>(expectStarted(ChangeUserActivity::class.java))
        val newName = "renamed" + System.nanoTime()
        change.mDataBinding.etChangName.setText(newName)
        // Submitting the new name finishes the screen and updates the stored name. The renamed
        // account still logs in with its old password.
        change.tapMenu()
        waitToast("修改成功")
        assertTrue(change.isFinishing)
        assertEquals(newName, BulidUserManager.getUserInfo().username)
        assertTrue(loginWorks(newName, user.pwd!!))
    }

    @Test
    fun settingsEntriesNeedALoginThenVersionAndExit() {
        val settings = launch<SettingActivity>().mDataBinding
        // While logged out, each of these three entries opens login instead of its own screen.
        for (entry in listOf(settings.tvExit, settings.tvResetPwd, settings.tvDelete)) {
            entry.performClick()
            expectStarted(LoginActivity::class.java)
        }
        // The version check needs no login.
        settings.tvVersion.performClick()
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        loggedIn()
        // Once logged in, exit still opens login but now also clears the stored login.
        settings.tvExit.performClick()
        expectStarted(LoginActivity::class.java)
        assertFalse(BulidUserManager.isLogin())
    }

    @Test
    fun changePasswordChecksTheOldOneThenSetsTheNewOne() {
        val user = loggedIn()
        launch<SettingActivity>().mDataBinding.tvResetPwd.performClick()
        val intent = expectStarted(CheckPwdActivity::class.java)
        // The reset entry starts the check with type 0, for which the hint stays hidden; delete
        // uses type 1.
        assertEquals(0, intent.getIntExtra("type", -1))
        val check = launch<CheckPwdActivity>(intent)
        assertEquals(View.GONE, check.mDataBinding.tvHint.visibility)
        // An empty password and then a wrong one are refused; the right one finishes the check
        // screen.
        check.tapMenu()
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast())
        check.mDataBinding.etChangName.setText("wrong")
        check.tapMenu()
        assertEquals("密码不正确,请检查", ShadowToast.getTextOfLatestToast())
        check.mDataBinding.etChangName.setText(user.pwd)
        check.tapMenu()
        assertTrue(check.isFinishing)

        // The passed check starts ChangePwdActivity, which refuses an empty new password.
        val change = launch<ChangePwdActivity>(expectStarted(ChangePwdActivity::class.java))
        change.tapMenu()
        assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast())
        change.mDataBinding.etChangPwd.setText("newpw")
        change.tapMenu()
        waitToast("修改成功")
        assertEquals("newpw", BulidUserManager.getUserInfo().pwd)
        // Both directions are checked: the new password logs in and the old one no longer does.
        assertTrue(loginWorks(user.username, "newpw"))
        assertFalse(loginWorks(user.username, user.pwd!!))
    }

    @Test
    fun deleteAccountChecksThePasswordThenDeletes() {
        val user = loggedIn()
        launch<SettingActivity>().mDataBinding.tvDelete.performClick()
        val intent = expectStarted(CheckPwdActivity::class.java)
        // Type 1 marks the check for deleting the account, and the hint is visible.
        assertEquals(1, intent.getIntExtra("type", -1))
        val check = launch<CheckPwdActivity>(intent)
        assertEquals(View.VISIBLE, check.mDataBinding.tvHint.visibility)
        check.mDataBinding.etChangName.setText(user.pwd)
        // The right password deletes the account: a toast, the login screen, no stored login, and
        // the account no longer logs in.
        check.tapMenu()
        waitToast("注销成功")
        expectStarted(LoginActivity::class.java)
        assertFalse(BulidUserManager.isLogin())
        assertFalse(loginWorks(user.username, user.pwd!!))
    }

    @Test
    fun feedbackNeedsContentThenIsSent() {
        loggedIn()
        val screen = launch<FeedBackActivity>()
        // An empty opinion is refused before anything is sent.
        screen.tapMenu()
        assertEquals("意见内容不能为空", ShadowToast.getTextOfLatestToast())
        screen.mDataBinding.etDes.setText("希望增加更多拉伸视频")
        screen.mDataBinding.etCons.setText("13800000000")
        screen.tapMenu()
        waitToast("反馈成功，感谢您的意见")
        assertTrue(screen.isFinishing)
    }

    @Test
    fun webPageLoadsTheUrlUnderTheTitle() {
        val intent = Intent(app, WebViewActivity::class.java).putExtra("url", "file:///android_asset/user_rule.html").putExtra("title", "用户协议")
        val web = launch<WebViewActivity>(intent)
        assertEquals("用户协议", web.tv_title.text)
        // The WebView is the first child of mContentView, and its shadow records the url passed to
        // loadUrl.
        assertEquals("file:///android_asset/user_rule.html", shadowOf(web.mContentView.getChildAt(0) as WebView).lastLoadedUrl)
    }
}
