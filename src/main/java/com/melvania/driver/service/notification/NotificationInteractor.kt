/*
 * Turns the app's background state and the driver's rich state into notification models for driver
 * status, surge, ride cancellation, ride offers and listed notifications. One shared combineLatest
 * of the two sources feeds most of the streams. The surge stream instead fires on changes to surge
 * value or migration phase, and samples the latest idle-state pair. The cancel, offer and
 * notification streams emit only while the app is in the background. The cancel stream also drops
 * rides whose built id is already stored among the previous ride cancel ids in user preferences.
 */
package com.melvania.driver.service.notification

import com.melvania.driver.core.BackgroundState
import com.melvania.driver.core.BackgroundStateHolder
import com.melvania.driver.core.model.RichState
import com.melvania.driver.core.model.Ride
import com.melvania.driver.core.model.RideState
import com.melvania.driver.core.model.State
import com.melvania.driver.core.model.Surge
import com.melvania.driver.core.model.MigrationPhase
import com.melvania.driver.core.model.isIdle
import com.melvania.driver.core.provider.context.UserPreferencesManager
import com.melvania.driver.features.notifications.DialogManager
import com.melvania.driver.features.notifications.Notification
import com.melvania.driver.module.surge.SurgeInteractor
import com.melvania.driver.service.driver_state.DriverStateManager

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables

