package com.melsanor.kaoyan.event

/**
 * @describe 无效的token
 */

class InvalidToken() {

}
