/*
 * Groups a nullable error code, message and Ret value, all mutable.
 */
package com.melsanor.kaoyan.entity

data class Params(var err: Int?, var msg: String?, var ret: Ret?) {
}
