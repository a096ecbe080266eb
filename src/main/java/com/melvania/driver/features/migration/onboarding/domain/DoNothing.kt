/*
 * Internal action that commands return when they have no result to report.
 */
package com.melvania.driver.features.migration.onboarding.domain

import com.torvelix.nucleus.InternalAction

object DoNothing : InternalAction
