/*
 * These are hand-written ViewDataBinding classes, one abstract type and one Impl per layout. Each
 * looks up its views by id once, when the binding is constructed, and exposes them as public
 * fields. AppBinding turns off the data-binding machinery: there are no observed fields, no
 * pending bindings and, by default, no variables. The five row bindings instead hold one variable
 * whose setter writes the item into the views at once through showRow. Their setVariable sends the
 * matching BR id to that setter, so the item can be set through the ViewDataBinding type alone.
 */
package com.gartara.building.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.gartara.building.BR
import com.gartara.building.R
import com.gartara.building.adapter.BindingAdapter
import com.gartara.building.adapter.ImageAdapter
import com.gartara.building.bean.HomeDataItem
import com.gartara.building.bean.KnowledgeItem
import com.gartara.building.bean.VideoBean
import com.gartara.building.bean.VideoInfoBean
import com.gartara.building.utils.FeiLeiSplit
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.youth.banner.Banner

/*
 * The bindings of the app's 25 layouts, as the data-binding compiler would make them: each XxxBinding
 * holds the views of layout xxx by id, XxxBindingImpl is what DataBinderMapperImpl creates. The row
 * layouts carry the variable their adapter sets, and setting it shows the item.
 */

/** What a binding without variables leaves empty. */
abstract class AppBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * Tags the root view with this binding, so DataBindingUtil finds this existing binding for the
     * view instead of creating another.
     */
    init {
        setRootTag(root)
    }

    /**
     * The super call declares 0 local fields, so there is never an observed field to report a
     * change for.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    /**
     * Returning false means the variable is not in this layout; each row binding overrides this
     * for its one variable.
     */
    override fun setVariable(variableId: Int, value: Any?) = false
    /**
     * Row setters write to the views directly, so there is never pending work to execute,
     * invalidate or report.
     */
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false

    /**
     * This generic lookup takes its type from the field it is assigned to. It runs during
     * construction, so every id a binding asks for must exist in the inflated layout.
     */
    protected fun <T : View> view(id: Int): T = root.findViewById(id)

    /** A row: its image, its title and, where the layout has one, its description. */
    protected fun showRow(imageUrl: String?, title: String?, description: String? = null) {
        // Every row layout must contain iv_image and tv_title. A null url or title is still passed
        // on, and a null title leaves tv_title empty.
        BindingAdapter.bindImageUrl(view<ImageView>(R.id.iv_image), imageUrl, false)
        view<TextView>(R.id.tv_title).text = title
        // The safe call makes tv_des optional: a row layout without it simply skips the
        // description.
        root.findViewById<TextView>(R.id.tv_des)?.text = description
    }
}

/**
 * Screens declare the abstract type; the Impl is the concrete class that gets constructed, and it
 * adds no members of its own.
 */
abstract class ActivityChangePwdBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root) {
    @JvmField val etChangPwd: EditText = view(R.id.et_chang_pwd)
}
class ActivityChangePwdBindingImpl(c: DataBindingComponent?, root: View) : ActivityChangePwdBinding(c, root)

abstract class ActivityChangeUserBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root) {
    @JvmField val etChangName: EditText = view(R.id.et_chang_name)
}
class ActivityChangeUserBindingImpl(c: DataBindingComponent?, root: View) : ActivityChangeUserBinding(c, root)

abstract class ActivityCheckPwdBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root) {
    /**
     * Uses the same id as the rename layout's field, but here it holds the password being checked.
     */
    @JvmField val etChangName: EditText = view(R.id.et_chang_name)
    /**
     * The check screen shows or hides this according to its type extra; AccountTest expects it
     * hidden for 0 and visible for 1.
     */
    @JvmField val tvHint: TextView = view(R.id.tv_hint)
}
class ActivityCheckPwdBindingImpl(c: DataBindingComponent?, root: View) : ActivityCheckPwdBinding(c, root)

/** The layouts that are a single list. */
abstract class ListBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root) {
    @JvmField val rvList: RecyclerView = view(R.id.rv_list)
}

/**
 * Collection and the other ListBinding layouts add no views beyond rvList.
 */
abstract class ActivityCollectionBinding(c: DataBindingComponent?, root: View) : ListBinding(c, root)
class ActivityCollectionBindingImpl(c: DataBindingComponent?, root: View) : ActivityCollectionBinding(c, root)

abstract class ActivityFeedBackBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root) {
    @JvmField val etDes: EditText = view(R.id.et_des)
    @JvmField val etCons: EditText = view(R.id.et_cons)
}
class ActivityFeedBackBindingImpl(c: DataBindingComponent?, root: View) : ActivityFeedBackBinding(c, root)

