/*
 * Pairs a token with a nested UserBean; only nickname, head and head_url in that user can be
 * reassigned.
 */
package com.melsanor.kaoyan.entity

data class LoginUserInfo(val user: UserBean, val token: String) {
    data class UserBean(
        val user_id: Int,
        val mobile: String,
        val app_id: Int,
        var nickname: String,
        var head: String,
        var head_url: String,
        val updated_at: String,
        val created_at: String
    )
}
