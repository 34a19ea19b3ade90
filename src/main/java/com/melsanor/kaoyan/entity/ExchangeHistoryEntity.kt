/*
 * Wraps a mutable list of exchange history rows, each a code with its use_time.
 */
package com.melsanor.kaoyan.entity

data class ExchangeHistoryEntity(var list : MutableList<ExchangeHistoryListEntity>)
