/*
 * Pairs a module list with a product list, and any element in either list may be null.
 */
package com.melsanor.kaoyan.entity

data class ClaDetailsRelatedEntity(
    var module: List<MultiClaDetailsRelatedEntity?>,
    var product: List<ClaDetailsProductEntity?>
)
