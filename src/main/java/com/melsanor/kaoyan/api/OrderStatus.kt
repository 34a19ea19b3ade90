package com.melsanor.kaoyan.api

/**
 * 订单状态, 名称与接口返回的 orderStatus / state 一致
 */
enum class OrderStatus {
    NEW,
    DEAL,
    PRODCHANGED,
    REFUND,
    TO_AUDIT,
    NORESPONSE,
    CANCEL
}
