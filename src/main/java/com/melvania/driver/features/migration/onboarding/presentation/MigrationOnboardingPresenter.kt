/*
 * Turns each state the interactor emits into view-ready models. Every output is a separate map
 * over interactor.state, so one new state produces fresh step content, button look, button
 * progress, dialog flag and URL dialog state. Step content is picked by the state's current step.
 * Title and description come from that step's configuration, using its soft or hard variant. Only
 * the error-dialog stream drops repeated values, so it emits just when the failure status changes.
 */
package com.melvania.driver.features.migration.onboarding.presentation

import com.melvania.design_system.button.CPButton
import com.melvania.driver.R
import com.melvania.driver.core.model.StepConfig
import com.melvania.driver.features.migration.onboarding.domain.FetchUrlRequestState
import com.melvania.driver.features.migration.onboarding.domain.MigrationOnboardingInteractor
import com.melvania.driver.features.migration.onboarding.domain.MigrationRequestState
import com.melvania.driver.features.migration.onboarding.domain.OnboardingMigrationState
import com.melvania.driver.features.migration.onboarding.domain.State
import com.torvelix.swipr.Presenter
import com.torvelix.translations.LocalizedText.LiteralText
import com.torvelix.translations.LocalizedText.StringText
import io.reactivex.Observable

/**
 * Implements only the output side; all of its values are derived from the interactor's state
 * stream and it holds no state of its own.
 */
class MigrationOnboardingPresenter(interactor : MigrationOnboardingInteractor) : Presenter(), MigrationOnboardingOutputs {

    override val onboardingContent : Observable<OnboardingContentInformations> =
        interactor.state.map { currentState ->
            when (currentState.state) {
                OnboardingMigrationState.FirstStep -> toFirstStepContent(currentState)
                OnboardingMigrationState.SecondStep -> toSecondStepContent(currentState)
                OnboardingMigrationState.ThirdStep -> toThirdStepContent(currentState)
            }
        }

    override val migrateButtonInformation : Observable<OnboardingMigrateButtonInformations> =
        interactor.state.map { currentState ->
            val enabled = currentState.hasAcceptedTac || currentState.configuration.tacAutoAccept
            val colorId = if (enabled) R.color.v2_black else R.color.v2_gray_dim
            val buttonBackgroundId = if (enabled) R.drawable.rounded_button_background
                else R.drawable.rounded_button_background_disabled
            OnboardingMigrateButtonInformations(enabled, StringText(R.string.onboarding_migration_cta_migrate), colorId, buttonBackgroundId)
        }

    override val migrateButtonState : Observable<CPButton.State> =
        interactor.state.map { currentState ->
            when (currentState.requestState) {
                MigrationRequestState.Loading -> CPButton.State.LOADING
                MigrationRequestState.Success -> CPButton.State.SUCCESS
                MigrationRequestState.Failure -> CPButton.State.FAILURE
                MigrationRequestState.Idle -> CPButton.State.DEFAULT
            }
        }

    /**
     * For request states Idle, Loading, Failure, Failure this emits false then true: the second
     * false and the second true are suppressed, so the dialog is not re-shown for a repeated
     * failure.
     */
    override val displayErrorDialog =
        interactor.state
            .map { it.requestState == MigrationRequestState.Failure }
            .distinctUntilChanged()

    /**
     * Maps each domain fetch state to the presentation state of the same name.
     */
    override val urlRequestLoadingDialog: Observable<UrlLoadingDialogState> =
        interactor.state.map { currentState ->
            when (currentState.fetchUrlRequestState) {
                FetchUrlRequestState.Idle -> UrlLoadingDialogState.Idle
                FetchUrlRequestState.Loading -> UrlLoadingDialogState.Loading
                FetchUrlRequestState.Success -> UrlLoadingDialogState.Success
                FetchUrlRequestState.Failure -> UrlLoadingDialogState.Failure
            }
        }

    /**
     * Chooses the soft or hard description text from the step config and wraps it as literal text
     * rather than a string resource.
     */
    private fun getLocalizedDescription(config : StepConfig, isSoft : Boolean) : LiteralText =
        if (isSoft) LiteralText(config.description.soft)
        else LiteralText(config.description.hard)

    private fun getLocalizedTitle(config : StepConfig, isSoft : Boolean) : LiteralText =
        if (isSoft) LiteralText(config.title.soft)
        else LiteralText(config.title.hard)

    /**
     * The first and second steps hide the terms section, show the next button and hide the migrate
     * button.
     */
    private fun toFirstStepContent(state : State) : OnboardingContentInformations {
        val options = state.configuration.firstStepConfig
        return OnboardingContentInformations(
                OnboardingDisplayedStep.First,
                getLocalizedTitle(options, state.isSoft),
                getLocalizedDescription(options, state.isSoft),
                TacContentInformation(false),
                true,
                false,
                R.drawable.ic_copter)
    }

    private fun toSecondStepContent(state : State) : OnboardingContentInformations {
        val options = state.configuration.secondStepConfig
        return OnboardingContentInformations(
                OnboardingDisplayedStep.Second,
                getLocalizedTitle(options, state.isSoft),
                getLocalizedDescription(options, state.isSoft),
                TacContentInformation(false),
                true,
                false,
                R.drawable.ic_money)
    }

    /**
     * The third step is the only one that shows the terms section, passing on whether terms are
     * auto-accepted, and it shows the migrate button in place of the next button.
     */
    private fun toThirdStepContent(state : State) : OnboardingContentInformations {
        val options = state.configuration.thirdStepConfig
        return OnboardingContentInformations(
                OnboardingDisplayedStep.Third,
                getLocalizedTitle(options, state.isSoft),
                getLocalizedDescription(options, state.isSoft),
                TacContentInformation(true, state.configuration.tacAutoAccept),
                false,
                true,
                R.drawable.ic_phone)
    }
}
