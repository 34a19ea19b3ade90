/*
 * Wraps one LoginUserInfo.UserBean as a single value to pass along.
 */
package com.melsanor.kaoyan.entity

data class ChangeUser(val user: LoginUserInfo.UserBean)
