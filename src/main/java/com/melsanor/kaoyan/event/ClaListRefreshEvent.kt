/*
 * Event class with no fields, so only its type distinguishes it.
 */
package com.melsanor.kaoyan.event

class ClaListRefreshEvent()
