/*
 * Sets up the process-wide state the screens depend on: preferences, the library's context and
 * title-bar colour, the Retrofit base URL and the LeanCloud client. The server settings come from
 * string resources.
 */
package com.gartara.building

import android.app.Application
import cn.leancloud.AVOSCloud
import com.gartara.mv.app.GrassMV
import com.gartara.mv.network.RetrofitClient
import com.gartara.mv.utils.SharePrefsUtils

/** Sets the app's parts going before the first screen; the servers come from res/values/strings.xml. */
class BuildingApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        SharePrefsUtils.init(this)
        GrassMV.init(this, "#FF7043")
        // This must be set before the first RetrofitClient.create, because the Retrofit client is
        // built lazily from it.
        RetrofitClient.baseUrl = getString(R.string.api_base_url)
        AVOSCloud.initialize(
            this,
            getString(R.string.leancloud_app_id),
            getString(R.string.leancloud_app_key),
            getString(R.string.leancloud_server_url)
        )
    }
}
