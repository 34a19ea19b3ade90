/*
 * Holds one mutable string, empty by default, with data-class equality and copy.
 */
package com.melsanor.kaoyan.entity

data class Model1Entity(var str: String = "")
