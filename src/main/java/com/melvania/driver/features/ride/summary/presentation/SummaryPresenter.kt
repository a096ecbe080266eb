/*
 * Turns interactor state into a stream of summary prices for the view.
 */
package com.melvania.driver.features.ride.summary.presentation

import com.melvania.driver.core.model.Price
import com.melvania.driver.features.ride.summary.domain.SummaryInteractor
import com.torvelix.swipr.Presenter

import io.reactivex.Observable

class SummaryPresenter(interactor: SummaryInteractor) : Presenter(), SummaryOutputs {

    /**
     * States with a null summary are filtered out first, so the non-null assertion never throws.
     */
    override val summary: Observable<Price> = interactor
        .state.filter { it.summary != null }.map { it.summary!! }
}
