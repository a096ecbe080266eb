package com.melvania.driver.utility

import javax.inject.Scope

/**
 * One instance per DriverLoggedComponent, so one per logged-in session.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DriverLoggedScope
