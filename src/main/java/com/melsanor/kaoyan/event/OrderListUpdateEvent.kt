/*
 * Event carrying one order id, set when it is constructed.
 */
package com.melsanor.kaoyan.event

class OrderListUpdateEvent {
    var orderId: Int = 0

    constructor(orderId: Int) {
        this.orderId = orderId
    }
}
