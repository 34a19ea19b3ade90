package com.melsanor.kaoyan.entity

/**
 * orderInfo may be null.
 */
data class Ret(var orderInfo: OrderInfo?)
