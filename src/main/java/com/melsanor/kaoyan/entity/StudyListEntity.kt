package com.melsanor.kaoyan.entity

/**
 * 学习列表
 */
class StudyListEntity : ArrayList<StudyListEntityItem>()
