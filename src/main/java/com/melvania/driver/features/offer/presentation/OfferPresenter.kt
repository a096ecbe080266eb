/*
 * Turns the offer state stream from OfferInteractor into observables the offer screen binds to:
 * badges, addresses, distance text, button states, ringing sound, refusal visibility and an
 * interaction lock. Each output is its own chain mapped from offerInteractor.state. A few of them
 * filter with distinctUntilChanged and send tracking events in doOnNext, which runs once per
 * subscriber. The view pushes top and bottom padding and view actions into the PublishSubjects,
 * and the actions subject is handed to the interactor at construction. One internal combineLatest
 * subscription redraws the map on every padding or state change, and onDestroy disposes it.
 */
package com.melvania.driver.features.offer.presentation

import com.melvania.design_system.button.CPButton
import com.melvania.driver.R
import com.melvania.driver.core.manager.SoundManager.Sound
import com.melvania.driver.core.model.AppConfiguration
import com.melvania.driver.core.model.Coordinates
import com.melvania.driver.features.offer.domain.OfferBadge
import com.melvania.driver.features.offer.domain.OfferInteractor
import com.melvania.driver.features.offer.domain.OfferType
import com.melvania.driver.features.offer.domain.RequestState
import com.melvania.driver.features.offer.domain.RequestState.Confirm
import com.melvania.driver.features.offer.domain.RequestState.Failure
import com.melvania.driver.features.offer.domain.RequestState.Idle
import com.melvania.driver.features.offer.domain.RequestState.Loading
import com.melvania.driver.features.offer.domain.RequestState.Success
import com.melvania.driver.features.ride.home.MapManager
import com.melvania.driver.features.ride.home.MapMarker
import com.melvania.driver.utility.MeasureFormatter
import com.melvania.driver.utility.tracking.DestinationHidden
import com.melvania.driver.utility.tracking.DestinationShowed
import com.melvania.driver.utility.tracking.ProductHidden
import com.melvania.driver.utility.tracking.ProductShowed
import com.melvania.driver.utility.tracking.TrackingManager
import com.torvelix.swipr.Presenter
import com.torvelix.translations.LocalizedText
import com.torvelix.nucleus.ExternalAction as ViewAction
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.PublishSubject

