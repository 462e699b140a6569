/*
 * User record; pwd is a nullable var, so it can be cleared.
 */
package com.gartara.building.bean

data class UserBean(
    val id: Int,
    var pwd: String?,
    val username: String
)
