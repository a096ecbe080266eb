/*
 * Interactor contract joining the view inputs with an observable summary state and clear, which
 * the coordinator calls on release.
 */
package com.melvania.driver.features.ride.summary.domain

import com.melvania.driver.features.ride.summary.presentation.SummaryInputs
import io.reactivex.Observable

interface SummaryInteractor : SummaryInputs {

    val state: Observable<RideSummaryState>

    fun clear()
}
