/*
 * Data class carrying one mutable string field, empty unless a value is given.
 */
package com.melsanor.kaoyan.entity

data class Model3Entity(var str: String = "")
