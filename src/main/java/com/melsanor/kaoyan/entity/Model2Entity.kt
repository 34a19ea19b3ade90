/*
 * Wraps a single mutable string that defaults to empty; equality compares it.
 */
package com.melsanor.kaoyan.entity

data class Model2Entity(var str: String = "")
