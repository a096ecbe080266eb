/*
 * Three ordered steps. Declaration order gives them the ordinals 0, 1 and 2.
 */
package com.melvania.driver.features.migration.onboarding.domain

enum class OnboardingMigrationState {
    FirstStep, SecondStep, ThirdStep
}
