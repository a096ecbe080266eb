/*
 * Navigation calls used by the interactor: attach a phase screen, start onboarding, toggle the
 * loader.
 */
package com.melvania.driver.features.migration.phases

interface PhasesRouter {

    fun attachHardPhase()

    fun attachSunset()

    fun switchToOnboardingFlow()

    fun showLoader()

    fun hideLoader()
}
