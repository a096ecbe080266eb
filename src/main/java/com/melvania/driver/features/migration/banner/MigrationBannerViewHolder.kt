/*
 * Renders the migration banner for each MigrationStatus the presenter emits and sends throttled
 * button taps back to it. The holder also serves as the presenter's BannerRouter, so routing
 * decisions made in the presenter end here as activity launches: onboarding with the soft flag,
 * the installed app's launch intent, or the offboarding screen. Builder wires the two together. It
 * creates the holder first so it can be passed as router, then assigns the presenter as both
 * inputs and outputs before any binding reads them.
 */
package com.melvania.driver.features.migration.banner

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.melvania.driver.R
import com.melvania.driver.core.model.Migration
import com.melvania.driver.core.model.MigrationStatus
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.availability.IdleStateRepository
import com.melvania.driver.features.migration.offboarding.MigrationOffboardingActivity
import com.melvania.driver.features.migration.onboarding.MigrationOnboardingActivity
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.PackageManagerWrapper
import com.melvania.driver.utility.rx.bindToView
import com.melvania.driver.utility.tracking.MigrationBannerDownloadTappedEvent
import com.melvania.driver.utility.tracking.MigrationBannerOpenAppTappedEvent
import com.melvania.driver.utility.tracking.TrackingManager
import com.jakewharton.rxbinding3.view.clicks
import com.torvelix.swipr.SwiprViewHolder
import com.torvelix.swipr.binding.bindView
import app.rx.relay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

/**
 * The constructor is private; instances come from Builder.build, which also supplies the
 * presenter, inputs and outputs.
 */
