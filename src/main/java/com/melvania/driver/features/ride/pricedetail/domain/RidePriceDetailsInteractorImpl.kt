package com.melvania.driver.features.ride.pricedetail.domain

import com.melvania.driver.core.model.Price
import e.d.a.a
import e.d.a.b
import e.d.a.c
import e.d.a.f_2
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RidePriceDetailsInteractorImpl(
        price: Price,
        dismissCallback: () -> Unit
): RidePriceDetailsInteractor {

    //region Inputs

    override val dismissScreen = PublishSubject.create<Unit>()

    //endregion

    //region Outputs

    private val actions = Observable.empty<c>()

    /**
     * The actions stream is empty, and the reducer passes the state and action through unchanged.
     */
    private val reducer = { _: f_2<RidePriceDetailsState>, (state, action): Pair<RidePriceDetailsState, b>, _: a ->
        state to action
    }

    /**
     * The initial state is a snapshot of the given price.
     */
    private val nucleus = f_2(
            RidePriceDetailsState(
              startPrice = price.startPrice,
              explanations = price.billLines,
              totalPrice = price.price
            ),
            actions,
            reducer
    )

    override val state = nucleus.b()

    /**
     * A PublishSubject delivers each emission, so repeated dismiss taps invoke the callback
     * repeatedly.
     */
    private val compositeDisposable = dismissScreen.subscribe {
        dismissCallback()
    }

    //endregion

    //region Clear

    override fun clear() {
        // After clear, dismissScreen emissions no longer reach the callback.
        nucleus.a()
        compositeDisposable.dispose()
    }

    //endregion

}
