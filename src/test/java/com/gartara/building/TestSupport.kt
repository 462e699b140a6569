/*
 * The helpers below are shared by all the tests. Network calls finish on other threads while
 * Robolectric's main looper stays paused, so waitUntil alternates short sleeps with idle to let
 * results be delivered. Started activities are removed from Robolectric's queue as they are read,
 * so each nextStarted or expectStarted call takes exactly one.
 */
package com.gartara.building

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartara.building.bean.UserBean
import com.gartara.building.http.DataService
import com.gartara.building.manager.BulidUserManager
import com.gartara.mv.base.BaseActivity
import com.gartara.mv.network.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

// Helpers of the tests, which run the app against the stand-in servers (stubs/start.sh).

val app: Application get() = RuntimeEnvironment.getApplication()

/**
 * Each access builds a new DataService from RetrofitClient.
 */
val service: DataService get() = RetrofitClient.create(DataService::class.java)

/**
 * This advances the paused main looper by 20 ms, running every task due in that span.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

/**
 * The condition is checked first, so if it already holds, nothing is idled. Otherwise the loop
 * sleeps 10 ms, idles and checks again. After 15 s, check throws IllegalStateException naming the
 * awaited thing.
 */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(10)
        idle()
    }
}

/**
 * The message is built once, before waiting, so it shows the latest toast at the call, not at the
 * timeout.
 */
fun waitToast(text: String) = waitUntil("toast $text, latest ${ShadowToast.getTextOfLatestToast()}") {
    ShadowToast.getTextOfLatestToast() == text
}

fun nextStarted(what: String = "an activity start"): Intent {
    var intent: Intent? = null
    // Reading nextStartedActivity removes that intent from the queue.
    waitUntil(what) { intent = shadowOf(app).nextStartedActivity; intent != null }
    return intent!!
}

/** The next activity the app started, which must be of class [screen]. */
fun expectStarted(screen: Class<*>): Intent =
    nextStarted("start of ${screen.simpleName}").also { assertEquals(screen.name, it.component?.className) }

/**
 * setup drives the activity through create, start, resume and visible. The idle call then runs the
 * work it posted.
 */
inline fun <reified A : Activity> launch(intent: Intent = Intent(app, A::class.java)): A =
    Robolectric.buildActivity(A::class.java, intent).setup().get().also { idle() }

/** A user registered on the API server, not logged in. */
fun newUser(pwd: String = "pw123"): UserBean = runBlocking {
    // nanoTime makes each name unique, so repeated registrations do not clash on the server.
    val name = "user" + System.nanoTime()
    service.register(hashMapOf("username" to name, "pwd" to pwd))
    // Register's result is ignored. The user comes from login's data.
    service.login(hashMapOf("username" to name, "pwd" to pwd)).datas
}

fun loggedIn(): UserBean = newUser().also { BulidUserManager.saveUser(it) }

fun RecyclerView.row(position: Int): View {
    // Rows get view holders only after layout, so the test waits until this position has one.
    waitUntil("row $position") { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Taps the right-hand title bar menu of a screen. */
fun BaseActivity.tapMenu() = (ll_menu_right.getChildAt(0) as View).performClick()

fun ViewGroup.click(id: Int) = findViewById<View>(id).performClick()