abstract class ActivityFootBinding(c: DataBindingComponent?, root: View) : ListBinding(c, root)
class ActivityFootBindingImpl(c: DataBindingComponent?, root: View) : ActivityFootBinding(c, root)

abstract class ActivityLoginBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root) {
    @JvmField val etPhone: EditText = view(R.id.et_phone)
    @JvmField val etPwd: EditText = view(R.id.et_pwd)
    /**
     * Must be checked before a login is accepted; AccountTest expects the agreement toast while it
     * is unchecked.
     */
    @JvmField val cbAgree: CheckBox = view(R.id.cb_agree)
    @JvmField val tvLogin: TextView = view(R.id.tv_login)
    @JvmField val tvRegister: TextView = view(R.id.tv_register)
    @JvmField val tvUserRule: TextView = view(R.id.tv_user_rule)
    @JvmField val tvAppSecureRule: TextView = view(R.id.tv_app_secure_rule)
}
class ActivityLoginBindingImpl(c: DataBindingComponent?, root: View) : ActivityLoginBinding(c, root)

abstract class ActivityMainBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root) {
    @JvmField val bottomView: BottomNavigationView = view(R.id.bottom_view)
    @JvmField val flContain: FrameLayout = view(R.id.fl_contain)
}
class ActivityMainBindingImpl(c: DataBindingComponent?, root: View) : ActivityMainBinding(c, root)

abstract class ActivityPlayBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root) {
    @JvmField val detailPlayer: StandardGSYVideoPlayer = view(R.id.detail_player)
    @JvmField val rvVideoList: RecyclerView = view(R.id.rv_video_list)
    @JvmField val tvProgramCount: TextView = view(R.id.tv_program_count)
    @JvmField val tvTitle: TextView = view(R.id.tv_title)
    @JvmField val tvPTitle: TextView = view(R.id.tv_p_title)
}
class ActivityPlayBindingImpl(c: DataBindingComponent?, root: View) : ActivityPlayBinding(c, root)

abstract class ActivityRegisterBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root) {
    @JvmField val etPhone: EditText = view(R.id.et_phone)
    @JvmField val etPwd: EditText = view(R.id.et_pwd)
    @JvmField val etPwdAgain: EditText = view(R.id.et_pwd_again)
    @JvmField val tvRegister: TextView = view(R.id.tv_register)
}
class ActivityRegisterBindingImpl(c: DataBindingComponent?, root: View) : ActivityRegisterBinding(c, root)

abstract class ActivitySettingBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root) {
    @JvmField val tvVersion: TextView = view(R.id.tv_version)
    @JvmField val tvResetPwd: TextView = view(R.id.tv_reset_pwd)
    @JvmField val tvDelete: TextView = view(R.id.tv_delete)
    @JvmField val tvExit: TextView = view(R.id.tv_exit)
}
class ActivitySettingBindingImpl(c: DataBindingComponent?, root: View) : ActivitySettingBinding(c, root)

abstract class ActivitySplashBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root) {
    @JvmField val ivLogo: ImageView = view(R.id.iv_logo)
}
class ActivitySplashBindingImpl(c: DataBindingComponent?, root: View) : ActivitySplashBinding(c, root)

abstract class ActivityVersionDesBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root)
class ActivityVersionDesBindingImpl(c: DataBindingComponent?, root: View) : ActivityVersionDesBinding(c, root)

abstract class ActivityVideoInfoBinding(c: DataBindingComponent?, root: View) : ListBinding(c, root)
class ActivityVideoInfoBindingImpl(c: DataBindingComponent?, root: View) : ActivityVideoInfoBinding(c, root)

abstract class FragmentChildBinding(c: DataBindingComponent?, root: View) : ListBinding(c, root)
class FragmentChildBindingImpl(c: DataBindingComponent?, root: View) : FragmentChildBinding(c, root)

abstract class FragmentFenLeiBinding(c: DataBindingComponent?, root: View) : ListBinding(c, root)
class FragmentFenLeiBindingImpl(c: DataBindingComponent?, root: View) : FragmentFenLeiBinding(c, root)

abstract class FragmentHomeBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root) {
    /**
     * Typed with ImageAdapter, so the banner's items are HomeDataItems, each drawn from its
     * imageurl.
     */
    @JvmField val banner: Banner<HomeDataItem, ImageAdapter> = view(R.id.banner)
    @JvmField val rvList: RecyclerView = view(R.id.rv_list)
    @JvmField val llShoucan: LinearLayout = view(R.id.ll_shoucan)
    @JvmField val llFoot: LinearLayout = view(R.id.ll_foot)
    @JvmField val tabLayout: TabLayout = view(R.id.tab_layout)
    @JvmField val vpPages: ViewPager = view(R.id.vp_pages)
}
class FragmentHomeBindingImpl(c: DataBindingComponent?, root: View) : FragmentHomeBinding(c, root)

