package com.melvania.driver.features.auth

import android.content.Context

import com.melvania.driver.LoginNavigator
import com.melvania.driver.config.EnvManager
import com.melvania.driver.core.manager.SoundManager
import com.melvania.driver.core.manager.feature.ConfigManager
import com.melvania.driver.core.provider.context.DevicePreferencesManager
import com.melvania.driver.core.provider.context.Store
import com.melvania.driver.features.auth.data.SessionCredentials
import com.melvania.driver.service.position.PositionInteractor
import com.melvania.driver.supplier.AppSupplierManager
import com.melvania.driver.utility.analyze.DataCollector
import com.melvania.driver.utility.reporting.BugReporterManager

import io.reactivex.Scheduler

import retrofit2.Retrofit

/**
 * Lists what the enclosing graph must supply to LoginComponent; Dagger treats each val as a
 * binding the login graph can inject.
 */
interface LoginParentDependencies {
    val loginNavigator: LoginNavigator

    val retrofit: Retrofit
    /**
     * Scheduler has no qualifier, so every Scheduler parameter in LoginModule, whatever its name,
     * receives this one.
     */
    val ioScheduler: Scheduler
    val sessionStore: SessionCredentialsStore
    /**
     * Dagger matches bindings by declared type, so this and sessionStore are separate bindings
     * even if they resolve to the same object.
     */
    val credentialStore: Store<SessionCredentials>

    val context: Context
    val sessionManager: SessionManager
    val positionInteractor: PositionInteractor
    val dataCollector: DataCollector
    val soundManager: SoundManager
    val configManager: ConfigManager
    val envManager: EnvManager
    val appSupplierManager: AppSupplierManager
    val bugReporterManager: BugReporterManager
    val devicePreferencesManager: DevicePreferencesManager

}
