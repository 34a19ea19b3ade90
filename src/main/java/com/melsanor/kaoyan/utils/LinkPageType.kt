package com.melsanor.kaoyan.utils

/**
 * @desc 跳转页面的类型
 */
class LinkPageType {

    /**
     * These are the linkPageType values matched in jumpToPage.
     */
    companion object {
        const val home: Int = 1 //首页
        const val myCenter: Int = 2 //我的
        const val claList: Int = 3 //课程列表
        const val claDetails: Int = 4 //课程详情
        const val qustionLib: Int = 5 //题库
        const val exchangeCode: Int = 6 //运营活动·优惠券兑换
    }
}
