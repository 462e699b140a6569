/*
 * Checks the rules the screens rely on, using the app's own classes under Robolectric, which
 * supplies Parcel and the layout inflater. It covers the status that BaseResult treats as success
 * and how BaseModel.netCall unwraps a result or throws. It also round-trips the three video and
 * home beans through a Parcel, checks how the data-binding mapper resolves layouts, tags and BR
 * ids, and checks how FeiLeiSplit cuts category titles. Each test stands alone and needs no
 * server.
 */
package com.gartara.building

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import com.gartara.building.bean.BaseResult
import com.gartara.building.bean.HomeDataItem
import com.gartara.building.bean.VideoBean
import com.gartara.building.bean.VideoInfoBean
import com.gartara.building.databinding.LayoutFeileiItemBindingImpl
import com.gartara.building.utils.FeiLeiSplit
import com.gartara.mv.base.BaseModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the screens rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun onlyStatus200IsASuccessAndNetCallFailsWithTheMessage() {
        // Only 200 passes: 201 already fails, so other 2xx codes are not successes.
        assertTrue(BaseResult(200, "ok", "x").isSuccess())
        assertFalse(BaseResult(201, "ok", "x").isSuccess())
        val model = object : BaseModel() {}
        // On success netCall yields the result's data, here "x". On failure it throws with the
        // server's message unchanged.
        assertEquals("x", runBlocking { model.netCall { BaseResult(200, "ok", "x") } })
        val failure = assertThrows(Exception::class.java) { runBlocking { model.netCall { BaseResult(400, "用户名已存在", null) } } }
        assertEquals("用户名已存在", failure.message)
    }

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Rewinding to 0 is needed before reading, or the creator would start at the end of what
        // was written. The parcel is recycled only after the copy is built.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun beansSurviveAParcel() {
        // The null fields are included so that they must come back null, not be dropped or
        // shifted.
        val item = HomeDataItem(1, null, 2, "/img/a.png", "标题", 3, null)
        assertEquals(item, roundTrip(item, HomeDataItem.CREATOR))
        val video = VideoBean("/img/b.png", 4, "胸部训练|打造饱满胸肌", 1)
        assertEquals(video, roundTrip(video, VideoBean.CREATOR))
        val info = VideoInfoBean("/img/c.png", 5, "深蹲", 3, "/video/5.mp4")
        assertEquals(info, roundTrip(info, VideoInfoBean.CREATOR))
    }

    @Test
    fun mapperBindsOnlyALayoutWithItsOwnTag() {
        val mapper = DataBinderMapperImpl()
        // The row is inflated with no parent and carries the tag of layout_feilei_item, which the
        // mapper checks against the requested layout id.
        val row = LayoutInflater.from(app).inflate(R.layout.layout_feilei_item, null)
        assertTrue(mapper.getDataBinder(null, row, R.layout.layout_feilei_item) is LayoutFeileiItemBindingImpl)
        // Tags take the form "layout/<name>_0". A tag the mapper does not know gives 0.
        assertEquals(R.layout.layout_feilei_item, mapper.getLayoutId("layout/layout_feilei_item_0"))
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
        // This row gives null for a layout id the mapper does not bind. It throws for a bound
        // layout whose tag differs from the view's. A plain View with no tag throws as well.
        assertNull(mapper.getDataBinder(null, row, R.layout.layout_privacy_pop))
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, row, R.layout.layout_home_child) }
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, View(app), R.layout.activity_main) }
        assertEquals("info", mapper.convertBrIdToString(BR.info))
        // A BR id with no name, such as 5, gives null.
        assertNull(mapper.convertBrIdToString(5))
    }

    @Test
    fun categoryTitlesSplitAtTheBar() {
        // The title is split at the bar. A title without one gives a single-element list.
        assertEquals(listOf("胸部训练", "打造饱满胸肌"), FeiLeiSplit.splitTitle("胸部训练|打造饱满胸肌"))
        assertEquals(listOf("腿部训练"), FeiLeiSplit.splitTitle("腿部训练"))
    }
}
