/*
 * Holds an update-check result: an Int has_newest flag and optional Info.
 */
package com.melsanor.kaoyan.entity

data class AppCheckUpdateResultEntity(var has_newest:Int? , var info: Info?)
