/*
 * Streams the view observes: the current step's content, the migrate button's look and progress
 * state, whether to show the error dialog, and the URL loading dialog's state.
 */
package com.melvania.driver.features.migration.onboarding.presentation

import com.melvania.design_system.button.CPButton
import io.reactivex.Observable

interface MigrationOnboardingOutputs {
    val onboardingContent : Observable<OnboardingContentInformations>
    val migrateButtonInformation : Observable<OnboardingMigrateButtonInformations>
    val migrateButtonState : Observable<CPButton.State>
    val displayErrorDialog: Observable<Boolean>
    val urlRequestLoadingDialog: Observable<UrlLoadingDialogState>
}