class MigrationBannerViewHolder private constructor(
    parent: ViewGroup,
    private val packageManagerWrapper: PackageManagerWrapper
) : SwiprViewHolder<ConstraintLayout, MigrationBannerPresenter, BannerInputs, BannerOutputs>(
    parent,
    R.layout.layout_migration_banner
), BannerRouter {

    private val title by bindView<TextView>(R.id.banner_text)
    private val button by bindView<Button>(R.id.banner_button)
    private val loader by bindView<ProgressBar>(R.id.banner_loader)
    private val icon by bindView<ImageView>(R.id.banner_icon)

    /**
     * Sends isSoft to the onboarding screen as the boolean extra MIGRATION_KEY.
     */
    override fun startMigrationFlow(isSoft: Boolean) {
        val intent = Intent(context, MigrationOnboardingActivity::class.java).apply {
            putExtra("MIGRATION_KEY", isSoft)
        }
        context.startActivity(intent)
    }

    /**
     * Looks up the launch intent only when the package is reported installed. If none comes back,
     * including for an installed package without a launchable activity, it tracks a download tap
     * and opens offboarding instead of the app.
     */
    override fun startFreeNowDownloadFlow(trackingManager: TrackingManager) {
        val installed = packageManagerWrapper.isApplicationInstalled("taxi.android.driver", 0)
        val intent =
            if (installed) context.packageManager.getLaunchIntentForPackage("taxi.android.driver") else null
        if (intent != null) {
            trackingManager.event(MigrationBannerOpenAppTappedEvent)
            ContextCompat.startActivity(context, intent, null)
        } else {
            trackingManager.event(MigrationBannerDownloadTappedEvent)
            context.startActivity(Intent(context, MigrationOffboardingActivity::class.java))
        }
    }

    /**
     * Each status switches to a fixed view setup; statuses outside the four handled ones leave the
     * views as they were last set.
     */
    override fun bindOutputs(disposables: CompositeDisposable) {
        outputs.ui.bindToView {
            when (it) {
                MigrationStatus.COMPANY_NOT_MIGRATED -> applyCompanyMigrationState()
                MigrationStatus.INITIALIAZED -> applyInitializedState()
                MigrationStatus.STARTED -> applyStartedState()
                MigrationStatus.MIGRATED -> applyMigratedState()
                else -> Unit
            }
        }.addTo(disposables)

        // Button taps go through throttleFirst with 300 ms before feeding bannerClicked. Both bindings end
        // when disposables is cleared.
        relay(button.clicks().throttleFirst(300, TimeUnit.MILLISECONDS), inputs.bannerClicked).addTo(
            disposables
        )
    }

    /**
     * Every apply function sets the visibility of icon, loader and button itself, since the same
     * views are reused and each state must undo what the previous one showed. The company state
     * shows only the warning icon and text, with no button to tap.
     */
    private fun applyCompanyMigrationState() {
        icon.visibility = View.VISIBLE
        icon.setImageResource(R.drawable.ic_banner_warning)
        loader.visibility = View.GONE
        button.visibility = View.GONE
        title.text = context.getString(R.string.cp_driver_migration_banner_company_not_migrated)
        contentView.setBackgroundResource(R.drawable.yellow_banner_rounded)
    }

    /**
     * Shows the call to action, whose tap the presenter turns into the onboarding flow.
     */
    private fun applyInitializedState() {
        icon.visibility = View.GONE
        loader.visibility = View.GONE
        button.visibility = View.VISIBLE
        button.setBackgroundResource(R.drawable.blue_rounded_background_small)
        button.text = context.getString(R.string.cp_driver_migration_banner_initialized_cta)
        title.text = context.getString(R.string.cp_driver_migration_banner_initialized)
        contentView.setBackgroundResource(R.drawable.blue_banner_rounded)
    }

    /**
     * Shows the loader and no button, so there is nothing to tap in this state.
     */
    private fun applyStartedState() {
        icon.visibility = View.GONE
        loader.visibility = View.VISIBLE
        button.visibility = View.GONE
        title.text = context.getString(R.string.cp_driver_migration_banner_started)
        contentView.setBackgroundResource(R.drawable.blue_banner_rounded)
    }

    private fun applyMigratedState() {
        icon.visibility = View.VISIBLE
        icon.setImageResource(R.drawable.ic_fremove_with_small_bumps)
        loader.visibility = View.GONE
        button.visibility = View.VISIBLE
        button.setBackgroundResource(R.drawable.cta_green_square_rounded)
        // The label is chosen when this state is rendered, while the tap action checks
        // installation again in startFreeNowDownloadFlow. Installing or removing the app
        // afterwards can therefore make label and action disagree until the next MIGRATED
        // emission.
        val freeNowAppInstalled = packageManagerWrapper.isApplicationInstalled("taxi.android.driver", 0)
        button.text = if (freeNowAppInstalled) {
            context.getString(R.string.migration_banner_cta_open_app)
        } else {
            context.getString(R.string.cp_driver_migration_banner_migrated_cta)
        }
        title.text = context.getString(R.string.migration_banner_success_text)
        contentView.setBackgroundResource(R.drawable.green_banner_rounded)
    }

    override fun buildContentView() {
        // Nothing to do here, content is coded in Xml
    }


    companion object Builder {
        fun build(
            container: ViewGroup,
            migrationData: Observable<Migration>,
            idleStateRepository: IdleStateRepository,
            ioScheduler: Scheduler,
            driverStateManager: DriverStateManager,
            trackingManager: TrackingManager,
            packageManagerWrapper: PackageManagerWrapper
        ): MigrationBannerViewHolder {
            val holder = MigrationBannerViewHolder(container, packageManagerWrapper)
            // SessionManager is passed as the object itself, so the presenter reads the driver id
            // from its profile at click time.
            holder.presenter = MigrationBannerPresenter(
                migrationData,
                holder,
                idleStateRepository,
                SessionManager,
                ioScheduler,
                driverStateManager,
                trackingManager
            )
            // The same presenter serves as outputs and inputs; bindOutputs dereferences both, so
            // they must be set before binding.
            holder.outputs = holder.presenter
            holder.inputs = holder.presenter

            return holder
        }
    }
}
