/*
 * Drives MainActivity, its four bottom-tab pages and the screens they open, checking each against
 * the data served by the API server. Each check follows the same cycle: launch, poll with
 * waitUntil until the server data reaches an adapter, tap a row or button, and then take the
 * started intent with expectStarted. Started intents are taken from a queue one at a time, so
 * checks must consume them in the order the app issues them. Tests that need a user register a new
 * one each time, so that user's collections and footprints start empty.
 */
package com.gartara.building

import android.widget.TextView
import com.gartara.building.bean.VideoInfoBean
import com.gartara.building.ui.MainActivity
import com.gartara.building.ui.feilei.PlayActivity
import com.gartara.building.ui.feilei.VideoInfoActivity
import com.gartara.building.ui.home.ChildFragment
import com.gartara.building.ui.home.CollectionActivity
import com.gartara.building.ui.home.FootActivity
import com.gartara.building.ui.user.LoginActivity
import com.gartara.building.ui.zhishi.KnowledgeChildFragment
import com.gartara.mv.common.WebViewActivity
import com.google.android.exoplayer2.SeekParameters
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/** The main screen, its four pages and the list screens they open. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * After the selected item changes, idle runs the fragment switch so the page field can be
     * read.
     */
    private fun mainOn(tab: Int) = launch<MainActivity>().also {
        it.mDataBinding.bottomView.selectedItemId = tab
        idle()
    }

    private fun TextView.str() = text.toString()

    @Test
    fun bottomNavigationSwitchesPages() {
        val main = launch<MainActivity>()
        assertTrue(main.homeFragment!!.isVisible)
        // Each page is read through a lambda only after its tab is selected, since a page not yet
        // shown can still be null. The tour ends on tab_one so the home page is checked last.
        for ((tab, page) in listOf(R.id.tab_two to { main.fenLeiFragment }, R.id.tab_three to { main.zhiShiFragment },
                R.id.tab_fore to { main.myFragment }, R.id.tab_one to { main.homeFragment })) {
            main.mDataBinding.bottomView.selectedItemId = tab
            idle()
            val shown = page()!!
            assertTrue(shown.isVisible)
            // Pages are hidden rather than removed, so every other page created so far must report
            // hidden. Pages never created are skipped.
            listOf(main.homeFragment, main.fenLeiFragment, main.zhiShiFragment, main.myFragment)
                .filter { it != null && it !== shown }.forEach { assertTrue(it!!.isHidden) }
        }
    }

    @Test
    fun homePageShowsServerDataAndOpensItsEntries() {
        val home = launch<MainActivity>().homeFragment!!
        waitUntil("home list") { home.adapter.data.isNotEmpty() }
        // The three banners and the tab titles come from the server's data.
        assertEquals(3, home.mDataBinding.banner.realCount)
        assertEquals(listOf("入门", "答疑", "饮食"), (0..2).map { home.mDataBinding.tabLayout.getTabAt(it)!!.text })
        val child = home.childPage[0] as ChildFragment
        waitUntil("first tab's list") { child.adapter.data.isNotEmpty() }
        assertEquals("健身前的热身怎么做", child.mDataBinding.rvList.row(0).findViewById<TextView>(R.id.tv_title).str())

        // The first home row opens WebViewActivity with that item's title and its h5 page.
        home.mDataBinding.rvList.row(0).performClick()
        val web = expectStarted(WebViewActivity::class.java)
        assertEquals("跑步机", web.getStringExtra("title"))
        assertTrue(web.getStringExtra("url")!!.endsWith("/h5/home-4.html"))

        // Without a saved user, both entries send the user to LoginActivity. Each expectStarted
        // consumes one start, so the second check sees only the second click.
        home.mDataBinding.llShoucan.performClick()
        expectStarted(LoginActivity::class.java)
        home.mDataBinding.llFoot.performClick()
        expectStarted(LoginActivity::class.java)
        loggedIn()
        home.mDataBinding.llShoucan.performClick()
        expectStarted(CollectionActivity::class.java)
        home.mDataBinding.llFoot.performClick()
        expectStarted(FootActivity::class.java)
    }

    @Test
    fun categoryOpensItsVideosAndAVideoPlaysAndIsRecorded() {
        // The user is logged in first, because opening a video records a footprint for the saved
        // user, which is polled at the end.
        val user = loggedIn()
        val fenLei = mainOn(R.id.tab_two).fenLeiFragment!!
        waitUntil("categories") { fenLei.adapter.data.size == 4 }
        // The category title is split at its bar into tv_title and tv_des.
        val row = fenLei.mDataBinding.rvList.row(0)
        assertEquals("胸部训练", row.findViewById<TextView>(R.id.tv_title).str())
        assertEquals("打造饱满胸肌", row.findViewById<TextView>(R.id.tv_des).str())
        row.performClick()

        // The captured intent is reused so VideoInfoActivity receives the category chosen by the
        // click.
        val videos = launch<VideoInfoActivity>(expectStarted(VideoInfoActivity::class.java))
        waitUntil("videos of type 1") { videos.adapter.data.size == 3 }
        assertTrue(videos.adapter.data.all { it.type == 1 })
        // Row 1 of the type-1 list is the video "哑铃卧推". It reaches PlayActivity as a parcelable
        // extra under "videoInfoBean".
        videos.mDataBinding.rvList.row(1).performClick()

        val intent = expectStarted(PlayActivity::class.java)
        val video = intent.getParcelableExtra<VideoInfoBean>("videoInfoBean")!!
        assertEquals("哑铃卧推", video.title)
        val play = launch<PlayActivity>(intent)
        assertEquals("哑铃卧推", play.mDataBinding.tvTitle.str())
        // The parent title keeps the category's full title, bar included. The count text follows
        // the three sibling videos.
        assertEquals("胸部训练|打造饱满胸肌", play.mDataBinding.tvPTitle.str())
        waitUntil("sibling videos") { play.adapter.data.size == 3 }
        assertEquals("共计3个", play.mDataBinding.tvProgramCount.str())
        assertEquals(video.videoPlayUrl, play.mDataBinding.detailPlayer.url)
        assertEquals("哑铃卧推", play.mDataBinding.detailPlayer.titleTextView.str())
        // The footprint is written on the server while the video opens, so the test polls the
        // user's list until the video's id appears.
        waitUntil("footprint") {
            runBlocking { service.getFootList(hashMapOf("userId" to user.id)) }!!.datas.any { it.id == video.id }
        }

        // Starting playback must pick the Exo2 engine with NEXT_SYNC seeking and register that
        // same engine in the GSYVideoManager singleton.
        play.mDataBinding.detailPlayer.startPlayLogic()
        val engine = play.mDataBinding.detailPlayer.gsyVideoManager.player as Exo2PlayerManager
        assertEquals(SeekParameters.NEXT_SYNC, engine.seekParameter)
        assertTrue(GSYVideoManager.instance().player === engine)
    }

    @Test
    fun knowledgePageListsItsTypesAndItsStarTogglesTheCollection() {
        val zhiShi = mainOn(R.id.tab_three).zhiShiFragment!!
        assertEquals(listOf("技巧分享", "健身计划", "均衡饮食"), (0..2).map { zhiShi.mDataBinding.tabLayout.getTabAt(it)!!.text })
        val first = zhiShi.childPage[0] as KnowledgeChildFragment
        // The first knowledge tab lists only type-1 items, four of them.
        waitUntil("knowledge of type 1") { first.adapter.data.size == 4 }
        assertTrue(first.adapter.data.all { it.type == 1 })
        val row = first.mDataBinding.rvList.row(0)
        row.performClick()
        assertTrue(expectStarted(WebViewActivity::class.java).getStringExtra("url")!!.endsWith("/h5/knowledge-1.html"))

        // The star needs a login first. After that, the first tap collects and the second
        // uncollects, each confirmed by its toast.
        val star = row.findViewById<android.view.View>(R.id.iv_shoucan)
        star.performClick()
        expectStarted(LoginActivity::class.java)
        loggedIn()
        star.performClick()
        waitToast("收藏成功")
        star.performClick()
        waitToast("已取消收藏")
    }

    @Test
    fun collectionsListTheUsersItemsAndTheStarTogglesAgain() {
        val user = loggedIn()
        // Ids 2 and 5 are collected through the API directly. The screen lists them in that order.
        runBlocking { listOf(2, 5).forEach { service.collection(hashMapOf("userId" to user.id, "id" to it)) } }
        val screen = launch<CollectionActivity>()
        waitUntil("collected items") { screen.adapter.data.size == 2 }
        assertEquals(listOf(2, 5), screen.adapter.data.map { it.id })
        // Tapping the star of row 0 uncollects id 2 on the server, as the read-back shows.
        screen.mDataBinding.rvList.row(0).findViewById<android.view.View>(R.id.iv_shoucan).performClick()
        waitToast("已取消收藏")
        assertEquals(listOf(5), runBlocking { service.getCollection(hashMapOf("userId" to user.id)) }!!.datas.map { it.id })
    }

    @Test
    fun footprintsListTheOpenedVideosAndOpenThem() {
        val user = loggedIn()
        // Footprints 4 and then 7 are recorded, and the screen lists 7 first, so the most recent
        // comes first.
        runBlocking { listOf(4, 7).forEach { service.backFoot(hashMapOf("userId" to user.id, "id" to it)) } }
        val screen = launch<FootActivity>()
        waitUntil("footprints") { screen.adapter.data.size == 2 }
        assertEquals(listOf(7, 4), screen.adapter.data.map { it.id })
        screen.mDataBinding.rvList.row(0).performClick()
        val play = expectStarted(PlayActivity::class.java)
        assertEquals(7, play.getParcelableExtra<VideoInfoBean>("videoInfoBean")!!.id)
        // A video opened from the footprints gets "足迹" as its parentTitle in place of a category
        // title.
        assertEquals("足迹", play.getStringExtra("parentTitle"))
    }
}
