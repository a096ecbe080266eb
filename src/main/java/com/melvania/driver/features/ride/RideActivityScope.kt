package com.melvania.driver.features.ride

import javax.inject.Scope

/**
 * One instance per RideActivityComponent, so one per ride screen.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RideActivityScope
