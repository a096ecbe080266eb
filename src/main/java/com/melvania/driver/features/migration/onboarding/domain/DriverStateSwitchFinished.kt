package com.melvania.driver.features.migration.onboarding.domain

import e.d.a.InternalAction

/**
 * Internal action rather than a UI event; it carries no data.
 */
object DriverStateSwitchFinished : InternalAction
