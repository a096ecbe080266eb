/*
 * Keeps the map's surge overlay in step with the surge stream. Each present value is passed to the
 * tile provider, then the overlay is either refreshed or added if the map has none yet. Empty
 * values are skipped, and destroy() ends the subscription.
 */
package com.melvania.driver.module.drive.map

import com.melvania.driver.core.model.Surge
import com.melvania.driver.module.drive.map.provider.MapWrapper
import com.melvania.driver.module.surge.SurgeInteractor

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class SurgeAdapter(
        surgeInteractor: SurgeInteractor,
        private val map: MapWrapper,
        private val surgeTileProvider: SurgeTileProvider,
        scheduler: Scheduler
) {
    private val disposables = CompositeDisposable()

    init {

        val disposable = surgeInteractor.surgeValue
                .observeOn(scheduler)
                .subscribe { surgeOpt ->
                    if (surgeOpt.isPresent) {
                        updateSurgeZone(surgeOpt.value)
                    }
                }

        disposables.addAll(disposable)
    }


    private fun updateSurgeZone(surge: Surge) {
        surgeTileProvider.setSurge(surge)
        // Setting the surge first means the provider already holds the new cells when the overlay
        // is added or refreshed.
        if (map.hasSurgeOverlay()) map.updateSurgeOverlay() else map.addSurgeOverlay(surgeTileProvider)
    }

    fun destroy() {
        disposables.clear()
    }

}
