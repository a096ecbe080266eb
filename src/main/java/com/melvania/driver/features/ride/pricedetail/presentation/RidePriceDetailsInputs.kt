/*
 * Declares the only input the price details screen accepts: a dismiss request.
 */
package com.melvania.driver.features.ride.pricedetail.presentation

import io.reactivex.Observer

interface RidePriceDetailsInputs {
    val dismissScreen: Observer<Unit>
}
