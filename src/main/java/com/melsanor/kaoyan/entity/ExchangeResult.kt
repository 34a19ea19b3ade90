/*
 * Result of an exchange, giving a nullable project_second_id and project_second_name pair.
 */
package com.melsanor.kaoyan.entity

data class ExchangeResult(
    var project_second_id: Int?,
    var project_second_name: String?
) {

}
