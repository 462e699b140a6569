/*
 * Serves as the base screen for activities. It sets a shared layout that holds a toolbar and a
 * content frame, then builds the screen in a fixed order: orientation, layout, status bar style,
 * context and inflater, title bar, the subclass's content view, and finally the initView and
 * initData hooks. Subclasses adjust this through open flags such as isShowTitle, isCanBack and
 * isVerticalScreen. A non-empty GrassMV.mainColor switches both the status bar call and the
 * toolbar to a coloured style with white text.
 */
package com.gartara.mv.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.gartara.mv.R
import com.gartara.mv.app.GrassMV
import com.gartara.mv.ext.dpToPx
import com.gartara.mv.utils.StatusBar

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, so reading these earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    lateinit var mLayoutInflater: LayoutInflater

    /**
     * Lazy keeps whatever the first lookup returns, so these views must first be read after
     * setContentView in onCreate.
     */
    val mContentView by lazy { findViewById<FrameLayout>(R.id.fl_content_view) }
    val tv_title by lazy { findViewById<TextView>(R.id.tv_title) }
    val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    val tv_back by lazy { findViewById<TextView>(R.id.tv_back) }
    val ll_menu_right by lazy { findViewById<LinearLayout>(R.id.ll_menu_right) }
    val ll_menu_left by lazy { findViewById<LinearLayout>(R.id.ll_menu_left) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation =  if (isVerticalScreen()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        setContentView(R.layout.layout_base_view)
        if (GrassMV.mainColor != "") {
            StatusBar.lightStatusBar(this, false)
        } else {
            StatusBar.lightStatusBar(this, true)
        }
        mContext = this
        mLayoutInflater = LayoutInflater.from(mContext)
        // The title is set up before the content, and both come before initView, so subclass hooks
        // can use mContext, the toolbar and the content view.
        handleTitle()
        handleContent()
        initView()
        initData()
    }


    private fun handleContent() {
        mContentView.addView(getContentView())
    }

    abstract fun getContentView(): View?

    open fun isCanBack(): Boolean {
        return true
    }

    open fun isVerticalScreen(): Boolean {
        return true
    }

    open fun isShowTitle(): Boolean {
        return true
    }

    fun setTitle(title: String) {
        tv_title.text = title
        tv_title.requestFocus()
    }


    open fun initView() {}

    open fun initData() {}

    private fun handleTitle() {
        // A hidden toolbar skips the back button and colour setup entirely.
        if (!isShowTitle()) {
            toolbar.visibility = View.GONE
        } else {
            if (isCanBack()) {
                tv_back.setOnClickListener {
                    onBackPressed()
                }
            } else {
                tv_back.visibility = View.GONE
            }
            if (GrassMV.mainColor != "") {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // while a value such as "#2196F3" is accepted.
                toolbar.setBackgroundColor(Color.parseColor(GrassMV.mainColor))
                tv_back.setTextColor(resources.getColor(R.color.col_fff))
                tv_title.setTextColor(resources.getColor(R.color.col_fff))
                val drawable = resources.getDrawable(R.mipmap.ic_back)
                // setCompoundDrawables draws using the bounds already set on the drawable, so it
                // is sized here to a 20dp square.
                drawable.setBounds(0, 0, 20.dpToPx, 20.dpToPx)
                tv_back.setCompoundDrawables(drawable , null, null, null);
            }

        }
    }


    /**
     * 设置左边 menu
     * @param leftMenuLayoutId
     * @param itemClick
     */
    open fun setLeftMenu(leftMenuLayoutId: Int, itemClick: (i: Int) -> Unit) {
        val view =
            mLayoutInflater.inflate(
                leftMenuLayoutId,
                ll_menu_left,
                false
            )
        ll_menu_left.visibility = View.VISIBLE
        // Each direct child gets its own index, so a layout with three children reports 0, 1 and
        // 2. Nested views are not walked, and a single non-group view always reports 0.
        if (view is ViewGroup) {
            val childCount = view.childCount
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    view.getChildAt(i).setOnClickListener {
                        itemClick(i)
                    }
                }
            }
        } else {
            view.setOnClickListener { itemClick(0) }
        }
        // Each call adds another view, so calling this twice shows both menus.
        ll_menu_left.addView(view)
    }


    /**
     * 设置右边 menu
     * @param rightMenu
     * @param itemClick
     */
    open fun setRightMenu(rightMenu: Int, itemClick: (i: Int) -> Unit) {
        val view = mLayoutInflater.inflate(rightMenu, ll_menu_right, false)

        ll_menu_right.visibility = View.VISIBLE
        if (view is ViewGroup) {
            val childCount = view.childCount
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    view.getChildAt(i).setOnClickListener {
                        itemClick(i)
                    }
                }
            }
        } else {
            view.setOnClickListener { itemClick(0) }
        }

        ll_menu_right.addView(view)
    }


    /**
     * 设置布局
     * @param layoutId
     */
    fun createContentView(layoutId: Int): View {
        // attachToRoot is false, so the view takes layout params from the frame but is not added
        // to it yet; handleContent adds it.
        return mLayoutInflater.inflate(layoutId, mContentView, false)
    }

}
