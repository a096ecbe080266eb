/*
 * Action marker the presenter's reducer receives when the close icon is tapped.
 */
package com.melvania.driver.features.migration.offboarding.presentation

import com.torvelix.nucleus.ExternalAction

internal object CloseClicked : ExternalAction
