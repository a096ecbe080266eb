/*
 * Entry points through which the view holder pushes taps into the presenter.
 */
package com.melvania.driver.features.migration.offboarding.presentation

import io.reactivex.Observer

interface MigrationOffboardingInputs {
    val closeClicked: Observer<Unit>
    val openFreeNowClicked: Observer<Unit>
}
