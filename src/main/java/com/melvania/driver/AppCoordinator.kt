/*
 * Switches the app between the logged-in and logged-out flows. attachDriverLogged() builds the
 * logged-in child from this component, attaches its coordinator, starts the driver-state service,
 * and subscribes to the OFFLINE state and the disconnect trigger. Either of those detaches the
 * child and opens login. The shared disposables hold that subscription, so detachDriverLogged()
 * and onRelease() both end it.
 */
package com.melvania.driver

import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.melvania.driver.common.Coordinator
import com.melvania.driver.core.model.State
import com.melvania.driver.features.auth.LoginActivity
import com.melvania.driver.features.auth.SessionManager
import com.melvania.driver.features.auth.presentation.LoginPresenter
import com.melvania.driver.features.password.ForgotPasswordActivity
import com.melvania.driver.module.login.DriverLoggedCoordinator
import com.melvania.driver.module.splash.SplashActivity
import com.melvania.driver.service.driver_state.DriverStateManager
import com.melvania.driver.utility.DriverLoggedComponent
import com.torvelix.logging.info
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class AppCoordinator @Inject constructor(
    appComponent: AppComponent,
    private val driverStateManager: DriverStateManager,
    private val scheduler: Scheduler,
    private val driverLoggedBuilder: DriverLoggedComponent.Builder,
    private val disposables: CompositeDisposable,
    private val disconnectTrigger: PublishSubject<Unit>
) :
    Coordinator<AppComponent>(appComponent),
    LoginNavigator {

    /**
     * TaskStackBuilder starts its first intent in a new, cleared task, so the splash screen
     * replaces whatever was on the back stack.
     */
    fun launchSplashActivity() {
        val context = component.context
        TaskStackBuilder.create(context)
            .addNextIntent(Intent(context, SplashActivity::class.java))
            .startActivities()
    }

    override fun attachDriverLogged() {
        val driverLoggedComponent = driverLoggedBuilder
            .parentDependencies(component)
            .build()
        val coordinator = driverLoggedComponent.coordinator()
        attachCoordinator(coordinator)
        coordinator.launchDriverStateService()
        // distinctUntilChanged after the filter lets only the first OFFLINE through: OFFLINE,
        // OFFLINE emits once.
        Observable.merge(
            driverStateManager.state
                .filter(Predicate<State> { it == State.OFFLINE })
                .distinctUntilChanged(),
            disconnectTrigger
        )
            .observeOn(scheduler)
            .subscribe(Consumer<Any> {
                info { "detaching driver logged component" }
                // This clears the disposables, disposing this subscription from within its own
                // callback; the next line still runs because disposing does not stop a callback
                // already executing.
                detachDriverLogged()
                // Only a trigger value (not OFFLINE) is a disconnection login tells the driver about.
                attachDriverUnlogged(if (it == Unit) LoginPresenter.DisconnectReason.UNAUTHORIZED else LoginPresenter.DisconnectReason.NONE)
            })
            .addTo(disposables)
    }

    fun attachDriverUnlogged(reason: LoginPresenter.DisconnectReason = LoginPresenter.DisconnectReason.NONE) {
        val context = component.context
        // The flag is reset before launching so that forgot-password is stacked over login only
        // once; this branch passes no disconnection reason.
        if (SessionManager.hasBeenDisconnectedByForgetPassword) {
            SessionManager.hasBeenDisconnectedByForgetPassword = false
            TaskStackBuilder.create(context)
                .addNextIntent(Intent(context, LoginActivity::class.java))
                .addNextIntent(Intent(context, ForgotPasswordActivity::class.java))
                .startActivities()
        } else {
            TaskStackBuilder.create(context)
                .addNextIntent(Intent(context, LoginActivity::class.java).putExtra(".LoginActivity.DISCONNECTION_REASON", reason.code))
                .startActivities()
        }
    }

    override fun detachDriverLogged() {
        detachCoordinator(DriverLoggedCoordinator::class)
        disposables.clear()
    }

    override fun onRelease() {
        component.notificationManager.release()
        disposables.clear()
    }
}
