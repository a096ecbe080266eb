/*
 * Action marker the reducer receives when the open button is tapped.
 */
package com.melvania.driver.features.migration.offboarding.presentation

import com.torvelix.nucleus.ExternalAction

internal object OpenFreeNowClicked : ExternalAction
