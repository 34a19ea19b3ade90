/*
 * Pairs the details of one module with the mutable list of that module's data entries.
 */
package com.melsanor.kaoyan.entity

data class PageDetailsDataEntity(
        var module: ModuleDetailsEntity,
        var data: MutableList<PageDetailsModuleDataEntity>
)
