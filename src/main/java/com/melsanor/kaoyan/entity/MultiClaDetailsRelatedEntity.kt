/*
 * Holds one module, its nullable mutable resource list, and an open/close flag.
 */
package com.melsanor.kaoyan.entity

/**
 * The open/close flag defaults to false when omitted.
 */
data class MultiClaDetailsRelatedEntity(var module: MultiClaModuleInfoEntity?, var resource: MutableList<MultiClaModuleDataEntity>?, var openOrCloseChildViewFlag: Boolean = false)
