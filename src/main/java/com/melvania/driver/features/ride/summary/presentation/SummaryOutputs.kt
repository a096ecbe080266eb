/*
 * Exposes the stream of prices that the ride summary view renders.
 */
package com.melvania.driver.features.ride.summary.presentation

import com.melvania.driver.core.model.Price

import io.reactivex.Observable

interface SummaryOutputs {
    val summary: Observable<Price>
}
