package com.gartara.mv.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * A screen whose content is the data-binding layout layoutId(), inside BaseActivity's title bar, with
 * the view model named by its first type argument (none for NoViewModel).
 */
abstract class BaseMVActivity<VM : ViewModel, DB : ViewDataBinding> : BaseActivity() {

    lateinit var mViewModel: VM
    lateinit var mDataBinding: DB

    abstract fun layoutId(): Int

    override fun getContentView(): View? {
        createViewModel<VM>(this, javaClass)?.let {
            mViewModel = it
            (it as? BaseViewModel)?.observeLoading(this, this)
        }
        mDataBinding = DataBindingUtil.inflate(mLayoutInflater, layoutId(), mContentView, false)
        mDataBinding.lifecycleOwner = this
        return mDataBinding.root
    }
}

/**
 * The view model of the class given as the first type argument of [screen]'s superclass, or null
 * for NoViewModel.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : ViewModel> createViewModel(owner: androidx.lifecycle.ViewModelStoreOwner, screen: Class<*>): VM? {
    val type = (screen.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
    return if (type == NoViewModel::class.java) null else ViewModelProvider(owner, ViewModelProvider.NewInstanceFactory()).get(type)
}