class OfferPresenter(
    offerInteractor: OfferInteractor,
    private val mapActions: MapManager.Actions,
    measureFormatter: MeasureFormatter,
    appConfiguration: AppConfiguration,
    trackingManager: TrackingManager
) : Presenter(), In, Out {

    /**
     * The padding subjects have no initial value, so the map redraw below does nothing until the
     * view has emitted at least one top and one bottom padding.
     */
    override val bottomPadding: PublishSubject<Int> = PublishSubject.create()
    override val topPadding: PublishSubject<Int> = PublishSubject.create()
    override val viewActions: PublishSubject<ViewAction> = PublishSubject.create()

    init {
        // Property initializers and init blocks run in declaration order, so viewActions is
        // already created here; moving this block above it would pass null to the interactor.
        offerInteractor.setViewActions(viewActions)
    }

    override val badges: Observable<List<Out.BadgeUiModel>> = offerInteractor.state.map { state ->
        state.badges.map {
            when (it) {
                is OfferBadge.Product -> Out.BadgeUiModel.Product(
                    name = it.name,
                    background = if (it.isHighlighted) R.drawable.chips_highlighted else R.drawable.chips_default
                )
                is OfferBadge.Airport -> Out.BadgeUiModel.Airport
                is OfferBadge.Surge -> Out.BadgeUiModel.Surge("${it.value}")
            }
        }
    }.distinctUntilChanged()
        .doOnNext {
            // Any Product badge counts. Because of the distinctUntilChanged above, tracking fires
            // only when the mapped list changes, e.g. a list holding just Surge("1.5") sends
            // ProductHidden once.
            val hasProduct = it.firstOrNull { badge ->
                badge is Out.BadgeUiModel.Product
            } != null
            trackingManager.event(
                if (hasProduct) {
                    ProductShowed
                } else {
                    ProductHidden
                }
            )
        }

    override val soundState: Observable<Out.SoundState> = offerInteractor.state.map {
        val sound = if (it.inRide) Sound.IN_RIDE_OFFER else Sound.OFFER
        // The sound rings only while both requests are Idle; as soon as either one moves to
        // Confirm, Loading, Success or Failure, Stop is emitted for the same sound.
        return@map if (it.acceptationState == Idle && it.refusalState == Idle) {
            Out.SoundState.Ring(sound)
        } else {
            Out.SoundState.Stop(sound)
        }
    }

    override val pickupAddress: Observable<Out.Field.Address> =
        offerInteractor.state.map { state ->
            Out.Field.Address(
                address = state.run {
                    // With a known distance the full street address is shown. Without one only the
                    // postcode and city appear, because the street is shown in the distance field
                    // instead (see distance).
                    if (distance != null) {
                        "${pickup.street}, ${pickup.postCode} ${pickup.city}"
                    } else {
                        "${pickup.postCode}, ${pickup.city}"
                    }
                }
            )
        }

    /**
     * The distinctUntilChanged compares only visibility. A new drop-off address that stays visible
     * is therefore dropped, and the view keeps the first text. Tracking fires only when visibility
     * flips.
     */
    override val dropOffAddress: Observable<Out.Field.Address> =
        offerInteractor.state.map { state ->
            val isVisible =
                appConfiguration.displayDestinationAtOffer && state.dropOff != null
            if (isVisible) {
                Out.Field.Address(address = "${state.dropOff?.postCode}, ${state.dropOff?.city}")
            } else {
                Out.Field.Address(address = "", visible = false)
            }
        }.distinctUntilChanged { dropOffAddress1, dropOffAddress2 ->
            dropOffAddress1.visible == dropOffAddress2.visible
        }.doOnNext {
            if (it.visible) {
                trackingManager.event(DestinationShowed)
            } else {
                trackingManager.event(DestinationHidden)
            }
        }

    override val distance: Observable<LocalizedText> =
        offerInteractor.state.map {
            if (it.distance != null) {
                LocalizedText.StringText(
                    R.string.PICKUP_DISTANCE,
                    mapOf(
                        "pickup_distance" to measureFormatter.formatDistance(it.distance)
                    )
                )
            } else {
                // When there is no distance, the pickup street is shown literally in the distance
                // slot, and the !! throws if the street is null.
                LocalizedText.LiteralText(it.pickup.street!!)
            }
        }

    override val refusalBtn: Observable<CPButton.State> =
        offerInteractor.state.map { it.refusalState.toCPButtonState() }

    /**
     * Only changes in the acceptation or refusal state re-emit. A new acceptationDelay or
     * offerType alone is not passed on. The delay is truncated by toInt.
     */
    override val acceptBtn: Observable<Out.Field.AcceptBtnUiModel> =
        offerInteractor.state.distinctUntilChanged { first, second ->
            first.acceptationState == second.acceptationState &&
                    first.refusalState == second.refusalState
        }.map { state ->
            Out.Field.AcceptBtnUiModel(
                state = state.acceptationState.toCPButtonState(),
                duration = state.acceptationDelay.toInt(),
                color = if (state.offerType == OfferType.NORMAL) {
                    // NORMAL offers get the neutral icon; every other OfferType gets the
                    // destination icon.
                    R.drawable.ic_offer_neutral_16
                } else {
                    R.drawable.ic_destination_16
                },
                visible = state.refusalState !is Loading && state.refusalState !is Success<*>
            )
        }

    /**
     * Once either request leaves Idle, including Confirm, the screen is locked against further
     * input.
     */
    override val lockInteractions: Observable<Boolean> = offerInteractor.state.map {
        it.refusalState != Idle || it.acceptationState != Idle
    }

    override val refuseTitle: Observable<LocalizedText> = offerInteractor.state.map {
        if (it.inRide) {
            LocalizedText.StringText(id = R.string.OFFER_INRIDE_REFUSE_HELPER)
        } else {
            LocalizedText.StringText(id = R.string.OFFER_REFUSE_HELPER)
        }
    }

    override val hideRefuse: Observable<Boolean> = offerInteractor.state.map {
        // The refuse option is hidden while acceptance is in flight or has succeeded; Idle,
        // Confirm and Failure keep it shown.
        when (it.acceptationState) {
            is Loading,
            is Success<*> -> true
            else -> false
        }
    }

    /**
     * Rebuilds the whole map on each emission: it clears the elements, draws the customer marker,
     * the optional own-location marker and the route, then zooms.
     */
    private val disposable = Observables.combineLatest(
        bottomPadding,
        topPadding,
        offerInteractor.state
    ).subscribe { (bPadding, tPadding, state) ->
        mapActions.clearMapElements()

        // The zoom frames the pickup alone, or the pickup plus the current location when one is
        // known.
        val coordinates = arrayListOf<Coordinates>(state.pickupLocation)

        mapActions.drawMarker(MapMarker.CUSTOMER, state.pickupLocation)
        mapActions.enableCustomMyLocationMarker(true)
        state.currentLocation?.let {
            mapActions.drawMyLocationMarker(it)
            coordinates.add(it)
        }

        // Only the top and bottom values come from the view. They are set before zoomToPoints is
        // called.
        mapActions.setMapPadding(null, tPadding, bPadding, null)

        mapActions.drawPolyline(
            state.path ?: emptyList(),
            animate = true
        )

        mapActions.zoomToPoints(coordinates)

    }

    /**
     * Idle and Confirm both show the default button; Loading and Success both show a spinner, so a
     * successful request keeps the button loading.
     */
    private fun RequestState.toCPButtonState(): CPButton.State =
        when {
            this is Idle || this is Confirm -> CPButton.State.DEFAULT
            this is Loading || this is Success<*> -> CPButton.State.LOADING
            this is Failure -> CPButton.State.FAILURE
            else -> throw NoWhenBranchMatchedException()
        }

    override fun onDestroy() {
        super.onDestroy()
        // Only the map subscription is held here. The exposed observables are disposed by whoever
        // subscribes to them.
        disposable.dispose()
    }
}
