package com.melsanor.kaoyan.entity

/**
 * Only the type of ClaDetailsProductEntity.related; no member is read.
 */
class Related
