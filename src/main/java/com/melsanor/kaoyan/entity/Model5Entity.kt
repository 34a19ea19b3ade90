/*
 * Holds one mutable string, empty by default; equal instances share that string.
 */
package com.melsanor.kaoyan.entity

data class Model5Entity(var str: String = "")
