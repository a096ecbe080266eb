/*
 * Drives the migration onboarding flow as a store: view events pushed into public subjects become
 * actions, and a reducer turns each action into a new State plus one Command. The store then
 * exposes the resulting state stream. The State holds the current step of three, terms acceptance,
 * the progress of the migration request, logout and URL fetch, and the migration configuration.
 * Commands carry out navigation, web pages, the migration call, logout for password recovery,
 * availability switching and the config fetch. The reducer also handles result actions that do not
 * come from the view subjects, such as MigrateRequestSucceeded or ShowUrlsError. Screen views are
 * tracked from the state stream, and clear stops tracking and disposes the store.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.melvania.driver.core.provider.context.DevicePreferencesManager
import com.melvania.driver.features.auth.SessionCredentialsStore
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.auth.data.AuthRepository
import com.melvania.driver.features.auth.data.SessionCredentials
import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingCoordinator
import com.melvania.driver.features.migration.onboarding.data.MigrationOnboardingRepository
import com.melvania.driver.features.profile.data.ProfileRepository
import com.melvania.driver.features.ride.home.domain.doOnAction
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.tracking.MigrationConfirmPasswordForgottenPasswordTappedEvent
import com.melvania.driver.utility.tracking.MigrationOnboardingFirstScreen
import com.melvania.driver.utility.tracking.MigrationOnboardingSecondScreen
import com.melvania.driver.utility.tracking.MigrationOnboardingSkipTappedEvent
import com.melvania.driver.utility.tracking.MigrationOnboardingThirdScreen
import com.melvania.driver.utility.tracking.MigrationOnboardingToggleTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager

import com.torvelix.nucleus.Action
import com.torvelix.nucleus.Command
import com.torvelix.nucleus.ExternalAction
import com.torvelix.nucleus.NoCommand
import com.torvelix.nucleus.Store

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

/**
 * Most dependencies are only captured by the reducer lambda and handed to commands.
 * trackingManager alone is kept as a property, because changesBoth and the init block use it
 * outside the reducer.
 */