abstract class FragmentKnowledgeChildBinding(c: DataBindingComponent?, root: View) : ListBinding(c, root)
class FragmentKnowledgeChildBindingImpl(c: DataBindingComponent?, root: View) : FragmentKnowledgeChildBinding(c, root)

abstract class FragmentMyBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root) {
    @JvmField val tvUserName: TextView = view(R.id.tv_user_name)
    @JvmField val llChangeInfo: LinearLayout = view(R.id.ll_change_info)
    @JvmField val llVersionDes: LinearLayout = view(R.id.ll_version_des)
    @JvmField val llPrivacyDes: LinearLayout = view(R.id.ll_privacy_des)
    @JvmField val llOpinionDes: LinearLayout = view(R.id.ll_opinion_des)
}
class FragmentMyBindingImpl(c: DataBindingComponent?, root: View) : FragmentMyBinding(c, root)

abstract class FragmentZhiShiBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root) {
    @JvmField val tabLayout: TabLayout = view(R.id.tab_layout)
    @JvmField val vpPages: ViewPager = view(R.id.vp_pages)
}
class FragmentZhiShiBindingImpl(c: DataBindingComponent?, root: View) : FragmentZhiShiBinding(c, root)

/** A category row: the title before "|" is its name, the rest its description. */
abstract class LayoutFeileiItemBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root) {
    /**
     * Setting the item redraws the row immediately; there is no deferred binding pass.
     */
    var fenlei: VideoBean? = null
        set(value) {
            field = value
            // A null item or a null title is split as an empty string.
            val parts = FeiLeiSplit.splitTitle(value?.title ?: "")
            // The first part becomes the name and the rest, joined with spaces, the description.
            // For example, parts A, B, C show A with the description "B C", and a single part
            // leaves the description empty.
            showRow(value?.backimg, parts[0], parts.drop(1).joinToString(" "))
        }

    /**
     * Returns true only for BR.fenlei. A value of another type fails the cast with a
     * ClassCastException, while null is accepted and passed to the setter. The other row bindings
     * follow the same pattern with their own ids.
     */
    override fun setVariable(variableId: Int, value: Any?) = (variableId == BR.fenlei).also { if (it) fenlei = value as VideoBean? }
}
class LayoutFeileiItemBindingImpl(c: DataBindingComponent?, root: View) : LayoutFeileiItemBinding(c, root)

abstract class LayoutHomeChantaiBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root) {
    var data: HomeDataItem? = null
        set(value) {
            field = value
            // No description is passed here, so a tv_des in this layout would be set to null and
            // shown empty.
            showRow(value?.imageurl, value?.title)
        }

    override fun setVariable(variableId: Int, value: Any?) = (variableId == BR.data).also { if (it) data = value as HomeDataItem? }
}
class LayoutHomeChantaiBindingImpl(c: DataBindingComponent?, root: View) : LayoutHomeChantaiBinding(c, root)

abstract class LayoutHomeChildBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root) {
    var data: HomeDataItem? = null
        set(value) {
            field = value
            // Unlike the chantai row, this row also fills tv_des from the item's description.
            showRow(value?.imageurl, value?.title, value?.description)
        }

    override fun setVariable(variableId: Int, value: Any?) = (variableId == BR.data).also { if (it) data = value as HomeDataItem? }
}
class LayoutHomeChildBindingImpl(c: DataBindingComponent?, root: View) : LayoutHomeChildBinding(c, root)

abstract class LayoutKnowledgeItemBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root) {
    @JvmField val ivShoucan: ImageView = view(R.id.iv_shoucan)

    var knowledge: KnowledgeItem? = null
        set(value) {
            field = value
            showRow(value?.imageurl, value?.title)
        }

    override fun setVariable(variableId: Int, value: Any?) = (variableId == BR.knowledge).also { if (it) knowledge = value as KnowledgeItem? }
}
class LayoutKnowledgeItemBindingImpl(c: DataBindingComponent?, root: View) : LayoutKnowledgeItemBinding(c, root)

abstract class LayoutVideoInfoItemBinding(c: DataBindingComponent?, root: View) : AppBinding(c, root) {
    var info: VideoInfoBean? = null
        set(value) {
            field = value
            // The video's backimg serves as the row image.
            showRow(value?.backimg, value?.title)
        }

    override fun setVariable(variableId: Int, value: Any?) = (variableId == BR.info).also { if (it) info = value as VideoInfoBean? }
}
class LayoutVideoInfoItemBindingImpl(c: DataBindingComponent?, root: View) : LayoutVideoInfoItemBinding(c, root)