class NotificationInteractor(
    surgeInteractor: SurgeInteractor,
    driverStateManager: DriverStateManager,
    backgroundStateHolder: BackgroundStateHolder,
    sharedPreferencesManager: UserPreferencesManager
) {

    private fun buildCurrentSurgeNotification(
        surgeFactor: SurgeFactor,
        isInBackground: BackgroundState
    ): SurgeNotification.MyPosition {
        return SurgeNotification.MyPosition(
            value = surgeFactor.current,
            dropDownStyle = isInBackground == BackgroundState.BACKGROUND
        )
    }

    /**
     * Joins parts with hyphens, e.g. buildId("BO", "42") yields "BO-42".
     */
    private fun buildId(vararg items: String) = items.joinToString("-")

    /**
     * Used for the RIDE state: the offer shows inside the ride only when the next ride is itself
     * in OFFER state; a null ride gives GONE.
     */
    private fun buildInRideOfferNotification(ride: Ride?) =
        OfferNotiication(
            status = if (ride?.state == RideState.OFFER) {
                NotificationStatus.VISIBLE
            } else {
                NotificationStatus.GONE
            },
            isInRide = true
        )

    /**
     * Chosen by surge only when the current factor is at most 1.0 but the max factor exceeds it.
     */
    private fun buildMaxSurgeNotification(
        surgeFactor: SurgeFactor,
        isInBackgroundState: BackgroundState
    ): SurgeNotification.Surround {
        return SurgeNotification.Surround(
            value = surgeFactor.max,
            dropDownStyle = isInBackgroundState == BackgroundState.BACKGROUND
        )
    }

    /**
     * True when the id from the BO dialog type name and ride id, e.g. "BO-42", is absent from the
     * stored cancel ids; the stored ids are copied into a new HashSet on every check.
     */
    private fun shouldDisplayPreviousRideCancellation(
        rideId: String,
        sharedPreferencesManager: UserPreferencesManager
    ) =
        buildId(DialogManager.Type.BO.name, rideId) !in
            HashSet<String>(sharedPreferencesManager.getPreviousRidesCancelIds())

    private fun toStickerSurgeFactor(
        surge: Surge
    ): SurgeFactor = SurgeFactor(surge.currentSurge, surge.maxCurrentSurge)

    /**
     * combineLatest emits nothing until both sources have emitted, then emits again on each change
     * of either; share() lets every stream below use one subscription to both sources.
     */
    private val driverStateAndAppBackground: Observable<Pair<BackgroundState, RichState>> =
        Observables.combineLatest(
            backgroundStateHolder.backgroundState,
            driverStateManager.currentFullRichState
        ).share()

    /**
     * Emits only when the driver state changes, not on background toggles, so updateSilently
     * reflects the background state at the moment of that change; every state other than
     * UNAVAILABLE maps to AVAILABLE.
     */
    val driverStatus: Observable<DriverStatusNotification> =
        driverStateAndAppBackground
            .distinctUntilChanged { o1, o2 -> o1.second.state == o2.second.state }
            .map {
                DriverStatusNotification(
                    driverStatus = when (it.second.state) {
                        State.UNAVAILABLE -> DriverStatus.UNAVAILABLE
                        else -> DriverStatus.AVAILABLE
                    },
                    updateSilently = it.first == BackgroundState.FOREGROUND
                )
            }

    /**
     * observables with state types distinction
     */

    private val driverStateAndAppBackgroundWithIdleState: Observable<Pair<BackgroundState, RichState>> =
        driverStateAndAppBackground.filter { (_, state) -> state.state.isIdle() }

    /**
     * A missing surge defaults to 1.0/1.0, which surge treats as no surge; the Boolean is true for
     * HARD or SUNSET phases, and a null migration yields false.
     */
    private val displayableSurgeStateAndMigrationPhaseStreams: Observable<Pair<SurgeFactor, Boolean>> =
        Observables.combineLatest(
            surgeInteractor.surgeValue
                .map { it.map(::toStickerSurgeFactor).orElse(SurgeFactor(1.0, 1.0)) }
                .distinctUntilChanged(),
            driverStateManager.currentFullRichState
                .map { it.migration?.phase in listOf(MigrationPhase.HARD, MigrationPhase.SUNSET) }
                .distinctUntilChanged()
        )


    /**
     * withLatestFrom emits only when surge or migration changes, and only after an idle-state pair
     * has been seen, so a change of driver state alone never emits. Example: current 1.0 with max
     * 1.8 gives Surround with value 1.8, while current 1.5 gives MyPosition whatever the max.
     */
    val surge: Observable<SurgeNotification> = displayableSurgeStateAndMigrationPhaseStreams
        .withLatestFrom(driverStateAndAppBackgroundWithIdleState,
            BiFunction { surgeStateAndMigration, state ->
                Triple(state.first, surgeStateAndMigration.first, surgeStateAndMigration.second)
            })
        .map { (appInBackground, surgeFactor, isInMigrationSunset) ->
            if (isInMigrationSunset == true) {
                SurgeNotification.Gone
            } else when {
                surgeFactor.current > 1.0 -> {
                    buildCurrentSurgeNotification(surgeFactor, appInBackground)
                }
                surgeFactor.max > 1.0 -> {
                    buildMaxSurgeNotification(surgeFactor, appInBackground)
                }
                else -> SurgeNotification.Gone
            }
        }

    /**
     * Canceled previous rides give VISIBLE and other previous rides give GONE. Ids found in the
     * stored cancel ids are dropped whatever their status, and consecutive equal values are
     * suppressed.
     */
    val rideCanceled: Observable<CancelNotification> =
        driverStateAndAppBackground.filter { it.second.previousRide != null }
            .filter { it.first == BackgroundState.BACKGROUND }
            .map {
                CancelNotification(
                    if (it.second.previousRide!!.state == RideState.CANCELED) {
                        NotificationStatus.VISIBLE
                    } else {
                        NotificationStatus.GONE
                    },
                    it.second.previousRide!!.id
                )
            }.filter {
                shouldDisplayPreviousRideCancellation(it.rideId, sharedPreferencesManager)
            }.distinctUntilChanged()

    /**
     * No distinctUntilChanged here, so each background emission repeats the current offer state
     * even when it is unchanged.
     */
    val offerNotification: Observable<OfferNotiication> =
        driverStateAndAppBackground
            .filter { it.first == BackgroundState.BACKGROUND }
            .map {
                when (it.second.state) {
                    State.OFFER -> {
                        OfferNotiication(status = NotificationStatus.VISIBLE, isInRide = false)
                    }
                    State.RIDE_WITH_OFFER -> {
                        OfferNotiication(status = NotificationStatus.VISIBLE, isInRide = true)
                    }
                    State.RIDE -> {
                        buildInRideOfferNotification(it.second.nextRide)
                    }
                    else -> {
                        OfferNotiication(status = NotificationStatus.GONE, isInRide = false)
                    }
                }
            }

    /**
     * distinct() drops any notification equal to one emitted earlier in this subscription, and it
     * holds all seen values for as long as the subscription lives.
     */
    val notification: Observable<Notification> =
        driverStateAndAppBackground
            .filter { it.first == BackgroundState.BACKGROUND }
            .flatMap { Observable.fromIterable(it.second.notifications) }
            .distinct()
}
