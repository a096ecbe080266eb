/*
 * A singleton Action without data, tied to the hard migration phase.
 */
package com.melvania.driver.features.migration.phases

import com.torvelix.nucleus.Action

object ShowHardPhase : Action
