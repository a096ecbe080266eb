/*
 * Declares the single input stream that a sunset phase view sends button taps into.
 */
package com.melvania.driver.features.migration.phases.sunset

import io.reactivex.Observer

interface SunsetPhaseInputs {
    val downloadRequested: Observer<Unit>
}
