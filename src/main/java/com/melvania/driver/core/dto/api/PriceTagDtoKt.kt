/*
 * Builds a PriceTag model from the DTO, passing amount then currency positionally.
 */
package com.melvania.driver.core.dto.api

import com.melvania.driver.core.model.PriceTag

fun PriceTagDto.toPriceTag() =
    PriceTag(
        amount,
        currency
    )
