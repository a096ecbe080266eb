/*
 * Internal action marking that a driver state switch has finished.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.torvelix.nucleus.InternalAction

object DriverStateSwitchFinished : InternalAction
