/*
 * Event with an integer eventType, 0 when the no-argument constructor is used.
 */
package com.melsanor.kaoyan.event

class MainActivityRefreshEvent  {
    var eventType:Int = 0

    constructor() {
    }

    constructor(eventType:Int) {
        this.eventType =eventType

    }
}
