/*
 * Hosts the earning screens. onCreate builds a Dagger component from the logged-in coordinator,
 * injects itself, then builds the earning subcomponent around the container view and shows its
 * root. Back presses go first to the subcomponent's listener. While alive, the activity watches
 * driver state and switches to the map screen once an offer state appears; onDestroy clears the
 * interactor, drops component references and disposes subscriptions.
 */
package com.melvania.driver.features.earning

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.core.model.isOfferState
import com.melvania.driver.module.drive.MapActivity
import com.melvania.driver.module.login.DriverLoggedCoordinator
import com.melvania.driver.service.driver_state.DriverStateManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class EarningActivity : AppCompatActivity(), EarningViewHolderToolbarEventListener {

    /**
     * Lets the earning flow consume back presses; return true when handled so the activity does
     * not finish.
     */
    interface BackPressedListener {

        fun handleBackPressed(): Boolean
    }

    private var earningComponent: EarningComponent? = null
    private var earningActivityComponent: EarningActivityComponent? = null
    private val disposables = CompositeDisposable()

    @Inject lateinit var driverStateManager: DriverStateManager
    @Inject lateinit var earningComponentBuilder: EarningComponent.Builder

    private var backPressedListener: EarningActivity.BackPressedListener? = null

    /**
     * The toolbar back action goes through onBackPressed so the listener gets the same first
     * chance as the hardware button.
     */
    override fun notifyBackPressed() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // A null listener and a false result both fall through to the default behaviour.
        if (backPressedListener?.handleBackPressed() != true) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.earning_activity)

        // Defaults to false when the launching intent omits the extra.
        val isHardPhase = intent.getBooleanExtra("IS_HARD_PHASE_KEY", false)

        try {
            earningActivityComponent = DaggerEarningActivityComponent.builder()
                    .earningActivityParentDependencies((App.instance.appComponent.appCoordinator.findChildCoordinator(DriverLoggedCoordinator::class) as DriverLoggedCoordinator).component)
                    .build()
            earningActivityComponent?.inject(this)
        } catch (e: IllegalStateException) {
            App.instance.appComponent.appCoordinator.launchSplashActivity()
            return
        }

        val containerView: FrameLayout = findViewById(R.id.earning_activity_container)
        // Needs the builder injected above; the module receives the container, this activity and
        // the hard-phase flag.
        val component = earningComponentBuilder.setModule(EarningModule(containerView, this, isHardPhase)).build()

        component.coordinator().showRoot()
        earningComponent = component
        backPressedListener = component.backPressedListener()

        // No scheduler is applied, so navigation runs on whichever thread currentState emits on.
        driverStateManager.currentState
                .filter { it.isOfferState() }
                .subscribe {
                    val intent = Intent(this, MapActivity::class.java)
                    // NEW_TASK with CLEAR_TOP removes activities above an existing map screen;
                    // this activity then finishes itself.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    this.startActivity(intent)
                    finish()
                }
                .addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe calls cover the early return from onCreate, where no component was built.
        earningComponent?.interactor()?.clear()
        earningComponent = null
        earningActivityComponent = null
        backPressedListener = null
        // Disposes the state subscription so it cannot start the map screen after destruction.
        disposables.clear()
    }

    companion object
}
