/*
 * Shows or hides a floating sticker based on the driver's state, whether the app is in the
 * background, and the surge value. The constructor subscribes to all three streams together. Each
 * distinct combination is handled on the main scheduler, and showSticker turns the state and surge
 * into a sticker type for StickerCoordinator. clear removes the sticker and disposes the
 * subscription, so no further updates arrive for this instance.
 */
package com.melvania.driver.service.sticker

import com.melvania.driver.core.model.State
import com.melvania.driver.core.model.isIdle
import com.melvania.driver.module.surge.SurgeInteractor
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.service.notification.SurgeFactor
import com.melvania.driver.service.sticker.StickerCoordinator.StickerType.Defaults
import com.melvania.driver.service.sticker.StickerCoordinator.StickerType.SurgeAvailable
import com.melvania.driver.service.sticker.StickerCoordinator.StickerType.SurgeUnavailable
import com.melvania.driver.service.sticker.StickerCoordinator.StickerType.Unavailable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

class StickerInteractor(
    private val stickerCoordinator: StickerCoordinator,
    surgeInteractor: SurgeInteractor,
    driverStateManager: DriverStateManager,
    isInBackground: Observable<Boolean>,
    mainScheduler: Scheduler,
    private val disposables: CompositeDisposable = CompositeDisposable()
) {

    init {
        // combineLatest emits only once every stream has produced a value, then again on any
        // change. distinctUntilChanged drops an emission that repeats the previous triple.
        Observables.combineLatest(
            driverStateManager.state,
            isInBackground,
            surgeInteractor.surgeValue
        ).distinctUntilChanged()
            .observeOn(mainScheduler)
            .subscribe { (state, isInBackground, surgeFactor) ->
                if (state.isIdle() && isInBackground) {
                    // When no surge value is present, nothing is called, so a sticker that is
                    // already shown stays as it was.
                    if (surgeFactor.isPresent)
                        showSticker(
                            state, SurgeFactor(
                                surgeFactor.value.currentSurge,
                                surgeFactor.value.maxCurrentSurge
                            )
                        )
                } else
                    stickerCoordinator.clearLayoutManager()
            }
            .addTo(disposables)
    }

    private fun showSticker(state: State, factor: SurgeFactor) {
        // Example: state UNAVAILABLE with a factor above threshold gives SurgeUnavailable. Any
        // other idle state with a factor below threshold gives Defaults.
        val type = if (state == State.UNAVAILABLE) {
            if (factor.isAboveThreshold())
                SurgeUnavailable(factor)
            else
                Unavailable
        } else {
            if (factor.isAboveThreshold())
                SurgeAvailable(factor)
            else
                Defaults
        }
        stickerCoordinator.updateStickerType(type)
    }

    fun clear() {
        stickerCoordinator.clearLayoutManager()
        // The subscription is made only once, in init, so calling clear stops all sticker updates
        // for this instance for good.
        disposables.clear()
    }

}
