package com.melvania.driver.features.ride.orderform.domain

import e.d.a.d_2

/**
 * content holds the HTML from the repository's Success result.
 */
internal data class GetOrderFormRequestSucceeded(val content: String) : d_2
