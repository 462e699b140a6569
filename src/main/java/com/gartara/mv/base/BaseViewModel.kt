package com.gartara.mv.base

import android.app.ProgressDialog
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartara.mv.ext.showToast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /** True while a request that shows the loading dialog runs. */
    val loading = MutableLiveData<Boolean>()

    /**
     * Runs [block] in the view model's scope. A failure, of the network or a response that is not a
     * success, shows its message as a toast.
     */
    fun launchGo(block: suspend CoroutineScope.() -> Unit, showDialog: Boolean = true) {
        if (showDialog) loading.value = true
        viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                (e.message ?: e.toString()).showToast
            } finally {
                if (showDialog) loading.value = false
            }
        }
    }

    internal fun observeLoading(owner: LifecycleOwner, context: Context) {
        val dialog = ProgressDialog(context).apply { setMessage("加载中...") }
        loading.observe(owner) { if (it) dialog.show() else dialog.dismiss() }
    }
}

/** The type argument of a screen that needs no view model. */
class NoViewModel : ViewModel()
