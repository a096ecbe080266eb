/*
 * Carries the one user input of the ride summary: a dismissal request.
 */
package com.melvania.driver.features.ride.summary.presentation

import io.reactivex.Observer

interface SummaryInputs {
    val dismissSummary: Observer<Unit>
}
