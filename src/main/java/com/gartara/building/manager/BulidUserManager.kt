/*
 * Keeps the signed-in user's id, username and password in shared preferences, so login state
 * survives restarts. An id of 0 means nobody is logged in.
 */
package com.gartara.building.manager

import com.gartara.building.bean.UserBean
import com.gartara.mv.utils.SharePrefsUtils

object BulidUserManager {

    fun saveUser(user: UserBean) {

        SharePrefsUtils.getInstance().putInt("id", user.id);
        SharePrefsUtils.getInstance().putString("username", user.username);
        SharePrefsUtils.getInstance()
            .putString("pwd", user.pwd);

    }

    /**
     * Arguments are passed by position as id, pwd, username. Reordering them would swap the stored
     * fields in the result.
     */
    fun getUserInfo() =
        UserBean(
            SharePrefsUtils.getInstance().getInt("id", 0),
            SharePrefsUtils.getInstance().getString("pwd", ""),
            SharePrefsUtils.getInstance().getString("username", ""))


    /**
     * Resets to the same defaults that getUserInfo falls back to, so isLogin returns false
     * afterwards.
     */
    fun clean() {
        SharePrefsUtils.getInstance().putInt("id", 0);
        SharePrefsUtils.getInstance().putString("username", "");
        SharePrefsUtils.getInstance().putString("pwd","");
    }

    fun isLogin(): Boolean {
        return SharePrefsUtils.getInstance().getInt("id", 0) != 0
    }
}
