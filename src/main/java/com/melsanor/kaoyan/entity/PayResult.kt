/*
 * Wraps one nullable, mutable Params; data-class equality compares only that value.
 */
package com.melsanor.kaoyan.entity

data class PayResult(var params: Params?){

}
