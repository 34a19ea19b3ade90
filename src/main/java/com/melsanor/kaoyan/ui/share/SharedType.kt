/*
 * Lists the five platforms a share can target in ShareDialog.
 */
package com.melsanor.kaoyan.ui.share

enum class SharedType {
    QQ,
    QQZone,
    WX,
    WxZone,
    WeiBo
}
