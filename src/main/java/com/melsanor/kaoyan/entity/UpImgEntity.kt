package com.melsanor.kaoyan.entity

/**
 * 上传图片结果
 */
data class UpImgEntity(var file_id: String)
