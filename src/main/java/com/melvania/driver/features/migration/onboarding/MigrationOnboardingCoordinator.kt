/*
 * Navigation contract the interactor uses to switch screens, leave the flow or open one of three
 * web pages, which the activity maps to URLs.
 */
package com.melvania.driver.features.migration.onboarding

interface MigrationOnboardingCoordinator {
    fun showConfirmPassword()
    fun back()
    fun finish()
    fun navigateToWebPage(page: WebPage)
    enum class WebPage {
        FreeNowInformations,
        FreeNowTermsAndConditions,
        FreeNowPrivacyPolicies,
    }
}
