/*
 * Hosts the ride screen. On creation it builds a Dagger component from the logged-in coordinator's
 * component, injects itself, and then builds and starts a home coordinator over the layout
 * container. Every lifecycle callback is republished as a LifeCycle value on one relay, and the
 * module hands that relay to the graph, so listeners subscribe without the activity knowing them.
 * Back presses and permission results go to the home coordinator first. onDestroy releases the
 * coordinator and drops both references.
 */
package com.melvania.driver.features.ride

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.ui.binding.bindView
import com.torvelix.logging.info
import com.torvelix.logging.warning
import com.melvania.driver.App
import com.melvania.driver.R
import com.melvania.driver.features.ride.home.HomeComponent
import com.melvania.driver.features.ride.home.HomeCoordinator
import com.melvania.driver.features.ride.home.HomeModule
import com.melvania.driver.gps.ExternalGPS
import com.melvania.driver.module.login.DriverLoggedCoordinator
import com.melvania.driver.utility.makeStatusBarTransparent
import com.jakewharton.rxrelay2.PublishRelay
import javax.inject.Inject

class RideActivity : AppCompatActivity() {

    /**
     * Set in onCreate and cleared in onDestroy; nothing else in this class reads it.
     */
    private var rideActivityComponent: RideActivityComponent? = null

    @Inject
    lateinit var homeComponentBuilder: HomeComponent.Builder

    val container by bindView<ViewGroup>(R.id.container)

    private var homeCoordinator: HomeCoordinator? = null

    /**
     * A PublishRelay keeps no last value and never terminates, so subscribers see only events
     * emitted after they subscribe. OnCreate is emitted after the coordinator's start(), so
     * anything that subscribes during start() still receives it.
     */
    private val lifeCycle: PublishRelay<LifeCycle> = PublishRelay.create()

    /**
     * Resolved on first use, which happens inside onCreate when the HomeModule is built.
     */
    private val externalGPS: Set<ExternalGPS> by lazy {
        App.instance.appComponent.availableGps
    }

    override fun onBackPressed() {
        // Comparing with true treats a null coordinator the same as false, so the default back
        // handling runs. The coordinator is null after a failed create or after onDestroy.
        if (homeCoordinator?.backPressed() == true) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        makeStatusBarTransparent()
        setContentView(R.layout.activity_ride)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        try {
            // Only an IllegalStateException raised while obtaining the parent component or
            // building the graph is caught below. Any other exception, including a failed cast,
            // propagates.
            rideActivityComponent = DaggerRideActivityComponent
                .builder()
                .rideActivityParentDependencies(
                    (App.instance.appComponent.appCoordinator.findChildCoordinator(DriverLoggedCoordinator::class) as DriverLoggedCoordinator).component
                )
                .rideActivityModule(RideActivityModule(lifeCycle))
                .build().apply {
                    inject(this@RideActivity)
                }

        } catch (exception: IllegalStateException) {
            // This is the recovery path: restart from splash and finish. The early return skips
            // coordinator setup, so homeCoordinator stays null and later callbacks become no-ops
            // apart from relay emissions.
            App.instance.appComponent.appCoordinator.launchSplashActivity()
            warning { "Need to relaunch the app because coordinator tree is not clean" }
            finish()
            return
        }

        // homeComponentBuilder exists only after inject() above, so this step must follow the
        // component build.
        homeCoordinator =
            homeComponentBuilder.setModule(HomeModule(container, this, externalGPS)).build()
                .coordinator().apply {
                    start()
                }
        lifeCycle.accept(LifeCycle.OnCreate(savedInstanceState))
        info { "Ride activity properly started" }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        lifeCycle.accept(LifeCycle.OnLowMemory)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        lifeCycle.accept(LifeCycle.OnSaveInstance(outState))
    }

    override fun onPause() {
        super.onPause()
        lifeCycle.accept(LifeCycle.OnPause)
    }

    override fun onStart() {
        super.onStart()
        lifeCycle.accept(LifeCycle.OnStart)
    }

    override fun onStop() {
        super.onStop()
        lifeCycle.accept(LifeCycle.OnStop)
    }

    override fun onResume() {
        super.onResume()
        lifeCycle.accept(LifeCycle.OnResume)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifeCycle.accept(LifeCycle.OnDestroyed)
        // OnDestroyed is published before the coordinator is released, so subscribers receive it
        // while the coordinator is still live.
        homeCoordinator?.releaseMyself()
        homeCoordinator = null
        rideActivityComponent = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Permission names are not forwarded, only the request code and grant results. Without a
        // coordinator the result is dropped.
        homeCoordinator?.requestPermissionsResult(requestCode, grantResults)
    }
}
