/*
 * Dagger module that assembles the price details screen from a container view, the price to show,
 * a tracking manager and a dismiss callback. The interactor takes the price and the callback, and
 * the presenter is built over an interactor. The view holder gets the container, locale provider
 * and tracker through its constructor, and its presenter, inputs and outputs through property
 * assignment.
 */
package com.melvania.driver.features.ride.pricedetail

import android.view.ViewGroup
import com.melvania.driver.App
import com.melvania.driver.core.model.Price
import com.melvania.driver.features.ride.pricedetail.domain.RidePriceDetailsInteractor
import com.melvania.driver.features.ride.pricedetail.domain.RidePriceDetailsInteractorImpl
import com.melvania.driver.features.ride.pricedetail.presentation.RidePriceDetailsPresenter
import com.melvania.driver.features.ride.pricedetail.presentation.RidePriceDetailsViewHolder
import com.melvania.driver.utility.tracking.TrackingManager
import dagger.Module
import dagger.Provides

@Module
class RidePriceDetailsModule(
  private val container: ViewGroup,
  private val price: Price,
  private val trackingManager: TrackingManager,
  private val dismissCallback: () -> Unit
  ) {

    // COORDINATOR

    @Provides
    fun ridePriceDetailsCoordinator(ridePriceDetailsComponent: RidePriceDetailsComponent)
            = RidePriceDetailsCoordinator(ridePriceDetailsComponent)

    // INTERACTOR

    @Provides
    fun ridePriceDetailsInteractor(): RidePriceDetailsInteractor = RidePriceDetailsInteractorImpl(
       price,
        dismissCallback
    )

    // PRESENTER

    @Provides
    fun ridePriceDetailsPresenter(interactor: RidePriceDetailsInteractor)
            = RidePriceDetailsPresenter(interactor)

    // VIEWHOLDER

    @Provides
    fun ridePriceDetailsViewHolder(
            presenter: RidePriceDetailsPresenter,
            interactor: RidePriceDetailsInteractor
    ): RidePriceDetailsViewHolder {
        // The locale provider comes from the app-wide component through App.instance, not from
        // this subcomponent's graph.
        val viewHolder = RidePriceDetailsViewHolder(
                container,
                App.instance.appComponent.localeProvider,
          trackingManager
        )
        // The presenter serves as both presenter and outputs, and the interactor serves as inputs.
        // All three are assigned here, after construction, before the view holder is handed back
        // to Dagger.
        viewHolder.presenter = presenter
        viewHolder.inputs = interactor
        viewHolder.outputs = presenter

        return viewHolder
    }

}
