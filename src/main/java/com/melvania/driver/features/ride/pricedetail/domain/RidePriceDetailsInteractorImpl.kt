/*
 * Keeps the screen state in a nucleus Store seeded once from the given price, with an empty action
 * stream and a reducer that passes state and command through unchanged. The only input is
 * dismissScreen, and each emission on it invokes the dismiss callback. clear() releases the store
 * and that subscription.
 */
package com.melvania.driver.features.ride.pricedetail.domain

import com.melvania.driver.core.model.Price
import com.torvelix.nucleus.Action
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.ExternalAction
import com.torvelix.nucleus.Store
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

    private val actions = Observable.empty<ExternalAction>()

    /**
     * Ignores the store and the action, and returns the incoming state and command pair as it is.
     */
    private val reducer = { _: Store<RidePriceDetailsState>, (state, action): Pair<RidePriceDetailsState, Command>, _: Action ->
        state to action
    }

    /**
     * The initial state is Action snapshot of the given price.
     */
    private val nucleus = Store(
            RidePriceDetailsState(
              startPrice = price.startPrice,
              explanations = price.billLines,
              totalPrice = price.price
            ),
            actions,
            reducer
    )

    override val state = nucleus.state

    private val compositeDisposable = dismissScreen.subscribe {
        dismissCallback()
    }

    //endregion

    //region Clear

    override fun clear() {
        nucleus.clear()
        // After disposal, dismissScreen emissions no longer reach the dismiss callback.
        compositeDisposable.dispose()
    }

    //endregion

}
