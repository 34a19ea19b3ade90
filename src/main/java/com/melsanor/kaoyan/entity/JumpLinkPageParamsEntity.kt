/*
 * Carries a single non-null product_id as parameters for a jump link page.
 */
package com.melsanor.kaoyan.entity

data class JumpLinkPageParamsEntity(var product_id : Int)
