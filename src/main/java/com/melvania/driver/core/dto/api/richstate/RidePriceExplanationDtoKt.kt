/*
 * Builds a fresh ArrayList of bill lines from an explanation list, empty when the list is null.
 */
@file:JvmName("RidePriceExplanationDtoKt")

package com.melvania.driver.core.dto.api.richstate

import com.melvania.driver.core.dto.api.BillLine

fun List<RidePriceExplanationDto>?.toBillLines(currency: String): ArrayList<BillLine> =
    this?.map { it.toBillLine(currency) }.orEmpty().let { ArrayList(it) }
