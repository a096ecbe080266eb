/*
 * Foreground service that rebuilds the driver session when it is created while no logged-in driver
 * coordinator is attached. onCreate copies stored credentials into the session manager, builds a
 * login interactor and subscribes to a driver profile fetch. A successful result with cars and a
 * profile notifies the supplier manager, data collector and config manager, then attaches the
 * logged coordinator. Every other outcome goes through cleanAfterConnexionAttemptFailed, which
 * clears credentials, posts a relaunch notification and stops the service. recreationInProgress
 * and loginDisposable are shared between onCreate, the fetch callbacks and onDestroy.
 */
package com.melvania.driver

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationManagerCompat

import com.melvania.driver.core.api.Result
import com.melvania.driver.features.auth.DaggerLoginComponent
import com.melvania.driver.features.auth.LoginModule
import com.melvania.driver.module.login.DriverLoggedCoordinator
import com.melvania.driver.service.notification.NotificationBuilder

import com.torvelix.logging.debug
import com.torvelix.logging.error
import com.torvelix.logging.info
import com.torvelix.logging.warning

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * If the App is killed by the OS, this component is able to recreate the driver session
 * (fetching the driver profile again and attaching the logged coordinator).
 */
class PhoenixService: Service() {

    /**
     * Keeps the profile fetch subscription so onDestroy can dispose it and stop callbacks from
     * running after the service is gone.
     */
    private var loginDisposable: Disposable? = null

    /**
     * True from the start of a recreation until it succeeds or cleanup runs; onDestroy only reads
     * it to log an unfinished recreation.
     */
    private var recreationInProgress: Boolean = false

    companion object {
        fun startService(context: Context) {
             val startIntent = Intent(context, PhoenixService::class.java)
            // From Android O a service started this way must call startForeground soon after
            // starting, which onCreate does as its first step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(startIntent)
            } else {
                context.startService(startIntent)
            }
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, PhoenixService::class.java))
        }
    }

    override fun onCreate() {
        super.onCreate()

        val coordinator = App.instance.appComponent.appCoordinator

        // Called before the branch so that both a normal start and a recreation show the online
        // notification, built with false.
        startForeground(123445645, coordinator.component.notificationBuilder.buildOnLineNotification(false))

        // An attached DriverLoggedCoordinator means the session still lives in this process;
        // otherwise the process was restarted and the session is rebuilt.
        if(coordinator.isCoordinatorAttached(DriverLoggedCoordinator::class)) {
            info { "Service started in foreground" }
        } else {
            info { "Service re-created after process killed by OS" }

            recreationInProgress = true

            val loginParentDependencies = coordinator.component
            val interactor = DaggerLoginComponent.builder()
                .loginModule(LoginModule())
                .loginParentDependencies(loginParentDependencies)
                .build()
                .interactor

            // Runs before the fetch is subscribed; when the store returns null, the session
            // manager keeps its current credentials.
            coordinator.component.sessionStore.get()?.let {
                coordinator.component.sessionManager.sessionCredentials = it
            }

            loginDisposable = interactor
                .fetchDriverProfile()
                .subscribe(Consumer { result ->

                    if (result is Result.Success<*>) {
                        val sessionManager = coordinator.component.sessionManager

                        // A null profile here gives a null selected car.
                        sessionManager.selectedCar = sessionManager.profile?.lastUsedCar

                        // An empty car list and a null profile each end the recreation through
                        // cleanup instead of attaching the coordinator.
                        if(sessionManager.carsList.isEmpty()) {
                            warning { "No car available when fetching the driver" }
                            cleanAfterConnexionAttemptFailed()
                            return@Consumer
                        }

                        val profile = sessionManager.profile
                        if(profile == null) {
                            warning { "Profile is empty after fetching the driver" }
                            cleanAfterConnexionAttemptFailed()
                            return@Consumer
                        }

                        coordinator.component.appSupplierManager.userConnected(profile)
                        coordinator.component.dataCollector.userLogInSucceed()
                        coordinator.component.configManager.fetchAndActivateFeatures()

                        // Attached only after the three managers above have been told about the
                        // profile.
                        coordinator.attachDriverLogged()

                        info { "Service successfully recreated" }

                        // Only the success path clears the flag here; failure paths clear it in
                        // cleanup.
                        recreationInProgress = false;

                    } else if (result is Result.Failure<*, *>) {
                        warning { "${result.error} :: Impossible to fetch driver information" }
                        cleanAfterConnexionAttemptFailed()
                    }

                }, Consumer { error ->
                    info(error) { "Impossible to fetch driver information" }
                    // Stream errors take the same cleanup as a Failure result, while a result that
                    // is neither Success nor Failure leaves the flag set.
                    cleanAfterConnexionAttemptFailed()
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if(recreationInProgress) {
            warning { "Service destroyed before the recreation process finished" }
        }
        info { "Stop foreground service" }
        // Null when no recreation was started; disposing cancels a fetch that is still pending.
        loginDisposable?.dispose()
        stopForeground(true)
    }


    override fun onLowMemory() {
        super.onLowMemory()
        info("Low memory warning received")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        debug("Start commend")
        // START_STICKY asks the system to recreate the service after the process is killed, which
        // leads back into the recreation branch of onCreate.
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        info("Task launching driver state service has been removed")
    }

    private fun appRelaunchNeeded(notificationBuilder: NotificationBuilder) {
        error { "Process killed and auto recovery didn't work" }

        val needToLaunchAppNotification = notificationBuilder.buildNeedAppRelaunchNotification()
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.notify(1240, needToLaunchAppNotification)
    }

    private fun cleanAfterConnexionAttemptFailed() {
        recreationInProgress = false

        debug { "Clean information previously set during connexion attempt" }
        App.instance.appComponent.sessionManager.sessionCredentials = null
        debug { "Session credentials removed from SessionManager" }
        // Cancelling before appRelaunchNeeded leaves the relaunch notification as the one that
        // stays visible.
        NotificationManagerCompat.from(this).cancelAll()
        debug { "Remove displayed notifications" }
        appRelaunchNeeded(App.instance.appComponent.notificationBuilder)
        debug { "Send notification to explain the issue" }
        // stopSelf leads to onDestroy, which disposes the fetch; the flag is already false, so no
        // unfinished-recreation warning is logged.
        stopSelf()
        debug { "Stop the service" }
    }
}
