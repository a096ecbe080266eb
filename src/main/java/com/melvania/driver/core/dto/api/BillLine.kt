/*
 * Pairs a bill line's name with its PriceTag value, with no Gson annotations.
 */
package com.melvania.driver.core.dto.api

import com.melvania.driver.core.model.PriceTag

data class BillLine(val name: String, val value: PriceTag)
