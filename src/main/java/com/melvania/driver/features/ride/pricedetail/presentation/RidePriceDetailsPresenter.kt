/*
 * Turns the interactor's state stream into the outputs the price details view holder binds. Each
 * state emission gives one total price and one pair of explanation lines with the start price.
 */
package com.melvania.driver.features.ride.pricedetail.presentation

import com.melvania.driver.core.dto.api.BillLine
import com.melvania.driver.core.model.PriceTag
import com.melvania.driver.features.ride.pricedetail.domain.RidePriceDetailsInteractor
import com.torvelix.swipr.Presenter
import io.reactivex.Observable

class RidePriceDetailsPresenter(
    interactor: RidePriceDetailsInteractor
) : Presenter(), RidePriceDetailsOutputs {
    override val total: Observable<PriceTag> =
        interactor.state.map { it.totalPrice }

    /**
     * The pair holds the explanations first and the start price second, which is the order the
     * view holder reads them in.
     */
    override val explanations: Observable<Pair<List<BillLine>, PriceTag>> =
        interactor.state.map { it.explanations to it.startPrice }
}
