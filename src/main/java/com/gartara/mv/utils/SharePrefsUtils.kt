/*
 * A single shared wrapper around the private preferences file grass_mv. init must run before
 * getInstance, or the lateinit instance throws.
 */
package com.gartara.mv.utils

import android.content.Context

class SharePrefsUtils private constructor(context: Context) {

    private val prefs = context.getSharedPreferences("grass_mv", Context.MODE_PRIVATE)

    /**
     * apply returns at once and writes to disk in the background.
     */
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getInt(key: String, default: Int) = prefs.getInt(key, default)

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getString(key: String, default: String): String = prefs.getString(key, default) ?: default

    companion object {
        private lateinit var instance: SharePrefsUtils

        fun init(context: Context) {
            // Keeps only the application context, never the caller's activity.
            instance = SharePrefsUtils(context.applicationContext)
        }

        fun getInstance() = instance
    }
}
