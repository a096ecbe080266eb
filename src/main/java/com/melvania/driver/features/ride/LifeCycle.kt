/*
 * Models the host activity's lifecycle callbacks as values; the create and save-state events also
 * carry the Bundle Android passed, typed as nullable.
 */
package com.melvania.driver.features.ride

import android.os.Bundle

sealed class LifeCycle {
    object OnStart : LifeCycle()
    object OnStop : LifeCycle()
    object OnResume : LifeCycle()
    object OnPause : LifeCycle()
    object OnDestroyed : LifeCycle()
    data class OnSaveInstance(val bundle: Bundle?) : LifeCycle()
    object OnLowMemory : LifeCycle()
    data class OnCreate(val bundle: Bundle?) : LifeCycle()
}
