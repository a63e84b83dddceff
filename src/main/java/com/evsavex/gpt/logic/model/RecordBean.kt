/*
 * Pairs one page of BuyRecordBean entries with the total count, page number and page size.
 */
package com.evsavex.gpt.logic.model

data class RecordBean(
    val count: Int,
    val list: List<BuyRecordBean>,
    val page: Int,
    val size: Int
)
