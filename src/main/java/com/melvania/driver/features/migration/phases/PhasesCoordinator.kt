/*
 * Drives the migration phases screen. The interactor uses this coordinator as its router, and each
 * router call swaps what is shown under the container: the hard phase view, the sunset view or a
 * child onboarding coordinator. The same call also sets the toolbar for that screen. Both phase
 * view holders are lazy, so neither is built until its attach method first runs. The sunset
 * presenter routes back here as SunsetRouter, which installs or opens the other driver app.
 */
package com.melvania.driver.features.migration.phases

import android.content.ActivityNotFoundException
import android.view.ViewGroup

import com.melvania.driver.R
import com.melvania.driver.common.Coordinator
import com.melvania.driver.features.migration.banner.MigrationBannerViewHolder
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingComponent
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingCoordinator
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingCoordinatorImpl
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingModule
import com.melvania.driver.features.migration.phases.hard.HardPhaseViewHolder
import com.melvania.driver.features.migration.phases.sunset.SunsetPhaseViewHolder
import com.melvania.driver.features.migration.phases.sunset.SunsetRouter
import com.melvania.driver.utility.DeepLinkingUtils
import com.melvania.driver.utility.dialog.LoadingDialog

class PhasesCoordinator(
        component: PhasesComponent,
        private val container: ViewGroup,
        bannerViewHolder: MigrationBannerViewHolder,
        private val onboardingComponent: MigrationOnboardingComponent.Builder,
        private val toolbarManipulator: ToolbarManipulator,
        private val goToWebPage: (MigrationOnboardingCoordinator.WebPage) -> Unit
) : Coordinator<PhasesComponent>(component),
    PhasesRouter,
    SunsetRouter {

    /**
     * One dialog is shared by showLoader and hideLoader, and onRelease dismisses it so it does not
     * outlive the coordinator.
     */
    private val loadingDialog = LoadingDialog(container.context, R.layout.loading_dialog)

    /**
     * Built on the first attachHardPhase call. Its presenter is seeded with the migration state
     * read at that moment, serves as the view outputs, and the interactor takes the view inputs.
     */
    private val hardPhaseViewHolder by lazy {
        HardPhaseViewHolder(container, bannerViewHolder).apply {
            val phasePresenter = Presenter(component.interactor.getMigrationState())
            presenter = phasePresenter
            outputs = phasePresenter
            inputs = component.interactor
        }
    }

    /**
     * The presenter gets this coordinator as its SunsetRouter, so install and open actions from
     * the sunset view arrive in installFreeNow and openFreeNow.
     */
    private val sunsetPhaseViewHolder by lazy {
        SunsetPhaseViewHolder(container).apply {
            presenter = Presenter(component.packageManagerWrapper, this@PhasesCoordinator)
            outputs = presenter
            inputs = presenter
        }
    }

    /**
     * Only requests the interactor from the component. Nothing is stored and no view is attached
     * here; attaching waits for the router calls.
     */
    override fun start() {
        component.interactor
    }

    /**
     * The hard phase shows the toolbar menu and hides more info, which is the reverse of
     * attachSunset.
     */
    override fun attachHardPhase() {
        toolbarManipulator.setToolbarVisible(true)
        toolbarManipulator.setMenuVisible(true)
        toolbarManipulator.setMoreInfoVisible(false)
        hardPhaseViewHolder.addOnRootView()
    }

    override fun attachSunset() {
        toolbarManipulator.setToolbarVisible(true)
        toolbarManipulator.setMenuVisible(false)
        toolbarManipulator.setMoreInfoVisible(true)
        sunsetPhaseViewHolder.addOnRootView()
    }

    override fun switchToOnboardingFlow() {
        // The toolbar stays hidden while onboarding runs; finish detaches onboarding and
        // shows it again.
        toolbarManipulator.setToolbarVisible(false)
        // isSoft is false for this flow. The finish callback detaches onboarding and restores the
        // toolbar that was hidden above.
        onboardingComponent.module(MigrationOnboardingModule(container, isSoft = false, navigateToWebPage = goToWebPage, finish = {
            removeOnboardingFlow()
            toolbarManipulator.setToolbarVisible(true)
        })).build().coordinator.let { coordinator ->
            coordinator.start()
            // The child is attached so that removeOnboardingFlow can later find it and detach it
            // by class.
            attachCoordinator(coordinator)
        }
    }

    override fun installFreeNow() {
        // Tries the store app link first; the catch falls back to the web page of the same
        // listing.
        try {
            DeepLinkingUtils.launch(container.context, "market://details?id=taxi.android.driver")
        } catch (e: ActivityNotFoundException) {
            // No store app can handle the market link, open the web store page instead
            DeepLinkingUtils.launch(container.context, "https://play.google.com/store/apps/details?id=taxi.android.driver")
        }
    }

    override fun onRelease() {
        component.interactor.clear()
        loadingDialog.dismiss()
    }

    override fun openFreeNow() {
        // getLaunchIntentForPackage returns null when the app is not installed, and then nothing
        // is started.
        container.context.packageManager.getLaunchIntentForPackage("taxi.android.driver")?.let {
            container.context.startActivity(it)
        }
    }

    fun removeOnboardingFlow() {
        // The check makes a call with no onboarding coordinator attached do nothing.
        if (isCoordinatorAttached(MigrationOnboardingCoordinatorImpl::class))
            detachCoordinator(MigrationOnboardingCoordinatorImpl::class)
    }

    override fun showLoader() {
        loadingDialog.show()
    }

    override fun hideLoader() {
        loadingDialog.dismiss()
    }
}
