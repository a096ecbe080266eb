/*
 * Combines the onboarding and confirm-password input contracts with a State stream and a clear()
 * call, so one object takes both sets of inputs.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.melvania.driver.features.migration.onboarding.confirmpassword.presentation.ConfirmPasswordInputs
import com.melvania.driver.features.migration.onboarding.presentation.MigrationOnboardingInputs
import io.reactivex.Observable

interface MigrationOnboardingInteractor :
    MigrationOnboardingInputs, ConfirmPasswordInputs {
    val state: Observable<State>
    fun clear()
}
