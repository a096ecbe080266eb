/*
 * Names the three onboarding pages that step content can describe.
 */
package com.melvania.driver.features.migration.onboarding.presentation

enum class OnboardingDisplayedStep {
    First,
    Second,
    Third
}
