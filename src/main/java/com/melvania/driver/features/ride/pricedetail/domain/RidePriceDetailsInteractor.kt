/*
 * Domain contract: takes the view's inputs, streams screen state, and is released via clear().
 */
package com.melvania.driver.features.ride.pricedetail.domain

import com.melvania.driver.features.ride.pricedetail.presentation.RidePriceDetailsInputs
import io.reactivex.Observable

interface RidePriceDetailsInteractor:
        RidePriceDetailsInputs {

    fun clear()

    val state: Observable<RidePriceDetailsState>

}
