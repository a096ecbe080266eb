/*
 * Event sinks the view pushes user actions into: screen load, moving between steps, link and
 * button taps, and banner dismissal. Only toggleTacStatus carries a value, a Boolean.
 */
package com.melvania.driver.features.migration.onboarding.presentation

import io.reactivex.Observer

interface MigrationOnboardingInputs {
    val viewLoaded : Observer<Unit>
    val requestPreviousScreen : Observer<Unit>
    val requestNextScreen : Observer<Unit>
    val infoClicked : Observer<Unit>
    val privacyPoliciesClicked : Observer<Unit>
    val termsAndConditionsClicked : Observer<Unit>
    val migrateClicked : Observer<Unit>
    val closeClicked : Observer<Unit>
    val bannerDismissed : Observer<Unit>
    val toggleTacStatus : Observer<Boolean>
}
