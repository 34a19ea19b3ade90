/*
 * Bundles optional page info, its list of module-and-data pairs and a nullable project_second_num
 * value.
 */
package com.melsanor.kaoyan.entity

data class PageDetailsEntity(
        var page: PageDetailsInfoEntity?,
        var modules: List<PageDetailsDataEntity>,
        var project_second_num: Int?
)