class MigrationOnboardingInteractorImpl(
    isSoftMigration: Boolean,
    coordinator: MigrationOnboardingCoordinator,
    repository: MigrationOnboardingRepository,
    authRepository: AuthRepository,
    driverStateManager: DriverStateManager,
    sessionManager: SessionManager,
    sessionCredentialsStore: SessionCredentialsStore,
    idleStateRepository: IdleStateRepository,
    scheduler: Scheduler,
    mainScheduler: Scheduler,
    devicePreferencesManager: DevicePreferencesManager,
    private val trackingManager: TrackingManager,
    profileRepository: ProfileRepository
) : MigrationOnboardingInteractor {

    /**
     * Input subjects for the view. Each emission is mapped in externalActions to one action, and a
     * PublishSubject drops anything sent while nothing is subscribed. confirmPasswordClicked
     * carries the typed password, and toggleTacStatus carries the new toggle value.
     */
    override val requestNextScreen = PublishSubject.create<Unit>()
    override val requestPreviousScreen = PublishSubject.create<Unit>()
    override val toggleTacStatus = PublishSubject.create<Boolean>()
    override val infoClicked = PublishSubject.create<Unit>()
    override val closeClicked = PublishSubject.create<Unit>()
    override val termsAndConditionsClicked = PublishSubject.create<Unit>()
    override val migrateClicked = PublishSubject.create<Unit>()
    override val backButtonClicked = PublishSubject.create<Unit>()
    override val confirmPasswordClicked = PublishSubject.create<String>()
    override val forgottenPasswordClicked = PublishSubject.create<Unit>()
    override val bannerDismissed = PublishSubject.create<Unit>()
    override val goToForgottenPassword = PublishSubject.create<Unit>()
    override val privacyPoliciesClicked = PublishSubject.create<Unit>()
    override val viewLoaded = PublishSubject.create<Unit>()

    /**
     * Holds only the screen-tracking subscription; the store is disposed separately in clear.
     */
    private val disposables = CompositeDisposable()

    /**
     * Sources are interleaved in the order the subjects emit, so actions reach the reducer in the
     * order the view sends them. viewLoaded is the trigger for FetchMigrationUrl, so each load
     * starts a new config fetch.
     */
    private val externalActions: Observable<Action> =
        Observable.mergeArray(
            requestNextScreen.map { NextScreenRequested },
            requestPreviousScreen.map { PreviousScreenRequested },
            toggleTacStatus.map { ChangeTacStatus(it) },
            infoClicked.map { InfoClicked },
            closeClicked.map { CloseClicked },
            termsAndConditionsClicked.map { TermsAndConditionsClicked },
            privacyPoliciesClicked.map { PrivacyPoliciesClicked },
            migrateClicked.map { MigrateClicked },
            backButtonClicked.map { BackButtonClicked },
            confirmPasswordClicked.map { ConfirmPasswordClicked(it) },
            forgottenPasswordClicked.map { ForgottenPasswordClicked },
            bannerDismissed.map { BannerDismissed },
            goToForgottenPassword.map { GoToForgottenPassword },
            viewLoaded.map { FetchMigrationUrl }
        )

    /**
     * configuration starts from the session config and is replaced once the fetched config
     * arrives.
     */
    private val initialState = State(
        state = OnboardingMigrationState.FirstStep,
        hasAcceptedTac = false,
        configuration = sessionManager.safeConfig.migrationConfig,
        isSoft = isSoftMigration,
        requestState = MigrationRequestState.Idle,
        hasClickedOnForgotPassword = false,
        logoutState = LogoutRequestState.Idle,
        fetchUrlRequestState = FetchUrlRequestState.Idle
    )

    /**
     * Maps the current state and an action to the next state and one command; the store argument
     * and the previous command are ignored. MigrateRequestSucceeded, MigrateRequestFailed,
     * LogoutRequestFailed, DriverStateSwitchFinished, UpdateMigrationConfig and ShowUrlsError are
     * not in externalActions, so they reach this reducer through the store by other routes.
     */
    private val reducer = { _: Store<State>, (state, _): Pair<State, Command>, action: Action ->
        when (action) {
            is NextScreenRequested -> state.copy(state = getNextScreen(state.state)) to NoCommand
            is PreviousScreenRequested -> state.copy(state = getPreviousScreen(state.state)) to NoCommand
            is ChangeTacStatus -> changesBoth(action, state)
            is InfoClicked -> state to GoToWebPageCommand(
                coordinator = coordinator,
                webPage = MigrationOnboardingCoordinator.WebPage.FreeNowInformations,
                trackingManager = trackingManager
            )
            is TermsAndConditionsClicked -> state to GoToWebPageCommand(
                coordinator = coordinator,
                webPage = MigrationOnboardingCoordinator.WebPage.FreeNowTermsAndConditions,
                trackingManager = trackingManager
            )
            is PrivacyPoliciesClicked -> state to GoToWebPageCommand(
                coordinator = coordinator,
                webPage = MigrationOnboardingCoordinator.WebPage.FreeNowPrivacyPolicies,
                trackingManager = trackingManager
            )
            is CloseClicked -> {
                // The skip event is sent directly inside the reducer rather than through a
                // command, so it fires once for each CloseClicked action.
                val driverId = sessionManager.profile?.driverId
                trackingManager.event(MigrationOnboardingSkipTappedEvent)
                // A soft migration with a known driver first switches the driver back to
                // available, and leaving then waits for DriverStateSwitchFinished. A hard
                // migration, or a missing profile, leaves at once. For example, isSoft false with
                // a driverId present still takes LeaveOnboardingCommand.
                val command = if (driverId != null && state.isSoft) {
                    SwitchDriverAvailableStatusCommand(
                        idleRepository = idleStateRepository,
                        driverId = driverId,
                        ioScheduler = scheduler,
                        driverStateManager = driverStateManager,
                        availableStatus = true
                    )
                } else {
                    LeaveOnboardingCommand(
                        coordinator = coordinator,
                        mainScheduler = mainScheduler
                    )
                }

                state to command
            }
            is MigrateClicked -> {
                val sessionCredentials: SessionCredentials? = sessionManager.sessionCredentials
                val password = sessionCredentials?.password

                // The confirm-password screen is shown when the device preference forces it or no
                // password is stored. Only with the preference off and a stored password does the
                // migration start straight away, with requestState set to Loading.
                if (devicePreferencesManager.isMigrationConfirmPasswordEnabled() || password == null) {
                    state to ShowConfirmPasswordCommand(coordinator = coordinator, trackingManager = trackingManager)
                } else {
                    state.copy(
                        requestState = MigrationRequestState.Loading
                    ) to MigrateCommand(
                        repository = repository,
                        email = sessionManager.profile!!.email,
                        password = password,
                        sessionManager = sessionManager,
                        sessionCredentialsStore = sessionCredentialsStore,
                        trackingManager = trackingManager
                    )
                }
            }
            is ConfirmPasswordClicked -> {
                // Same request as the direct path of MigrateClicked, but with the password the
                // driver typed instead of the stored one.
                state.copy(
                    requestState = MigrationRequestState.Loading
                ) to MigrateCommand(
                    repository = repository,
                    email = sessionManager.profile!!.email,
                    password = action.password,
                    sessionManager = sessionManager,
                    sessionCredentialsStore = sessionCredentialsStore,
                    trackingManager = trackingManager
                )
            }
            is ForgottenPasswordClicked -> state.copy(
                hasClickedOnForgotPassword = true
            ) to doOnAction {
                // This event goes out through a doOnAction command, unlike the skip event in
                // CloseClicked, which is sent inside the reducer.
                trackingManager.event(MigrationConfirmPasswordForgottenPasswordTappedEvent)
            }
            is MigrateRequestSucceeded -> {
                // Same availability decision as CloseClicked, but without the skip event, and
                // requestState becomes Success alongside the command.
                val driverId = sessionManager.profile?.driverId
                val command = if (driverId != null && state.isSoft) {
                    SwitchDriverAvailableStatusCommand(
                        idleRepository = idleStateRepository,
                        driverId = driverId,
                        ioScheduler = scheduler,
                        driverStateManager = driverStateManager,
                        availableStatus = true
                    )
                } else {
                    LeaveOnboardingCommand(
                        coordinator = coordinator,
                        mainScheduler = mainScheduler
                    )
                }

                state.copy(
                    requestState = MigrationRequestState.Success
                ) to command
            }
            is MigrateRequestFailed -> state.copy(
                requestState = MigrationRequestState.Failure
            ) to NoCommand
            is BackButtonClicked -> state to BackToOnboardingCommand(
                coordinator = coordinator,
                trackingManager = trackingManager
            )
            is BannerDismissed -> state.copy(
                requestState = MigrationRequestState.Idle,
                hasClickedOnForgotPassword = false,
                logoutState = LogoutRequestState.Idle
            ) to NoCommand
            is GoToForgottenPassword -> {
                // logoutState moves to Failure through LogoutRequestFailed. BannerDismissed
                // resets it to Idle.
                state.copy(
                    logoutState = LogoutRequestState.Loading
                ) to GoToForgottenPasswordCommand(
                    repository = authRepository,
                    driverStateManager = driverStateManager,
                    trackingManager = trackingManager
                )
            }
            is LogoutRequestFailed -> state.copy(
                logoutState = LogoutRequestState.Failure
            ) to NoCommand
            // Ends the soft path started by SwitchDriverAvailableStatusCommand; the state is left
            // unchanged.
            DriverStateSwitchFinished -> state to LeaveOnboardingCommand(
                coordinator = coordinator,
                mainScheduler = mainScheduler
            )
            // configuration keeps its session value during Loading. UpdateMigrationConfig then
            // replaces it, while ShowUrlsError only marks the fetch as failed and leaves it as is.
            FetchMigrationUrl -> state.copy(
                fetchUrlRequestState = FetchUrlRequestState.Loading
            ) to FetchMigrationUrlCommand(
                profileRepository = profileRepository,
                sessionManager = sessionManager
            )
            is UpdateMigrationConfig -> state.copy(
                configuration = action.config,
                fetchUrlRequestState = FetchUrlRequestState.Success
            ) to NoCommand
            ShowUrlsError -> state.copy(
                fetchUrlRequestState = FetchUrlRequestState.Failure
            ) to NoCommand
            else -> state to NoCommand
        }
    }

    /**
     * Must come after externalActions, initialState and reducer, since property initializers run
     * in source order and earlier ones would still be null here.
     */
    private val nucleus = Store(initialState, externalActions, reducer)

    /**
     * Shared by the view and trackScreens; it is assigned before the init block that reads it.
     */
    override val state = nucleus.stateObservable()

    // The terms toggle only takes effect on the last onboarding step.
    private fun changesBoth(action: ChangeTacStatus, state: State): Pair<State, Command> =
        if (state.state == OnboardingMigrationState.ThirdStep) {
            // hasAcceptedTac takes the sent value as is, so sending the same value twice changes
            // nothing in state but tracks the event twice.
            state.copy(hasAcceptedTac = action.value) to doOnAction {
                trackingManager.event(MigrationOnboardingToggleTappedEvent)
            }
        } else {
            // On the first and second steps a toggle is dropped and hasAcceptedTac keeps its value.
            state to NoCommand
        }

    /**
     * Advances one step and stays on ThirdStep at the end. From FirstStep, three
     * NextScreenRequested actions give SecondStep, then ThirdStep, then ThirdStep again.
     */
    private fun getNextScreen(state: OnboardingMigrationState): OnboardingMigrationState = when (state) {
        OnboardingMigrationState.FirstStep -> OnboardingMigrationState.SecondStep
        OnboardingMigrationState.SecondStep -> OnboardingMigrationState.ThirdStep
        OnboardingMigrationState.ThirdStep -> OnboardingMigrationState.ThirdStep
    }

    /**
     * Mirror of getNextScreen, clamped at FirstStep, so extra back requests on the first step
     * change nothing.
     */
    private fun getPreviousScreen(state: OnboardingMigrationState): OnboardingMigrationState = when (state) {
        OnboardingMigrationState.FirstStep -> OnboardingMigrationState.FirstStep
        OnboardingMigrationState.SecondStep -> OnboardingMigrationState.FirstStep
        OnboardingMigrationState.ThirdStep -> OnboardingMigrationState.SecondStep
    }

    private fun trackScreens(manager: TrackingManager) {
        // Reports one screen view per step change. distinctUntilChanged skips states where only
        // other fields change, such as a toggle or a request state. It also skips a
        // NextScreenRequested on ThirdStep, which leaves the step the same.
        disposables += state.map {
            it.state
        }.distinctUntilChanged().subscribe { screen ->
            when (screen) {
                OnboardingMigrationState.FirstStep -> manager.screen(MigrationOnboardingFirstScreen)
                OnboardingMigrationState.SecondStep -> manager.screen(MigrationOnboardingSecondScreen)
                OnboardingMigrationState.ThirdStep -> manager.screen(MigrationOnboardingThirdScreen)
            }
        }
    }

    init {
        // Placed after the state property so the stream exists when tracking subscribes; if moved
        // above it, state would still be null.
        trackScreens(trackingManager)
    }

    override fun clear() {
        // CompositeDisposable.clear disposes the tracking subscription but keeps the container
        // usable, though nothing here adds to it again.
        disposables.clear()
        nucleus.dispose()
    }
}
