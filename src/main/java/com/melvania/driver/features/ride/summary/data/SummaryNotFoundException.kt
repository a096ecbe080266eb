package com.melvania.driver.features.ride.summary.data

/**
 * Failure used when summary cannot be found
 */
object SummaryNotFoundException : Exception()
