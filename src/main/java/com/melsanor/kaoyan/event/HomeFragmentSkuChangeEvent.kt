/*
 * Event carrying a single sku number, fixed at construction.
 */
package com.melsanor.kaoyan.event

class HomeFragmentSkuChangeEvent  {

    var skuNum :Int = 0

    constructor(skuNum: Int){
        this.skuNum = skuNum
    }

}
