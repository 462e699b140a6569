package com.gartara.mv.utils

import androidx.lifecycle.MutableLiveData

/** One LiveData a key, shared by whoever posts and observes under it. */
class LiveDataBus private constructor() {

    private val bus = HashMap<String, MutableLiveData<Any>>()

    fun with(key: String): MutableLiveData<Any> = bus.getOrPut(key) { MutableLiveData() }

    companion object {
        private val instance = LiveDataBus()

        fun get() = instance
    }
}
