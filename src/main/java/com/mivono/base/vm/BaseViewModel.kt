/*
 * Base view model that exposes two observable streams, exceptions and messages, backed by private
 * MutableLiveData that only this class writes. Subclasses push values through the open post
 * methods. They resolve string resources through the application-wide instance rather than a held
 * Context.
 */
package com.mivono.base.vm

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivono.base.ui.BaseApplication

abstract class BaseViewModel : ViewModel() {
    
    private val exceptionLiveData = MutableLiveData<Exception>()
    val exceptions: LiveData<Exception>
        get() = exceptionLiveData
    
    private val messageLiveData = MutableLiveData<String>()
    val messages: LiveData<String>
        get() = messageLiveData
    
    
    fun getStringRes(@StringRes id: Int): String {
        return BaseApplication.instance.getString(id)
    }
    
    fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any?): String {
        return BaseApplication.instance.getString(id, *formatArgs)
    }
    
    /**
     * Assigning value requires the main thread. Observers get only the latest value, so posting
     * twice before they run drops the first.
     */
    open fun postException(exception: Exception) {
        exceptionLiveData.value = exception
    }
    
    open fun postMessage(msg: String) {
        messageLiveData.value = msg
    }
    
}
