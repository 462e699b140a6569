package com.gartara.mv.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.gartara.mv.R
import com.gartara.mv.app.GrassMV

/**
 * A page of a screen: its data-binding layout inside the same title bar as BaseActivity (shown when
 * isShowTitle()), its view model, and lazyLoadData() run once, the first time the page is shown.
 */
abstract class BaseFragment<VM : ViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mContext: Context
    lateinit var mViewModel: VM
    lateinit var mDataBinding: DB
    private lateinit var rootView: View
    private var loaded = false

    abstract fun layoutId(): Int

    open fun isShowTitle(): Boolean = false

    open fun initView(savedInstanceState: Bundle?) {}

    open fun lazyLoadData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.layout_base_view, container, false)
        val content = rootView.findViewById<FrameLayout>(R.id.fl_content_view)
        mDataBinding = DataBindingUtil.inflate(inflater, layoutId(), content, false)
        mDataBinding.lifecycleOwner = this
        content.addView(mDataBinding.root)
        val toolbar = rootView.findViewById<View>(R.id.toolbar)
        rootView.findViewById<View>(R.id.tv_back).visibility = View.GONE
        if (!isShowTitle()) {
            toolbar.visibility = View.GONE
        } else if (GrassMV.mainColor != "") {
            toolbar.setBackgroundColor(Color.parseColor(GrassMV.mainColor))
            rootView.findViewById<TextView>(R.id.tv_title).setTextColor(resources.getColor(R.color.col_fff))
        }
        createViewModel<VM>(this, javaClass)?.let {
            mViewModel = it
            (it as? BaseViewModel)?.observeLoading(this, mContext)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        loadOnce()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        loadOnce()
    }

    // A ViewPager resumes only its current page; MainActivity hides the pages it does not show.
    private fun loadOnce() {
        if (!loaded && isResumed && !isHidden) {
            loaded = true
            lazyLoadData()
        }
    }

    fun setTitle(title: String) {
        rootView.findViewById<TextView>(R.id.tv_title).text = title
    }

    /**
     * Adds the menu layout to the right of the title bar; each direct child of its root reports its
     * position, a root that is not a group reports 0.
     */
    fun setRightMenu(rightMenu: Int, itemClick: (i: Int) -> Unit) {
        val menu = rootView.findViewById<LinearLayout>(R.id.ll_menu_right)
        val view = layoutInflater.inflate(rightMenu, menu, false)
        val items = if (view is ViewGroup) (0 until view.childCount).map { view.getChildAt(it) } else listOf(view)
        items.forEachIndexed { i, item -> item.setOnClickListener { itemClick(i) } }
        menu.visibility = View.VISIBLE
        menu.addView(view)
    }
}
