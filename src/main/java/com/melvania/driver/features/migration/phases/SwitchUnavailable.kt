/*
 * Stateless singleton action with no data, so every use is the same instance.
 */
package com.melvania.driver.features.migration.phases

import com.torvelix.nucleus.ExternalAction

object SwitchUnavailable : ExternalAction
